package com.miveto.sdk.videoview;

import android.media.MediaPlayer;

/**
 * The video failed: closes the player (no error dialog).
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	private final ASVFSVideoView player;

	VideoErrorListener(ASVFSVideoView player) {
		this.player = player;
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		player.failed = true;
		player.finish();
		return true;
	}
}
