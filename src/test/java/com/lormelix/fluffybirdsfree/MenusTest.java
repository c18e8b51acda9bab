/*
 * Walks the front-end menus of the game through GameDriver. Each test builds its own driver, boots
 * to the main menu, taps screen points and waits for the renderer's page number, then checks
 * renderer fields or what the activity did. Every tap must come after bootToMainMenu, and each
 * waitPage must follow the tap that leads to that page.
 */
package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Test
	public void theFirstGameShowsHowToPlayFirst() {
		GameDriver d = new GameDriver();
		// With advertson cleared, the play path goes from page 48 straight to page 5.
		d.renderer.advertson = false;
		d.bootToMainMenu();
		d.tap(240, 190);	// play
		d.waitPage(48);
		d.tap(240, 180);	// casual
		d.waitPage(5);
		// howtoplayshown is 1 while the how-to-play page first shows, and it becomes 2 once its
		// play button leads on to page 3.
		assertEquals(1, d.renderer.howtoplayshown);
		d.tap(420, 285);	// its play button
		d.waitPage(3);
		assertEquals(2, d.renderer.howtoplayshown);
	}

	@Test
	public void optionsOpenCreditsAndHowToPlay() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		d.tap(90, 272);		// options
		d.waitPage(7);
		d.tap(170, 235);	// credits
		d.waitPage(9);
		d.tap(40, 285);
		d.waitPage(7);
		d.tap(310, 235);	// how to play
		d.waitPage(5);
		d.tap(40, 285);
		d.waitPage(7);
	}

	@Test
	public void moreGamesDownloadOpensTheLink() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		d.tap(390, 272);	// more games
		d.waitPage(51);
		d.tap(240, 275);	// download
		d.waitPage(4);
		// Robolectric records the intents the activity starts, so the download tap can be read
		// back here.
		Intent link = shadowOf(d.fluffy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://bit.ly/fluffy-for-pc", link.getDataString());
	}

	@Test
	public void theFifteenthStartAsksForARatingOnce() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		// With gamestarts at 14, the next play tap is the fifteenth start, and it leads to page 52
		// rather than 48.
		d.renderer.gamestarts = 14;
		d.tap(240, 190);	// play
		d.waitPage(52);
		d.tap(240, 235);	// rate
		d.waitPage(4);
		// Rating sets gamestarts to 100, far past 15, so the next play tap goes back to page 48
		// and the rating page does not come again.
		assertEquals(100, d.renderer.gamestarts);
		d.tap(240, 190);
		d.waitPage(48);
	}

	@Test
	public void backAsksBeforeExiting() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		d.fluffy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back only raises exitgame; it does not leave the activity until yes is tapped.
		assertTrue(d.renderer.exitgame);
		d.tap(320, 230);	// no
		assertFalse(d.renderer.exitgame);
		// After the no tap, twenty frames pass before the test expects the page to be back at 4.
		d.frames(20);
		assertEquals(4, d.renderer.page);
		d.fluffy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.tap(160, 230);	// yes
		// Polls the activity for up to 100 frames, because the activity does not finish at once
		// after the yes tap.
		d.until("finished", 100, () -> d.fluffy.isFinishing());
	}
}
