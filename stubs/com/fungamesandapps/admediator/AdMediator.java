/*
 * Stand-in for the AdMediator ad service, which can't be had here: it shows no ad and logs each
 * interstitial asked for; one asked for on exit finishes the activity.
 */
package com.fungamesandapps.admediator;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;

public class AdMediator {
	private Activity activity;

	public void initAdNetworks(String appId, Activity activity, boolean testMode) throws IOException {
		this.activity = activity;
	}

	public void showInterstitial(boolean exit) {
		Log.i("AdMediator", "interstitial, exit " + exit);
		if (exit) {
			activity.finish();
		}
	}
}
