package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {

	// General
	Fluffy fluffy = null;// pointer to our class
	int timesup = 0;
	int levelcomplete = 0;
	int gamemode;

	// Board
	static int boardx;
	static int boardy;
	static int birdxoffset = 42;
	static int birdyoffset = 44;
	static boolean foundmatches;
	static int matchremoval;
	static int[] matchBoard;
	static int[] objectcol;
	static int[] objectmatch;
	static int[] objectmatchkill;
	static int[] objectbigbird;
	int hintlength = 0;
	int hintangle = 0;
	int hintx = 0;
	int hinty = 0;
	static int HINTAPPEARTIME = 5;
	int hinttime;
	int showhint = 0;
	
	
	//
	// ----procedures----
	// Board Procs
	//

	// Works out where the hint goes: shifts each row, then each column, until
	// a match turns up, and stores the hint position, length and direction
	void initShowEggHint() {
		int x = 0;
		int y = 0;

		int xoffset = 0;
		int yoffset = 0;

		int[] colbigbird = new int[7];
		int[] rowbigbird = new int[6];
		int r, c, i, p;

		if ((matchremoval > 0) || (levelcomplete > 0)) {
			showhint = 0;// no hint if removing matches or we've completed a
							// level
			hinttime = HINTAPPEARTIME;
		} else {

			showhint = 1;// modify the board and then run procedure
			hintlength = 0;
			hinttime = HINTAPPEARTIME;
			foundmatches = false;
			// Tries every circular shift of every row: xoffset 0..6 for each yoffset 0..5. Offset
			// 0 is the board as it stands.
			while ((foundmatches == false) && (yoffset < 6)) {
				for (c = 0; c < 6; c++)
					rowbigbird[c] = -1;
				for (r = 0; r < 7; r++)
					colbigbird[r] = -1;

				// check for big bird positions
				p = 0;
				i = 0;
				// matchBoard is reset to the identity mapping on every try, so only one row or
				// column is ever shifted at a time.
				for (r = 0; r < 6; r++)
					for (c = 0; c < 7; c++) {
						matchBoard[p] = i;
						// A big bird marks its own row and column and the next ones as well; those
						// rows and columns are never shifted.
						if (objectbigbird[matchBoard[p]] == 2) {
							colbigbird[c] = c + 1;
							rowbigbird[r] = r + 1;
							colbigbird[c + 1] = c;
							rowbigbird[r + 1] = r;
						}
						p++;
						i++;
					}

				// now shift the current row
				p = 0;
				i = 0;
				for (r = 0; r < 6; r++)
					for (c = 0; c < 7; c++) {
						if (yoffset == r) // current row
						{
							if (rowbigbird[r] == -1) {
								// Because i runs 0..41 and r*7 is a multiple of 7, (xoffset + i) %
								// 7 equals (xoffset + c) % 7. For example r=2, c=5, xoffset=3
								// gives i=19 and source cell 14+1=15.
								matchBoard[p] = r * 7
										+ ((xoffset + i) % 7);
							}
						}
						p++;
						i++;
					}

				// now check for matches
				for (r = 0; r < 6; r++) {
					for (c = 0; c < 7; c++) {
						// check column
						if (objectcol[matchBoard[r * 7 + c]] == 8) {
							findMatch(c, r);

							if (foundmatches) {
								if (xoffset == 0 && yoffset == 0) {
									x = c;
									y = r;// reference point for hint
								} else {
									x = (xoffset + c) % 7;
									y = yoffset;
								}

								// Setting r and yoffset to 6 plus the break leaves all three loops
								// once the first match is found.
								r = 6;// break
								yoffset = 6;// break

								// The hint length is the shift distance in pixels, 42 per column.
								// For example xoffset=2 gives 84.
								hintlength = xoffset * birdxoffset;
								hintangle = 90;

								if (x == 0 && xoffset < 4)
									hintangle = 270;

								// check if we're hitting the edges of the
								// board
								while ((((x * birdxoffset) - hintlength) < (0 * birdxoffset))
										&& (hintlength > 0)) {
									hintlength -= birdxoffset;// points need to be inside
													// the
									// game board
								}

								// check right side
								if (xoffset >= 4) {
									xoffset = 7 - xoffset;
									hintlength = xoffset * birdxoffset;
									hintangle = 270;

									// Keeps the far end at or before column 6, at 252 pixels.
									while (((x * birdxoffset) + hintlength) > (6 * birdxoffset)
											&& hintlength > 0) {
										hintlength -= birdxoffset;// points need to be
														// inside the
										// game board
									}
								}
								break;
							}
						}
					}
				}
				xoffset++;
				if (xoffset == 7) {
					xoffset = 0;
					yoffset++;
				}
			}

			xoffset = 0;
			yoffset = 0;

			// This pass only runs when no row shift gave a match.
			while (foundmatches == false && xoffset < 7) {
				for (c = 0; c < 6; c++)
					rowbigbird[c] = -1;
				for (r = 0; r < 7; r++)
					colbigbird[r] = -1;

				// check for big bird positions
				p = 0;
				i = 0;
				for (r = 0; r < 6; r++)
					for (c = 0; c < 7; c++) {
						matchBoard[p] = i;
						if (objectbigbird[matchBoard[p]] == 2) {
							colbigbird[c] = c + 1;
							rowbigbird[r] = r + 1;
							colbigbird[c + 1] = c;
							rowbigbird[r + 1] = r;
						}
						p++;
						i++;
					}

				// now shift the current column
				p = 0;
				i = 0;
				for (r = 0; r < 6; r++)
					for (c = 0; c < 7; c++) {
						if (xoffset == c) // current column
						{
							if (colbigbird[c] == -1) {
								// Shifts column xoffset circularly over 6 rows. For example
								// yoffset=2, r=5 takes row (2+5)%6=1.
								matchBoard[p] = 7
										* (((yoffset + r) % 6)) + c;
							}
						}
						p++;
						i++;
					}

				// now check for matches
				for (r = 0; r < 6; r++) {
					for (c = 0; c < 7; c++) {
						// check column
						if (objectcol[matchBoard[r * 7 + c]] == 8) {
							findMatch(c, r);

							if (foundmatches) {
								if (xoffset == 0 && yoffset == 0) {
									x = c;
									y = r;// reference point for hint
								} else {
									y = (yoffset + r) % 6;
									x = xoffset;
								}

								r = 6;// break

								hintlength = birdyoffset * yoffset;
								hintangle = 180;

								// check if we're hitting the edges of
								// the board
								while ((((y * birdyoffset) - hintlength) < (0 * birdyoffset))
										&& (hintlength > 0)) {
									hintlength -= birdyoffset;// points need to be
													// inside the
								} // game board
								// A shift over 3 rows is shorter the other way. For example
								// yoffset=4 becomes 2 rows, 88 pixels, angle 0.
								if (yoffset > 3) {
									yoffset = 6 - yoffset;
									hintlength = birdyoffset * yoffset;
									hintangle = 0;
									while ((((y * birdyoffset) + hintlength) > (5 * birdyoffset))
											&& (hintlength > 0)) {
										hintlength -= birdyoffset;// points need to be
														// inside the
										// game board
									}
								}
								break;
							}

						}
					}
				}
				yoffset++;
				if (yoffset == 6) {
					yoffset = 0;
					xoffset++;

				}
			}

			// no move found, so no hint
			if (foundmatches == false)
				showhint = 0;

			hintx = (birdxoffset * x);
			hinty = (birdyoffset * y);// starting hint position

			// A match found with no shift still gets a short 16 pixel hint.
			if (hintlength == 0)
				hintlength = 16;

			// The search used the real match flags, so they are cleared here. Otherwise the
			// probing would leave marks for normal match handling.
			foundmatches = false;
			for (i = 0; i < 42; i++) {
				objectmatch[i] = 0;
				objectmatchkill[i] = 0;
			}
		}
	}

	// draw hint system
	void drawHints(GL10 gl) {
		float screenx;
		float screeny;

		// The hint is drawn only when one was found, time has not run out and gamemode is not 2.
		if ((showhint != 0) // Hint showing
				&& (timesup <= 0) // time not up
				&& (gamemode != 2)
		)
		{

			if (fluffy.hires) {
				int angle = hintangle;
				// The hires sprites are twice the size. So length/4 here equals hintlength/2 in
				// board pixels, the same offset that low-res uses.
				int length = hintlength * 2;

				int hx = 0;
				int hy = 0;

				// only the four straight directions are drawn
				if (angle != 0 && angle != 90 && angle != 180 && angle != 270)
					return;

				if (angle == 0) {
					hx = boardx + hintx;
					hy = boardy + hinty - 4;
				} else if (angle == 90) {
					hx = boardx + hintx + 4;
					hy = boardy + hinty;
				} else if (angle == 180) {
					hx = boardx + hintx;
					hy = boardy + hinty + 4;
				} else if (angle == 270) {
					hx = -4 + boardx + hintx;
					hy = boardy + hinty;
				}

				// draw circle
				drawSprite(gl, 480, hx, hy,
						128, 128, angle, 255, 255, 255, 255);

				// find where line starts according to direction

				if (angle == 0) {
					hx = boardx + hintx;
					hy = (boardy + hinty) - 4 + (length / 4) + 32;
				} else if (angle == 90) {
					hx = boardx + hintx - (length / 4) - 27;
					hy = boardy + hinty;

				} else if (angle == 180) {
					hx = boardx + hintx;
					hy = (boardy + hinty) + 4 - (length / 4) - 31;
				} else if (angle == 270) {
					hx = boardx + hintx + (length / 4) + 27;
					hy = boardy + hinty;
				}

				// draw line
				drawSprite(gl, 481, hx, hy,
						128, length, angle, 255, 255, 255, 255);

				// find arrow position
				if (angle == 0) {
					hx = (boardx + hintx) - 1;
					hy = (boardy + hinty) - 4 + (length / 2) + 47;
				} else if (angle == 90) {
					hx = (boardx + hintx) - (length / 2) - 27;
					hy = (boardy + hinty) - 1;
				} else if (angle == 180) {
					hx = (boardx + hintx) + 1;
					hy = (boardy + hinty) + 4 - (length / 2) - 47;
				} else if (angle == 270) {
					hx = boardx + hintx + (length / 2) + 27 + 4 + 12;
					hy = (boardy + hinty) + 1;
				}

				// The arrowhead is turned a further 180 degrees so it faces back along the line.
				drawSprite(gl, 482, hx, hy,
						128, 64, angle + 180, 255, 255, 255, 255);

			} else {
				int angle = hintangle;
				int length = hintlength;

				if (angle == 0) {

					screenx = boardx + hintx;
					screeny = boardy + hinty;
					drawSprite(gl, 480,
							screenx, screeny, 64, 64, angle, 255, 255, 255,
							255);

					screenx = boardx + hintx;
					screeny = boardy + hinty + (length / 2) + 32;

					drawSprite(gl, 481,
							screenx, screeny, 64, length, angle, 255, 255, 255,
							255);

					screenx = boardx + hintx - 1;
					screeny = boardy + hinty + length + 32;

					drawSprite(gl, 482,
							screenx, screeny, 64, 32, angle + 180, 255, 255,
							255, 255);

				} else if (angle == 90) {

					screenx = boardx + hintx + 4;
					screeny = boardy + hinty;
					drawSprite(gl, 480,
							screenx, screeny, 64, 64, angle, 255, 255, 255,
							255);

					screenx = boardx + hintx + 4 - (length / 2) - 32;
					screeny = boardy + hinty;

					drawSprite(gl, 481,
							screenx, screeny, 64, length, angle, 255, 255, 255,
							255);

					// arrowhead
					screenx = (boardx + hintx) + 4 - length - 32;
					screeny = boardy + hinty - 1;

					drawSprite(gl, 482,
							screenx, screeny, 64, 32, angle + 180, 255, 255,
							255, 255);

				} else if (angle == 180) {

					screenx = boardx + hintx;
					screeny = boardy + hinty + 4;
					drawSprite(gl, 480,
							screenx, screeny, 64, 64, angle, 255, 255, 255,
							255);

					screenx = boardx + hintx;
					screeny = (boardy + hinty) + 4 - (length / 2) - 32;

					drawSprite(gl, 481,
							screenx, screeny, 64, length, angle, 255, 255, 255,
							255);

					screenx = boardx + hintx + 1;
					screeny = (boardy + hinty) + 4 - (length) - 32;

					drawSprite(gl, 482,
							screenx, screeny, 64, 32, angle + 180, 255, 255,
							255, 255);

				} else if (angle == 270) {

					screenx = -4 + boardx + hintx;
					screeny = boardy + hinty;
					drawSprite(gl, 480,
							screenx, screeny, 64, 64, angle, 255, 255, 255,
							255);

					screenx = -4 + boardx + hintx + (length / 2) + 32;
					screeny = boardy + hinty;

					drawSprite(gl, 481,
							screenx, screeny, 64, length, angle, 255, 255, 255,
							255);

					// arrowhead
					screenx = (boardx + hintx) - 4 + length + 32;
					screeny = boardy + hinty + 1;

					drawSprite(gl, 482,
							screenx, screeny, 64, 32, angle + 180, 255, 255,
							255, 255);

				}
			}
		}

	}
}
