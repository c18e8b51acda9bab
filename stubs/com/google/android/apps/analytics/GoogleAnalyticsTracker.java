// Stand-in for the Google Analytics for Android SDK: only records whether tracking is started; no network. See README.
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {
	private static GoogleAnalyticsTracker instance;
	private String accountId;
	private boolean started;

	private GoogleAnalyticsTracker() {
	}

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null)
			instance = new GoogleAnalyticsTracker();
		return instance;
	}

	public void start(String accountId, Context ctx) {
		this.accountId = accountId;
		started = true;
	}

	public void stop() {
		started = false;
	}
}
