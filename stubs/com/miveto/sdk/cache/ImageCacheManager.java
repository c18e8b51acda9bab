// Stand-in for the miveto ad SDK's ad service and cache: requestAd serves a placeholder HTML ad
// in ASVFSWebView, or fails when no network is connected; no network traffic, no cache. See README.
package com.miveto.sdk.cache;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.miveto.sdk.utils.AdEventListener;
import com.miveto.sdk.webview.ASVFSWebView;

public class ImageCacheManager {
	public static ImageCacheManager instance = new ImageCacheManager(null, null);

	private static final String AD = "<html><body style=\"text-align:center;font-family:sans-serif\">"
			+ "<h2>Advertisement</h2><p>Your ad here</p>"
			+ "<button onclick=\"jsinterface.action('https://example.com/')\">Learn more</button> "
			+ "<button onclick=\"jsinterface.dismiss()\">Close</button></body></html>";

	private final Context context;
	private final AdEventListener listener;

	public ImageCacheManager(Context context, AdEventListener listener) {
		this.context = context;
		this.listener = listener;
		instance = this;
	}

	@SuppressWarnings("deprecation")
	public void requestAd(String envUrl) {
		listener.onAdFetchStarted();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			listener.onAdFailed();
			return;
		}
		Intent intent = new Intent(context, ASVFSWebView.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("adResponse", AD);
		intent.putExtra("envURL", envUrl);
		context.startActivity(intent);
	}

	public void initialize() {
	}

	public void open() {
	}

	public boolean isCached(String key) {
		return false;
	}

	public void beginWrite() {
	}

	public void close() {
	}

	public void release() {
	}
}
