/*
 * Base class for the Robolectric scenario tests of MainActivity. launch() builds and sets up the
 * activity, then runs the main looper 3 s of virtual time so tests start on the menu; every other
 * helper works on the controller and activity fields it sets, so launch() or a test's own build
 * must come first. Taps are given in 480×800 camera units and scaled to the render view's pixel
 * size. waitFor mixes real sleeps with looper idling for work done on other threads. setOnline and
 * installStore change what the shadowed system reports, so that network and store intents take the
 * branch a test wants.
 */
package com.Peldatec.punchingbag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Drives MainActivity as a user does: launches, taps in camera units, Back, network and store. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	/**
	 * Remembers the network Robolectric first reported, because going offline replaces it with
	 * null and going online again must hand the same one back.
	 */
	private NetworkInfo network;

	MainActivity launch() {
		// setup() carries the activity through create, start, resume and visible, as on a device.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(3000);
		return activity;
	}

	void restart() {
		// Tears the old activity down fully before a new one is built; tests use this to check
		// what outlives an instance, such as the stored preferences.
		controller.pause().stop().destroy();
		launch();
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void tap(float x, float y) {
		// Child 0 of the root layout is the game's render view; banner() takes child 1.
		View view = ((ViewGroup) activity.findViewById(R.id.rlp)).getChildAt(0);
		// Scales camera units to pixels: x 240 on a 720-pixel-wide view gives 240 × 720 / 480 =
		// 360.
		float px = x * view.getWidth() / 480, py = y * view.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same time and place, which counts as one tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
	}

	void tap(Entity entity) {
		// Treats getX and getY as the top-left corner, so the tap lands on the centre: x 100 with
		// width 80 taps at 140.
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	/** Lets the app's threads run in real time, running what they post, until the scene shows. */
	void waitFor(String scene, long millis) throws InterruptedException {
		// Uses real time, not looper time, because the scene change may wait on other threads;
		// millis × 1,000,000 gives nanoseconds.
		for (long end = System.nanoTime() + millis * 1000000; !scene.equals(activity.currentScene) && System.nanoTime() < end; ) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// On time-out this fails and shows both the expected and the current scene.
		assertEquals(scene, activity.currentScene);
	}

	void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null) {
			network = manager.getActiveNetworkInfo();
		}
		// A null active network is what the app reads as offline.
		shadowOf(manager).setActiveNetworkInfo(online ? network : null);
	}

	/** Play while offline, which goes straight to the game scene. */
	void toGame() throws InterruptedException {
		setOnline(false);
		tap(activity.startScene.play);
		waitFor(activity.gameSceneString, 2000);
		// Online again, so later steps in the test see the network.
		setOnline(true);
	}

	/** A tap on the right half of the bag, at rest in its first pose. */
	void punchBag() {
		MainActivity.GameScene game = activity.gameScene;
		// x lies three quarters across the sprite; y lies halfway down the part between realBodyY
		// and realBodyY + realBodyHeight, both offset from the sprite's position.
		tap(game.body.getX() + game.bodyWidth * 0.75f, game.body.getY() + game.realBodyY + game.realBodyHeight / 2);
	}

	void installStore() {
		ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// The market scheme together with the DEFAULT category lets implicit store intents
		// resolve; until this runs, store taps start nothing.
		filter.addDataScheme("market");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
	}

	Intent nextStarted() {
		// Removes and returns the oldest intent not yet taken, or null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The volumes of the kicks played so far, lowest first. */
	List<Float> kicks() {
		// Gathers playbacks of all fifteen kick sounds from the cache folder and uses each one's
		// left volume.
		ShadowSoundPool pool = shadowOf(activity.getSoundManager().getSoundPool());
		List<Float> volumes = new ArrayList<>();
		for (int i = 1; i <= 15; i++) {
			for (ShadowSoundPool.Playback playback : pool.getPathPlaybacks(new File(activity.getCacheDir(), "mfx/kick" + i + ".ogg").getPath())) {
				volumes.add(playback.leftVolume);
			}
		}
		// Sorting drops the play order, so two muted plays followed by two loud ones read [0, 0,
		// 1, 1].
		Collections.sort(volumes);
		return volumes;
	}

	SharedPreferences prefs() {
		// The preferences private to this activity class, which is where the tests read back the
		// settings the game stores.
		return activity.getPreferences(Context.MODE_PRIVATE);
	}

	View banner() {
		return ((ViewGroup) activity.findViewById(R.id.rlp)).getChildAt(1);
	}
}
