package up;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Build-wide switches plus the hub that fans each app and activity lifecycle event out to the
 * enabled modules.
 */
final class Config
{
	// No ctor
	private Config() {}

	// Constants
	public static final String		lib_version = "0.106";
	public static final String		log_tag = "--== Plugin Unity ==--";
	/**
	 * Build time as seconds since the epoch.
	 */
	public static final int		build_date = 1477325410; // In seconds

	// Constants (debug/release)
	public static boolean verbose = false; // Verbose logs
	public static boolean debug = false; // Enable non-verbose logs
	/**
	 * These are plain static fields, not constants, so they can be changed at run time.
	 */
	public static boolean throwError = false; // Throw exceptions and stop the program

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	protected static final
		void Application_OnCreate(PluginApplication value) {
		// Each module gets the event only when its Core flag is on, always in the same order:
		// Adskit, Inapp, GameServices, Mmusia, Analytics.
		if (Core.useK) Adskit.Application_OnCreate(value);
		if (Core.useP) Inapp.Application_OnCreate(value);
		if (Core.useG) GameServices.Application_OnCreate(value);
		if (Core.useM) Mmusia.Application_OnCreate(value);
		if (Core.useA) Analytics.Application_OnCreate(value);
	}
	
	protected static final
		void Application_OnTerminate() {
		if (Core.useK) Adskit.Application_OnTerminate();
		if (Core.useP) Inapp.Application_OnTerminate();
		if (Core.useG) GameServices.Application_OnTerminate();
		if (Core.useM) Mmusia.Application_OnTerminate();
		if (Core.useA) Analytics.Application_OnTerminate();
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	protected static final
		void Activity_OnCreate(PluginActivity value) {
		if (Core.useK) Adskit.Activity_OnCreate(value);
		if (Core.useP) Inapp.Activity_OnCreate(value);
		if (Core.useG) GameServices.Activity_OnCreate(value);
		if (Core.useM) Mmusia.Activity_OnCreate(value);
		if (Core.useA) Analytics.Activity_OnCreate(value);
	}
	
	protected static final
		void Activity_OnDestroy() {
		// Teardown uses the same module order as creation, not the reverse.
		if (Core.useK) Adskit.Activity_OnDestroy();
		if (Core.useP) Inapp.Activity_OnDestroy();
		if (Core.useG) GameServices.Activity_OnDestroy();
		if (Core.useM) Mmusia.Activity_OnDestroy();
		if (Core.useA) Analytics.Activity_OnDestroy();
	}
	
	protected static final
		void Activity_OnPause() {
		if (Core.useK) Adskit.Activity_OnPause();
		if (Core.useP) Inapp.Activity_OnPause();
		if (Core.useG) GameServices.Activity_OnPause();
		if (Core.useM) Mmusia.Activity_OnPause();
		if (Core.useA) Analytics.Activity_OnPause();
	}
	
	protected static final
		void Activity_OnResume() {
		if (Core.useK) Adskit.Activity_OnResume();
		if (Core.useP) Inapp.Activity_OnResume();
		if (Core.useG) GameServices.Activity_OnResume();
		if (Core.useM) Mmusia.Activity_OnResume();
		if (Core.useA) Analytics.Activity_OnResume();
	}
	
	protected static final
		void Activity_OnStart() {
		if (Core.useK) Adskit.Activity_OnStart();
		if (Core.useP) Inapp.Activity_OnStart();
		if (Core.useG) GameServices.Activity_OnStart();
		if (Core.useM) Mmusia.Activity_OnStart();
		if (Core.useA) Analytics.Activity_OnStart();
	}
	
	protected static final
		void Activity_OnStop() {
		if (Core.useK) Adskit.Activity_OnStop();
		if (Core.useP) Inapp.Activity_OnStop();
		if (Core.useG) GameServices.Activity_OnStop();
		if (Core.useM) Mmusia.Activity_OnStop();
		if (Core.useA) Analytics.Activity_OnStop();
	}

	protected static final
		void Activity_OnActivityResult(int requestCode, int resultCode, Intent data) {
		// Every enabled module sees every activity result, whatever the request code; each module
		// must ignore codes it does not own.
		if (Core.useK) Adskit.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useP) Inapp.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useG) GameServices.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useM) Mmusia.Activity_OnActivityResult(requestCode, resultCode, data);
		if (Core.useA) Analytics.Activity_OnActivityResult(requestCode, resultCode, data);
	}

	protected static final
	void Activity_OnConfigurationChanged(Configuration newConfig) {
		if (Core.useK) Adskit.Activity_OnConfigurationChanged(newConfig);
		if (Core.useP) Inapp.Activity_OnConfigurationChanged(newConfig);
		if (Core.useG) GameServices.Activity_OnConfigurationChanged(newConfig);
		if (Core.useM) Mmusia.Activity_OnConfigurationChanged(newConfig);
		if (Core.useA) Analytics.Activity_OnConfigurationChanged(newConfig);
	}
}
