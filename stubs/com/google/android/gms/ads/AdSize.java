// Stand-in for the ad SDK's class (not served here): the two banner sizes, by name.
package com.google.android.gms.ads;

public enum AdSize {
	BANNER, SMART_BANNER
}
