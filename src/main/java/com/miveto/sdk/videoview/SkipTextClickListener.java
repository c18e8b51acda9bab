package com.miveto.sdk.videoview;

import android.view.View;

/**
 * The "Skip" text button closes the player.
 */
class SkipTextClickListener implements View.OnClickListener {
	private final ASVFSVideoView player;

	SkipTextClickListener(ASVFSVideoView player) {
		this.player = player;
	}

	public void onClick(View v) {
		player.finish();
	}
}
