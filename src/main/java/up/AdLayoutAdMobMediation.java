/*
 * Builds a transparent, vertical, top-centered layout that holds one AdMob AdView sized from the
 * ad type, with an optional "Sponsored Links" header above square ads. The constructors create and
 * attach the views. sendRequest later detaches everything, builds an AdRequest with family and
 * keyword options, loads it and reattaches the header and ad in the same order. The base layout's
 * hooks drive it: onPause detaches the views, onResume and the show and requery callbacks call
 * sendRequest, and a configuration change rebuilds only a smart banner. createAdView replaces
 * adView and params together, and sendRequest reads both.
 */
package up;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

// //////////////////////////////////////////////////////////////////////////////////////////
//
// AdMob Mediation Layout (Google SDK)
// 
// //////////////////////////////////////////////////////////////////////////////////////////
public final class AdLayoutAdMobMediation extends AdLayout
{
	private AdView adView;
	/**
	 * Layout params the ad view is added with; sendRequest writes the x/y offset into them as
	 * margins.
	 */
	private LinearLayout.LayoutParams params;
	private TextView adLink;
	private LinearLayout.LayoutParams adLink_params;
	private String adBannerId;

	// //////////////////////////////////////////////////////////////////////////////////////////
	public AdLayoutAdMobMediation(String bannerAdID, int adType, int adPos)
	{
		super(Core.activity);

		if (Config.debug) Debug.v("AdMobMediationLayout.createView");

		this.setBackgroundColor(0);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		// Params
		this.adPos = adPos;
		this.adType = AdType.get(adType);
		// Must be assigned before createAdView runs, because that method passes it to setAdUnitId.
		adBannerId = bannerAdID;

		// Create content
		createAdView(this.adType);
		// The header is added first so that it sits above the ad in this vertical layout.
		if (useHeader()) {
			createAdLink();
			addView(adLink, adLink_params);
		}
		addView(adView, params);
	}

	// //////////////////////////////////////////////////////////////////////////////////////////
	public AdLayoutAdMobMediation(String bannerAdID, int adType, int x, int y)
	{
		super(Core.activity);
		
		if (Config.debug) Debug.v("AdMobMediationLayout.createView");

		this.setBackgroundColor(0);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		// Params
		this.adType = AdType.get(adType);
		adBannerId = bannerAdID;

		// Create content
		createAdView(this.adType);
		// Offset mode: x and y become the left and top margins that sendRequest applies, and this
		// constructor does not set adPos.
		this.marginLeft = x;
		this.marginTop = y;
		
		if (useHeader()) {
			createAdLink();
			addView(adLink, adLink_params);
		}
		addView(adView, params);
	}

	/**
	 * Called only when useHeader is true, so adLink and adLink_params stay null for every other
	 * layout.
	 */
	private void createAdLink()
	{
		adLink = new TextView(this.getContext());
		adLink.setText("Sponsored Links");
		adLink.setGravity(Gravity.CENTER);
		adLink.setTextColor(0xFFB0B0B0);
		adLink.setBackgroundColor(0xFF0E0E0E);
		adLink_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	
	/**
	 * Maps the ad type to an SDK size and records its nominal width and height; for example,
	 * SQUARE gives MEDIUM_RECTANGLE at 300x250. Each call makes a new AdView and new params, so
	 * callers must detach the old view first. Any other type throws, which aborts construction.
	 */
	private
		void createAdView(AdType adType)
	{
		if (adType == AdType.BANNER)
		{
			theoricalWidth = 320;
			theoricalHeight = 50;
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adView = new AdView(this.getContext());
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(adBannerId);
		}
		else if (adType == AdType.SQUARE) 
		{
			theoricalWidth = 300;
			theoricalHeight = 250;
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adView = new AdView(this.getContext());
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			adView.setAdUnitId(adBannerId);
		}
		else if (adType == AdType.LEADERBOARD) 
		{
			theoricalWidth = 728;
			theoricalHeight = 90;
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adView = new AdView(this.getContext());
			adView.setAdSize(AdSize.LEADERBOARD);
			adView.setAdUnitId(adBannerId);
		}
		else if (adType == AdType.LARGE_BANNER) 
		{
			// LARGE_BANNER is served with the SDK's FULL_BANNER size, 468x60.
			theoricalWidth = 468;
			theoricalHeight = 60;
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adView = new AdView(this.getContext());
			adView.setAdSize(AdSize.FULL_BANNER);
			adView.setAdUnitId(adBannerId);
		}
		else if (adType == AdType.SMARTBANNER)
		{
			theoricalWidth = -1; // Auto
			theoricalHeight = -1; // Auto
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adView = new AdView(this.getContext());
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(adBannerId);			
		}
		else
		{
			throw new RuntimeException("Bad AdType : " + adType);
		}

		// Software layer
		Core.featureWrapper().setLayerTypeSoftware(adView);
	}
	
	// //////////////////////////////////////////////////////////////////////////////////////////

	private
		boolean useHeader()
	{
		// True only for SQUARE ads while the Adskit header option is on; every add and re-add of
		// adLink goes through this check.
		return Adskit.getUseHeader() && (adType == AdType.SQUARE);
	}
	
	// //////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onPause()
	{
		// Delete all views
		if (Config.debug) Debug.v("AdMobMediationLayout.onPause");
		// Only the views are detached; the AdView is kept so that onResume can request into it
		// again.
		deleteAllView();
	}

	@Override
	public void onResume()
	{
		if (Config.debug) Debug.v("AdMobMediationLayout.onResume");
		// visible comes from the base layout; a hidden layout stays empty until onShowCallback
		// sends the request.
		if (visible)
		{
			sendRequest();
		}
	}

	@Override
	public void onDestroy()
	{
		if (Config.debug) Debug.v("AdMobMediationLayout.onDestroy");
		
		deleteAllView();
		// Views are detached before the AdView is destroyed, and nothing here builds a new one
		// afterwards.
		adView.destroy();
	}

	@Override
	public
		void onAdConfigurationChanged(Configuration newConfiguration)
	{
		if (Config.debug) Debug.v("AdMobMediationLayout.onAdConfigurationChanged");
		
		// Only a smart banner changes size with the screen, so only it is rebuilt; fixed sizes
		// keep their view and their loaded ad.
		if (adType == AdType.SMARTBANNER)
		{
			// Drop the smart banner
			this.removeAllViews();
			adView.destroy();
			adView = null;
			
			// Recreate view
			createAdView(adType);
			sendRequest();
		}
	}

	private void deleteAllView()
	{
		// Does nothing while adView is null, which leaves any attached views in place.
		if (adView != null) {
			this.removeAllViews();
		}
	}

	public void sendRequest()
	{
		if (Config.debug) Debug.v("AdMobMediationLayout.sendRequest");
		if (adView != null)
		{
			// Detaching first lets the header and ad be added again below; Android throws when a
			// view that already has a parent is added.
			deleteAllView();
			if (Config.debug) Debug.w("AdMobMediationLayout.sendRequest (ok)");
			
			AdRequest.Builder rb = new AdRequest.Builder();

			// Families
			if (Core.metaForFamilies)
			{
				// The family flag adds an AdMob network extra and also tags the request as
				// child-directed.
				Bundle extras = new Bundle();
				extras.putBoolean("is_designed_for_families", true);
				rb.addNetworkExtrasBundle(AdMobAdapter.class, extras);
				rb.tagForChildDirectedTreatment(true);
			}

			// Keywords
			if (keywords != null) {
				for (int i=0; i<keywords.length; i++) {
					rb.addKeyword(keywords[i]);
				}
			}

			// Create and request ad
			AdRequest rq = rb.build();

			// Offset
			if ((marginLeft != 0) || (marginTop != 0))
			{
				// Set on the params that the ad view is added with below, which a rebuilt AdView
				// gets anew from createAdView.
				params.setMargins(marginLeft, marginTop, 0, 0);
			}

			// Load
			adView.loadAd(rq);

			// Add subview, if needed
			if (useHeader()) {
				// Re-added in the constructors' order, header above the ad.
				this.addView(adLink, adLink_params);
			}
			this.addView(adView, params);
		}
		else if (Config.debug)
		{
			Debug.w("AdMobMediationLayout.sendRequest (no adview)");
		}
	}

	@Override
	protected void onShowCallback() {
		if (Config.debug) Debug.v("AdMobMediationLayout.onShowCallback");
		super.onShowCallback();
		// A new request is sent each time the layout is shown.
		sendRequest();
	}

	@Override
	protected void onRequery() {
		if (Config.debug) Debug.v("AdMobMediationLayout.onRequery");
		super.onRequery();
		// A requery always loads a fresh ad into the current view.
		sendRequest();
	}
}
