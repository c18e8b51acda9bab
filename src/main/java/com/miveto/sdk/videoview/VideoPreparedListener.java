package com.miveto.sdk.videoview;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The video is loaded: hides the progress bar and loading text and plays it.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	private final ASVFSVideoView player;

	VideoPreparedListener(ASVFSVideoView player) {
		this.player = player;
	}

	public void onPrepared(MediaPlayer mp) {
		player.videoIsReady = true;
		player.progressBar.setVisibility(View.GONE);
		player.loadingText.setVisibility(View.GONE);
		player.playHandler.post(player.playRunnable);
	}
}
