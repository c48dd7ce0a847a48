package com.google.ads;

/**
 * Stand-in for the ad SDK's banner sizes: only the standard 320x50 banner is used.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
