package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: a plain, empty View that the activity lays out, shows and
 * hides. No ad network is reached; loadAd and destroy do nothing.
 */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setMinimumWidth(adSize.width);
		setMinimumHeight(adSize.height);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
