package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gl.StandInGL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Runs Fluffy under Robolectric the way a device would: the GL stand-in goes through
 * onSurfaceCreated, onSurfaceChanged(480, 320) and one onDrawFrame per frame, and touches go
 * through the GL view's onTouchEvent. Coordinates are the game's 480 by 320 units.
 */
public class GameDriver {
	/** The renderer paces itself to a frame every 25 ms; a frame moves the clock on that much. */
	public static final int FRAME_MS = 25;

	public final ActivityController<Fluffy> controller;
	public final Fluffy fluffy;
	public OpenGLRenderer renderer;
	public final StandInGL10 gl;

	public GameDriver() {
		// Robolectric's MediaPlayer needs the media described before MediaPlayer.create works.
		// Each clip lasts a day, so the looping theme never wraps round during a test (a
		// shadow player that loops floods the main looper).
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		controller = Robolectric.buildActivity(Fluffy.class).setup();
		fluffy = controller.get();
		renderer = fluffy.mRenderer;
		// The clock moves on inside the frame (at glClear, after the game update), so the
		// renderer finds its 25 ms used up and does not sleep.
		gl = new StandInGL10() {
			@Override
			public void glClear(int mask) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
			}
		};
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 320);
	}

	/**
	 * Runs one frame and whatever it posted to the main thread. onDrawFrame catches a frame's
	 * exception, prints it and logs "Errorw"; that fails here.
	 */
	public void frame() {
		renderer.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
		int errors = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Debug"))
			if ("Errorw".equals(item.msg))
				errors++;
		if (errors > 0)
			fail("a frame threw on page " + renderer.page + " (stack trace on stderr)");
	}


	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Runs frames until the condition holds; fails after maxFrames. */
	public void until(String what, int maxFrames, BooleanSupplier done) {
		for (int i = 0; i < maxFrames; i++) {
			if (done.getAsBoolean())
				return;
			frame();
		}
		if (!done.getAsBoolean())
			fail("not reached after " + maxFrames + " frames: " + what + " (page " + renderer.page
					+ ", transition to " + renderer.menutransitionto + ", fading " + OpenGLRenderer.fading + ")");
	}

	/** Runs frames until page p is shown and settled: no fade, no transition. */
	public void waitPage(int p) {
		waitPage(p, 1000);
	}

	public void waitPage(int p, int maxFrames) {
		until("page " + p, maxFrames, () -> renderer.page == p && renderer.menutransitionto == -1
				&& OpenGLRenderer.fading == 0);
	}

	/** A finger down at (x, y), held for a few frames, then lifted. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A finger down at (x1, y1), moved to (x2, y2) over some frames, then lifted. */
	public void drag(int x1, int y1, int x2, int y2) {
		int steps = 10;
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Sends one touch event, turning game units into the view's pixels. */
	public void touch(int action, int x, int y) {
		float vx = x / renderer.touchscaleX + renderer.xAdjust;
		float vy = y / renderer.touchscaleY;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, vx, vy, 0);
		fluffy.view.onTouchEvent(e);
		e.recycle();
	}

	/** Boot, the pre-splash and loading screens, then the tap that opens the main menu. */
	public void bootToMainMenu() {
		until("loading finished", 2000, () -> renderer.page == 1 && renderer.loadallgraphics >= 3
				&& OpenGLRenderer.fading == 0);
		tap(240, 160);
		waitPage(4);
	}

	/** After Fluffy puts up a new GL view with a new renderer (removeAd), drives that one. */
	public void attach() {
		renderer = fluffy.mRenderer;
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 320);
	}
}
