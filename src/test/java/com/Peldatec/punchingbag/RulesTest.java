/*
 * Tests of the rules that the features rest on: how often an interstitial is tried, when the
 * rating prompt comes back, which Facebook link suits the installed app version, the colour cycle,
 * when a downloaded promo picture may replace the one shown, and when the banner fits above play.
 * launchAgain makes a full relaunch with the dialog record cleared and the network set before the
 * first idle, so each relaunch counts as one launch online or offline.
 */
package com.Peldatec.punchingbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules and branches that the game's features rest on. */
public class RulesTest extends GameRun {

	@Test
	public void interstitialIsTriedAtMostEvery30SecondsAndNeverOffline() throws Exception {
		launch();
		tap(activity.startScene.play);
		waitFor(activity.loadingInGameSceneString, 500);
		waitFor(activity.gameSceneString, 2500);
		activity.onBackPressed();
		tap(activity.startScene.play);
		// A second play right after the first goes straight to the game, because the last try was
		// under 30 s ago.
		assertEquals(activity.gameSceneString, activity.currentScene);
		activity.onBackPressed();
		// Moves the last try 30 s into the past, so the next play tries again.
		activity.adsShowTime -= 30000;
		tap(activity.startScene.play);
		waitFor(activity.loadingInGameSceneString, 500);
		waitFor(activity.gameSceneString, 2500);
		activity.onBackPressed();
		activity.adsShowTime -= 30000;
		long lastAttempt = activity.adsShowTime;
		toGame();
		Thread.sleep(1000);
		idle(0);
		// An offline play must leave the time of the last try untouched, even after a second of
		// real time.
		assertEquals(lastAttempt, activity.adsShowTime);
	}

	private AlertDialog launchAgain(boolean online) throws InterruptedException {
		controller.pause().stop().destroy();
		// Clears the dialog record, so the latest dialog can only come from this launch; null
		// means no prompt.
		ShadowAlertDialog.reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Set before the first idle, so the startup checks see the chosen network state.
		setOnline(online);
		idle(3000);
		Thread.sleep(100);
		idle(0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void ratingPromptSkipsTwoLaunchesAfterLaterAndKeepsCountingOffline() throws Exception {
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		AlertDialog dialog = launchAgain(true);
		// The positive button is "Later": it stores alertShowen 2 and leaves feedbackShown false.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(2, prefs().getInt("alertShowen", 0));
		assertFalse(prefs().getBoolean("feedbackShown", true));
		// After each Later, the next two online launches show no prompt, and the fifth launch
		// shows it again.
		assertNull(launchAgain(true));
		assertNull(launchAgain(true));
		launchAgain(true).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertNull(launchAgain(true));
		assertNull(launchAgain(true));
		assertNull(launchAgain(false));
		assertNull(launchAgain(false));
		// The two offline launches show nothing yet still count, leaving -2; the next online
		// launch shows the prompt.
		assertEquals(-2, activity.alertShowen);
		assertTrue(launchAgain(true).isShowing());
	}

	@Test
	public void facebookOpensInTheNewerOrOlderAppWhenInstalled() {
		launch();
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		facebook.applicationInfo = new ApplicationInfo();
		facebook.applicationInfo.packageName = facebook.packageName;
		// Version code 3002849 gives the profile link, and 3002850 gives the facewebmodal link
		// around the web page.
		facebook.versionCode = 3002849;
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		tap(activity.startScene.fbLogo);
		assertEquals("fb://profile/000000000000000", nextStarted().getDataString());
		facebook.versionCode = 3002850;
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		tap(activity.startScene.fbLogo);
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/000000000000000", nextStarted().getDataString());
	}

	@Test
	public void colourCyclesSevenTintsAndWraps() throws Exception {
		launch();
		toGame();
		Set<String> tints = new HashSet<>();
		// Seven taps cycle through seven distinct tints, with the chain and the colour icon always
		// sharing the bag's blue; the seventh wraps to mode 0 with blue 1.
		for (int i = 0; i < 7; i++) {
			tap(activity.gameScene.color);
			Sprite body = activity.gameScene.body;
			tints.add(body.getRed() + " " + body.getGreen() + " " + body.getBlue());
			assertEquals(body.getBlue(), activity.gameScene.chain.getBlue(), 0);
			assertEquals(body.getBlue(), activity.gameScene.color.getBlue(), 0);
		}
		assertEquals(7, tints.size());
		assertEquals(0, prefs().getInt("colorMode", -1));
		assertEquals(1, activity.gameScene.body.getBlue(), 0);
	}

	@Test
	public void promoPictureIsNotSwappedWhileThePromoScreenShows() throws Exception {
		launch();
		tap(activity.startScene.play);
		// Waits for the first interstitial, so the next play skips one and sets no new picture
		// going.
		waitFor(activity.gameSceneString, 2500);
		activity.onBackPressed();
		activity.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		AppBrain.getSettings().put("appLink0", "com.examplestudio.zero");
		AppBrain.getSettings().put("appImg0", new File("src/main/assets/gfx/yes.png").toURI().toString());
		// Kept to check by identity that the sprite was not replaced.
		Sprite promo = activity.promoScene.promo;
		try {
			tap(activity.startScene.play);
			assertEquals(activity.gameSceneString, activity.currentScene);
			activity.onBackPressed();
			// Two Backs go from the game scene to the promo screen, which stays shown while the
			// looper runs for a second.
			activity.onBackPressed();
			for (int i = 0; i < 50; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			AppBrain.getSettings().put("appLink0", "");
			AppBrain.getSettings().put("appImg0", "");
		}
		assertSame(promo, activity.promoScene.promo);
		// The default promo link is still set and nothing counts as loaded.
		assertEquals("com.examplestudio.illusion", activity.myPromoAppLink);
		assertFalse(activity.myAdsLoaded);
	}

	@Test
	public void bannerShowsOnlyWhenItLeavesRoomAbovePlay() throws Exception {
		launch();
		AdView banner = (AdView) banner();
		// A banner 100 high does not fit above play, so it stays hidden, including after a return
		// from the game; at 20 high it shows.
		banner.layout(0, 0, 320, 100);
		banner.getAdListener().onAdLoaded();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		toGame();
		tap(activity.gameScene.menu);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		banner.layout(0, 0, 320, 20);
		banner.getAdListener().onAdLoaded();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
