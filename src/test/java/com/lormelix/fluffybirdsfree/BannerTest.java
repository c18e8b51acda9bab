package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.smaato.SOMA.SOMABanner;

// Starting a game with the network up puts the banner page up in place of the game; its Next
// button brings the game back on a new GL view and renderer (GameDriver.attach drives that one).
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	@Test
	public void startingAGameShowsTheBannerAndNextBringsTheGameBackInTheChosenMode() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		d.tap(240, 190);	// play
		d.waitPage(48);
		d.tap(368, 180);	// the right arrow slides the carousel on to the relax mode
		d.until("relax mode", 100, () -> d.renderer.gamemode == 1 && d.renderer.modetransition == 0);
		d.tap(240, 180);	// the first game shows how to play, whose button starts it
		d.waitPage(5);
		d.tap(420, 285);
		d.until("banner", 200, () -> d.fluffy.findViewById(R.id.NextButton) != null);

		SOMABanner banner = d.fluffy.findViewById(R.id.BannerView);
		assertFalse(banner.isDownloadError());
		Button next = d.fluffy.findViewById(R.id.NextButton);
		assertEquals(View.INVISIBLE, next.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.VISIBLE, next.getVisibility());
		assertSame("the banner stays up until Next", next, d.fluffy.findViewById(R.id.NextButton));

		next.performClick();
		d.attach();
		assertEquals(60, d.renderer.page);
		d.waitPage(3);
		assertEquals(1, d.renderer.gamemode);
		assertEquals(2, d.renderer.howtoplayshown);	// the new renderer has the saved settings
	}

	@Test
	public void resumeAfterTheBannerRestoresTheSavedGame() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		startFirstGame(d);
		nextAfterTheBanner(d);
		d.waitPage(3);
		d.tap(10, 10);	// pause, then quit, which saves the game
		d.waitPage(18);
		int[] board = d.renderer.objectcol.clone();
		d.tap(330, 240);
		d.waitPage(4);

		d.tap(240, 190);
		d.waitPage(48);
		d.tap(240, 180);	// the saved game offers resume
		d.waitPage(21);
		d.tap(160, 210);
		nextAfterTheBanner(d);
		d.waitPage(3);
		assertArrayEquals(board, d.renderer.objectcol);
		assertEquals("both Play presses counted", 2, d.renderer.gamestarts);
	}

	@Test
	public void aFailedAdvertIsTakenDownOnceAndTheGameStarts() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		AtomicInteger players = new AtomicInteger();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			players.incrementAndGet();
			return new ShadowMediaPlayer.MediaInfo(86400000, 0);
		});
		shadowOf(d.fluffy.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		startFirstGame(d);	// play, after the network went
		d.until("the game's view back", 200, () -> d.fluffy.mRenderer != d.renderer);
		d.frames(10);
		assertEquals("one set of sound players rebuilt", 16, players.get());
		d.attach();
		d.waitPage(3);
	}

	/** Play, the casual mode, then how to play's button: with the network up the banner comes. */
	static void startFirstGame(GameDriver d) {
		d.tap(240, 190);
		d.waitPage(48);
		d.tap(240, 180);
		d.waitPage(5);
		d.tap(420, 285);
	}

	static void nextAfterTheBanner(GameDriver d) {
		d.until("banner", 200, () -> d.fluffy.findViewById(R.id.NextButton) != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		d.fluffy.findViewById(R.id.NextButton).performClick();
		d.attach();
	}
}
