/*
 * Runs on the main looper, so the video view is changed on the UI thread whatever thread sends
 * message 0; other message codes are ignored.
 */
package com.miveto.sdk.videoview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 0 (from the player's worker thread) picks the Wi-Fi or the 3G video address and starts
 * loading the video.
 */
class MessageHandler extends Handler {
	private final ASVFSVideoView player;

	MessageHandler(ASVFSVideoView player) {
		super(Looper.getMainLooper());
		this.player = player;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0)
			return;
		ConnectivityManager cm = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		boolean wifi = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
		// Wi-Fi with a Wi-Fi address uses it; otherwise the 3G address, or the Wi-Fi one if 3G is
		// null; with both null nothing loads. Example: mobile network, 3G null, Wi-Fi set gives
		// the Wi-Fi address.
		String url = wifi && player.androidWifiUrl != null ? player.androidWifiUrl : player.android3GUrl;
		if (url == null)
			url = player.androidWifiUrl;
		if (url != null)
			player.videoView.setVideoURI(Uri.parse(url));
	}
}
