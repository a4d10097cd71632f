/*
 * Runs the app from its launcher intent: start() builds the activity named by an intent, started()
 * waits for an activity to finish and returns the intent it fired, and print() walks the view tree
 * depth-first, writing out visible TextView texts. AppTest reuses start() and started().
 */
package com.GBstoragefreenew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start (mvn -q test -Dtest=LaunchApp): the launcher, its timer, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		// Launcher intent, then the first activity, then its wait, then the screen it opened.
		Activity screen = start(started(start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()))));
		System.out.println("Screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
	}

	static Activity start(Intent intent) throws Exception {
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, with the intent attached.
		return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
	}

	// Waits up to 10 s for the activity to finish, then gives the one it started
	static Intent started(Activity activity) throws Exception {
		// At most 100 rounds of 100 ms; if the activity never finishes, the result may be null.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	static void print(View view) {
		if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
	}
}
