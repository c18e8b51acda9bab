package com.miveto.sdk.webview;

import android.app.Activity;

/**
 * Closes the player; it reports the ad closed as it is destroyed (event 109).
 */
public class FsDismissListener {
	private final Activity activity;

	public FsDismissListener(Activity activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		activity.finish();
	}
}
