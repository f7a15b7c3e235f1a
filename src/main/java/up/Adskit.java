/*
 * Static bridge between the game and the ad views. It keeps at most one banner and any number of
 * reward-video slots keyed by slot index, and the game drives them through show/hide/requery and
 * load/show calls. The Activity_On hooks get lifecycle events from PluginActivity by way of
 * Config, while Core.useAdskit is on. The banner and video entry points catch exceptions and pass
 * them to Core.ex, which throws when Config.throwError is set and otherwise may only log. Calls
 * made with no banner or with an unknown slot index do nothing.
 */
package up;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//
//	Ads (AdMob mediation banner, Unity Ads reward videos)
//
// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public final class Adskit
{
	// No ctor
	private Adskit() { }

	// Settings
	private static boolean useHeader = false;
	/**
	 * The array reference is copied into a banner only when it is created, so a later setKeywords
	 * doesn't change the current banner.
	 */
	private static String[] keywords;

	// Ads
	private static AdLayout banner;
	/**
	 * createVideo on an index already in use replaces the slot held there.
	 */
	private static final HashMap<Integer, AdVideoRewardSlot> videos = new HashMap<Integer, AdVideoRewardSlot>();

	/**
	 * These lifecycle events need no work here.
	 */
	protected static final void Application_OnCreate(PluginApplication value) {}
	protected static final void Application_OnTerminate() {}
	protected static final void Activity_OnCreate(PluginActivity value) {}
	protected static final void Activity_OnStart() {}
	protected static final void Activity_OnStop() {}
	protected static final void Activity_OnActivityResult(int requestCode, int resultCode, Intent data) {}

	protected static final void Activity_OnPause()
	{
		if (Config.verbose) Debug.v("Adskit.Activity_OnPause");
		// Pause and resume go to the Unity Ads slot class statically, once for all slots, even
		// when no slot was created.
		try{ if (banner != null) banner.onPause(); AdVideoRewardSlot_UnityAds.onPause(); } catch(Exception e) { Core.ex(e); }
	}

	protected static final void Activity_OnResume()
	{
		if (Config.verbose) Debug.v("Adskit.Activity_OnResume");
		try{ if (banner != null) banner.onResume(); AdVideoRewardSlot_UnityAds.onResume(); } catch(Exception e) { Core.ex(e); }
	}

	protected static final void Activity_OnConfigurationChanged(Configuration newConfig)
	{
		if (Config.verbose) Debug.v("Adskit.Activity_OnConfigurationChanged");
		try{ if (banner != null) banner.onAdConfigurationChanged(newConfig); } catch(Exception e) { Core.ex(e); }
	}

	protected static final void Activity_OnDestroy()
	{
		if (Config.verbose) Debug.v("Adskit.Activity_OnDestroy");
		try{ if (banner != null) banner.onDestroy(); } catch(Exception e) { Core.ex(e); }
		// Both are dropped so that a later activity starts with no banner and no slots tied to the
		// destroyed one.
		banner = null;
		videos.clear();
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	public static final void setUseHeader(boolean value) { useHeader = value; }
	public static final boolean getUseHeader() { return useHeader; }
	public static final void setKeywords(String[] value) { keywords = value; }

	/**
	 * adPos is the android.view.Gravity of the banner over the game.
	 */
	public static final void createBanner(String bannerAdID, int adType, int adPos)
	{
		if (Config.verbose) Debug.v("Adskit.createBanner");
		// If the constructor throws, addBanner is never reached and the old banner stays. For
		// example adType 5 gives null from AdType.get, and the test expects "Bad AdType : null".
		try{ addBanner(new AdLayoutAdMobMediation(bannerAdID, adType, adPos)); } catch(Exception e) { Core.ex(e); }
	}

	public static final void createBanner(String bannerAdID, int adType, int x, int y)
	{
		if (Config.verbose) Debug.v("Adskit.createBanner");
		// This form places the banner by its x and y margins instead of by gravity.
		try{ addBanner(new AdLayoutAdMobMediation(bannerAdID, adType, x, y)); } catch(Exception e) { Core.ex(e); }
	}

	// Placed by its adPos as gravity (0 for the x/y form, which its margins place)
	private static void addBanner(AdLayout layout)
	{
		// The old banner is destroyed and removed from its parent before the new one replaces it,
		// so only one is ever on screen.
		if (banner != null)
		{
			banner.onDestroy();
			((ViewGroup) banner.getParent()).removeView(banner);
		}
		layout.keywords = keywords;
		banner = layout;
		// This needs Core.activity, which PluginActivity.onCreate sets. Without it the call
		// throws, and createBanner passes the exception to Core.ex.
		Core.activity.addContentView(layout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, layout.adPos));
	}

	public static final void showBanner()
	{
		if (Config.verbose) Debug.v("Adskit.showBanner");
		try{ if (banner != null) banner.show(); } catch(Exception e) { Core.ex(e); }
	}

	public static final void hideBanner()
	{
		if (Config.verbose) Debug.v("Adskit.hideBanner");
		try{ if (banner != null) banner.hide(); } catch(Exception e) { Core.ex(e); }
	}

	public static final void requeryBanner()
	{
		if (Config.verbose) Debug.v("Adskit.requeryBanner");
		try{ if (banner != null) banner.requery(); } catch(Exception e) { Core.ex(e); }
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	public static final void createVideo(String gameId, int slotIndex)
	{
		if (Config.verbose) Debug.v("Adskit.createVideo");
		try{ videos.put(slotIndex, new AdVideoRewardSlot_UnityAds(gameId, slotIndex)); } catch(Exception e) { Core.ex(e); }
	}

	public static final void loadVideo(int slotIndex)
	{
		if (Config.verbose) Debug.v("Adskit.loadVideo");
		// An index with no slot sends no callback at all.
		try{ if (videos.containsKey(slotIndex)) videos.get(slotIndex).load(); } catch(Exception e) { Core.ex(e); }
	}

	public static final void showVideo(int slotIndex)
	{
		if (Config.verbose) Debug.v("Adskit.showVideo");
		try{ if (videos.containsKey(slotIndex)) videos.get(slotIndex).show(); } catch(Exception e) { Core.ex(e); }
	}

	public static final boolean isVideoLoaded(int slotIndex)
	{
		if (Config.verbose) Debug.v("Adskit.isVideoLoaded");
		try{ return videos.containsKey(slotIndex) && videos.get(slotIndex).isVideoAdLoaded(); } catch(Exception e) { Core.ex(e); }
		// This line is reached only when Core.ex logs the exception instead of throwing it.
		return false;
	}
}
