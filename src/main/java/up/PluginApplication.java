/*
 * Reads the manifest flag ADSKIT_FOR_FAMILIES into Core.metaForFamilies, then hands create and
 * terminate to Config.
 */
package up;

import android.app.Application;
import android.content.pm.PackageManager;

// //////////////////////////////////////////////////////////////////////////////////////////
public class PluginApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		if (Config.verbose) Debug.v("PluginApplication.onCreate");
		try
		{
			BundleEx bundle = new BundleEx(getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA));
			// A missing entry gives false. If the lookup fails, the exception goes to Core.ex, and
			// Config still receives the create event.
			Core.metaForFamilies = bundle.getBoolean("ADSKIT_FOR_FAMILIES", false);
		}
		catch(Exception e)
		{
			Core.ex(e);
		}
		Config.Application_OnCreate(this);
	}

	@Override
	public void onTerminate()
	{
		Config.Application_OnTerminate();
		super.onTerminate();
	}
}
