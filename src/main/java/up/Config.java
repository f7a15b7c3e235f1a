/*
 * Holds the plugin's build constants and the logging switches read across the plugin, and fans
 * each application and activity lifecycle event out to the enabled feature modules. Each forwarder
 * checks the matching Core.use flag and calls the modules in a fixed order: Adskit, Inapp,
 * GameServices, Mmusia, Analytics. Setup and teardown events use the same order. No forwarder
 * catches exceptions, so an exception from one module stops the event from reaching the modules
 * after it.
 */
package up;

import android.content.Intent;
import android.content.res.Configuration;

final class Config
{
	// No ctor
	private Config() {}

	// Constants
	public static final String		lib_version = "0.106";
	public static final String		log_tag = "--== Plugin Unity ==--";
	public static final int		build_date = 1477325410; // In seconds

	// Constants (debug/release)
	public static boolean verbose = false; // Verbose logs
	/**
	 * Gates the debug, warning and error logs of the ad classes, while Inapp logs only under
	 * verbose.
	 */
	public static boolean debug = false; // Enable non-verbose logs
	public static boolean throwError = false; // Throw exceptions and stop the program

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	protected static final
		void Application_OnCreate(PluginApplication value) {
		// A module whose Core flag is off receives no call at all.
		if (Core.useAdskit) Adskit.Application_OnCreate(value);
		if (Core.useInapp) Inapp.Application_OnCreate(value);
		if (Core.useGameServices) GameServices.Application_OnCreate(value);
		if (Core.useMmusia) Mmusia.Application_OnCreate(value);
		if (Core.useAnalytics) Analytics.Application_OnCreate(value);
	}
	
	protected static final
		void Application_OnTerminate() {
		// Termination runs in the same order as creation, not reversed.
		if (Core.useAdskit) Adskit.Application_OnTerminate();
		if (Core.useInapp) Inapp.Application_OnTerminate();
		if (Core.useGameServices) GameServices.Application_OnTerminate();
		if (Core.useMmusia) Mmusia.Application_OnTerminate();
		if (Core.useAnalytics) Analytics.Application_OnTerminate();
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	protected static final
		void Activity_OnCreate(PluginActivity value) {
		// Inapp reads its manifest settings and picks its billing service here, so its purchase
		// calls do nothing before this runs.
		if (Core.useAdskit) Adskit.Activity_OnCreate(value);
		if (Core.useInapp) Inapp.Activity_OnCreate(value);
		if (Core.useGameServices) GameServices.Activity_OnCreate(value);
		if (Core.useMmusia) Mmusia.Activity_OnCreate(value);
		if (Core.useAnalytics) Analytics.Activity_OnCreate(value);
	}
	
	protected static final
		void Activity_OnDestroy() {
		if (Core.useAdskit) Adskit.Activity_OnDestroy();
		if (Core.useInapp) Inapp.Activity_OnDestroy();
		if (Core.useGameServices) GameServices.Activity_OnDestroy();
		if (Core.useMmusia) Mmusia.Activity_OnDestroy();
		if (Core.useAnalytics) Analytics.Activity_OnDestroy();
	}
	
	protected static final
		void Activity_OnPause() {
		// Pause and resume reach every enabled module; Inapp accepts both and does nothing with
		// them.
		if (Core.useAdskit) Adskit.Activity_OnPause();
		if (Core.useInapp) Inapp.Activity_OnPause();
		if (Core.useGameServices) GameServices.Activity_OnPause();
		if (Core.useMmusia) Mmusia.Activity_OnPause();
		if (Core.useAnalytics) Analytics.Activity_OnPause();
	}
	
	protected static final
		void Activity_OnResume() {
		if (Core.useAdskit) Adskit.Activity_OnResume();
		if (Core.useInapp) Inapp.Activity_OnResume();
		if (Core.useGameServices) GameServices.Activity_OnResume();
		if (Core.useMmusia) Mmusia.Activity_OnResume();
		if (Core.useAnalytics) Analytics.Activity_OnResume();
	}
	
	protected static final
		void Activity_OnStart() {
		if (Core.useAdskit) Adskit.Activity_OnStart();
		if (Core.useInapp) Inapp.Activity_OnStart();
		if (Core.useGameServices) GameServices.Activity_OnStart();
		if (Core.useMmusia) Mmusia.Activity_OnStart();
		if (Core.useAnalytics) Analytics.Activity_OnStart();
	}
	
	protected static final
		void Activity_OnStop() {
		if (Core.useAdskit) Adskit.Activity_OnStop();
		if (Core.useInapp) Inapp.Activity_OnStop();
		if (Core.useGameServices) GameServices.Activity_OnStop();
		if (Core.useMmusia) Mmusia.Activity_OnStop();
		if (Core.useAnalytics) Analytics.Activity_OnStop();
	}

	protected static final
		void Activity_OnActivityResult(int requestCode, int resultCode, Intent data) {
		// The same request and result codes go to every enabled module, so each module must ignore
		// codes it did not start.
		if (Core.useAdskit) Adskit.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useInapp) Inapp.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useGameServices) GameServices.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useMmusia) Mmusia.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useAnalytics) Analytics.Activity_OnActivityResult(requestCode, resultCode, data);
	}

	protected static final
	void Activity_OnConfigurationChanged(Configuration newConfig) {
		if (Core.useAdskit) Adskit.Activity_OnConfigurationChanged(newConfig);
		if (Core.useInapp) Inapp.Activity_OnConfigurationChanged(newConfig);
		if (Core.useGameServices) GameServices.Activity_OnConfigurationChanged(newConfig);
		if (Core.useMmusia) Mmusia.Activity_OnConfigurationChanged(newConfig);
		if (Core.useAnalytics) Analytics.Activity_OnConfigurationChanged(newConfig);
	}
}
