/*
 * Hands each activity lifecycle event to Config's matching hook. For create, start, resume,
 * activity result and configuration change, super runs first and then Config. For pause, stop and
 * destroy, Config runs before super.
 */
package up;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

// //////////////////////////////////////////////////////////////////////////////////////////
// The game's activity: hands each lifecycle event to the hub (Config).
public class PluginActivity extends UnityPlayerActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Core.activity is set before Config.Activity_OnCreate, so modules set up there, and
		// banners added later, find the activity.
		Core.activity = this;
		Config.Activity_OnCreate(this);
	}

	@Override
	protected void onDestroy()
	{
		Config.Activity_OnDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		Config.Activity_OnPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Config.Activity_OnResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Config.Activity_OnStart();
	}

	@Override
	protected void onStop()
	{
		Config.Activity_OnStop();
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Config.Activity_OnActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		Config.Activity_OnConfigurationChanged(newConfig);
	}
}
