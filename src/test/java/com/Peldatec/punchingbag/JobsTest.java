/*
 * Scenario tests of MainActivity, one for each feature, driven through GameRun's helpers: each
 * test launches, acts as a user would (taps in camera units, Back, the Menu key, dialog buttons)
 * and then checks the scene name, the banner's visibility, the kick sounds, the vibration, the
 * started intents and the stored preferences. Interstitials come from the AppBrain classes here,
 * which present and dismiss one at once after init. Promo slots are filled through
 * RemoteSettings.put. Tests that wait on other threads alternate Thread.sleep with main-looper
 * idling.
 */
package com.Peldatec.punchingbag;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import com.appbrain.AppBrain;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the game does, from the start as the program joins it. */
public class JobsTest extends GameRun {

	@Test
	public void startShowsTheLogoThenTheStartMenuWithPulsingCaptions() {
		// Builds the activity by hand, not with launch(), so the loading scene can be checked
		// before any time passes.
		controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertEquals("loadingScene", activity.currentScene);
		idle(3000);
		assertEquals("startScene", activity.currentScene);
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Each minimum starts at 2 and each maximum at 0, so the first sample replaces both.
		float playMin = 2, playMax = 0, moreMin = 2, moreMax = 0;
		// Twenty samples, 50 ms apart, cover one second of virtual time.
		for (int i = 0; i < 20; i++) {
			idle(50);
			playMin = Math.min(playMin, activity.startScene.play.getScaleX());
			playMax = Math.max(playMax, activity.startScene.play.getScaleX());
			moreMin = Math.min(moreMin, activity.startScene.more.getScaleX());
			moreMax = Math.max(moreMax, activity.startScene.more.getScaleX());
		}
		// Both captions must pulse: play must drop below 0.92 and rise above 0.98, and more must
		// span from below 0.74 to above 0.78.
		assertTrue(playMin < 0.92f && playMax > 0.98f && moreMin < 0.74f && moreMax > 0.78f);
	}

	@Test
	public void playShowsTheLoadingSceneThenAnInterstitialThenTheGame() throws Exception {
		launch();
		tap(activity.startScene.play);
		// The tap on play sounds one kick at once, and the banner hides before any scene change.
		assertEquals(1, kicks().size());
		assertEquals(View.INVISIBLE, banner().getVisibility());
		waitFor(activity.loadingInGameSceneString, 500);
		// Within 500 ms the in-game loading scene shows; the game scene follows within 2.5 s, once
		// the interstitial has been presented and dismissed.
		waitFor(activity.gameSceneString, 2500);
		assertEquals(0, activity.pushcounter);
	}

	@Test
	public void aTapOnTheBagPushesItVibratesKicksAndMarksThePunch() throws Exception {
		launch();
		toGame();
		MainActivity.GameScene game = activity.gameScene;
		// Turns punch marks on, so the punch leaves a mark.
		tap(game.punchIcon);
		punchBag();
		// A hit on the bag's right half must push it left (negative x) and set it spinning.
		assertTrue(game.bodyBody.getLinearVelocity().x < 0);
		assertNotEquals(0, game.bodyBody.getAngularVelocity(), 0.001f);
		// The vibration pattern is 50 ms wait, then 50 ms on.
		assertArrayEquals(new long[] {50, 50}, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
		// Two kicks: one from the tap on play inside toGame, one from the punch.
		assertEquals(2, kicks().size());
		// The mark is the last child added to the bag, 70 units wide; after 250 ms it is hidden
		// again.
		Entity mark = game.body.getChildren().get(game.body.getChildren().size() - 1);
		assertTrue(mark instanceof MainActivity.Punch && mark.isVisible() && mark.getWidth() == 70);
		idle(250);
		assertFalse(mark.isVisible());
		float startX = game.body.getX();
		idle(1000);
		// After one more second the bag has moved more than a unit left, and the chain is turned.
		assertTrue(game.body.getX() < startX - 1);
		assertNotEquals(0, game.chain.getRotation(), 0.1f);
		// A minute of virtual time lets the swing die down below 0.05 rad/s.
		idle(60000);
		assertEquals(0, game.bodyBody.getAngularVelocity(), 0.05f);
	}

	@Test
	public void gameToolbarGoesHomeAndSwitchesVibrationColourPunchMarksAndResets() throws Exception {
		launch();
		toGame();
		MainActivity.GameScene game = activity.gameScene;
		tap(game.vibration);
		// With vibration off, its icon dims to red 0.5, the vibrator is cancelled and the choice
		// is stored.
		assertEquals(0.5f, game.vibration.getRed(), 0);
		assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isCancelled());
		assertFalse(prefs().getBoolean("vibrationEnabled", true));
		tap(game.color);
		// One colour tap sets blue 0.6 on both the bag and the chain, and stores colour mode 1.
		assertEquals(0.6f, game.body.getBlue(), 0);
		assertEquals(0.6f, game.chain.getBlue(), 0);
		assertEquals(1, prefs().getInt("colorMode", 0));
		tap(game.punchIcon);
		assertTrue(prefs().getBoolean("punchEnabled", false));
		float startX = game.body.getX(), startY = game.body.getY();
		punchBag();
		idle(500);
		// Reset stops the motion at once; the start position is checked only after the next 20 ms,
		// within one unit.
		tap(game.reset);
		assertEquals(0, game.bodyBody.getLinearVelocity().len(), 0);
		assertEquals(0, game.chainBody.getAngularVelocity(), 0);
		idle(20);
		assertEquals(startX, game.body.getX(), 1);
		assertEquals(startY, game.body.getY(), 1);
		// The menu button returns to the start scene, where the banner shows again.
		tap(game.menu);
		assertEquals("startScene", activity.currentScene);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void storeLinksOpenOnlyWhereAStoreResolvesThem() {
		launch();
		tap(activity.startScene.more);
		// With no store installed, the tap starts nothing.
		assertNull(nextStarted());
		installStore();
		tap(activity.startScene.more);
		assertEquals("market://search?q=pub:ExampleStudio", nextStarted().getDataString());
		List<String> apps = new ArrayList<>();
		for (int i = 0; i < 9; i++) {
			// Nine app icons along y 769, at x 29, 82, 135 and so on up to 453; each must open a
			// store link ending in the same referrer.
			tap(29 + 53 * i, 769);
			String link = nextStarted().getDataString();
			assertTrue(link, link.endsWith("&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect"));
			// Cuts the link at the first '&' so that only the app part is compared; all nine must
			// differ.
			apps.add(link.substring(0, link.indexOf('&')));
		}
		assertEquals(9, apps.stream().distinct().count());
		assertTrue(apps.contains("market://details?id=com.examplestudio.machinegun"));
	}

	@Test
	public void socialRowOpensFacebookVkRatingAndSharing() {
		launch();
		installStore();
		// With no Facebook app installed, the page opens on the web.
		tap(activity.startScene.fbLogo);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/000000000000000", nextStarted().getDataString());
		tap(activity.startScene.vkLogo);
		assertEquals("http://vk.com/examplestudio", nextStarted().getDataString());
		tap(activity.startScene.rate);
		assertEquals("market://details?id=com.Peldatec.punchingbag", nextStarted().getDataString());
		// Rating from the start menu also marks the feedback as given.
		assertTrue(prefs().getBoolean("feedbackShown", false));
		tap(activity.startScene.share);
		// Sharing goes through a chooser whose EXTRA_INTENT holds the send intent carrying the
		// store link.
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=com.Peldatec.punchingbag"));
	}

	@Test
	public void backGoesUpOneLevelAndClosesFromThePromoScreen() throws Exception {
		controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Back during the logo is ignored.
		activity.onBackPressed();
		assertEquals("loadingScene", activity.currentScene);
		idle(3000);
		toGame();
		// Back climbs one level at a time: game, then start, then the promo screen with the banner
		// hidden, and only then does the activity finish.
		activity.onBackPressed();
		assertEquals("startScene", activity.currentScene);
		activity.onBackPressed();
		assertEquals("promoScene", activity.currentScene);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void promoScreenYesOpensThePromotedAppAndNoJustCloses() {
		launch();
		installStore();
		activity.onBackPressed();
		// The right-hand button (No) closes the app without starting anything and leaves
		// alertShown false.
		tap(420, 740);
		assertTrue(activity.isFinishing());
		assertNull(nextStarted());
		assertFalse(prefs().getBoolean("alertShown", true));
		// A fresh activity is needed because the last tap finished this one.
		restart();
		activity.onBackPressed();
		// The left-hand button (Yes) closes the app too, stores alertShown and opens the promoted
		// app with the loaded campaign.
		tap(60, 740);
		assertTrue(activity.isFinishing());
		assertTrue(prefs().getBoolean("alertShown", false));
		assertEquals("market://details?id=com.examplestudio.illusion&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Dloaded", nextStarted().getDataString());
	}

	@Test
	public void remotePromoDownloadsAFilledSlotBehindEmptyOnes() throws Exception {
		launch();
		// Every random choice returns its largest value, so the pick is fixed; slots 3 and 7 have
		// a link and a picture, slot 5 has a link only, and the test expects slot 7.
		activity.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		// A file URI of a PNG from the app's assets, so the download reads a local file.
		String picture = new File("src/main/assets/gfx/yes.png").toURI().toString();
		AppBrain.getSettings().put("appLink3", "com.examplestudio.three");
		AppBrain.getSettings().put("appImg3", picture);
		AppBrain.getSettings().put("appLink5", "com.examplestudio.nopicture");
		AppBrain.getSettings().put("appLink7", "com.examplestudio.seven");
		AppBrain.getSettings().put("appImg7", picture);
		try {
			tap(activity.startScene.play);
			// At most 100 rounds of 20 ms, about two seconds of real time, for the download to
			// finish.
			for (int i = 0; i < 100 && !activity.myAdsLoaded; i++) {
				Thread.sleep(20);
				shadowOf(android.os.Looper.getMainLooper()).idle();
			}
		} finally {
			// RemoteSettings is one static map shared by every test, so these keys are overwritten
			// with empty strings even when the test fails.
			for (String key : new String[] {"appLink3", "appImg3", "appLink5", "appLink7", "appImg7"}) {
				AppBrain.getSettings().put(key, "");
			}
		}
		assertTrue(activity.myAdsLoaded);
		assertEquals("com.examplestudio.seven", activity.myPromoAppLink);
		// The promo sprite now shows the loaded picture, 100 units wide, and is attached to the
		// promo scene.
		assertEquals(100, activity.promoScene.promo.getTextureRegion().getWidth(), 0);
		assertSame(activity.promoScene, activity.promoScene.promo.getParent());
	}

	@Test
	public void ratingPromptAsksOnALaterLaunchAndNowOpensTheStore() throws Exception {
		launch();
		// There is no rating prompt on the first launch; the second launch shows one after a short
		// real-time wait.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		restart();
		installStore();
		Thread.sleep(200);
		idle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button, "now", opens the app's store page and marks the feedback as given.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(prefs().getBoolean("feedbackShown", false));
		assertEquals("market://details?id=com.Peldatec.punchingbag", nextStarted().getDataString());
	}

	@Test
	public void menuKeyOpensOptionsWhereSoundAndRatingWorkAndBackReturns() {
		launch();
		installStore();
		// Only a key-down event is sent; it opens the options scene.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals("optionsScene", activity.currentScene);
		tap(activity.optionsScene.sound);
		assertEquals("SOUND OFF", activity.optionsScene.sound.getText().toString());
		assertFalse(prefs().getBoolean("soundEnabled", true));
		tap(activity.optionsScene.sound);
		assertEquals("SOUND ON", activity.optionsScene.sound.getText().toString());
		assertTrue(prefs().getBoolean("soundEnabled", false));
		tap(activity.optionsScene.rate);
		assertEquals("market://details?id=com.Peldatec.punchingbag", nextStarted().getDataString());
		activity.onBackPressed();
		assertEquals("startScene", activity.currentScene);
	}

	@Test
	public void soundOffMutesTheKicksAndStaysOffAfterARestart() throws Exception {
		launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		tap(activity.optionsScene.sound);
		activity.onBackPressed();
		toGame();
		punchBag();
		// With sound off, both kicks play at volume 0, and they stay at 0 after a restart because
		// the choice is stored.
		assertEquals(List.of(0f, 0f), kicks());
		restart();
		toGame();
		punchBag();
		assertEquals(List.of(0f, 0f), kicks());
		activity.onBackPressed();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		tap(activity.optionsScene.sound);
		activity.onBackPressed();
		toGame();
		punchBag();
		// There was no restart since the last one, so the pool still holds the two muted plays;
		// the two new ones play at full volume 1.
		assertEquals(List.of(0f, 0f, 1f, 1f), kicks());
	}

	@Test
	public void bannerShowsOnlyOnTheStartMenu() throws Exception {
		launch();
		assertEquals(View.VISIBLE, banner().getVisibility());
		tap(activity.startScene.play);
		waitFor(activity.loadingInGameSceneString, 500);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		waitFor(activity.gameSceneString, 2500);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		activity.onBackPressed();
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void settingsSurviveARestart() throws Exception {
		launch();
		toGame();
		tap(activity.gameScene.vibration);
		tap(activity.gameScene.punchIcon);
		tap(activity.gameScene.color);
		restart();
		// After a restart the stored settings are read back into the fields and the icons, and
		// firstStart is false.
		assertFalse(activity.vibrationEnabled);
		assertTrue(activity.punchEnabled);
		assertEquals(1, activity.colorMode);
		assertEquals(0.5f, activity.gameScene.vibration.getRed(), 0);
		assertEquals(0.5f, activity.gameScene.punchIcon.getRed(), 0);
		assertEquals(0.6f, activity.gameScene.body.getBlue(), 0);
		assertFalse(activity.firstStart);
	}

	@Test
	public void analyticsTrackerIsMadeOnceWithTheScreenName() {
		launch();
		Tracker tracker = ((MyApplication) activity.getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER);
		assertNotNull(tracker);
		assertSame(tracker, ((MyApplication) activity.getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER));
		// "&cd" is the Analytics screen-name parameter; sendEvent and sendTiming are only called,
		// to show they run without an exception.
		assertEquals("Punching bag", tracker.get("&cd"));
		activity.sendEvent("Play", "start");
		activity.sendTiming("Session", "start", 1000);
	}

	@Test
	public void noInterstitialWhileThePauseLasts() throws Exception {
		launch();
		tap(activity.startScene.play);
		// The activity pauses right after play. After 1.2 s of real time it is still on the
		// in-game loading scene, with pushcounter at 2, and the game scene still follows within
		// 3.5 s without a resume.
		controller.pause();
		Thread.sleep(1200);
		idle(0);
		idle(0);
		assertEquals(activity.loadingInGameSceneString, activity.currentScene);
		assertEquals(2, activity.pushcounter);
		waitFor(activity.gameSceneString, 3500);
	}

	@Test
	public void makeToastShowsAShortToast() {
		launch();
		activity.makeToast("Hello");
		// Runs anything makeToast posted to the main looper before the toast text is read.
		idle(0);
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}
}
