package com.miveto.sdk.videoview;

import com.miveto.sdk.utils.SdkTracker;

/**
 * Plays the video; the first play records VideoStartUrl and starts watching for the skip cue point.
 */
class PlayRunnable implements Runnable {
	private final ASVFSVideoView player;

	PlayRunnable(ASVFSVideoView player) {
		this.player = player;
	}

	public void run() {
		player.videoView.start();
		if (player.playcounter++ == 0) {
			if (player.videoStartUrl != null)
				SdkTracker.record(player.videoStartUrl);
			if (player.skipCuePoint != null)
				player.seekHandler.post(player.seekRunnable);
		}
	}
}
