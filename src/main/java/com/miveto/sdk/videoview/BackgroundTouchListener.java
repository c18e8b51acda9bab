/*
 * Opens the player's link on ACTION_UP only, once per tap, and does nothing when the link is null;
 * it returns true for every event so the image keeps receiving the rest of each gesture.
 */
package com.miveto.sdk.videoview;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the background image opens TapToWebUrl.
 */
class BackgroundTouchListener implements View.OnTouchListener {
	private final ASVFSVideoView player;

	BackgroundTouchListener(ASVFSVideoView player) {
		this.player = player;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && player.towebUrl != null)
			player.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(player.towebUrl)));
		return true;
	}
}
