// Stand-in for the ad SDK's interstitial (no ad service here): loads later on the main thread;
// show() logs the ad as shown and reports it closed by the user.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			Log.i("Ads", "interstitial " + adUnitId + " loaded");
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("Ads", "interstitial " + adUnitId + " shown");
		loaded = false;
		if (listener != null) listener.onAdClosed();
	}
}
