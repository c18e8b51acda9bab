package com.miveto.sdk.videoview;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the video shows the controls and info text; the timer hides them 3 seconds later.
 */
class VideoTouchListener implements View.OnTouchListener {
	private final ASVFSVideoView player;

	VideoTouchListener(ASVFSVideoView player) {
		this.player = player;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			player.controlsLayout.setVisibility(View.VISIBLE);
			if (player.text != null)
				player.infoText.setText(player.text);
			player.infoText.setVisibility(View.VISIBLE);
			player.timerHandler.removeCallbacks(player.timerRunnable);
			player.timerHandler.postDelayed(player.timerRunnable, 3000);
		}
		return true;
	}
}
