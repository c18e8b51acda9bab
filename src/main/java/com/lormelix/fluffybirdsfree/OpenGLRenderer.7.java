package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
	/**
	 * puzzlelevel is 0-based and shown as Level puzzlelevel+1. Indices above puzzlelevelreached
	 * are drawn locked.
	 */
	static int puzzlelevel = 0, puzzlelevelreached = 2;
	/**
	 * These are tutorial cell steps in px. The clip windows below span 4 by 3 cells, 168 by 132 at
	 * tutscale 1.
	 */
	static int birdxoffset = 42, birdyoffset = 44;
	/**
	 * This bounds the achievements loop, which indexes achievementsgot, sprite i+487 and string
	 * i+99. It must not exceed 20.
	 */
	static int totalpossibleachievements = 10;
	/**
	 * A value of 1 draws that achievement at alpha 0xff. Any other value draws it at 0x80.
	 */
	static int[] achievementsgot = new int[20];

	static float tutx[] = new float[16],
			tuty[] = new float[16];
	static int tutalpha[] = new int[16], tutcol[] = new int[16];
	static float tutxm[] = new float[16],
			tutym[] = new float[16];
	static float tutscaledown[] = new float[16];

	/**
	 * This is the third panel's bird set, drawn the same way as the first set.
	 */
	static float tutx2[] = new float[16],
			tuty2[] = new float[16];
	static int tutalpha2[] = new int[16], tutcol2[] = new int[16];
	static float tutxm2[] = new float[16],
			tutym2[] = new float[16];
	static float tutscaledown2[] = new float[16];

	static int tutorialphase = 0, tutorialcount = 0,
			tutglow = 0;
	static float tutstartx = 50, tutstarty = 180, tutgapx = 142;
	/**
	 * Index 0..2 selects a tutorial panel. 255 marks the active panel and 155 dims the others.
	 */
	static int[] tutpanelalpha = { 255, 155, 155 };

	/**
	 * A tuthandframe below 0 hides the hand.
	 */
	static float tuthandx = 0, tuthandy = 0, tuthandframe = -1;
	static int tuthandalpha = 0;

	/**
	 * These are 32 feather slots. tutfeatheron > 0 marks a live slot.
	 */
	static int[] tutfeatheron = new int[32];
	static float[] tutfeatherx = new float[32],
			tutfeathery = new float[32];
	static int[] tutfeathercol = new int[32];
	static int[] tutfeatheralpha = new int[32];

	static float zedx[] = new float[8],
			zedy[] = new float[8];
	static float zedalpha[] = new float[8],
			zedscale[] = new float[8];
	static int zedrot[] = new int[8], zedcount[] = new int[8];

	static float birdloadframe = 0;
	static int birdloadalpha = 255, birdloadblink = 10;

	/**
	 * This is a 20-step triangle from 0.5 up to 1 and back. It is indexed with tutglow % 20,
	 * giving a 20-frame glow period.
	 */
	static float elecglow[] = { (float) 0.5, (float) 0.55, (float) 0.6, (float) 0.65, (float) 0.7, (float) 0.75, (float) 0.8,
			(float) 0.85, (float) 0.9, (float) 0.95, (float) 1,
			(float) 0.95, (float) 0.9, (float) 0.85, (float) 0.8, (float) 0.75, (float) 0.7, (float) 0.65, (float) 0.6, (float) 0.55 };

	static int bigtextscrolly;
	static boolean fromentername;
	static char[] playername;

	float tutscale;
	/**
	 * fluffy is dereferenced for hires on many pages, so it must be set before the first drawPage
	 * call.
	 */
	Fluffy fluffy = null;
	/**
	 * Every sprite index used here must stay below 700. The highest used is 693.
	 */
	int[] bitmapwidth = new int[700], bitmapheight = new int[700];
	/**
	 * xAdjust is the extra horizontal margin on each side. For example, canvas_width 480 with
	 * xAdjust 40 draws backgrounds from -40, 560 wide.
	 */
	float scale = 1, xAdjust = 0;
	int showachievedesc = -1;
	int nofacebook = 0;
	int timer = 0;
	int timesup, levelcomplete;
	int musicvolumex, fxvolumex;
	float menuypos, menuxpos;
	int menutransitionto, transitionback;
	float loadbarpos;
	int loadbarfade;
	float modetransition, modescrollx, modescale, modescale2;
	int modealpha;
	float pmodetransition, pmodescrollx, pmodescale, pmodescale2;
	int pmodealpha;
	int howtoplayshown;
	int logoblink;
	int[] linebounce, linebouncetype, birdsybouncepnt;
	int[] puzzlelevelratings;
	int[][] puzzles;
	int loadallgraphics;
	int page, gametype, sprloadnum;
	int canvas_width, canvas_height;
	int gamemode;
	int temp;
	int[] menu_main, menu_gamemodes, menu_moregames, menu_puzzleselect, menu_pause, menu_options, menu_options_pause;
	int[] menu_trainingchoice, menu_facebookquestion, menu_about_back, menu_help, menu_howtoplayfirst_back, menu_help_back;
	int[] menu_entername, menu_nothing, menu_soundsonoff, menu_soundfxonoff, menu_vibrationonoff, menu_achievements;
	int[] menu_ratenow, menu_highscores_end, menu_highscores_cont, menu_resume, menu_reset;
	int[] linebouncedown, linebounceup;

	// Draws the screen for the given page; on front-end pages also the birds and the "no Facebook" banner.
	void drawPage(GL10 gl, int tpage)
	{
		float xoffset;

		// Several pages also advance animation state here (zed particles, feathers, line bounces,
		// loadbarfade, nofacebook), so calling this more than once per frame speeds those
		// animations up. An unmatched tpage draws nothing in the switch but still reaches the
		// front-end block below.
		switch (tpage)
		{
		case 1:
			if (fluffy.hires)
			{
				// The background starts at -xAdjust and is 2*xAdjust wider, so it covers the side
				// margins.
				drawSprite(gl, 59, -xAdjust, 0, canvas_width + (int) (xAdjust + xAdjust), canvas_height, 0xff, 0xff, 0xff, 0xff);

				drawSprite(gl, 500, canvas_width / 2, 44 + 40, bitmapwidth[500], bitmapheight[500], 0, 255, 255, 255, 255);

				drawSprite(gl, 564, canvas_width / 2, canvas_height / 2 + 70, 1564, bitmapheight[564], 0, 255, 255, 255, 255);
				drawSprite(gl, 564, canvas_width / 2, canvas_height / 2 + 90, 1564, bitmapheight[564], 0, 0, 0, 0, 50);
				drawSprite(gl, 435, canvas_width / 2 + 30, canvas_height - 108, bitmapwidth[435], bitmapheight[435], 0, 0, 0, 0, 50);
			}

			else
				drawSprite(gl, 59, 0, 0, 512, 512, 0xff, 0xff, 0xff, 0xff);

			// birdloadframe 0 is the idle load screen. Values 1..6 play the load frames and
			// anything higher shows the final pose.
			if (birdloadframe > 0)
			{
				if (birdloadframe <= 6)
				{
					if (fluffy.hires)
					{
						drawSprite(gl, ((int) birdloadframe) + 467, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, birdloadalpha);
						drawSprite(gl, ((int) birdloadframe) + 606, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, birdloadalpha);
						drawSprite(gl, ((int) birdloadframe) + 618, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 255, 255, birdloadalpha);
					}

					else
					{
						drawSprite(gl, ((int) birdloadframe) + 467, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, birdloadalpha);
						drawSprite(gl, ((int) birdloadframe) + 606, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, birdloadalpha);
						drawSprite(gl, ((int) birdloadframe) + 618, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 255, 255, birdloadalpha);
					}
				}

				else
				{
					if (fluffy.hires)
					{
						drawSprite(gl, 435, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, 255);
						drawSprite(gl, 574, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, 255);

						drawSprite(gl, 692, canvas_width / 2, canvas_height - 128, bitmapwidth[692], bitmapheight[692], 0, 255, 255, 255, 255);
						// Sprite 693 is overlaid only while birdloadblink is below 4.
						if (birdloadblink < 4)
							drawSprite(gl, 693, canvas_width / 2, canvas_height - 128, bitmapwidth[692], bitmapheight[692], 0, 255, 255, 255, 255);
					}

					else
					{
						drawSprite(gl, 435, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, 255);
						drawSprite(gl, 574, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, 255);

						drawSprite(gl, 692, canvas_width / 2, canvas_height - 128, bitmapwidth[692], bitmapheight[692], 0, 255, 255, 255, 255);
						if (birdloadblink < 4)
							drawSprite(gl, 693, canvas_width / 2, canvas_height - 128, bitmapwidth[692], bitmapheight[692], 0, 255, 255, 255, 255);
					}
				}
			}

			else
			{
				if (fluffy.hires)
				{
					drawSprite(gl, 435, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, 255);
					drawSprite(gl, 574, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, 255);

					drawSprite(gl, 483, canvas_width / 2, canvas_height - 128, bitmapwidth[483], bitmapheight[483], 0, 255, 255, 255, 255);
				}

				else
				{
					// In low res the two layers step one frame every 4 loaded sprites and cycle 32
					// frames. For example, sprloadnum 50 gives 12. The 32 keeps indices within
					// 435..466 and 574..605, just below the 467 and 606 ranges used for the
					// load-bird frames.
					drawSprite(gl, ((sprloadnum >> 2) % 32) + 435, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, 255);
					drawSprite(gl, ((sprloadnum >> 2) % 32) + 574, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, 255);

					drawSprite(gl, 483, canvas_width / 2, canvas_height - 128, bitmapwidth[483], bitmapheight[483], 0, 255, 255, 255, 255);
				}
			}

			// Active zeds rise 0.5 px and grow by 0.01 scale each frame while swaying. After 20
			// frames they fade by 5 per frame, clamped at 0, which stops them drawing.
			for (int i = 0; i < 8; i++)
				if (zedalpha[i] > 0)
				{
					drawSprite(gl, 627, zedx[i], zedy[i], (int) (bitmapwidth[627] * zedscale[i]), (int) (bitmapheight[627] * zedscale[i]), zedrot[i], 255, 255, 255, (int) zedalpha[i]);

					zedy[i] -= 0.5;
					zedscale[i] += 0.01;

					zedcount[i]++;
					// 0.0174532... converts degrees to radians. At 8 degrees per frame, the sway
					// repeats every 45 frames.
					zedx[i] += Math.sin((zedcount[i] + zedrot[i]) * 8 * 0.017453292519943295) * 0.5;
					if (zedcount[i] > 20)
					{
						zedalpha[i] -= 5;
						if (zedalpha[i] < 0)
							zedalpha[i] = 0;
					}
				}

			// The factor is 164/650, so the 164 px bar (clipped from canvas_width/2 - 82) is full
			// at sprloadnum 650. For example, sprloadnum 325 reveals 82 px, half the bar.
			loadbarpos = (float) (sprloadnum * 0.2523076923076923);

			drawSprite(gl, 626, canvas_width / 2, canvas_height - 32, bitmapwidth[626], bitmapheight[626], 0, 255, 255, 255, loadbarfade);

			// The clip reveals only the filled part of the full-bar sprite 625, drawn over the
			// empty bar 626.
			setClip(gl, canvas_width / 2 - 82, 0, (int) loadbarpos, canvas_height);
			drawSprite(gl, 625, canvas_width / 2, canvas_height - 32, bitmapwidth[625], bitmapheight[625], 0, 255, 255, 255, loadbarfade);
			unsetClip(gl);

			if (logoblink < 5)
				if (fluffy.hires)
					drawSprite(gl, 36, 149, 37, bitmapwidth[36], bitmapheight[36], 255, 255, 255, 255);
				else
					drawSprite(gl, 36, 150, 36, bitmapwidth[36], bitmapheight[36], 255, 255, 255, 255);

			// From loadallgraphics 3, sprite 691 cross-fades in as the bar fades out, so their
			// alphas sum to 255.
			if (loadallgraphics >= 3)
				drawSprite(gl, 691, canvas_width / 2, canvas_height - 32, bitmapwidth[691], bitmapheight[691], 0, 255, 255, 255, 255 - loadbarfade);

			// The bar fades out by 5 per frame, but only after the bird animation has started.
			if (birdloadframe > 0)
				if (loadbarfade > 0)
					loadbarfade -= 5;
			break;

		case 3:
			drawSprite(gl, 558, (int) -xAdjust, 0, bitmapwidth[558] + (int) (xAdjust + xAdjust), bitmapheight[558], 0xff, 0xff, 0xff, 0xff);

			// The frame, bird columns and status are drawn only while time remains and not on a
			// completed level in gamemode 2.
			if (((levelcomplete <= 0) || (gamemode != 2)) && (timesup == 0))
			{
				for (int i = 0; i < 6; i++)
				{
					// Type 1 steps through linebounceup every frame and type 2 through
					// linebouncedown every other frame. Both tables must end in -1, because the
					// next entry is read before the type is reset. linebounce[i] is left on that
					// -1 entry.
					if (linebouncetype[i] == 1)
					{
						drawSprite(gl, linebounceup[linebounce[i]] + 560, 48, i * 44 + 56);
						// The bounce offset is the table value times 7. The idle frame 4 gives 28.
						birdsybouncepnt[i] = linebounceup[linebounce[i]] * 7;

						linebounce[i]++;
						if (linebounceup[linebounce[i]] == -1)
							linebouncetype[i] = 0;
					}

					else if (linebouncetype[i] == 2)
					{
						drawSprite(gl, linebouncedown[linebounce[i]] + 560, 48, i * 44 + 56);
						birdsybouncepnt[i] = (linebouncedown[linebounce[i]] * 7);
						if ((timer & 1) == 0)
							linebounce[i]++;
						if (linebouncedown[linebounce[i]] == -1)
							linebouncetype[i] = 0;
					}

					else
					{
						birdsybouncepnt[i] = 4 * 7;
						drawSprite(gl, 560 + 4, 48, i * 44 + 56);
					}
				}

				drawBoard(gl, false);

				// The copies at -64 and canvas_width+64 fill the area outside 0..canvas_width. The
				// right-hand one is mirrored.
				drawSprite(gl, 2, 0, 0, bitmapwidth[2], bitmapheight[2], 255, 255, 255, 255);
				drawSprite(gl, 3, canvas_width - 64, 0, bitmapwidth[3], bitmapheight[3], 255, 255, 255, 255);
				drawSprite(gl, 3, -64, 0, bitmapwidth[3], bitmapheight[3], 255, 255, 255, 255);
				drawSprite(gl, 3, canvas_width + 64, 0, -bitmapwidth[3], bitmapheight[3], 255, 255, 255, 255);

				updateStatus(gl);
			}

			if (levelcomplete > 0 && gamemode == 2)
			{
				drawPuzzleComplete(gl);
				testAchievements(gl);
			}

			else
			{
				// The board is drawn twice: a false pass under the frame and a true pass over it.
				// Swapping the order changes the layering.
				if (timesup == 0)
					drawBoard(gl, true);
				else
					drawGameOver(gl);
				drawHints(gl);

				if ((gamemode == 0) || (gamemode == 2))
					testAchievements(gl);

				if (timesup == 0)
					drawLevelCompleteBirdies(gl);
			}

			if (timesup == 0)
				drawSprite(gl, 195, -10 - (int) (xAdjust / scale) - 1, -12, bitmapwidth[195], bitmapheight[195], 255, 255, 255, 255);
			break;

		case 4:
			drawMenu(gl, menu_main, true);
			break;

		case 5:
		{
			drawSprite(gl, 538, canvas_width / 2 + menuxpos, canvas_height / 2 + menuypos, (int) (bitmapwidth[538] * 1.25), (int) (bitmapheight[538] * 1.1), 0, 255, 255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 528, canvas_width / 2 + menuxpos, bitmapheight[528] / 2 + 7 + menuypos, bitmapwidth[528], bitmapheight[528], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 528, canvas_width / 2 + menuxpos, bitmapheight[528] / 2 + 20 + menuypos, bitmapwidth[528], bitmapheight[528], 0, 255, 255, 255, 255);

			if (howtoplayshown == 1)
				drawMenu(gl, menu_howtoplayfirst_back, false);
			else
				drawMenu(gl, menu_help_back, false);

			if ((tutorialphase == 6) && (tutorialphase <= 8))
			{
				tutpanelalpha[0] = 155;
				tutpanelalpha[1] = 255;
				tutpanelalpha[2] = 155;
				for (int i = 0; i < 16; i++)
					tutalpha[i] = 155;
			}

			else if (tutorialphase > 8)
			{
				tutpanelalpha[0] = 155;
				tutpanelalpha[1] = 155;
				tutpanelalpha[2] = 255;
			}
			float starty = tutstarty;
			float startx = menuxpos + tutstartx;
			drawSprite(gl, 568, startx - 24, starty - 108, bitmapwidth[568], bitmapheight[568], 255, 255, 255, tutpanelalpha[0]);
			drawSprite(gl, 569, tutgapx + startx - 24, starty - 108, bitmapwidth[569], bitmapheight[569], 255, 255, 255, tutpanelalpha[1]);
			drawSprite(gl, 570, tutgapx * 2 + startx - 24, starty - 108, bitmapwidth[570], bitmapheight[570], 255, 255, 255, tutpanelalpha[2]);

			// The clip starts half a cell left and up of the panel origin and spans 4 by 3 cells.
			// With tutscale 1 and menuxpos 0 it is (29, 156, 168, 135).
			setClip(gl, (int) (startx - (birdxoffset / 2) * tutscale), (int) (starty - (birdyoffset / 2) * tutscale - 2), (int) (birdxoffset * 4 * tutscale), (int) (birdyoffset * 3 * tutscale + 3));

			for (int i = 0; i < 16; i++)
			{
				if (tutorialphase == 1)
					if ((i == 2) || (i == 7) || (i == 11))
						drawSprite(gl, 208, startx + tutx[i], starty + tuty[i], (int) (bitmapwidth[208] * tutscale), (int) (bitmapheight[208] * tutscale), 0, 255, 255, 255,
								(int) (tutpanelalpha[0] * elecglow[tutglow % 20]));

				if (tutorialphase == 5)
					if ((i == 1) || (i == 6) || (i == 10))
						drawSprite(gl, 208, startx + tutx[i], starty + tuty[i], (int) (bitmapwidth[208] * tutscale), (int) (bitmapheight[208] * tutscale), 0, 255, 255, 255,
								(int) (tutpanelalpha[0] * elecglow[tutglow % 20]));
			}

			for (int i = 0; i < 16; i++)
			{
				drawSprite(gl, tutcol[i] + 200, startx + tutx[i], starty + tuty[i], (int) (bitmapwidth[tutcol[i] + 200] * tutscale), (int) (bitmapheight[tutcol[i] + 200] * tutscale), 0, 255, 255, 255,
						tutalpha[i]);
				// Once bird 9 has moved past two rows, a second copy is drawn three rows higher.
				// It then re-enters from the top inside the clip.
				if (i == 9)
					if (tuty[i] > (birdyoffset * tutscale * 2))
						drawSprite(gl, tutcol[i] + 200, startx + tutx[i], tuty[i] + starty - (birdyoffset * tutscale * 3), (int) (bitmapwidth[tutcol[i] + 200] * tutscale),
								(int) (bitmapheight[tutcol[i] + 200] * tutscale), 0, 255, 255, 255, tutalpha[i]);
			}
			unsetClip(gl);
			// startx advances one panel per tutgapx. With defaults the panels sit at x 50, 192 and
			// 334.
			startx += tutgapx;
			setClip(gl, (int) (startx - (birdxoffset / 2) * tutscale), (int) (starty - (birdyoffset / 2) * tutscale), (int) (birdxoffset * 4 * tutscale), (int) (birdyoffset * 3 * tutscale + 1));

			if (fluffy.hires)
			{
				drawSprite(gl, 2, startx - (birdxoffset / 2) * tutscale - 4, starty - (birdyoffset / 2) * tutscale - 4, (int) (bitmapwidth[2] * tutscale), (int) (bitmapheight[2] * tutscale), 255, 255, 255,
						tutpanelalpha[1]);
				drawSprite(gl, 21, startx + 16, starty + 6, (int) (bitmapwidth[21] * tutscale), (int) (bitmapheight[21] * tutscale), 255, 255, 255, tutpanelalpha[1]);
			}

			else
			{
				drawSprite(gl, 2, startx - (birdxoffset / 2) * tutscale - 4, starty - (birdyoffset / 2) * tutscale - 4, (int) (bitmapwidth[2] * tutscale), (int) (bitmapheight[2] * tutscale), 255, 255, 255,
						tutpanelalpha[1]);
				drawSprite(gl, 21, startx + 0, starty + 6, (int) (bitmapwidth[21] * tutscale), (int) (bitmapheight[21] * tutscale), 255, 255, 255, tutpanelalpha[1]);
			}
			drawSprite(gl, 16, startx + 2, starty - 18, (int) (bitmapwidth[16] * tutscale), (int) (bitmapheight[16] * tutscale), 255, 255, 255, tutpanelalpha[1]);

			for (int i = 0; i < 5; i++)
			{
				drawSprite(gl, 205, i * 11 + startx + 20, starty + 0 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);
				drawSprite(gl, 206, i * 11 + startx + 20, starty + 14 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);
				drawSprite(gl, 204, i * 11 + startx + 20, starty + 28 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);
				// The bottom row shows only two lit birds until phase 7. The remaining slots are
				// drawn dimmed at alpha 100.
				if ((i < 2) || (tutorialphase >= 7))
					drawSprite(gl, 207, i * 11 + startx + 20, starty + 42 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);

				else
					drawSprite(gl, 200, i * 11 + startx + 20, starty + 42 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, 100);
			}
			unsetClip(gl);

			startx += tutgapx;
			setClip(gl, (int) (startx - (birdxoffset / 2) * tutscale), (int) (starty - (birdyoffset / 2) * tutscale), (int) (birdxoffset * 4 * tutscale), (int) (birdyoffset * 3 * tutscale + 1));
			for (int i = 0; i < 16; i++)
			{
				// Colour 8 is special. In phase 11 it plays frames 378..430, counted by
				// tutorialcount, and draws nothing once the count reaches 53. Otherwise it shows
				// sprite 218.
				if (tutcol2[i] == 8)
				{
					if (tutorialphase == 11)
					{
						if (tutorialcount < 53)
							drawSprite(gl, tutorialcount + 378, startx + tutx2[i], starty + tuty2[i], (int) (bitmapwidth[378] * tutscale), (int) (bitmapheight[378] * tutscale), 0, 255, 255, 255, tutalpha2[i]);
					}

					else
						drawSprite(gl, 218, startx + tutx2[i], starty + tuty2[i], (int) (bitmapwidth[218] * tutscale), (int) (bitmapheight[218] * tutscale), 0, 255, 255, 255, tutpanelalpha[2]);
				}

				else
					drawSprite(gl, tutcol2[i] + 200, startx + tutx2[i], starty + tuty2[i], (int) (bitmapwidth[tutcol2[i] + 200] * tutscale), (int) (bitmapheight[tutcol2[i] + 200] * tutscale), 0, 255, 255, 255,
							tutpanelalpha[2]);

				// Birds past three columns get a copy four columns to the left, so they wrap
				// horizontally within the clip.
				if (tutx2[i] > birdxoffset * 3 * tutscale)
					drawSprite(gl, tutcol2[i] + 200, tutx2[i] + startx - birdxoffset * 4 * tutscale, starty + tuty2[i], (int) (bitmapwidth[tutcol2[i] + 200] * tutscale),
							(int) (bitmapheight[tutcol2[i] + 200] * tutscale), 0, 255, 255, 255, tutpanelalpha[2]);
			}
			unsetClip(gl);

			// This returns to panel 1, because the overlays below are placed relative to it. The
			// phase 8 and 9 sprites add tutgapx back to land on panel 2.
			startx -= tutgapx;
			startx -= tutgapx;

			if (tutorialphase == 6)
			{
				for (int i = 0; i < 3; i++)
					drawSprite(gl, 207, startx + tutxm[i], starty + tutym[i], (int) (bitmapwidth[200] * tutscaledown[i]), (int) (bitmapheight[200] * tutscaledown[i]), 0, 255, 255, 255, 255);
			}

			if (tutorialphase == 8)
			{
				int i = 0;
				// The frame loops over 28 sprites, 284..311, with sizes taken from sprite 262.
				drawSprite(gl, (timer % 28) + 284, tutgapx + startx + tutxm2[i], starty + tutym2[i], (int) (bitmapwidth[262] * tutscaledown2[i]), (int) (bitmapheight[262] * tutscaledown2[i]), 0, 255, 255,
						255, 255);
			}

			if (tutorialphase == 9)
			{
				int i = 0;
				drawSprite(gl, (timer % 28) + 284, tutgapx + startx + tutxm2[i], starty + tutym2[i], (int) (bitmapwidth[262] * tutscaledown2[i]), (int) (bitmapheight[262] * tutscaledown2[i]), 0, 255, 255,
						255, 255);
			}

			if (tuthandframe >= 0)
				drawSprite(gl, (int) tuthandframe + 571, tuthandx + startx + 50, tuthandy + starty + 56, bitmapwidth[571], bitmapheight[571], 0, 255, 255, 255, tuthandalpha);

			for (int i = 0; i < 32; i++)
				if (tutfeatheron[i] > 0)
				{
					// Odd feathers drift left and are mirrored with a negative width. Even ones
					// drift right. A slot is freed once its alpha reaches 0, which takes 26 frames
					// from 255.
					if ((i & 1) == 1)
						drawSprite(gl, tutfeathercol[i] + 650, startx + tutfeatherx[i], starty + tutfeathery[i], -bitmapwidth[650], bitmapheight[650], 0, 255, 255, 255, tutfeatheralpha[i]);
					else
						drawSprite(gl, tutfeathercol[i] + 650, startx + tutfeatherx[i], starty + tutfeathery[i], bitmapwidth[650], bitmapheight[650], 0, 255, 255, 255, tutfeatheralpha[i]);

					if ((i & 1) == 1)
						tutfeatherx[i] -= 0.5;
					else
						tutfeatherx[i] += 0.5;
					tutfeathery[i] += 0.5;

					tutfeatheralpha[i] -= 10;
					if (tutfeatheralpha[i] <= 0)
						tutfeatheron[i] = 0;
				}
			break;
		}

		case 7:
			xoffset = 0;
			// When menuxpos is positive the screen slides in from the left. For example, width 480
			// and menuxpos 120 give xoffset -360.
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 530, canvas_width / 2 + xoffset, bitmapheight[530] / 2 + 18 + menuypos, bitmapwidth[530], bitmapheight[530], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 530, canvas_width / 2 + xoffset, bitmapheight[530] / 2 + 31 + menuypos, bitmapwidth[530], bitmapheight[530], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_options, false);
			// The knob y positions come from entries 9 and 19 of menu_options. Page 47 reads them
			// too, so both option layouts must keep those rows aligned.
			drawSprite(gl, 539, 244 + musicvolumex + xoffset, menu_options[9] + menuypos, bitmapwidth[539], bitmapheight[539], 0, 255, 255, 255, 255);
			drawSprite(gl, 539, 244 + fxvolumex + xoffset, menu_options[19] + menuypos, bitmapwidth[539], bitmapheight[539], 0, 255, 255, 255, 255);
			break;

		case 8:
			drawMenu(gl, menu_help, true);
			break;

		case 9:
		{
			xoffset = menuxpos;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			if (fluffy.hires)
				drawSprite(gl, 527, canvas_width / 2 + menuxpos, bitmapheight[527] / 2 + 18 + menuypos, bitmapwidth[527], bitmapheight[527], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 527, canvas_width / 2 + menuxpos, bitmapheight[527] / 2 + 31 + menuypos, bitmapwidth[527], bitmapheight[527], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_about_back, false);

			float starty = 90, dy = 24;
			drawString(gl, 0, 32, "{ 2011 Example Studio", canvas_width / 2 + menuxpos + 12, starty, 2, 0xffffffff);
			starty += 32;
			drawSprite(gl, 567, canvas_width / 2 + menuxpos, starty, bitmapwidth[567], bitmapheight[567], 0, 255, 255, 255, 255);
			drawSprite(gl, 203, canvas_width / 2 + menuxpos + 90, starty, bitmapwidth[205] / 2, bitmapheight[205] / 2, 0, 255, 255, 255, 255);
			drawString(gl, 0, 32, "Producer", canvas_width / 2 + menuxpos, starty, 2, 0xffffffff);
			drawString(gl, 0, 32, "Jordan Example", canvas_width / 2 + menuxpos, starty + dy, 2, 0x8fffffff);

			starty += 60;
			drawSprite(gl, 567, canvas_width / 2 + menuxpos, starty, bitmapwidth[567], bitmapheight[567], 0, 255, 255, 255, 255);
			drawSprite(gl, 205, canvas_width / 2 + menuxpos - 90, starty, bitmapwidth[205] / 2, bitmapheight[205] / 2, 0, 255, 255, 255, 255);
			drawString(gl, 0, 32, "Programming", canvas_width / 2 + menuxpos, starty, 2, 0xffffffff);
			drawString(gl, 0, 32, "Sam Placeholder", canvas_width / 2 + menuxpos, starty + dy, 2, 0x8fffffff);

			starty += 60;
			drawSprite(gl, 567, canvas_width / 2 + menuxpos, starty, bitmapwidth[567], bitmapheight[567], 0, 255, 255, 255, 255);
			drawSprite(gl, 204, canvas_width / 2 + menuxpos + 90, starty, bitmapwidth[205] / 2, bitmapheight[205] / 2, 0, 255, 255, 255, 255);
			drawString(gl, 0, 32, "Art", canvas_width / 2 + menuxpos, starty, 2, 0xffffffff);
			drawString(gl, 0, 32, "Robin Sample", canvas_width / 2 + menuxpos, starty + dy, 2, 0x8fffffff);
			drawString(gl, 0, 24, "v 0.0.7", canvas_width / 2 + menuxpos + 110, starty + dy + 12, 1, 0x8fffffff);
			break;
		}

		case 10:
			drawHighScores(gl, gametype, 0);
			if (fromentername)
				drawMenu(gl, menu_highscores_end, false);

			else
				drawMenu(gl, menu_highscores_cont, false);
			break;

		case 11:
			drawMenu(gl, menu_soundsonoff, true);
			break;

		case 12:
			drawMenu(gl, menu_vibrationonoff, true);
			break;

		case 13:
			drawMenu(gl, menu_reset, true);
			drawStringWrappedNum(gl, 0, 32, 33, canvas_width >> 1, canvas_height >> 1, (canvas_width / 4) * 3, 16, 0xffffffff);
			break;

		case 18:
			xoffset = 0;
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_pause, false);
			if (fluffy.hires)
				drawSprite(gl, 531, canvas_width / 2 + xoffset, bitmapheight[531] / 2 + 18, bitmapwidth[531], bitmapheight[531], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 531, canvas_width / 2 + xoffset, bitmapheight[531] / 2 + 31, bitmapwidth[531], bitmapheight[531], 0, 255, 255, 255, 255);
			break;

		case 19:
		{
			drawHighScores(gl, gametype, 0);
			// An empty name (first char 0) shows menu_nothing in place of menu_entername.
			if (playername[0] != 0)
				drawMenu(gl, menu_entername, false);
			else
				drawMenu(gl, menu_nothing, false);
			drawEnterWord(gl);
			int temp = canvas_width - (canvas_width / 6);
			int xp = temp / 6;
			float f = ((canvas_width - temp) / 2);
			float f1 = (canvas_height / 2) + 40;
			float f2 = xp;
			break;
		}

		case 21:
			xoffset = menuxpos;
			// Only while sliding toward page 49 does this screen enter from the left.
			if ((menutransitionto == 49) && (menuxpos > 0))
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			if (fluffy.hires)
				drawSprite(gl, 535, canvas_width / 2 + xoffset, bitmapheight[535] / 2 + 18 + menuypos, bitmapwidth[535], bitmapheight[535], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 535, canvas_width / 2 + xoffset, bitmapheight[535] / 2 + 31 + menuypos, bitmapwidth[535], bitmapheight[535], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_resume, false);
			drawStringWrappedNum(gl, 0, 32, 75, (canvas_width >> 1) + 10 + xoffset, (canvas_height >> 1) - 50 + menuypos, canvas_width / 2, 16, 0xffffffff);
			break;

		case 22:
			drawSprite(gl, 194, 0, 0, canvas_width, canvas_height, 0, 0, 0, 0);
			break;

		case 28:
			drawMenu(gl, menu_soundfxonoff, true);
			break;

		case 31:
		case 32:
			drawSprite(gl, 194, 0, 0, 480, 320, 0, 0, 0, 0);
			break;

		case 34:
			drawMenu(gl, menu_trainingchoice, false);
			break;

		case 38:
			drawMenu(gl, menu_facebookquestion, false);
			break;

		case 39:
		case 43:
			drawSprite(gl, 194, 0, 0, canvas_width, canvas_height, 0, 0, 0, 0);
			break;

		case 45:
			drawMenu(gl, menu_nothing, true);
			drawStringNumAngled(gl, 0, 32, 87, canvas_width >> 1, (canvas_height >> 1) + 40, 16, 0xffffffff, -2);
			break;

		case 46:
			drawSprite(gl, 194, 0, 0, canvas_width, canvas_height, 255, 255, 255, 255);
			drawSprite(gl, 61, canvas_width / 2, canvas_height / 2, bitmapwidth[61], bitmapheight[61], 0, 255, 255, 255, 255);
			break;

		case 47:
			if ((menutransitionto != 5) && ((transitionback <= 0) || (page != 5)))
				xoffset = menuxpos;
			else
			{
				xoffset = 0;
				if (menuxpos > 0)
					xoffset = menuxpos - canvas_width;
			}
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 530, canvas_width / 2 + xoffset, bitmapheight[530] / 2 + 18 + menuypos, bitmapwidth[530], bitmapheight[530], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 530, canvas_width / 2 + xoffset, bitmapheight[530] / 2 + 31 + menuypos, bitmapwidth[530], bitmapheight[530], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_options_pause, false);
			drawSprite(gl, 539, 244 + musicvolumex + xoffset, menu_options[9] + menuypos, bitmapwidth[539], bitmapheight[539], 0, 255, 255, 255, 255);
			drawSprite(gl, 539, 244 + fxvolumex + xoffset, menu_options[19] + menuypos, bitmapwidth[539], bitmapheight[539], 0, 255, 255, 255, 255);
			break;

		case 48:
			xoffset = 0;
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_gamemodes, false);
			if (fluffy.hires)
				drawSprite(gl, 550, canvas_width / 2 + xoffset, bitmapheight[550] / 2 + 18 + menuypos, bitmapwidth[550], bitmapheight[550], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 550, canvas_width / 2 + xoffset, bitmapheight[550] / 2 + 31 + menuypos, bitmapwidth[550], bitmapheight[550], 0, 255, 255, 255, 255);

			// During a slide the content is trimmed by 65 px on each side.
			if (modetransition != 0)
				setClip(gl, 65, 0, canvas_width - 130, canvas_height);

			// Sliding left shows the next mode, (gamemode+1) % 3, 150 px to the right. The two
			// cross-fade as modealpha and 255 - modealpha.
			if (modetransition == -1)
			{
				drawSprite(gl, gamemode + 641, canvas_width / 2 + modescrollx + xoffset, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[641] * modescale), (int) (bitmapheight[641] * modescale), 0, 255, 255, 255,
						modealpha);
				drawSprite(gl, ((gamemode + 1) % 3) + 641, canvas_width / 2 + modescrollx + 150 + xoffset, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[641] * modescale2), (int) (bitmapheight[641] * modescale2), 0, 255, 255,
						255, 255 - modealpha);
				drawSprite(gl, 644, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[644], bitmapheight[644], 0, 255, 255, 255, 255);
				drawSprite(gl, ((gamemode + 1) % 3) + 645, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[645], bitmapheight[645], 0, 255, 255, 255, 255 - modealpha);
			}

			else if (modetransition == 1)
			{
				drawSprite(gl, gamemode + 641, canvas_width / 2 + modescrollx + xoffset, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[641] * modescale), (int) (bitmapheight[641] * modescale), 0, 255, 255, 255,
						modealpha);
				int temp2;

				// The previous mode wraps, so mode 0 becomes 2.
				temp2 = gamemode - 1;
				if (temp2 < 0)
					temp2 += 3;
				drawSprite(gl, temp2 + 641, canvas_width / 2 + modescrollx - 150 + xoffset, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[641] * modescale2), (int) (bitmapheight[641] * modescale2), 0, 255, 255, 255,
						255 - modealpha);
				drawSprite(gl, 644, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[644], bitmapheight[644], 0, 255, 255, 255, 255);
				drawSprite(gl, temp2 + 645, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[645], bitmapheight[645], 0, 255, 255, 255, 255 - modealpha);
			}

			else
			{
				drawSprite(gl, gamemode + 641, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 10, bitmapwidth[641], bitmapheight[641], 0, 255, 255, 255, 255);
				drawSprite(gl, 644, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[644], bitmapheight[644], 0, 255, 255, 255, 255);
			}
			unsetClip(gl);

			drawSprite(gl, gamemode + 645, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[645], bitmapheight[645], 0, 255, 255, 255, modealpha);
			drawSprite(gl, 639, canvas_width / 2 - 128 + xoffset, canvas_height / 2 + menuypos + 20, bitmapwidth[639], bitmapheight[639], 0, 255, 255, 255, 255);
			if (modetransition == 1)
			{
				// This is a triangle pulse on the arrow. ftemp = 512 - 2*modealpha, folded back at
				// 256. For example, modealpha 255 gives 2, 128 gives 256 and 0 gives 0. The scale
				// is then 1 + ftemp/1024, at most 1.25. The one value sets both width and height,
				// so sprite 639 is taken as square.
				float ftemp = (256 * 2) - (modealpha * 2);
				if (ftemp >= 256)
					ftemp = (256 * 2) - ftemp;
				float dx = 1 + (ftemp / 1024);
				int temp = (int) (bitmapwidth[639] * dx);
				drawSprite(gl, 639, canvas_width / 2 - 128 + xoffset, canvas_height / 2 + menuypos + 20, temp, temp, 0, 255, 255, 255, 255);
				drawSprite(gl, 640, canvas_width / 2 - 128 + xoffset, canvas_height / 2 + menuypos + 20, temp, temp, 0, 255, 255, 255, (int) ftemp);
			}
			drawSprite(gl, 639, canvas_width / 2 + 128 + xoffset, canvas_height / 2 + menuypos + 20, -bitmapwidth[639], bitmapheight[639], 0, 255, 255, 255, 255);
			if (modetransition == -1)
			{
				float ftemp = (256 * 2) - (modealpha * 2);
				if (ftemp >= 256)
					ftemp = (256 * 2) - ftemp;
				float dx = 1 + (ftemp / 1024);
				int temp = (int) (bitmapwidth[639] * dx);
				drawSprite(gl, 639, canvas_width / 2 + 128 + xoffset, canvas_height / 2 + menuypos + 20, -temp, temp, 0, 255, 255, 255, 255);
				drawSprite(gl, 640, canvas_width / 2 + 128 + xoffset, canvas_height / 2 + menuypos + 20, -temp, temp, 0, 255, 255, 255, (int) ftemp);
			}
			break;

		case 49:
		{
			drawSprite(gl, 538, canvas_width / 2 + menuxpos, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_puzzleselect, false);
			if (fluffy.hires)
				drawSprite(gl, 533, canvas_width / 2 + menuxpos, bitmapheight[533] / 2 + 18 + menuypos, bitmapwidth[533], bitmapheight[533], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 533, canvas_width / 2 + menuxpos, bitmapheight[533] / 2 + 31 + menuypos, bitmapwidth[533], bitmapheight[533], 0, 255, 255, 255, 255);

			if (pmodetransition != 0)
				setClip(gl, 65, 0, canvas_width - 130, canvas_height);

			float dx, dy;
			if (pmodetransition == -1)
			{
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[648] * pmodescale), (int) (bitmapheight[648] * pmodescale), 0, 255, 255, 255,
						pmodealpha);
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx + 150 + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[648] * pmodescale2), (int) (bitmapheight[648] * pmodescale2), 0, 255, 255,
						255, 255 - pmodealpha);

				// current level's grid
				dx = 20 * pmodescale;
				dy = 22 * pmodescale;
				for (int j = 0; j < 6; j++)
					for (int i = 0; i < 7; i++)
						if (puzzlelevel > puzzlelevelreached)
							drawSprite(gl, 35, canvas_width / 2 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5), (int) (dx * 1.5), 0, 255, 255,
									255, pmodealpha);
						else
							drawSprite(gl, puzzles[puzzlelevel][j * 7 + i] + 200, canvas_width / 2 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5),
									(int) (dx * 1.5), 0, 255, 255, 255, pmodealpha);

				// next level's grid sliding in from the right
				dx = 20 * pmodescale2;
				dy = 22 * pmodescale2;
				for (int j = 0; j < 6; j++)
					for (int i = 0; i < 7; i++)
						if ((puzzlelevel + 1) % 20 > puzzlelevelreached)
							drawSprite(gl, 35, canvas_width / 2 + 150 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5), (int) (dx * 1.5), 0, 255,
									255, 255, 255 - pmodealpha);
						else
							drawSprite(gl, puzzles[(puzzlelevel + 1) % 20][j * 7 + i] + 200, canvas_width / 2 + 150 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8,
									(int) (dx * 1.5), (int) (dx * 1.5), 0, 255, 255, 255, 255 - pmodealpha);
			}

			else if (pmodetransition == 1)
			{
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[641] * pmodescale), (int) (bitmapheight[641] * pmodescale), 0, 255, 255, 255,
						pmodealpha);
				// The previous level wraps the other way, so 0 becomes 19.
				int temp = puzzlelevel - 1;
				if (temp < 0)
					temp += 20;
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx - 150 + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[641] * pmodescale2), (int) (bitmapheight[641] * pmodescale2), 0, 255, 255,
						255, 255 - pmodealpha);

				// current level's grid
				dx = 20 * pmodescale;
				dy = 22 * pmodescale;
				for (int j = 0; j < 6; j++)
					for (int i = 0; i < 7; i++)
						if (puzzlelevel > puzzlelevelreached)
							drawSprite(gl, 35, canvas_width / 2 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5), (int) (dx * 1.5), 0, 255, 255,
									255, pmodealpha);
						else
							drawSprite(gl, puzzles[puzzlelevel][j * 7 + i] + 200, canvas_width / 2 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5),
									(int) (dx * 1.5), 0, 255, 255, 255, pmodealpha);

				// previous level's grid sliding in from the left
				dx = 20 * pmodescale2;
				dy = 22 * pmodescale2;
				for (int j = 0; j < 6; j++)
					for (int i = 0; i < 7; i++)
						if (temp > puzzlelevelreached)
							drawSprite(gl, 35, canvas_width / 2 - 150 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5), (int) (dx * 1.5), 0, 255,
									255, 255, 255 - pmodealpha);
						else
							drawSprite(gl, puzzles[temp][j * 7 + i] + 200, canvas_width / 2 - 150 + menuxpos + i * dx - 3 * dx + pmodescrollx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5),
									(int) (dx * 1.5), 0, 255, 255, 255, 255 - pmodealpha);
			}

			else
			{
				drawSprite(gl, 648, canvas_width / 2 + menuxpos, canvas_height / 2 + menuypos + 10, bitmapwidth[648], bitmapheight[648], 0, 255, 255, 255, 255);
				dx = 20;
				dy = 22;
				for (int j = 0; j < 6; j++)
					for (int i = 0; i < 7; i++)
						if (puzzlelevel > puzzlelevelreached)
							drawSprite(gl, 35, canvas_width / 2 + menuxpos + i * dx - 3 * dx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5), (int) (dx * 1.5), 0, 255, 255, 255, 255);
						else
							drawSprite(gl, puzzles[puzzlelevel][j * 7 + i] + 200, canvas_width / 2 + menuxpos + i * dx - 3 * dx, canvas_height / 2 + menuypos + j * dy - 2 * dy - dy / 8, (int) (dx * 1.5), (int) (dx * 1.5),
									0, 255, 255, 255, 255);
			}
			unsetClip(gl);

			drawSprite(gl, 22, canvas_width / 2 + menuxpos, menuypos + 78, bitmapwidth[22], bitmapheight[22], 0, 255, 255, 255, 255);
			drawString(gl, 0, 32, "Level " + (puzzlelevel + 1), canvas_width / 2 + menuxpos, menuypos + 78, 16, 0xffffffff);

			// rating stars: lit ones at full alpha
			if (pmodetransition == 0)
			{
				// Ratings 0..3 light stars left first, then centre, then right. Lit stars use
				// alpha 255 and unlit ones 100. Any other value draws no stars, and none are drawn
				// while sliding.
				if (puzzlelevelratings[puzzlelevel] == 0)
				{
					drawSprite(gl, 23, canvas_width / 2 + menuxpos, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 100);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos - 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 100);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos + 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 100);
				}

				else if (puzzlelevelratings[puzzlelevel] == 1)
				{
					drawSprite(gl, 23, canvas_width / 2 + menuxpos, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 100);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos - 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 255);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos + 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 100);
				}

				else if (puzzlelevelratings[puzzlelevel] == 2)
				{
					drawSprite(gl, 23, canvas_width / 2 + menuxpos, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 255);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos - 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 255);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos + 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 100);
				}

				else if (puzzlelevelratings[puzzlelevel] == 3)
				{
					drawSprite(gl, 23, canvas_width / 2 + menuxpos, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 255);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos - 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 255);
					drawSprite(gl, 23, canvas_width / 2 + menuxpos + 40, menuypos + 268, bitmapwidth[23], bitmapheight[23], 0, 255, 255, 255, 255);
				}
			}

			drawSprite(gl, 639, canvas_width / 2 - 128 + menuxpos, canvas_height / 2 + menuypos + 20, bitmapwidth[639], bitmapheight[639], 0, 255, 255, 255, 255);
			if (pmodetransition == 1)
			{
				// This is the same pulse as the mode screen, driven by pmodealpha. dx is reused
				// here as a scale factor, not a grid step.
				float ftemp = (256 * 2) - (pmodealpha * 2);
				if (ftemp >= 256)
					ftemp = (256 * 2) - ftemp;
				dx = 1 + (ftemp / 1024);
				int temp = (int) (bitmapwidth[639] * dx);
				drawSprite(gl, 639, canvas_width / 2 - 128 + menuxpos, canvas_height / 2 + menuypos + 20, temp, temp, 0, 255, 255, 255, 255);
				drawSprite(gl, 640, canvas_width / 2 - 128 + menuxpos, canvas_height / 2 + menuypos + 20, temp, temp, 0, 255, 255, 255, (int) ftemp);
			}
			drawSprite(gl, 639, canvas_width / 2 + 128 + menuxpos, canvas_height / 2 + menuypos + 20, -bitmapwidth[639], bitmapheight[639], 0, 255, 255, 255, 255);
			if (pmodetransition == -1)
			{
				float ftemp = (256 * 2) - (pmodealpha * 2);
				if (ftemp >= 256)
					ftemp = (256 * 2) - ftemp;
				dx = 1 + (ftemp / 1024);
				int temp = (int) (bitmapwidth[639] * dx);
				drawSprite(gl, 639, canvas_width / 2 + 128 + menuxpos, canvas_height / 2 + menuypos + 20, -temp, temp, 0, 255, 255, 255, 255);
				drawSprite(gl, 640, canvas_width / 2 + 128 + menuxpos, canvas_height / 2 + menuypos + 20, -temp, temp, 0, 255, 255, 255, (int) ftemp);
			}

			// The lock overlay is drawn only at rest, over a level that is not yet reached.
			if ((puzzlelevel > puzzlelevelreached) && (pmodetransition == 0))
				drawSprite(gl, 25, canvas_width / 2 + menuxpos, canvas_height / 2 + menuypos + 10, bitmapwidth[25], bitmapheight[25], 0, 255, 255, 255, 255);
			break;
		}

		case 50:
		{
			drawMenu(gl, menu_achievements, false);
			xoffset = 0;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255,
					255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 526, canvas_width / 2 + menuxpos, bitmapheight[526] / 2 + 18 + menuypos, bitmapwidth[526], bitmapheight[526], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 526, canvas_width / 2 + menuxpos, bitmapheight[526] / 2 + 31 + menuypos, bitmapwidth[526], bitmapheight[526], 0, 255, 255, 255, 255);

			float starty = 62, dy = 40;
			// The list is clipped to a 226 px window starting at its top. bigtextscrolly scrolls
			// 40 px rows under it.
			setClip(gl, 0, (int) (menuypos + starty), canvas_width, 226);
			for (int i = 0; i < totalpossibleachievements; i++)
			{
				int temp = 0x80;
				if (achievementsgot[i] == 1)
					temp = 0xff;
				if ((i & 1) == 0)
					drawSprite(gl, 194, 66 + xoffset, menuypos + starty + i * dy + bigtextscrolly, 348, (int) dy, 255, 255, 255, 0x60);

				else
					drawSprite(gl, 194, 66 + xoffset, menuypos + starty + i * dy + bigtextscrolly, 348, (int) dy, 255, 255, 255, 0x40);

				if (showachievedesc == i)
				{
					// An open description replaces the title with string ids 119+2i and 120+2i.
					// Achievements 0, 8 and 9 have a single line, shifted down to sit centred.
					if ((i == 0) || (i == 8) || (i == 9))
						drawStringNum(gl, 0, 28, showachievedesc * 2 + 119, canvas_width / 2 - 20, menuypos + starty + i * dy + 12 + bigtextscrolly + 10, 16, 0xffffffff);
					else
					{
						drawStringNum(gl, 0, 28, showachievedesc * 2 + 119, canvas_width / 2 - 20, menuypos + starty + i * dy + 10 + bigtextscrolly, 16, 0xffffffff);
						drawStringNum(gl, 0, 28, showachievedesc * 2 + 119 + 1, canvas_width / 2 - 20, menuypos + starty + i * dy + 10 + bigtextscrolly + 20, 16, 0xffffffff);
					}
				}

				else
					drawStringNum(gl, 0, 32, i + 99, 74 + xoffset, menuypos + starty + i * dy + 20 + bigtextscrolly, 1, 0xffffff + (temp << 24));
				drawSprite(gl, i + 487, 346 + xoffset, menuypos + starty + i * dy + 1 + bigtextscrolly, 64, 64, 255, 255, 255, temp);
			}
			unsetClip(gl);

			drawSprite(gl, 194, 62 + xoffset, starty + menuypos, 352, 3, 54, 32, 30, 255);
			break;
		}

		case 51:
			xoffset = 0;
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, (int) (bitmapwidth[538] * 1.1f), bitmapheight[538], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_moregames, false);
			if (fluffy.hires)
				drawSprite(gl, 529, canvas_width / 2 + xoffset, bitmapheight[529] / 2 + 18 + menuypos, bitmapwidth[529], bitmapheight[529], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 529, canvas_width / 2 + xoffset, bitmapheight[529] / 2 + 31 + menuypos, bitmapwidth[529], bitmapheight[529], 0, 255, 255, 255, 255);

			drawString(gl, 0, 24, "You enjoy playing Fluffy Birds?", canvas_width / 2 + 8, 80 + menuypos, 16, 0xffffffff);
			drawString(gl, 0, 24, "Would you like to play it even on your PC?", canvas_width / 2 + 28, 110 + menuypos, 16, 0xffffffff);
			drawString(gl, 0, 24, "Just follow these easy steps:", canvas_width / 2 + 8, 140 + menuypos, 16, 0xffffffff);

			drawString(gl, 0, 24, "1. Get your coupon code. It is: GAME-5000", 60, 170 + menuypos, 1, 0xffffffff);
			drawString(gl, 0, 24, "2. Click on:", 60, 200 + menuypos, 1, 0xffffffff);
			drawString(gl, 0, 28, "http://pc.example/fluffy", 160, 200 + menuypos, 1, 0xffffffff);
			drawSprite(gl, 194, 60 + 100, 209 + menuypos, 256, 2, 0, 0, 0, 255);
			drawString(gl, 0, 24, "3. Register and play Fluffy Birds for free.", 60, 230 + menuypos, 1, 0xffffffff);
			break;

		case 52:
			xoffset = 0;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 664, canvas_width / 2 + menuxpos, bitmapheight[527] / 2 + 18 + menuypos, bitmapwidth[527], bitmapheight[527], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 664, canvas_width / 2 + menuxpos, bitmapheight[527] / 2 + 31 + menuypos, bitmapwidth[527], bitmapheight[527], 0, 255, 255, 255, 255);
			drawStringWrappedNum(gl, 0, 32, 114, canvas_width / 2 + menuxpos + 14, canvas_height / 3 + menuypos - 30, 360, 2, 0xffffffff);
			drawMenu(gl, menu_ratenow, false);
			break;

		case 57:
			drawStringWrappedNum(gl, 0, 32, 37, canvas_width >> 1, (canvas_height >> 1) - 32, (canvas_width / 4) * 3, 16, 0xffffffff);
			break;

		default:
			break;
		}

		// This tests the field page, not tpage, so the front-end birds and the banner depend on
		// page even when a different tpage is drawn.
		if ((page != 3) && (page != 1) && (page != 46))
		{
			drawFEBirds(gl);

			// nofacebook counts down once per call, so it is the number of frames the banner stays
			// up. facebookState is cleared only on the call that reaches 0.
			if (nofacebook > 0)
			{
				nofacebook--;
				drawSprite(gl, 194, canvas_width / 2, canvas_height / 2, canvas_width, 64, 0, 0, 0, 0, 255);
				drawString(gl, 0, 40, "Facebook Not Available", canvas_width / 2 + 8, canvas_height / 2, 16, 0xffffffff);
				if (nofacebook == 0)
					fluffy.facebookState = 0;
			}
		}
	}
}
