// Stand-in for the ad service's banner sizes, which are not served here.
package com.google.android.gms.ads;

public final class AdSize {
	static final int BANNER_HEIGHT_DP = 50;
	/**
	 * Unlike the real SMART_BANNER, this one holds no width or height.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
