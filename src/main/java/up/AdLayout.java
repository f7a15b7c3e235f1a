/*
 * Base of the ad banners: a view that starts GONE, where show and hide set both the visible flag
 * and the view's visibility. Subclasses supply the lifecycle hooks and may add work on show or
 * requery. Adskit fills keywords before adding the view.
 */
package up;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.LinearLayout;

// //////////////////////////////////////////////////////////////////////////////////////////
// A banner laid over the game; hidden until show().
abstract class AdLayout extends LinearLayout
{
	protected AdType adType;
	protected int adPos;
	protected int theoricalWidth;
	protected int theoricalHeight;
	protected int marginLeft;
	protected int marginTop;
	protected String[] keywords;
	protected boolean visible = false;

	public AdLayout(Context context)
	{
		super(context);
		setVisibility(GONE);
	}

	public abstract void onPause();
	public abstract void onResume();
	public abstract void onDestroy();
	public abstract void onAdConfigurationChanged(Configuration newConfiguration);

	public void show()
	{
		visible = true;
		setVisibility(VISIBLE);
		onShowCallback();
	}

	public void hide()
	{
		visible = false;
		setVisibility(GONE);
	}

	public void requery()
	{
		// A hidden banner ignores requery, so no new ad request is made while it can't be seen.
		if (visible) onRequery();
	}

	protected void onShowCallback() {}
	protected void onRequery() {}
}
