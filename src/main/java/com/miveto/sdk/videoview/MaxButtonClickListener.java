/*
 * Sizes the video to the display's width and height and clears its margins, then sets the layout
 * params again so the view is laid out with them.
 */
package com.miveto.sdk.videoview;

import android.view.View;

/**
 * Max shows the video over the whole screen.
 */
class MaxButtonClickListener implements View.OnClickListener {
	private final ASVFSVideoView player;

	MaxButtonClickListener(ASVFSVideoView player) {
		this.player = player;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		player.videoView.setVideoSize(player.display.getWidth(), player.display.getHeight());
		player.videoParams.setMargins(0, 0, 0, 0);
		player.videoView.setLayoutParams(player.videoParams);
	}
}
