package com.Peldatec.punchingbag;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): launches MainActivity as a device would, runs the main looper past
 * the 2.5 s logo delay and prints the scene before and after, and the start menu's captions.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
		MainActivity activity = controller.get();
		System.out.println("Scene: " + activity.currentScene);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Scene: " + activity.currentScene);
		for (Entity child : activity.startScene.getChildren()) {
			if (child instanceof Text) {
				System.out.println("Caption: " + ((Text) child).getText());
			}
		}
		controller.pause().stop().destroy();
	}
}
