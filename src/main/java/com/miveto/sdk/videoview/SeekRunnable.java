package com.miveto.sdk.videoview;

import com.miveto.sdk.utils.SdkUtils;

/**
 * Watches the playing position: at the skip cue point (seconds) the skip button turns on.
 */
class SeekRunnable implements Runnable {
	private final ASVFSVideoView player;

	SeekRunnable(ASVFSVideoView player) {
		this.player = player;
	}

	/** True without a cue point, or once the video has played up to it. */
	static boolean cueReached(ASVFSVideoView player) {
		return player.skipCuePoint == null
				|| player.videoView.getCurrentPosition() >= Float.parseFloat(player.skipCuePoint) * 1000;
	}

	public void run() {
		if (cueReached(player))
			player.skipButton.setBackgroundResource(SdkUtils.getResourceId(player.getBaseContext(), "skipenabled"));
		else
			player.seekHandler.postDelayed(this, 500);
	}
}
