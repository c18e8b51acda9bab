/*
 * Calls ASVRingModeReceiver.onReceive by hand after setting the ringer mode on Robolectric's
 * AudioManager. In vibrate mode the music stream must be muted. Back in normal mode it must be
 * unmuted, at its maximum volume.
 */
package com.miveto.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ASVRingModeReceiverTest {

	@Test
	public void mutesMusicWhenSilentAndRestoresIt() {
		Context context = RuntimeEnvironment.getApplication();
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		Intent changed = new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		// Each broadcast gets a new receiver, so restoring the stream cannot depend on fields left
		// in the first instance.
		new ASVRingModeReceiver().onReceive(context, changed);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		new ASVRingModeReceiver().onReceive(context, changed);
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
