package up;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

// //////////////////////////////////////////////////////////////////////////////////////////
// The game's part in the tests: its manifest meta-data, its activity, and what it receives.
final class Game
{
	private Game() {}

	static Bundle meta()
	{
		Application app = RuntimeEnvironment.getApplication();
		// Edits the package info that Robolectric serves, so the app's getApplicationInfo sees
		// these keys.
		ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
		// No meta-data yet is the normal start; make a bundle to write into.
		if (info.metaData == null) info.metaData = new Bundle();
		return info.metaData;
	}

	private static ActivityController<PluginActivity> running;

	static ActivityController<PluginActivity> start()
	{
		// setup() runs create, start and resume, so the modules are live when it returns.
		return running = Robolectric.buildActivity(PluginActivity.class).setup();
	}

	// Ends the test's game, so that no banner or slot outlives it
	static void stop()
	{
		if (running != null) running.destroy();
		running = null;
	}

	static AdLayout banner()
	{
		ViewGroup content = Core.activity.findViewById(android.R.id.content);
		// addContentView appends, so the banner is the content's last child.
		return (AdLayout) content.getChildAt(content.getChildCount() - 1);
	}

	// What was logged under tag; under Core.unityObject, the messages the game received
	static List<String> logs(String tag)
	{
		List<String> list = new ArrayList<String>();
		// Only the message text is kept; the tag and level are dropped.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) list.add(item.msg);
		return list;
	}
}
