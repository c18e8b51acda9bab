package com.miveto.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Class listening to the ringer mode change
 *
 */

public class ASVRingModeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		// Only ringer mode changes are acted on; any other action leaves the audio streams as they
		// are.
		if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)) {
			int ringerMode = audioManager.getRingerMode();
			// Silent or vibrate mutes the music stream. Any other mode unmutes it and sets it to
			// its maximum volume, and flags 0 means no volume UI is shown.
			if (ringerMode == AudioManager.RINGER_MODE_SILENT
					|| ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			} else {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
				int maxVolume = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						maxVolume, 0);
			}
		}

	}

}
