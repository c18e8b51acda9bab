package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lormelix.fluffybirdsfree.IPhoneScoreService.IPhoneScoreType;

import scoreserver.ScoreServer;

// The scores page's Friends and Global tabs, driven through Fluffy as the renderer's frame does:
// it sets scorestype, gametype and totalscore (the mode's best), calls submitScore and reads
// facebookState, gotLeaderBoard and the tables highscores/highscorenames[gametype+3].
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	ScoreServer server = new ScoreServer();
	Fluffy fluffy;
	OpenGLRenderer r;

	@Before
	public void setUp() throws Exception {
		System.setProperty("score.server", "http://127.0.0.1:" + server.start(0) + "/iphone/rpc");
		System.setProperty("facebook.user", "1000:Player");
		System.setProperty("facebook.friends", "2000:Ann,3000:Bob");
		fluffy = Robolectric.buildActivity(Fluffy.class).setup().get();
		r = fluffy.mRenderer;
		r.highscores = new int[6][10];
		r.highscorenames = new String[6][10];
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("score.server");
		System.clearProperty("facebook.user");
		System.clearProperty("facebook.friends");
	}

	// What the page's tab tap and the next frame do.
	void openTab(int scorestype, int gametype, int best) throws InterruptedException {
		r.scorestype = scorestype;
		r.gametype = gametype;
		r.gotLeaderBoard = false;
		r.totalscore = best;
		fluffy.submitScore();
		for (int i = 0; i < 500 && !r.gotLeaderBoard && fluffy.facebookState != 6; i++) {
			shadowOf(Looper.getMainLooper()).idle(); // the login dialog's handler
			Thread.sleep(10);
		}
	}

	@Test
	public void submitsTheBestScoreAndShowsTheFriendsBoard() throws Exception {
		server.save(IPhoneScoreType.CLASSIC, "2000", "500");
		server.save(IPhoneScoreType.CLASSIC, "3000", "900");

		openTab(1, 0, 700);

		assertTrue(r.gotLeaderBoard);
		assertEquals(0, fluffy.facebookState);
		assertEquals("700", server.highScores(IPhoneScoreType.CLASSIC, Arrays.asList("1000")).get(0).getScore());
		assertEquals(2, r.totalfacebookfriends);
		assertArrayEquals(new String[] { "Bob", "Ann" }, Arrays.copyOf(r.highscorenames[3], 2));
		assertArrayEquals(new int[] { 900, 500 }, Arrays.copyOf(r.highscores[3], 2));
	}

	@Test
	public void showsTheGlobalBoardWithNamesAndAnonForUnknownIds() throws Exception {
		server.save(IPhoneScoreType.RELAXATION, "2000", "300");
		server.save(IPhoneScoreType.RELAXATION, "4242", "800");

		openTab(2, 1, 500);

		assertTrue(r.gotLeaderBoard);
		assertEquals(0, fluffy.facebookState);
		assertEquals(3, r.totalfacebookscores);
		assertArrayEquals(new String[] { "Anon", "Player", "Ann" }, Arrays.copyOf(r.highscorenames[4], 3));
		assertArrayEquals(new int[] { 800, 500, 300 }, Arrays.copyOf(r.highscores[4], 3));
	}

	@Test
	public void showsTheNetworkErrorWhenTheServerFailsAndRecovers() throws Exception {
		ScoreServer down = new ScoreServer();
		String live = System.getProperty("score.server");
		System.setProperty("score.server", "http://127.0.0.1:" + down.start(0) + "/iphone/rpc");
		down.stop();

		openTab(1, 0, 700);
		assertEquals(6, fluffy.facebookState);
		assertFalse(r.gotLeaderBoard);

		// The renderer's error banner counts down and clears the state; the next tap works.
		fluffy.facebookState = 0;
		System.setProperty("score.server", live);
		openTab(1, 0, 700);
		assertTrue(r.gotLeaderBoard);
		assertEquals(0, fluffy.facebookState);
	}
}
