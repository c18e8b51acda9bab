/*
 * Each click starts a VIEW intent for the player's link from the player activity; a null link
 * makes the click do nothing.
 */
package com.miveto.sdk.videoview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Learn more opens TapToWebUrl.
 */
class LearnMoreClickListener implements View.OnClickListener {
	private final ASVFSVideoView player;

	LearnMoreClickListener(ASVFSVideoView player) {
		this.player = player;
	}

	public void onClick(View v) {
		if (player.towebUrl != null)
			player.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(player.towebUrl)));
	}
}
