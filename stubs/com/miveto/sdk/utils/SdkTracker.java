// Stand-in for the miveto ad SDK's event tracker: logs the event address; no network. See README.
package com.miveto.sdk.utils;

import android.util.Log;

public class SdkTracker {
	public static void record(String eventUrl) {
		Log.i("SdkTracker", "event " + eventUrl);
	}
}
