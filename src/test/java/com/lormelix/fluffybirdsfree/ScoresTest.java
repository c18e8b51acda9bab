package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lormelix.fluffybirdsfree.IPhoneScoreService.IPhoneScoreType;

import scoreserver.ScoreServer;

// The scores page (main menu, then scores): its mode tabs along the top (casual 124, relax 342
// at y 86) and its Friends (240) and Global (356) tabs along the bottom (y 268). A Friends or
// Global tap submits the mode's best score and fetches the board on Fluffy's threads.
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	ScoreServer server = new ScoreServer();
	GameDriver d;

	@Before
	public void setUp() throws Exception {
		System.setProperty("score.server", "http://127.0.0.1:" + server.start(0) + "/iphone/rpc");
		System.setProperty("facebook.user", "1000:Player");
		System.setProperty("facebook.friends", "2000:Ann,3000:Bob");
		d = new GameDriver();
		d.bootToMainMenu();
		d.tap(190, 272);	// scores
		d.waitPage(10);
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("score.server");
		System.clearProperty("facebook.user");
		System.clearProperty("facebook.friends");
	}

	// Runs frames, giving Fluffy's network threads time, until done holds.
	void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			d.frame();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	boolean boardShown() {
		return d.renderer.gotLeaderBoard && d.fluffy.facebookState == 0;
	}

	@Test
	public void friendsSubmitsTheBestScoreAndShowsTheFriendsBoard() throws Exception {
		server.save(IPhoneScoreType.CLASSIC, "2000", "500");
		server.save(IPhoneScoreType.CLASSIC, "3000", "900");
		d.renderer.playerbestscores[0] = 700;

		d.tap(124, 86);		// casual
		d.tap(240, 268);	// Friends
		waitFor(this::boardShown);

		assertEquals("700", server.highScores(IPhoneScoreType.CLASSIC, Arrays.asList("1000")).get(0).getScore());
		assertEquals(2, d.renderer.totalfacebookfriends);
		assertArrayEquals(new String[] { "Bob", "Ann" }, Arrays.copyOf(d.renderer.highscorenames[3], 2));
		assertArrayEquals(new int[] { 900, 500 }, Arrays.copyOf(d.renderer.highscores[3], 2));
	}

	@Test
	public void globalShowsTheModesBoardWithNamesAndAnonForUnknownIds() throws Exception {
		server.save(IPhoneScoreType.RELAXATION, "2000", "300");
		server.save(IPhoneScoreType.RELAXATION, "4242", "800");
		d.renderer.playerbestscores[1] = 500;

		d.tap(356, 268);	// Global, on the casual board
		waitFor(this::boardShown);
		d.tap(342, 86);		// relax fetches its own board
		waitFor(this::boardShown);

		assertEquals(3, d.renderer.totalfacebookscores);
		assertArrayEquals(new String[] { "Anon", "Player", "Ann" }, Arrays.copyOf(d.renderer.highscorenames[4], 3));
		assertArrayEquals(new int[] { 800, 500, 300 }, Arrays.copyOf(d.renderer.highscores[4], 3));
	}

	@Test
	public void aServerFailureShowsTheNetworkErrorAndThePageRecovers() throws Exception {
		ScoreServer down = new ScoreServer();
		String live = System.getProperty("score.server");
		System.setProperty("score.server", "http://127.0.0.1:" + down.start(0) + "/iphone/rpc");
		down.stop();

		d.tap(240, 268);	// Friends
		waitFor(() -> d.fluffy.facebookState == 6);
		d.frame();
		assertTrue(d.renderer.nofacebook > 0);	// "Facebook Not Available" counts down
		d.until("error banner gone", 100, () -> d.renderer.nofacebook == 0 && d.fluffy.facebookState == 0);

		System.setProperty("score.server", live);
		server.save(IPhoneScoreType.CLASSIC, "2000", "500");
		d.tap(240, 268);
		waitFor(this::boardShown);
		assertEquals(10, d.renderer.page);
		assertEquals("Ann", d.renderer.highscorenames[3][0]);
	}
}
