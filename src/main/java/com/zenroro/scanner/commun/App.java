package com.zenroro.scanner.commun;

import android.app.Application;

import com.zenroro.scanner.models.DataManager;

/**
 * The application: hands its context to DataManager, whose callers give none.
 */
public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DataManager.context = this;
	}
}
