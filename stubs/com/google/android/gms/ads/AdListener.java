// Stand-in for the ad SDK's class (not served here): the events ADSNetwork overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
