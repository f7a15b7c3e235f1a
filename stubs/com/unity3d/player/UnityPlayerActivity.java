// Stand-in for Unity's activity, where Unity would run the game; a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity
{
}
