// Stand-in for Unity's player: logs each message, where Unity would deliver it to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i(gameObject, method + "(" + message + ")");
	}
}
