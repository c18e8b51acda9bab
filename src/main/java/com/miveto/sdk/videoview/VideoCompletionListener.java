package com.miveto.sdk.videoview;

import android.media.MediaPlayer;

/**
 * The video played to its end: closes the player.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	private final ASVFSVideoView player;

	VideoCompletionListener(ASVFSVideoView player) {
		this.player = player;
	}

	public void onCompletion(MediaPlayer mp) {
		player.videoDidComplete = true;
		player.finish();
	}
}
