/*
 * Robolectric tests of Adskit run on a real PluginActivity. They cover pause/resume forwarding
 * gated by Core.useAdskit, the banner header with keywords and the families flag, hide and show
 * with requery, margins kept through a rotation, a bad ad type reaching Core.ex, and a reward
 * video's callbacks. The ad classes log what they do, and the tests read those logs through Game.
 */
package up;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.unity3d.ads.android.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdskitTest
{
	@After
	public void tearDown()
	{
		// Adskit and Core keep static state between tests in one run, so each value a test changes
		// is put back here, and stopping the game drops its banner and slots.
		Adskit.setUseHeader(false);
		Adskit.setKeywords(null);
		Config.throwError = false;
		Core.useAdskit = true;
		Game.stop();
	}

	@Test
	public void pauseAndResumeReachTheBannerOnlyWhileAdskitIsOn()
	{
		ActivityController<PluginActivity> game = Game.start();
		Adskit.createBanner("banner", 0, Gravity.BOTTOM);
		Adskit.showBanner();
		AdLayout banner = Game.banner();
		assertEquals(1, banner.getChildCount());

		// Pausing empties the banner (from 1 child to 0) and resuming refills it, which shows that
		// the events reached the banner.
		game.pause();
		assertEquals(0, banner.getChildCount());
		game.resume();
		assertEquals(1, banner.getChildCount());

		// With Core.useAdskit off, the pause no longer reaches the banner, so its child stays.
		Core.useAdskit = false;
		game.pause();
		assertEquals(1, banner.getChildCount());
	}

	@Test
	public void squareBannerCarriesHeaderKeywordsAndFamiliesFlag()
	{
		// The flag is set before the application's onCreate runs again, since PluginApplication
		// reads it only there.
		Game.meta().putBoolean("ADSKIT_FOR_FAMILIES", true);
		RuntimeEnvironment.getApplication().onCreate();
		Adskit.setUseHeader(true);
		Adskit.setKeywords(new String[] { "puzzle", "kids" });
		Game.start();
		Adskit.createBanner("square", 1, Gravity.TOP);
		Adskit.showBanner();
		AdLayout banner = Game.banner();
		// With useHeader on, a header TextView comes first and the AdView second.
		assertEquals("Sponsored Links", ((TextView) banner.getChildAt(0)).getText().toString());
		assertTrue(banner.getChildAt(1) instanceof AdView);
		String request = Game.logs("AdView").get(0);
		// Type 1 is SQUARE, requested at 300x250 with the keywords and with childDirected taken
		// from metaForFamilies.
		assertTrue(request, request.contains("square 300x250 keywords=[puzzle, kids] childDirected=true"));

		Adskit.hideBanner();
		Adskit.requeryBanner();
		assertEquals(View.GONE, banner.getVisibility());
		// While the banner is hidden, requery makes no request, so the log still holds only the
		// first one.
		assertEquals(1, Game.logs("AdView").size());
		Adskit.showBanner();
		Adskit.requeryBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Showing and requerying add two requests, from 1 to 3, while the banner keeps its two
		// children.
		assertEquals(3, Game.logs("AdView").size());
		assertEquals(2, banner.getChildCount());
	}

	@Test
	public void smartBannerKeepsItsMarginsThroughAConfigurationChange()
	{
		ActivityController<PluginActivity> game = Game.start();
		// Type 4 is SMARTBANNER, placed by margins 10 and 20 instead of gravity.
		Adskit.createBanner("smart", 4, 10, 20);
		Adskit.showBanner();
		Configuration rotated = new Configuration(game.get().getResources().getConfiguration());
		rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
		game.configurationChange(rotated);

		AdLayout banner = Game.banner();
		// The rotation leads to a second logged request, and the child keeps its margins through
		// it.
		assertEquals(2, Game.logs("AdView").size());
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getChildAt(0).getLayoutParams();
		assertEquals(Arrays.asList(10, 20), Arrays.asList(params.leftMargin, params.topMargin));
	}

	@Test
	public void badAdTypeReachesCoreEx()
	{
		Game.start();
		Config.throwError = true;
		try
		{
			// 5 is one past the last AdType, so AdType.get gives null. With throwError set,
			// Core.ex rethrows the constructor's error as a RuntimeException.
			Adskit.createBanner("bad", 5, Gravity.TOP);
			fail();
		}
		catch(RuntimeException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("Bad AdType : null"));
		}
	}

	@Test
	public void rewardVideoPlaysToItsReward()
	{
		ActivityController<PluginActivity> game = Game.start();
		Adskit.createVideo("game", 2);
		Adskit.loadVideo(2);
		assertTrue(Adskit.isVideoLoaded(2));
		// Not shown while the SDK has no activity; shown once resume hands it one
		UnityAds.changeActivity(null);
		Adskit.showVideo(2);
		game.pause().resume();
		Adskit.showVideo(2);
		// The first show sends nothing. The second plays through open, start, reward, close and
		// leave, and then the slot reports a fresh load.
		assertEquals(Arrays.asList("Adskit_onVideoLoaded(2)", "Adskit_onVideoAdOpened(2)", "Adskit_onVideoStarted(2)",
				"Adskit_onVideoReward(2)", "Adskit_onVideoClosed(2)", "Adskit_onVideoAdLeftApplication(2)",
				"Adskit_onVideoLoaded(2)"), Game.logs(Core.unityObject));
	}
}
