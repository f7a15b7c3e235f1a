/*
 * Wraps the Unity Ads SDK as a rewarded video slot. The constructor initializes the SDK with a
 * listener that turns SDK events into Core callbacks tagged with the slot index. Two flags carry
 * the state: a completed fetch sets loaded, and show sets showing. A close or a load failure
 * resets both. show requires loaded and no ad on screen, and the static onResume hands the SDK the
 * current activity once any instance exists.
 */
package up;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

// //////////////////////////////////////////////////////////////////////////////////////////
final class AdVideoRewardSlot_UnityAds extends AdVideoRewardSlot
{
	protected boolean loaded;
	protected boolean showing;
	protected String gameId;
	/**
	 * Kept as a string because every Core.Callback sends it as the payload.
	 */
	protected String slotIndex;
	
	
	/**
	 * Counts constructed instances; the static lifecycle hooks return at once while it is zero.
	 */
	protected static int instanceCount = 0;
	
	// //////////////////////////////////////////////////////////////////////////////////////////
	public AdVideoRewardSlot_UnityAds(String gameId, int slotIndex) {
		super(gameId, slotIndex);
		AdVideoRewardSlot_UnityAds.instanceCount++;
		
		this.gameId = gameId;
		this.slotIndex = "" + slotIndex;
		this.loaded = false;
		this.showing = false;
		
		UnityAds.init(Core.activity, gameId, new IUnityAdsListener() {

			@Override
			public void onVideoStarted() {
				onVideoAdStarted();
			}

			@Override
			public void onVideoCompleted(String itemKey, boolean skipped) {
				// A skipped video closes without a reward. A finished one sends only the reward
				// and leaves showing true, so the later onHide sends the close.
				if (skipped)
				{
					// Skipped: closed without reward
					onVideoAdClosed();
				}
				else
				{
					onVideoAdReward();
				}
			}

			@Override
			public void onShow() {
				onVideoAdOpened();
			}

			@Override
			public void onHide() {
				// Hiding the ad counts as both a close and leaving the app, so listeners get two
				// callbacks in that order; a skip has already sent the close.
				if (showing) onVideoAdClosed();
				onVideoAdLeftApplication();
			}

			@Override
			public void onFetchFailed() {
				onVideoAdFailedToLoad();
			}

			@Override
			public void onFetchCompleted() {
				onVideoAdLoaded();				
			}
			
		});
	}

	@Override
	public void load() {
		// Both guards return early, so load does nothing while an ad is ready or on screen.
		if (loaded)
		{
			if (Config.debug) Debug.e("AdVideoRewardSlot_Facebook.load >> already loaded");
			return;
		}
		if (showing)
		{
			if (Config.debug) Debug.e("AdVideoRewardSlot_Facebook.load >> already visible");
			return;
		}
		// Update state
		showing = false;
		loaded = false;
		UnityAds.canShow();
		
	}

	@Override
	public void show() {

		if (showing)
		{
			if (Config.debug) Debug.e("AdVideoRewardSlot_Facebook.show >> already visible");
			return;
		}
		if (loaded == false)
		{
			if (Config.debug) Debug.e("AdVideoRewardSlot_Facebook.show >> not loaded");
			return;
		}

		// Show
		if (UnityAds.canShow())
		{
			// Set only when the SDK reports it can show; otherwise nothing is shown, no callback
			// is sent and both flags stay unchanged.
			showing = true;
			UnityAds.show();
		}
	}
	
	@Override
	public boolean isVideoAdLoaded()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.isVideoAdLoaded");
		return loaded;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////
	private
		void onVideoAdLoaded()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdLoaded");
		// The only place where loaded becomes true, which show requires.
		this.loaded = true;
		Core.Callback("Adskit_onVideoLoaded", slotIndex);
	}

	private
		void onVideoAdFailedToLoad()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdFailedToLoad");
		showing = false;
		this.loaded = false;
		Core.Callback("Adskit_onVideoAdFailedToLoad", slotIndex);
	}

	private
		void onVideoAdClosed()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdClosed");
		// Clearing loaded means a new fetch must complete before the next show.
		showing = false;
		this.loaded = false;
		Core.Callback("Adskit_onVideoClosed", slotIndex);
	}

	private
		void onVideoAdReward()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdReward");
		Core.Callback("Adskit_onVideoReward", slotIndex);
	}
	
	private
		void onVideoAdLeftApplication()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdLeftApplication");
		Core.Callback("Adskit_onVideoAdLeftApplication", slotIndex);
	}
	
	private
		void onVideoAdOpened()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdOpened");
		Core.Callback("Adskit_onVideoAdOpened", slotIndex);
	}

	private
		void onVideoAdStarted()
	{
		if (Config.debug) Debug.v("AdVideoRewardSlot_Facebook.onVideoAdStarted");
		Core.Callback("Adskit_onVideoStarted", slotIndex);
	}

	// //////////////////////////////////////////////////////////////////////////////////////////

	public final static void onPause() {

		if (AdVideoRewardSlot_UnityAds.instanceCount <= 0) return;
		
	}

	public final static void onResume() {
		
		if (AdVideoRewardSlot_UnityAds.instanceCount <= 0) return;
		
		// Points the SDK at the current Core.activity, which may differ from the one passed at
		// init.
		UnityAds.changeActivity(Core.activity);
		
	}
}
