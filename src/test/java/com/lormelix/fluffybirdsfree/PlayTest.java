package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gl.StandInGL10;

// Each mode played through Fluffy to its end. Boards are set through the renderer's fields once
// a game has started (the game deals them at random); slides are drags on the board, whose cell
// (row, column) is centred at (180 + 42 * column, 45 + 44 * row).
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	GameDriver d;
	OpenGLRenderer r;

	@Before
	public void setUp() {
		// statics carried over from earlier tests in this JVM
		OpenGLRenderer.puzzlelevel = 0;
		OpenGLRenderer.puzzlelevelreached = 2;
		OpenGLRenderer.puzzlecomplete = 0;
		OpenGLRenderer.matchrepeat = false;
		Arrays.fill(OpenGLRenderer.achievementsgot, 0);
		Arrays.fill(OpenGLRenderer.objectslidex, 0);
		Arrays.fill(OpenGLRenderer.objectslidey, 0);
		d = new GameDriver();
		r = d.renderer;
		r.advertson = false;
	}

	/** Boot, play, the carousel's arrow taps (-1 left, +1 right), then the mode in the middle. */
	void chooseMode(int arrow, int page) {
		d.bootToMainMenu();
		r.howtoplayshown = 2;
		d.tap(240, 190);
		d.waitPage(48);
		assertEquals("the mode's title shows before any turn", 255, r.modealpha);
		if (arrow != 0) {
			d.tap(240 + 128 * arrow, 180);
			d.until("carousel turned", 100, () -> r.modetransition == 0);
		}
		d.tap(240, 180);
		d.waitPage(page);
	}

	/** A board with no three alike: (column + 2 * row) picks from six colours, blue (4) left out. */
	static int[] board() {
		int[] six = {0, 1, 2, 3, 5, 6};
		int[] b = new int[42];
		for (int i = 0; i < 42; i++)
			b[i] = six[(i % 7 + 2 * (i / 7)) % 6];
		return b;
	}

	/** Lays the board's colours on the birds (8 is an egg) and runs a frame. */
	void setBoard(int[] cols) {
		for (int i = 0; i < 42; i++) {
			OpenGLRenderer.objectcol[i] = cols[i];
			OpenGLRenderer.objectid[i] = cols[i] == 8 ? 11 : 9;
			OpenGLRenderer.objectbigbird[i] = 0;
		}
		d.frame();
	}

	int[] cols() {
		return Arrays.copyOf(OpenGLRenderer.objectcol, 42);
	}

	/** Slides the row or column through a cell by whole cells (slides take 9/10 of a drag). */
	void slide(int row, int col, int cellsRight, int cellsDown) {
		int x = 180 + 42 * col, y = 45 + 44 * row;
		d.drag(x, y, x + 47 * cellsRight, y + 49 * cellsDown);
	}

	void assertOnGrid() {
		for (int i = 0; i < 42; i++) {
			assertTrue("a bird in cell " + i, OpenGLRenderer.objectid[i] == 9 || OpenGLRenderer.objectid[i] == 11);
			assertEquals(42 * (i % 7), OpenGLRenderer.objectx[i], 0);
			assertEquals(44 * (i / 7), OpenGLRenderer.objecty[i], 0);
		}
	}

	@Test
	public void casualMatchesRefillLaysAnEggAndEndsWhenTimeIsUp() {
		chooseMode(0, 3);
		int[] b = board();
		b[0] = b[33] = b[34] = b[35] = b[36] = 4;
		setBoard(b);

		slide(2, 3, 1, 0); // nothing lines up: the row slides back
		d.frames(2);
		assertArrayEquals(b, cols());
		assertOnGrid();
		assertEquals(0, r.totalscore);

		// the first task set (purple, orange, blue, 4 each) wants only blue now
		System.arraycopy(new int[] {4, 4, 0}, 0, OpenGLRenderer.taskcolsgot, 0, 3);
		System.arraycopy(new int[] {4, 4, 0}, 0, OpenGLRenderer.taskcolsgotshow, 0, 3);
		// row 5 two cells left: four blues in the bottom right corner, a lone 2x2 that hatches a
		// big bird (nothing past the board's right or bottom edge counts as its neighbour)
		slide(5, 3, -2, 0);
		d.until("an egg laid", 200, () -> OpenGLRenderer.totaleggs == 1);
		assertEquals(20 + 500, r.totalscore); // 5 a bird, 500 for the finished tasks
		assertEquals(1, OpenGLRenderer.tasknumber);
		assertOnGrid();
		int eggs = 0, bigbird = -1;
		for (int i = 0; i < 42; i++) {
			if (OpenGLRenderer.objectid[i] == 11) eggs += i < 7 ? 1 : 100;
			if (OpenGLRenderer.objectbigbird[i] == 2) bigbird = i;
		}
		assertEquals("one egg, on the top row", 1, eggs);
		assertEquals("big bird at the top of its column", 5, bigbird);

		OpenGLRenderer.gametimeleft = 1;
		d.until("time up", 200, () -> r.timesup == 1);
		int score = r.totalscore;
		d.tap(120, 292); // results screen: menu
		d.waitPage(4);
		assertEquals(score, r.playerbestscores[0]);
		r.playerbestscores[0] = 0;
		r.SD_Load();
		assertEquals(score, r.playerbestscores[0]);
	}

	@Test
	public void relaxHasNoClockAndEndsAfterTheLastTaskSet() {
		chooseMode(1, 3);
		// the last task set done: its fourth egg is in, three eggs on the board
		OpenGLRenderer.tasknumber = 12;
		OpenGLRenderer.totaleggs = 4;
		r.initTasks();
		int[] b = board();
		b[0] = b[1] = b[9] = 8;
		setBoard(b);

		slide(1, 2, 0, -1); // column 2 up: three eggs in a row
		d.until("results screen", 400, () -> r.timesup == 1);
		assertEquals(3, r.page);
		assertEquals(360, OpenGLRenderer.gametimeleft);
	}

	@Test
	public void puzzleLevelsUnlockOneByOne() {
		OpenGLRenderer.puzzlelevelreached = 1;
		chooseMode(-1, 49);
		// level 3 is locked
		d.tap(368, 180);
		d.frames(40);
		d.tap(368, 180);
		d.frames(40);
		assertEquals(2, OpenGLRenderer.puzzlelevel);
		d.tap(240, 180);
		d.frames(40);
		assertEquals(49, r.page);
		// back to level 1, played before
		d.tap(112, 180);
		d.frames(40);
		d.tap(112, 180);
		d.frames(40);
		d.tap(240, 180);
		d.waitPage(3);

		// a finger put down and lifted between two frames is no move, and moves no column
		d.touch(MotionEvent.ACTION_DOWN, 190, 260);
		d.touch(MotionEvent.ACTION_MOVE, 190, 260);
		d.frame();
		d.touch(MotionEvent.ACTION_UP, 190, 260);
		d.frames(2);
		assertEquals(0, OpenGLRenderer.puzzlemoves);

		// level 1's rows hold one colour each; column 3 one cell down from the target
		int[] b = r.puzzles[0].clone();
		for (int row = 0; row < 6; row++)
			b[row * 7 + 3] = r.puzzles[0][((row + 5) % 6) * 7 + 3];
		setBoard(b);
		slide(3, 3, 0, -1);
		assertEquals(1, OpenGLRenderer.puzzlecomplete);
		assertEquals(1, OpenGLRenderer.puzzlemoves);
		d.until("level complete", 100, () -> r.levelcomplete > 0);
		int best = r.totalscore;
		d.tap(330, 292); // next level
		d.until("level 2", 100, () -> OpenGLRenderer.puzzlelevel == 1 && r.levelcomplete == 0);
		r.SD_Load();
		assertEquals("replaying unlocks nothing", 1, OpenGLRenderer.puzzlelevelreached);
		assertEquals("the saved best has the rating bonus", best, r.playerbestscores[2]);

		// level 2's columns hold one colour each; row 2 one cell right of the target
		b = r.puzzles[1].clone();
		for (int col = 0; col < 7; col++)
			b[14 + col] = r.puzzles[1][14 + (col + 6) % 7];
		setBoard(b);
		slide(2, 3, -1, 0);
		d.until("level complete", 100, () -> r.levelcomplete > 0);
		assertEquals("unlocked for Menu as well as Next", 2, OpenGLRenderer.puzzlelevelreached);
		d.tap(330, 292);
		d.until("level 3", 100, () -> OpenGLRenderer.puzzlelevel == 2 && r.levelcomplete == 0);
		assertEquals(2, OpenGLRenderer.puzzlelevelreached);
		assertEquals(3, r.page);
	}

	@Test
	public void achievementEarnedInPlayIsShownOnItsPageAndSaved() {
		chooseMode(0, 3);
		assertEquals("no banner as the first game starts", -1, r.showachievement);
		r.totalscore = 24990;
		int[] b = board();
		b[0] = b[1] = b[9] = 4;
		setBoard(b);
		slide(1, 2, 0, -1); // three blues: 15 points, past 25000
		d.until("achievement", 100, () -> OpenGLRenderer.achievementsgot[1] == 1);
		assertEquals(1, r.showachievement);

		d.tap(25, 25); // pause, then save and quit
		d.waitPage(18);
		d.tap(330, 240);
		d.waitPage(4);
		d.tap(290, 272);
		d.waitPage(50);
		// the page draws each achievement's picture (sprite 487 + i), full for those earned, and
		// BACK (sprite 511) over the panel (538)
		final float[] alpha = new float[2];
		final StringBuilder order = new StringBuilder();
		r.onDrawFrame(new StandInGL10() {
			int bound;

			@Override
			public void glBindTexture(int target, int texture) {
				bound = texture;
				if (texture == r.mTextureId[538] || texture == r.mTextureId[511])
					order.append(texture == r.mTextureId[538] ? "panel " : "back ");
			}

			@Override
			public void glColor4f(float red, float green, float blue, float a) {
				for (int i = 0; i < 2; i++)
					if (bound == r.mTextureId[487 + i])
						alpha[i] = a;
			}
		});
		assertEquals(0x80 / 255f, alpha[0], 0.001);
		assertEquals(1, alpha[1], 0.001);
		assertTrue(order.toString(), order.toString().startsWith("panel back "));
		d.tap(240, 62 + 40 + 33 + OpenGLRenderer.bigtextscrolly); // the lower half of row 1
		assertEquals(1, r.showachievedesc);

		OpenGLRenderer.achievementsgot[1] = 0;
		r.SD_Load();
		assertEquals(1, OpenGLRenderer.achievementsgot[1]);
	}

	@Test
	public void eachModesSavedGameKeepsItsOwnPlaceInTheSave() {
		// as quitting through the pause menu saves: puzzle, then relax, then casual
		for (int m = 2; m >= 0; m--) {
			for (int i = 0; i < 42; i++)
				OpenGLRenderer.objectcol[i] = 1 + (i + m) % 7;
			r.gamemode = m;
			r.savethegame = 1;
			r.SD_Save();
		}
		// and as resuming loads each back
		for (int m = 0; m < 3; m++) {
			Arrays.fill(OpenGLRenderer.objectcol, 0);
			r.gamemode = m;
			r.loadthegame = 1;
			r.SD_Load();
			for (int i = 0; i < 42; i++)
				assertEquals("mode " + m + " cell " + i, 1 + (i + m) % 7, OpenGLRenderer.objectcol[i]);
		}
	}
}
