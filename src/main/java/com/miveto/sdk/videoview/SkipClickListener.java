package com.miveto.sdk.videoview;

import android.view.View;

/**
 * The skip button closes the player once skipping is on (see SeekRunnable).
 */
class SkipClickListener implements View.OnClickListener {
	private final ASVFSVideoView player;

	SkipClickListener(ASVFSVideoView player) {
		this.player = player;
	}

	public void onClick(View v) {
		if (SeekRunnable.cueReached(player))
			player.finish();
	}
}
