package up;

import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayer;

// //////////////////////////////////////////////////////////////////////////////////////////
// Shared state of the plug-in, messages to the game and error handling.
final class Core
{
	// No ctor
	private Core() {}

	// The game's GameObject that receives every callback
	public static final String unityObject = "PluginUnity";

	// The running activity
	public static PluginActivity activity;

	// Modules: Adskit, Inapp, GameServices, Mmusia, Analytics
	public static boolean useAdskit = true;
	public static boolean useInapp = true;
	public static boolean useGameServices = true;
	public static boolean useMmusia = true;
	public static boolean useAnalytics = true;

	// Manifest meta-data ADSKIT_FOR_FAMILIES, read when the application is created
	public static boolean metaForFamilies = false;

	private static final FeatureWrapper wrapper = new FeatureWrapper();

	public static FeatureWrapper featureWrapper() { return wrapper; }

	public static final class FeatureWrapper
	{
		public void setLayerTypeSoftware(View view) { view.setLayerType(View.LAYER_TYPE_SOFTWARE, null); }
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	public static void Callback(String method, String param)
	{
		if (Config.verbose) Debug.v("Core.Callback " + method + " " + param);
		// Unity finds the receiver by GameObject name, so renaming unityObject breaks every
		// callback unless the game's object is renamed too.
		UnityPlayer.UnitySendMessage(unityObject, method, param);
	}

	public static void ex(Exception e)
	{
		// With throwError the exception escapes to the caller, so the catch blocks that call ex()
		// stop swallowing it.
		if (Config.throwError) throw new RuntimeException(e);
		// With neither flag set, the exception is dropped without a trace.
		if (Config.debug) Debug.e(Log.getStackTraceString(e));
	}
}
