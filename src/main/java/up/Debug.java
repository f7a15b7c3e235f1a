package up;

import android.util.Log;

// //////////////////////////////////////////////////////////////////////////////////////////
// Logs under Config.log_tag; callers test Config.debug / Config.verbose first.
final class Debug
{
	// No ctor
	private Debug() {}

	/**
	 * All three share one tag, so a filter on Config.log_tag shows the plug-in's whole log.
	 */
	public static void v(String msg) { Log.v(Config.log_tag, msg); }
	public static void w(String msg) { Log.w(Config.log_tag, msg); }
	public static void e(String msg) { Log.e(Config.log_tag, msg); }
}
