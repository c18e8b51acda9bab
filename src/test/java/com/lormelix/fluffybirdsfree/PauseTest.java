package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	/** Play, the casual mode: a saved game asks resume or new game, else how to play leads in. */
	static void play(GameDriver d, boolean saved) {
		d.tap(240, 190);
		d.waitPage(48);
		d.tap(240, 180);
		if (saved)
			d.waitPage(21);
		else {
			d.waitPage(5);
			d.tap(420, 285);
			d.waitPage(3);
		}
	}

	static void back(GameDriver d) {
		d.fluffy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void thePauseBoxContinuesRestartsAndOpensOptionsAndHowToPlay() {
		GameDriver d = new GameDriver();
		d.renderer.advertson = false;
		d.bootToMainMenu();
		play(d, false);
		d.frames(200);		// five seconds off the clock

		d.tap(20, 20);		// the pause box
		d.waitPage(18);
		d.tap(330, 170);	// options, and back
		d.waitPage(47);
		d.tap(40, 285);
		d.waitPage(18);
		d.tap(150, 240);	// how to play, and back
		d.waitPage(5);
		d.tap(40, 285);
		d.waitPage(18);
		d.tap(240, 100);	// continue
		d.waitPage(3);
		int left = OpenGLRenderer.gametimeleft;
		assertTrue(left < 357);

		d.tap(20, 20);
		d.waitPage(18);
		d.tap(150, 170);	// restart
		d.waitPage(3);
		assertTrue(OpenGLRenderer.gametimeleft > left);
	}

	@Test
	public void saveAndQuitThenPlayResumesOrStartsOver() {
		GameDriver d = new GameDriver();
		d.renderer.advertson = false;
		d.bootToMainMenu();
		play(d, false);
		d.frames(200);

		back(d);			// pauses
		d.waitPage(18);
		int[] board = Arrays.copyOf(OpenGLRenderer.objectcol, 42);
		int left = OpenGLRenderer.gametimeleft;
		d.tap(330, 240);	// save and quit
		d.waitPage(4);
		play(d, true);
		d.tap(160, 210);	// resume
		d.waitPage(3);
		assertArrayEquals(board, Arrays.copyOf(OpenGLRenderer.objectcol, 42));
		assertEquals(left, OpenGLRenderer.gametimeleft);

		back(d);
		d.waitPage(18);
		back(d);			// on the pause menu Back saves and quits
		d.waitPage(4);
		play(d, true);
		d.tap(320, 210);	// new game
		d.waitPage(3);
		assertEquals(0, d.renderer.totalscore);
		assertTrue(OpenGLRenderer.gametimeleft > left + 3);
	}
}
