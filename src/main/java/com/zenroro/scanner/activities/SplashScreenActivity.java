package com.zenroro.scanner.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.GBstoragefreenew.MainActivity;
import com.GBstoragefreenew.R;
import com.zenroro.scanner.commun.Methodes;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen displaying at the beginning of the application.
 */
public class SplashScreenActivity extends Activity {

	// Timer that will switch the display to the main application after a few seconds
	private Timer waitTimer;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		// getActionBar is called only on API 18 and above; on older versions the bar stays shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
			this.getActionBar().hide();
		}
		// Initialize the support waitTimer
		waitTimer = new Timer();

		// Initialize the support task that will be triggered by the waitTimer
		TimerTask waitTimerTask = new TimerTask() {
			@Override
			public void run() {
				startMainActivity();
			}
		};

		// Start the timer by setting the time after which it will trigger
		waitTimer.schedule(waitTimerTask, 5000); // after 5 seconds
	}	

	// Starts the main activity of the application, after the waitTimer is triggered
	private void startMainActivity() {
		int visible = 0;
		Intent main = new Intent(this,MainActivity.class);
		main.putExtra("extrs",visible);
		startActivity(main);
		// Cancelling ends the timer thread once its single task has fired.
		waitTimer.cancel();
		this.finish();
		Methodes.logMsg("SplashScreenActivity is destroyed");
	}

	// Leaving the splash cancels the timer
	@Override
	protected void onDestroy() {
		waitTimer.cancel();
		super.onDestroy();
	}
}
