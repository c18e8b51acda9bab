package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;

/**
 * Game renderer state. The board is 7 columns by 6 rows, and cell (col, row) lives at index row*7
 * + col in slots 0..41 of the object arrays. Slots up to 255 hold effects such as flying points,
 * feathers and sparkles.
 */
public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {
	int ranknumber = 0;
	int threadtype = 0;
	int[] rankpoints = {500, 1000, 3000, 5000, 8000, 10000, 15000, 20000,
			25000, 30000, 35000, 40000, 45000, 50000, 60000, 70000, 85000, 90000,
			100000, 9999999};
	int timer = 0;
	int timesup;
	int testhigh;
	int levelcomplete;
	float menuypos;

	//------------game variables----------------------------------------

	static int HINTAPPEARTIME = 5;//hint timer
	static int gametimeleft = 100;
	static int birdxoffset = 42;
	static int birdyoffset = 44;

	static boolean firstslide = false;//holds the state when you first slide (becomes true after first slide)

	static int tasknumber = 0;
	//-------------timers--------------------------------------
	int allfally;
	int hinttime;
	int showhint;
	//-------------game status----------------------------------
	int playtimes;
	static int eggsbreakopen = 0;//pointer into animating egg opening (> 0 if current egg is opening)
	static int eggmatches = 0;
	static int totaleggs = 0;
	int totaleggscollected;
	int totalbigbirds;
	boolean collectingegg;
	int[] linebounce;
	int[] linebouncetype;
	int nextlcbirdx;
	static int eggslot = -1;
	//current and previous drag points
	int[] dragX, dragY;
	int[] pdragX, pdragY;
	static boolean foundmatches;
	static boolean matchrepeat;
	static int matchremoval;
	int totalscore;
	int canvas_width, canvas_height;
	int wigglesound;
	static float slidex, slidey;
	static int sliding;
	static int[] matchBoard;
	static int[] matchBoard2;
	static int[][] boardRefill;
	//----------------grid variables------------------------------------------------------------------------
	static int[] objectid, objecttrans, objectremove, objectcount, objectpara1, objectpara2, objectpara3;
	static float[] objectrotate, objectx, objecty, objectdx, objectdy, objectfall, objectscale;
	static int[] pobjectx, pobjecty;
	static int[] objectcol, objectslidex, objectslidey, objectmatch;
	static int[] objectbigbird, objectelectrify, objectmatchwigglepnt, objectelecmove, objectexplode, objectblink, objectbob;
	static int followcol;
	static int totalmoves;
	static int bigbirdtot;
	static int[] bigbirdcolumn, bigbirdcolour;
	static int[] cppobjectx, cppobjecty;
	static int[] cpobjectcol, cpobjectid, cpobjectmatch, cpobjectbigbird, cpobjectelectrify, cpobjectexplode, cpobjectelecmove;
	static int boardx, boardy;
	static int gridstartx, gridstarty;
	static int showelectrify, electrifyblockframe;
	//---------task variables----------
	static int totaltasks;
	static int[] taskcols, taskamounts, taskcolsgot, taskcolsgotshow;
	static int taskstartx, taskstarty, taskgapx, taskgapy;
	//-------------particle variables--------
	static int taskmovespeed;
	static int removespeed;
	//--------temp variables-----------					
	static boolean slidehor, slidever;
	static int slidehdiff, slidevdiff;
	static int repeatmatchcount;
	static int totalcombos;
	static int[] followString;

	/**
	 * Advances one frame of board logic. matchremoval runs as a state machine: 1 marks matched
	 * cells, counting up to removespeed removes them, and above that cells fall. The sliding
	 * states are 1 (touch), 2 (horizontal) and 3 (vertical).
	 */
	void updateBoard() {
		int t = 0;
		if (eggsbreakopen > 0) {
			eggsbreakopen++;

			// Egg opening lasts until the counter reaches 54, then level complete starts. Exactly
			// 3 egg matches earn 9000, otherwise 12000.
			if (eggsbreakopen == 54) {
				levelcomplete = 1;
				if (eggmatches == 3)
					totalscore += 9000;
				else
					totalscore += 12000;
			}
		}

		// While showelectrify counts down, every frame returns here. At zero, state-1 cells lose
		// their charge and state-2 cells are unmarked.
		if (eggsbreakopen == 0) {
			if (electrifyblockframe > 0) {
				// Advances every other frame and wraps from 16 to 0.
				if ((timer & 1) == 1)
					electrifyblockframe++;
				if (electrifyblockframe == 16)
					electrifyblockframe = 0;
			}
			if (showelectrify > 0) {
				showelectrify--;
				if (showelectrify == 0) {
					for (int t2 = 0; t2 < 256; t2++) {
						if (objectelectrify[t2] == 1)
							objectelectrify[t2] = 0;
						else if (objectelectrify[t2] == 2) {
							objectremove[t2] = 0;
							objectmatch[t2] = 0;
						}
					}
					return;
				}
				return;
			}
		}

		int t2;
		if (levelcomplete > 0) {
			levelcomplete++;
			// Level complete shows for 200 frames before the board is wiped.
			if (levelcomplete == 200) {
				for (t2 = 0; t2 < 256; t2++)
					objectid[t2] = 0;
				levelcomplete = 0;
				firstslide = false;
				tasknumber++;
				// 5 and 9 are never reached from here; the count holds at 4 and 8.
				if (tasknumber == 5) tasknumber = 4;
				if (tasknumber == 9) tasknumber = 8;
				if (tasknumber >= 12) {
					totalscore += totaleggscollected * 1000;
					totalscore += gametimeleft * 100;
					timesup = 1;
					playtimes++;
					testhigh = 0;
					menuypos = -canvas_height;
					// Rank is the first index whose threshold is at least the score. 4000 gives 3,
					// since 3000 < 4000 <= 5000. Above 9999999 the loop ends at 20.
					for (t2 = 0; t2 < 20; t2++) {
						if (totalscore <= rankpoints[t2]) break;
					}
					ranknumber = t2;
				} else {
					initFluffy();
				}
			}
			if (levelcomplete > 0) return;
		}

		// While eggs open or time is up, nothing below runs.
		if ((eggsbreakopen > 0) || (timesup > 0)) return;

		// Climbs 10 per frame; on reaching 0, all six rows get bounce type 2.
		if (allfally < 0) {
			allfally += 10;
			if (allfally >= 0) {
				for (t2 = 0; t2 < 6; t2++) {
					linebounce[t2] = 0;
					linebouncetype[t2] = 2;
				}
			}
		}

		if (matchremoval > 0) {
			if (matchremoval == 1)//only in this frame do we get to the check which block roles match!
			{
				for (t2 = 0; t2 < 42; t2++) {
					if (objectmatch[t2] > 0)//it's part of a match
					{
						objectremove[t2] = 1;

						if (objectelectrify[t2] == 2)//it's electrified
						{
							objectelectrify[t2] = 0;//remove electricity from object
							createNewObject(57, objectx[t2], objecty[t2], objectcol[t2], true);
							PlaySFX(12);

							totalscore += 300;
							createNewObject(58, (canvas_width / 2) + 60, (canvas_height / 2), 0, true);

							//////////////////////////
							//look for big bird
							int tx2 = -1;
							// tx2 is two rows below the cell holding objectbigbird 2, or -1 when
							// that is off the board.
							for (int t3 = 0; t3 < 42; t3++) {
								if (objectbigbird[t3] != 2) continue;
								tx2 = t3 + 14;
								if (tx2 >= 42) tx2 = -1;
								break;
							}

							int curmc = t2 % 7;
							int curmr = t2 / 7;

							t = 1;

							// Blasts the 3x3 around the electrified cell. t numbers the nine
							// positions 1..9 in reading order, counting the centre and off-board
							// spots. Case 54 uses it as a direction: 1, 4, 7 fly left, 3, 6, 9 fly
							// right, 2 flies up. Eggs and big-bird cells are spared.
							for (int ty3 = curmr - 1; ty3 <= curmr + 1; ty3++) {
								for (int tx3 = curmc - 1; tx3 <= curmc + 1; tx3++) {
									if (tx3 == curmc && ty3 == curmr)//skip center
									{
									} else if ((tx3 >= 0) && (ty3 >= 0) && (tx3 < 7) && (ty3 < 6)) {
										if (objectid[(ty3 * 7) + tx3] == 11)//it's an egg
										{
										} else {
											if (objectbigbird[(ty3 * 7) + tx3] == 0) {
												objectexplode[(ty3 * 7) + tx3] = t;
												objectremove[(ty3 * 7) + tx3] = 1;
												objectmatch[(ty3 * 7) + tx3] = 2;

												// A blasted cell among tx2, tx2+1, tx2+7, tx2+8 also
												// marks its same-row partner in that set.
												if ((tx2 >= 0) && ((ty3 * 7) + tx3) == tx2)
													objectmatch[(ty3 * 7) + tx3 + 1] = 2;
												if ((tx2 >= 0) && ((ty3 * 7) + tx3) == (tx2 + 1))
													objectmatch[(ty3 * 7) + tx3 - 1] = 2;

												if ((tx2 >= 0) && ((ty3 * 7) + tx3) == (tx2 + 7))
													objectmatch[(ty3 * 7) + tx3 + 1] = 2;
												if ((tx2 >= 0) && ((ty3 * 7) + tx3) == (tx2 + 8))
													objectmatch[(ty3 * 7) + tx3 - 1] = 2;
											}
										}
									}
									++t;
								}
							}
						}//end if blaze
					}
				}

				matchremoval = 2;//to the end and remove stuff!

				for (t2 = 0; t2 < 7; t2++)
					for (int y2 = 0; y2 < 6; y2++)
						boardRefill[t2][y2] = -1;
			} else {
				matchremoval++;
			}

			// removespeed must be above 2. At 2 this block would run in the marking frame, before
			// the object loop below lifts erased cells to negative y, so no fall would be found.
			if (matchremoval == removespeed) //any matches will be removed and feature removed
			{
				for (t2 = 0; t2 < 42; t2++) {
					if (objectremove[t2] > 0)
						objectbigbird[t2] = 0;//if any bigbirds get wiped, then big bird is removed
				}

				int dist;
				// Walks each column from the bottom row up. Every erased cell (already lifted
				// above the board) adds one cell height to dist, and each surviving cell falls by
				// the erased height below it. With birdyoffset 44, two erased cells under a bird
				// make it fall 88.
				for (t2 = 0; t2 < 7; t2++) {
					dist = 0;
					for (t = t2 + 35; t >= t2; t -= 7) {
						if (objecty[t] < 0)//has been erased
							dist += birdyoffset;
						else
							objectfall[t] += dist;
					}
					// Refilled cells all fall the column's full dist. Starting at -44 and -88,
					// they land at 0 and 44, filling the top gaps.
					for (t = t2 + 35; t >= t2; t -= 7) {
						if (objecty[t] < 0)
							objectfall[t] = dist;
					}
				}
				// need to find out if all bigbirds left have been removed!
				t = 0;
				for (t2 = 0; t2 < 42; t2++) {
					if (objectbigbird[t2] == 2)//big bird still exists!
						t = 1;
				}
				// When no main big bird is left, each big-bird column's refilled cells get a new
				// one. Scanning up, the first gets 2 and the next 1, and up to two falling cells
				// of the next column get 1. Adding 16 marks the big-bird colour; & 15 below
				// recovers it.
				if (t == 0) {
					for (t2 = 0; t2 < bigbirdtot; t2++) {
						int tx2 = bigbirdcolumn[t2];
						int bbcol = bigbirdcolour[t2] + 16;
						int count = 0;
						for (t = tx2 + 35; t >= tx2; t -= 7) {
							if (objecty[t] < 0)//off screen
							{
								if (count < 2) {
									objectbigbird[t] = 1;
									if (count == 0)
										objectbigbird[t] = 2;
									objectcol[t] = bbcol;
									++count;
								}
							}
						}
						tx2 = bigbirdcolumn[t2] + 1;
						count = 0;
						for (t = tx2 + 35; t >= tx2; t -= 7) {
							if (objectfall[t] > 0)//currently falling
							{
								if (count < 2)//add big bird
								{
									objectbigbird[t] = 1;
									objectcol[t] = bbcol;
									++count;
								}
							}
						}
					}
				}
			} else if (matchremoval > removespeed)//once removed then everything falls down the board
			{
				t = 0;
				for (t2 = 0; t2 < 42; t2++) {
					if (objectfall[t2] > 0)
						t = 1;
				}
				if (t == 0) {
					// The sound id rises with each cascade, from 2 up to 8, then stays.
					PlaySFX(repeatmatchcount + 2);
					if (repeatmatchcount < 6) repeatmatchcount++;

					for (t2 = 0; t2 < 42; t2++) {
						pobjectx[t2] = (int) objectx[t2];
						pobjecty[t2] = (int) objecty[t2];
					}

					copyGrid();

					t = 0;
					// Rebuilds row-major order: matchBoard2[cell] becomes the object whose landed
					// position equals that cell's pixel position. This needs every cell to stop
					// exactly on a multiple of birdxoffset/birdyoffset. A cell with no match keeps
					// its old entry.
					for (int ty = 0; ty < 6; ty++) {
						for (int tx = 0; tx < 7; tx++) {
							for (t2 = 0; t2 < 42; t2++) {
								if ((pobjectx[t2] == (birdxoffset * tx)) && (pobjecty[t2] == (birdyoffset * ty))) {
									matchBoard2[t] = t2;
								}
							}
							t++;
						}
					}

					for (t2 = 0; t2 < 42; t2++) {
						objectx[t2] = cppobjectx[matchBoard2[t2]];
						objecty[t2] = cppobjecty[matchBoard2[t2]];
						pobjectx[t2] = cppobjectx[matchBoard2[t2]];
						pobjecty[t2] = cppobjecty[matchBoard2[t2]];
						objectid[t2] = cpobjectid[matchBoard2[t2]];
						objectcol[t2] = cpobjectcol[matchBoard2[t2]];
						objectbigbird[t2] = cpobjectbigbird[matchBoard2[t2]];
						objectelectrify[t2] = cpobjectelectrify[matchBoard2[t2]];
						objectexplode[t2] = cpobjectexplode[matchBoard2[t2]];
						objectelecmove[t2] = cpobjectelecmove[matchBoard2[t2]];
						objectremove[t2] = 0;
						objectfall[t2] = 0;
					}

					matchremoval = 0;

					findBB();
					findMatches(false);

					if (foundmatches) {
						matchrepeat = true;
						// Cascades restart removal at state 1.
						matchremoval = 1;//needs to repeat this one removal!
					} else {
						testTaskComplete();
					}
				}
			}
		}//


		if ((sliding > 0) || (matchremoval > 0)) { //if you've done some sliding or you've collected all eggs after a match
			showhint = 0;
			hinttime = HINTAPPEARTIME;
		}

		if (threadtype == 0)
		{
			// Only the left and top board edges are checked before a slide starts.
			if ((sliding == 0) && (matchremoval == 0) && !collectingegg) {
				if (dragX[0] >= 0)//mouse is down - start sliding on this frame!
				{
					if ((dragX[0] >= (boardx - (birdxoffset / 2))) && (dragY[0] >= (boardy - (birdyoffset / 2))))//on the board!
					{
						pdragX[0] = dragX[0];
						pdragY[0] = dragY[0];
						sliding = 1;//hit state
						showhint = 0;
						hinttime = HINTAPPEARTIME;
					}
				}
			} else if (sliding == 1) //find out how much to move grid... start things sliding
			{
				eggslot = -1;
				if (dragX[0] == -1)
					sliding = 0;
				slidehor = false;
				slidever = false;
				//dragX points to new place - find forward vector (always the finger pos here)
				slidehdiff = pdragX[0] - dragX[0];//left to right
				if (slidehdiff < 0) slidehdiff = -slidehdiff;
				slidevdiff = pdragY[0] - dragY[0];//top to bottom
				if (slidevdiff < 0) slidevdiff = -slidevdiff;

				// Under 2 px on both axes is treated as a tap. Otherwise the larger axis wins, and
				// a tie goes horizontal.
				if ((slidehdiff < 2) && (slidevdiff < 2))//at its origional point
				{
					sliding = 0;
					dragX[0] = -1;
				} else {
					if (slidehdiff >= slidevdiff)
						slidehor = true;
					else
						slidever = true;
				}

				if (slidehor)//horizontal slide accross all blocks!
				{
					firstslide = true;
					repeatmatchcount = 0;
					t = -1;
					for (t2 = 0; t2 < 6; t2++) {
						// Row under the finger, clamped to 5.
						if (dragY[0] < (gridstarty + (birdyoffset * (t2 + 1))))//6 rows - count from top
							break;
					}
					if (t2 >= 6) t2 = 5;
					t2 = t2 * 7;
					int tx;
					for (tx = 0; tx < 7; tx++) {
						pobjectx[t2 + tx] = (int) objectx[t2 + tx];
						objectslidex[t2 + tx] = 1;

						// A big bird spans two rows, so the neighbouring row slides too: the row
						// above for 1, the row below for 2. Row 0 with a 1 gives -7, which t >= 0
						// skips.
						if ((t == -1) && (objectbigbird[t2 + tx] > 0))//bigbird is in the row
						{
							if (objectbigbird[t2 + tx] == 1)//spare higher than current line
								t = t2 - 7;
							else//main bird is lower than current line
								t = t2 + 7;
						}
					}
					if (t >= 0) {
						t2 = t;
						for (t = 0; t < 7; t++) {
							pobjectx[t2 + t] = (int) objectx[t2 + t];
							objectslidex[t2 + t] = 1;
						}
					}
					if (sliding == 1) sliding = 2;
				} else if (slidever)//vertical slide accross all blocks!
				{
					repeatmatchcount = 0;
					firstslide = true;
					for (t2 = 0; t2 < 7; t2++) {
						if (dragX[0] < (gridstartx + (birdxoffset * (t2 + 1))))//7 columns
							break;
					}
					if (t2 >= 7) t2 = 6;

					t = -1;
					int ty;
					for (ty = 0; ty < 6; ty++) {
						pobjecty[(ty * 7) + t2] = (int) objecty[(ty * 7) + t2];
						objectslidey[(ty * 7) + t2] = 1;

						//finds bigbird in slide path
						if ((t == -1) && (objectbigbird[(ty * 7) + t2] > 0)) {
							if (objectbigbird[(ty * 7) + t2] == 1)//main bird left of main line
								t = t2 - 1;
							else//main bird right of main line!
								t = t2 + 1;
						}
					}
					if (t >= 0) {
						t2 = t;
						for (t = 0; t < 6; t++) {
							pobjecty[(t * 7) + t2] = (int) objecty[(t * 7) + t2];
							objectslidey[(t * 7) + t2] = 1;
						}
					}
					sliding = 3;
				}
			}
		}//end if threadtype


		boolean stoppedsliding = false;

		if (sliding == 2)//horizontal slide!
		{
			slidex = dragX[0] - pdragX[0];

			// On release, slid cells get state 2 and snap back below unless a match locks them.
			if (dragX[0] == -1) {
				sliding = 0;
				for (t2 = 0; t2 < 42; t2++) {
					if (objectslidex[t2] == 1)
						objectslidex[t2] = 2;
				}
				stoppedsliding = true;
			}
		}
		if (sliding == 3)//vertical slide
		{
			slidey = dragY[0] - pdragY[0];

			if (dragY[0] == -1) {
				sliding = 0;
				for (t2 = 0; t2 < 42; t2++) {
					if (objectslidey[t2] == 1)
						objectslidey[t2] = 2;
				}
				stoppedsliding = true;
			}
		}

		// A release counts a move; a cascade does not. matchBoard reorders the grid so slid cells
		// lock into their new places, then every position is reset exactly to the grid.
		if ((stoppedsliding) || (matchrepeat)) {
			if (foundmatches)//found at least two in a row - slide will be locked onto grid
			{
				if ((stoppedsliding) && (!matchrepeat))
					totalmoves++;

				matchrepeat = false;

				totalcombos = 0;

				for (t2 = 0; t2 < 8; t2++) {
					findBlockMatches(t2);
					findComboMatches(t2);
				}
				findBlockMatches(8);

				// Two combos earn 100, four or more 200 in all.
				if (totalcombos >= 2) {
					totalscore += 100;
					createNewObject(55, (canvas_width / 2) + 60, (canvas_height / 2), 0, true);

					if (totalcombos >= 4) {
						totalscore += 100;
						createNewObject(55, (canvas_width / 2) + 60, (canvas_height / 2) + 20, 0, true);
					}
				}

				copyGrid();

				for (t2 = 0; t2 < 42; t2++) {
					objectcol[t2] = cpobjectcol[matchBoard[t2]];
					objectid[t2] = cpobjectid[matchBoard[t2]];
					objectmatch[t2] = cpobjectmatch[matchBoard[t2]];
					objectbigbird[t2] = cpobjectbigbird[matchBoard[t2]];
					objectelectrify[t2] = cpobjectelectrify[matchBoard[t2]];
					objectexplode[t2] = cpobjectexplode[matchBoard[t2]];
					objectelecmove[t2] = cpobjectelecmove[matchBoard[t2]];
					objectslidex[t2] = 0;
					objectslidey[t2] = 0;
				}

				t = 0;
				for (int t3 = 0; t3 < 6; t3++) {
					for (t2 = 0; t2 < 7; t2++) {
						objectx[t] = birdxoffset * t2;
						objecty[t] = birdyoffset * t3;
						pobjectx[t] = birdxoffset * t2;
						pobjecty[t] = birdyoffset * t3;
						++t;
					}
				}

				foundmatches = false;
				matchremoval = 1;

				int tx3;
				// 5 points per matched cell.
				for (tx3 = 0; tx3 < 42; tx3++) {
					if (objectmatch[tx3] > 0)
						totalscore += 5;
				}
			}
		}

		// Caps the leftward slide at seven cells.
		if (slidex < -(birdxoffset * 7))//head off to the left
		{
			slidex = -(birdxoffset * 7);
		}

		// Runs before the move loop so slidex is trimmed first. The main big-bird cell must stay
		// within x 0..5 cells and y 0..4 cells, keeping its 2x2 block on the board. With
		// birdxoffset 42, x 230 against a limit of 210 cuts slidex by 20.
		for (t2 = 0; t2 < 256; t2++)//includes moving big bird
		{
			if (objectid[t2] != 9) continue;
			if (objectbigbird[t2] != 2) continue;

			if (objectslidex[t2] == 1)
				objectx[t2] = pobjectx[t2] + slidex;
			else if (objectslidey[t2] == 1)
				objecty[t2] = pobjecty[t2] + slidey;

			if ((objectx[t2] < 0) && (slidex < 0))
				slidex += -objectx[t2];

			if ((objectx[t2] > (birdxoffset * 5)) && (slidex > 0))
				slidex -= objectx[t2] - (birdxoffset * 5);

			if ((objecty[t2] < 0) && (slidey < 0))
				slidey += -objecty[t2];

			if ((objecty[t2] > (birdyoffset * 4)) && (slidey > 0))
				slidey -= objecty[t2] - (birdyoffset * 4);

		}

		wigglesound = 0;

		for (t2 = 0; t2 < 256; t2++)//move radius actual
		{
			if (objectslidex[t2] == 1)
				objectx[t2] = pobjectx[t2] + slidex;
			else if (objectslidey[t2] == 1)
				objecty[t2] = pobjecty[t2] + slidey;
			else if (objectslidex[t2] == 2) {
				objectx[t2] = pobjectx[t2];
				objectslidex[t2] = 0;
			} else if (objectslidey[t2] == 2) {
				objecty[t2] = pobjecty[t2];
				objectslidey[t2] = 0;
			}

			switch (objectid[t2]) {
				case 9://fluffy
				case 11://egg
					if (objectelectrify[t2] == 2)//electrified
					{
						// Clears once more than two moves have passed since it was set.
						if ((totalmoves - objectelecmove[t2]) > 2)//turns off after three moves
							objectelectrify[t2] = 0;
					}

					objectblink[t2]--;
					// Blink and bob reload to 160..319 frames.
					if (objectblink[t2] < 0)
						objectblink[t2] = (int) (Math.random() * 160.0) + 160;

					objectbob[t2]--;
					if (objectbob[t2] < 0)
						objectbob[t2] = (int) (Math.random() * 160.0) + 160;

					if ((objectid[t2] == 9) && (objectbigbird[t2] == 2)) {
						if ((timer & 1) == 1)
							objectpara3[t2]++;
						// Cycles 0..31, advancing every other frame.
						objectpara3[t2] &= 31;
					}

					if (objectremove[t2] == 1) {
						int t3;
						if ((objectid[t2] == 11) && (totaleggs >= 3))//its egg
						{
							t = 0;
							for (t3 = 0; t3 < 42; t3++) {
								if ((objectid[t3] == 11) && (objectremove[t3] > 0))
									++t;
							}
							if ((eggsbreakopen == 0) && (t >= 3))
							{
								t = 0;
								for (t3 = 0; t3 < 42; t3++) {
									if (objectremove[t3] > 0 && objectid[t3] == 11) {
										// burst the egg
										createNewObject(60, objectx[t3], objecty[t3], objectcol[t3], true);
										++t;
									}
								}
								totaleggscollected += t;
								eggsbreakopen = 1;//start animation
								nextlcbirdx = 0;//used for flying animation left to right
								PlaySFX(13);
							}
							// An egg is never refilled here; it stays marked for removal.
							break;
						}

						if (totaleggs != 4) {
							for (t3 = 0; t3 < totaltasks; t3++) {
								// Only normal matches (1) feed tasks; blast victims (2) do not.
								// The first unfilled task of that colour gets a point item that
								// reaches its next slot in taskmovespeed frames.
								if (((taskcolsgot[t3] < taskamounts[t3])) && (objectcol[t2] == taskcols[t3]) && (objectmatch[t2] == 1)) {
									t = createNewObject(50, objectx[t2], objecty[t2], objectcol[t2], true);
									objectdx[t] = (boardx + objectx[t] - (taskstartx + (taskgapx * taskcolsgot[t3]))) / taskmovespeed;//dx in x
									objectdy[t] = (boardy + objecty[t] - (taskstarty + (taskgapy * t3))) / taskmovespeed;//dy in y
									objectcount[t] = taskmovespeed;
									taskcolsgot[t3]++;
									break;
								}
							}
						} else {
							t3 = totaltasks;
						}

						// t3 equals totaltasks only when no task took the cell; only then does it
						// pop.
						if ((t3 == totaltasks) && (objectbigbird[t2] == 0))//it's not an important bird and not needed for a task
						{
							if (objectexplode[t2] > 0)//object needs to blast up!
							{
								t = createNewObject(54, objectx[t2], objecty[t2], objectcol[t2], false);
								objectpara1[t] = objectexplode[t2];//animation index - explosion
								objectpara2[t] = -10;
								objectexplode[t2] = 0;
								linebounce[t2 / 7] = 0;
								linebouncetype[t2 / 7] = 1;//needs to bounce after
							} else {
								createNewObject(51, objectx[t2], objecty[t2], objectcol[t2], false);
								createBirdFeathers(t2);
								linebounce[t2 / 7] = 0;
								linebouncetype[t2 / 7] = 1;
							}
						}
						if (objectbigbird[t2] == 2)//create the same birdie!
						{
							PlaySFX(9);
							createNewObject(53, objectx[t2], objecty[t2], (objectcol[t2] & 15), false);
							createBigBirdFeathers(t2);
							totalscore += 300;
							createNewObject(59, (canvas_width / 2) + 60, (canvas_height / 2), 0, true);
							totalbigbirds++;
						}

						objectremove[t2] = 2;//ready to be deleted

						t3 = t2 % 7;//find the colum!

						// Each removed cell takes its column's next free refill slot, one cell
						// height higher each time, so refills never overlap.
						int ty3 = 0 - birdyoffset;
						for (t = 0; t < 6; t++) {
							if (boardRefill[t3][t] == -1) {
								boardRefill[t3][t] = t2;
								break;
							}
							ty3 -= birdyoffset;
						}

						objecty[t2] = ty3;

						if (eggslot >= 0)//previously had an egg - put it back out into the world
						{
							objectcol[t2] = 8;
							objectid[t2] = 11;
							eggslot = -1;
						} else {
							// Refill colours follow followString with period 70, unless an egg is
							// pending.
							objectcol[t2] = followString[followcol % 70];
							objectid[t2] = 9;
						}

						followcol++;
					}

					if ((objectmatch[t2] == 1) && (objectmatchwigglepnt[t2] < 15) && (matchremoval == 0) && (!matchrepeat) && (firstslide)) {
						objectmatchwigglepnt[t2] += 2;

						if ((objectmatchwigglepnt[t2] == 2) && (wigglesound == 0)) {
							PlaySFX(16);
						}
					}

					if (objectmatch[t2] == 0) objectmatchwigglepnt[t2] = 0;

					if (objectfall[t2] > 0) {
						objecty[t2] += 10;
						objectfall[t2] -= 10;

						// Removes the overshoot so the cell lands exactly on the grid. A fall of
						// 44 moves 10, 10, 10, 10, then 10 - 6, a net 44.
						if (objectfall[t2] < 0) {
							objecty[t2] += objectfall[t2];
							objectfall[t2] = 0;

							linebounce[t2 / 7] = 0;
							linebouncetype[t2 / 7] = 2;
						}
					}
					break;

				case 60:
					if (eggsbreakopen >= 53)//set his frame to be empty
					{
						objectid[t2] = 0;
					}
					break;

				case 50://point item!
					if (objectcount[t2] > 0) {
						objectcount[t2]--;
						objectx[t2] -= objectdx[t2];
						objecty[t2] -= objectdy[t2];
						// Shrinks by 0.6 over the whole flight.
						objectscale[t2] -= 0.6 / taskmovespeed;

						if (objectcount[t2] == 0) {
							objectid[t2] = 0;

							// Counts for every task of that colour.
							for (int t3 = 0; t3 < totaltasks; t3++) {
								if (objectcol[t2] == taskcols[t3])
									taskcolsgotshow[t3]++;
							}
						}
					}
					break;

				case 51:
					// Fades 5 per frame under gravity, spinning in its x direction.
					if (objecttrans[t2] > 0) {
						objecttrans[t2] -= 5;
						objecty[t2] += objectpara2[t2];
						objectpara2[t2]++;
						objectx[t2] += objectpara1[t2];

						if (objectpara1[t2] < 0) objectrotate[t2] -= 4;
						else objectrotate[t2] += 4;

						if (objecttrans[t2] <= 0) {
							objectid[t2] = 0;
							objectexplode[t2] = 0;
						}
					}
					break;

				case 54://exploded bird
					if (objecttrans[t2] > 0) {
						objecttrans[t2] -= 10;
						objecty[t2] += objectpara2[t2];
						objectpara2[t2]++;

						if ((objectpara1[t2] == 1) || (objectpara1[t2] == 4) || (objectpara1[t2] == 7)) {
							objectx[t2] -= 1;
							objectrotate[t2] -= 4;

							if (objectpara1[t2] == 4) objectx[t2] -= 1;
						}

						if ((objectpara1[t2] == 3) || (objectpara1[t2] == 6) || (objectpara1[t2] == 9)) {
							objectx[t2] += 1;
							objectrotate[t2] += 4;

							if (objectpara1[t2] == 6) objectx[t2] += 1;
						}

						if (objectpara1[t2] == 2) {
							objecty[t2] -= 1;
						}

						if (objecttrans[t2] <= 0) {
							objectid[t2] = 0;
							objectexplode[t2] = 0;
						}
					}
					break;

				case 52://egg that flys away
					if (objectcount[t2] > 0) {
						objectx[t2] += objectdx[t2];
						objecty[t2] += objectdy[t2];
						objectscale[t2] += 0.025;
						objectcount[t2]--;

						// Three sparkles per frame, each within 16 px.
						createNewObject(70, (objectx[t2] - 16) + (int) (Math.random() * 32.0), (objecty[t2] - 16) + (int) (Math.random() * 32.0), 0, true);
						createNewObject(70, (objectx[t2] - 16) + (int) (Math.random() * 32.0), (objecty[t2] - 16) + (int) (Math.random() * 32.0), 0, true);
						createNewObject(70, (objectx[t2] - 16) + (int) (Math.random() * 32.0), (objecty[t2] - 16) + (int) (Math.random() * 32.0), 0, true);
					}
					if (objectcount[t2] == 0) {
						objectid[objectpara1[t2]] = 11;
						objectcol[objectpara1[t2]] = 8;//egg!

						// Rises 2 per frame after arrival; only exactly 50 advances the task.
						objectpara2[t2] += 2;

						if (objectpara2[t2] == 50) {
							tasknumber++;
							totaleggs++;
							initTasks();

							objectid[t2] = 0;
							collectingegg = false;
						}
					}
					break;

				case 53:
					objectpara1[t2]++;

					// Holds 24 frames, then rises 1 px per frame, plus 1 on 2 of every 6
					// four-frame steps. Fading starts after frame 48.
					if (objectpara1[t2] >= 24) {
						if (objecttrans[t2] > 0) {
							if (objectpara1[t2] > 48)
								objecttrans[t2] -= 5;

							objecty[t2] -= 1;

							if (((objectpara1[t2] >> 2) % 6) >= 4)
								objecty[t2] -= 1;

							if (objecttrans[t2] <= 0)
								objectid[t2] = 0;
						}
					}
					break;
			}
		}

		// Idle frames refresh matches so wiggles and release checks stay current.
		if (matchremoval == 0)
			findMatches(false);
	}
}
