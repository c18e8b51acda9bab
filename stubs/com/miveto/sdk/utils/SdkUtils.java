// Stand-in for the miveto ad SDK's utilities: caching is off, events go to the AdEventListener
// (107 opened, 108 clicked, 109 closed), event addresses are built locally and only logged.
// See README.
package com.miveto.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class SdkUtils {
	public static boolean cachingEnabled;
	public static boolean cacheEnabled;
	public static boolean showSkipButton;
	private static AdEventListener adEventListener;

	public static void setAdEventListener(AdEventListener listener) {
		adEventListener = listener;
	}

	public static void trackEvent(int event) {
		if (adEventListener == null)
			return;
		if (event == 107)
			adEventListener.onAdOpened();
		else if (event == 108)
			adEventListener.onAdClicked();
		else if (event == 109)
			adEventListener.onAdClosed();
	}

	public static String buildEventUrl(String event, String envUrl, Context context, String[] eventValues) {
		StringBuilder url = new StringBuilder("event=").append(event).append("&env=").append(envUrl);
		if (eventValues != null)
			for (String value : eventValues)
				url.append("&value=").append(value);
		return url.toString();
	}

	// Frames the ad: its HTML goes in a div styled by the frame style.
	public static String buildHtml(String frameStyle, String adResponse) {
		return "<html><body style=\"margin:0\"><div style=\"" + frameStyle + "\">" + adResponse
				+ "</div></body></html>";
	}

	// Ad documents are laid out for a 480x320 screen.
	public static float computeScale(int width, int height) {
		return Math.min(width / 480f, height / 320f);
	}

	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static Bitmap downloadBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static String toFileUrl(String path) {
		return "file://" + path;
	}

	public static void initCache(Context context) {
	}

	public static void initSettings(Context context) {
	}

	public static String cacheKey(String content) {
		return Integer.toHexString(content.hashCode());
	}

	public static String loadCached(Context context, String content) {
		return content;
	}

	public static void storeContent(Context context, String content) {
	}
}
