/*
 * Static facade for in-app purchases. At activity creation it reads a public key and a sandbox
 * switch from the app's manifest meta-data and builds either a sandbox or a Google billing
 * service. Every later call forwards to that service and does nothing while none exists. Any
 * exception goes to Core.ex and is not rethrown.
 */
package up;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//
//	In App Purchase (Google In-Apps, sandbox)
//
// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public final class Inapp
{
	// No ctor
	private Inapp() { }

	// Services
	private static Inapp_Base mIap;

	/**
	 * Lifecycle events the billing service does not need are accepted and ignored.
	 */
	protected static final void Application_OnCreate(PluginApplication value) {}
	protected static final void Application_OnTerminate() {}
	protected static final void Activity_OnPause() {}
	protected static final void Activity_OnResume() {}
	protected static final void Activity_OnStart() {}
	protected static final void Activity_OnStop() {}
	protected static final void Activity_OnConfigurationChanged(Configuration newConfig) {}

	protected static final void Activity_OnCreate(PluginActivity value)
	{
		if (Config.verbose) Debug.v("Inapp.Activity_OnCreate");
		
		try
		{
			// GET_META_DATA is needed so that the ApplicationInfo carries the manifest meta-data
			// that BundleEx reads.
			PackageManager pm = value.getPackageManager();     		
			ApplicationInfo appInfo = pm.getApplicationInfo(
					value.getPackageName(), PackageManager.GET_META_DATA);
			BundleEx bundle = new BundleEx(appInfo);
	
			// Read publickey
			String
				publicKey = bundle.getString("INAPP_PUBLICKEY", null);
			// Missing keys fall back to a null key and the Google service, so the sandbox must be
			// turned on explicitly.
			boolean sandbox = bundle.getBoolean("INAPP_SANDBOX", false);

			// Create service
			mIap = sandbox 
				 ? new Inapp_Sandbox(value, publicKey)
				 : new Inapp_Google(value, publicKey);
		}
		catch(Exception e)
		{
			// On failure mIap keeps its earlier value, null on a first launch, and in that case
			// every purchase call does nothing.
			Core.ex(e);
		}
	}

	protected static final void Activity_OnDestroy()
	{
		if (Config.verbose) Debug.v("Inapp.Activity_OnDestroy");
		try{ if (mIap != null) mIap.onDestroy(); } catch(Exception e) { Core.ex(e); }
	}
	
	protected static final void Activity_OnActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (Config.verbose) Debug.v("Inapp.Activity_OnActivityResult");
		try{ if (mIap != null) mIap.onActivityResult(requestCode, resultCode, data); } catch(Exception e) { Core.ex(e); }
	}

	public static final void addProduct(String sku)
	{
		if (Config.verbose) Debug.v("Inapp.addProduct");
		try{ if (mIap != null) mIap.addProduct(sku); } catch(Exception e) { Core.ex(e); }
	}

	public static final void loadProductDetails()
	{
		if (Config.verbose) Debug.v("Inapp.loadProductDetails");
		try{ if (mIap != null) mIap.loadProductDetails(); } catch(Exception e) { Core.ex(e); }
	}

	public static final void loadPurchaseDetails()
	{
		if (Config.verbose) Debug.v("Inapp.loadPurchaseDetails");
		try{ if (mIap != null) mIap.loadPurchaseDetails(); } catch(Exception e) { Core.ex(e); }
	}

	/**
	 * The item id and developer payload are passed to the service unchanged.
	 */
	public static final void purchaseItem(String itemId, String developerPayload)
	{
		if (Config.verbose) Debug.v("Inapp.purchaseItem");
		try{ if (mIap != null) mIap.purchaseItem(itemId, developerPayload); } catch(Exception e) { Core.ex(e); }
	}

	public static final void consumePurchase(String token)
	{
		if (Config.verbose) Debug.v("Inapp.consumePurchase");
		try{ if (mIap != null) mIap.consumePurchase(token); } catch(Exception e) { Core.ex(e); }
	}

}
