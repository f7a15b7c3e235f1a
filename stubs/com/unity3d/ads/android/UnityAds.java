// Stand-in for the Unity Ads SDK (ad services are not rebuilt): every fetch has a video ready at
// once, and show plays it to its end through the listener.
package com.unity3d.ads.android;

import android.app.Activity;

public final class UnityAds
{
	private static IUnityAdsListener listener;
	private static Activity activity;
	private static boolean ready;

	/**
	 * gameId is ignored, where the SDK registers it.
	 */
	public static void init(Activity newActivity, String gameId, IUnityAdsListener newListener)
	{
		activity = newActivity;
		listener = newListener;
		fetch();
	}

	public static void changeActivity(Activity newActivity)
	{
		activity = newActivity;
	}

	public static boolean canShow()
	{
		return ready && (activity != null);
	}

	public static boolean show()
	{
		if (!canShow()) return false;
		ready = false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("rewardedVideo", false);
		listener.onHide();
		fetch();
		return true;
	}

	private static void fetch()
	{
		ready = true;
		listener.onFetchCompleted();
	}
}
