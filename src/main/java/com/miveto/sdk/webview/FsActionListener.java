package com.miveto.sdk.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.miveto.sdk.utils.SdkUtils;

/**
 * Opens the ad's link in the browser and reports the click.
 */
public class FsActionListener {
	private final Activity activity;

	public FsActionListener(Activity activity) {
		this.activity = activity;
	}

	public void onAction(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		SdkUtils.trackEvent(108);
	}
}
