package up;

import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// //////////////////////////////////////////////////////////////////////////////////////////
// The start (README): plays a game's part, as Unity's C# would, and prints what the game receives.
// Not part of the tests.
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
	@Test
	public void play()
	{
		// Sends the log to standard output, so the run prints what the game receives.
		ShadowLog.stream = System.out;
		ActivityController<PluginActivity> game = Game.start();
		Adskit.createBanner("banner-unit", 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		Adskit.showBanner();
		Adskit.createVideo("unity-game", 0);
		Adskit.loadVideo(0);
		Adskit.showVideo(0);
		Inapp.addProduct("gold");
		Inapp.loadProductDetails();
		Inapp.purchaseItem("gold", "payload");
		// Shows pause and resume reaching the modules.
		game.pause().resume();
		Game.stop();
	}
}
