// Stand-in for the ad SDK's banner view (no ad service here): a plain view that keeps its unit id
// and size and logs each load, which happens at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner " + adUnitId + " " + adSize + " loaded");
	}
}
