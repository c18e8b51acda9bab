package com.miveto.sdk.videoview;

import android.view.View;

/**
 * Hides the controls and info text again after a touch showed them.
 */
class TimerRunnable implements Runnable {
	private final ASVFSVideoView player;

	TimerRunnable(ASVFSVideoView player) {
		this.player = player;
	}

	public void run() {
		player.controlsLayout.setVisibility(View.INVISIBLE);
		player.infoText.setVisibility(View.INVISIBLE);
	}
}
