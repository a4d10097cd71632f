/*
 * Wraps Google Mobile Ads for the activities. Construction loads an interstitial ad and attaches a
 * listener that requests a new one after each close or failed load. showFullInterstitial shows it
 * only once loaded. banner and smartBanner each return a new container holding an ad view that has
 * started loading.
 */
package com.zenroro.scanner.commun;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.GBstoragefreenew.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ADSNetwork {
	
	private InterstitialAd interstitialAd;
	private Context context;
	
	/**
	 * context : Application Context.
	 */
	public ADSNetwork(Context context) {
		this.context = context;
		// Any exception from ad setup is caught, so creating this object does not stop the calling
		// activity.
		try {
			findAd();
		} catch (Exception e) {
		}
	}
    
	private void findAd() {
		interstitialAd = new InterstitialAd(context); 
		interstitialAd.setAdUnitId(MainActivity.ADMOB_INTERSTITIAL);
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Requesting again on close and on failure keeps an ad on the way for the next
		// showFullInterstitial call.
		interstitialAd.setAdListener(new AdListener() { 
			@Override
			public void onAdClosed() { 
				super.onAdClosed();
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}
	
	/**
	 * retour: void.
	 */
	public void showFullInterstitial(){
		// When no ad has finished loading the call returns without showing anything.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	/**
	 * 
	 * retour: LinearLayout
	 */
	@SuppressLint("NewApi")
	public LinearLayout banner(){
		LinearLayout ll = new LinearLayout(context);
		AdView adView = new AdView(context);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Fixed-size banner, wrap-content and centred.
		ActionBar.LayoutParams lParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, 
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		adView.setLayoutParams(lParams);
		adView.setAdUnitId(MainActivity.ADMOB_BANNER);
		adView.setAdSize(AdSize.BANNER);
		adView.loadAd(adRequest);
		ll.addView(adView);
		return ll;
	}
	
	/**
	 * 
	 * retour: LinearLayout
	 */
	public LinearLayout smartBanner(){
		LinearLayout ll = new LinearLayout(context);
		AdView adView = new AdView(context);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.setAdUnitId(MainActivity.ADMOB_BANNER);
		// Unlike banner, no layout params are set and the size adapts to screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.loadAd(adRequest);
		ll.addView(adView);
		return ll;
	}

}
