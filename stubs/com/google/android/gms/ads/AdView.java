// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): loadAd logs the request,
// where the SDK would fetch an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize value) { adSize = value; }
	public void setAdUnitId(String value) { adUnitId = value; }

	/**
	 * Logs even with size or unit id unset, where the SDK throws.
	 */
	public void loadAd(AdRequest request)
	{
		Log.i("AdView", "loadAd " + adUnitId + " " + adSize + " keywords=" + request.keywords
				+ " childDirected=" + request.childDirected + " extras=" + request.extras);
	}

	public void destroy()
	{
		removeAllViews();
	}
}
