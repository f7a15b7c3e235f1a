package up;

import android.content.Intent;
import android.content.res.Configuration;

// Config calls only its lifecycle hooks, while Core.useMmusia is on; they need no work here.
public final class Mmusia
{
	// No ctor
	private Mmusia() { }

	/**
	 * Each hook must keep this name and signature for Config's calls to compile; the empty body is
	 * the whole behaviour.
	 */
	protected static final void Application_OnCreate(PluginApplication value) {}
	protected static final void Application_OnTerminate() {}
	protected static final void Activity_OnCreate(PluginActivity value) {}
	protected static final void Activity_OnDestroy() {}
	protected static final void Activity_OnPause() {}
	protected static final void Activity_OnResume() {}
	protected static final void Activity_OnStart() {}
	protected static final void Activity_OnStop() {}
	protected static final void Activity_OnActivityResult(int requestCode, int resultCode, Intent data) {}
	protected static final void Activity_OnConfigurationChanged(Configuration newConfig) {}
}
