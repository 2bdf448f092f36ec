/* Stand-in for the ad service's AdSize: the ad service is not rebuilt here. */
package com.google.android.gms.ads;

public final class AdSize {
	/** Across the whole width, a banner's height in dp. */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
