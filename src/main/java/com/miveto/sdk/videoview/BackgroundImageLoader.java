/*
 * Downloads the image at the first given URL in the background and, back on the UI thread, puts it
 * in the player's background image; a null result leaves the view unchanged.
 */
package com.miveto.sdk.videoview;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.miveto.sdk.utils.SdkUtils;

/**
 * Loads the background image off the UI thread and shows it.
 */
@SuppressWarnings("deprecation")
class BackgroundImageLoader extends AsyncTask<String, Void, Bitmap> {
	private final ASVFSVideoView player;

	BackgroundImageLoader(ASVFSVideoView player) {
		this.player = player;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		return SdkUtils.downloadBitmap(urls[0]);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			player.backgroundImage.setImageBitmap(bitmap);
	}
}
