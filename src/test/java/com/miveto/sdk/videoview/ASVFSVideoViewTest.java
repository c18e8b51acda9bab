/*
 * Tests the ASVFSVideoView activity under Robolectric. open() builds the activity from intent
 * extras and pumps the main looper until a worker thread has set the video URI. The tests then
 * fire the VideoView's listeners themselves through ShadowVideoView, and use touches, clicks and
 * looper-clock advances to check the controls, the link, the skip cue point, and the closing on
 * completion or error. The last two tests check the background colour and opacity handling, and
 * that setup does not block on a background image server that never answers.
 */
package com.miveto.sdk.videoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import com.miveto.sdk.utils.SdkUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ASVFSVideoViewTest {

	// Opens the player from its extras and waits for its worker's message 0 to load the video.
	private static ASVFSVideoView open() throws InterruptedException {
		// These extras give both a WiFi and a 3G video URL, a link target, a skip cue point of 5
		// and the info text.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ASVFSVideoView.class)
				.putExtra("AndroidWiFiUrl", "http://127.0.0.1/wifi.mp4").putExtra("Android3GUrl", "http://127.0.0.1/3g.mp4")
				.putExtra("TapToWebUrl", "http://127.0.0.1/more").putExtra("Skippable", "true")
				.putExtra("SkipCuePoint", "5").putExtra("Text", "Sponsored");
		ASVFSVideoView player = Robolectric.buildActivity(ASVFSVideoView.class, intent).setup().get();
		// The load message comes from another thread, so the loop sleeps 5 ms and idles the
		// looper, up to 1000 times or until a URI is set.
		for (int i = 0; i < 1000 && shadowOf(player.videoView).getVideoURIString() == null; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return player;
	}

	@Test
	public void playsShowsItsControlsAndSkipsAtTheCuePoint() throws InterruptedException {
		ASVFSVideoView player = open();
		ShadowVideoView video = shadowOf(player.videoView);
		// The 3G URL is the one chosen in this environment, even though the WiFi URL is also
		// given.
		assertEquals("http://127.0.0.1/3g.mp4", video.getVideoURIString());

		// Robolectric never prepares media, so the test calls the registered listener itself with
		// a null player. The spinner and loading text should then be gone and playback started.
		video.getOnPreparedListener().onPrepared(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, player.progressBar.getVisibility());
		assertEquals(View.GONE, player.loadingText.getVisibility());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		long now = SystemClock.uptimeMillis();
		player.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
		assertEquals("Sponsored", player.infoText.getText().toString());
		// Advancing the looper clock by three seconds runs the delayed hide, which turns the
		// controls and info text invisible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.INVISIBLE, player.controlsLayout.getVisibility());
		assertEquals(View.INVISIBLE, player.infoText.getVisibility());

		((ViewGroup) player.controlsLayout.getChildAt(0)).getChildAt(1).performClick();
		assertEquals("http://127.0.0.1/more", shadowOf(player).getNextStartedActivity().getDataString());

		// At position 0, before the 5-second cue point, skip does nothing. After seeking to 5000
		// ms and letting one second of looper time pass, skip closes the player.
		player.skipButton.performClick();
		assertFalse(player.isFinishing());
		player.videoView.seekTo(5000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		player.skipButton.performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void completionAndErrorCloseThePlayer() throws InterruptedException {
		ASVFSVideoView player = open();
		shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());

		player = open();
		// onError must return true, which marks the error as handled, and it must also finish the
		// activity.
		assertTrue(shadowOf(player.videoView).getOnErrorListener().onError(null, 1, 0));
		assertTrue(player.isFinishing());
	}

	@Test
	public void opacityActsOnTheInfoTextsColourOnly() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ASVFSVideoView.class).putExtra("BackgroundOpacity", "128");
		// Opacity alone sets no background. With a colour also given, the ColorDrawable takes
		// alpha 128 from the opacity extra.
		assertNull(Robolectric.buildActivity(ASVFSVideoView.class, intent).setup().get().infoText.getBackground());

		intent.putExtra("BackgroundColor", "#000000");
		ColorDrawable colour = (ColorDrawable) Robolectric.buildActivity(ASVFSVideoView.class, intent).setup().get().infoText.getBackground();
		assertEquals(128, colour.getAlpha());
	}

	@Test
	public void opensWithoutWaitingForTheBackgroundItCaches() throws IOException {
		// An image server that holds each request 10 s and then closes it unanswered.
		ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
		List<Socket> held = new CopyOnWriteArrayList<>();
		AtomicBoolean closed = new AtomicBoolean();
		new Thread(() -> {
			try {
				while (true)
					held.add(server.accept());
			} catch (IOException e) {
			}
		}).start();
		// After ten seconds this thread sets closed and shuts everything. If setup had waited on
		// the image, closed would already be true when the assertion runs.
		new Thread(() -> {
			try {
				Thread.sleep(10000);
				closed.set(true);
				server.close();
				for (Socket socket : held)
					socket.close();
			} catch (Exception e) {
			}
		}).start();
		// cacheEnabled is static, so the finally block resets it for later tests.
		SdkUtils.cacheEnabled = true;
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ASVFSVideoView.class)
					.putExtra("BackgroundImageUrl", "http://127.0.0.1:" + server.getLocalPort() + "/background.png");
			Robolectric.buildActivity(ASVFSVideoView.class, intent).setup();
			assertFalse("the player waited for the image server", closed.get());
		} finally {
			SdkUtils.cacheEnabled = false;
		}
	}
}
