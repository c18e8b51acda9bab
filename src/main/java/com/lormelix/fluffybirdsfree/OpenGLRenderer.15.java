package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals  {

	static int birdxoffset = 42;
	static int birdyoffset = 44;

	static boolean firstslide = false;
	static int eggsbreakopen = 0;

	// game objects data
	static int[] objectid;
	static int[] objecttrans;
	static int[] objectremove;
	static int[] objectpara1;
	static int[] objectpara2;
	static int[] objectpara3;
	static float[] objectrotate;
	static float[] objectx;
	static float[] objecty;
	static float[] objectfall;
	static float[] objectscale;
	static float[] objectscalew;
	static float[] objectscaleh;
	static int[] objectcol;
	static int[] objectmatch;
	static int[] objectbigbird;				//info to handle bird sprite for big birds
	static int[] objectmatchwigglepnt;		//pointer to which swing amount for birds that are about to match
	static int boardx;
	static int boardy;
	static int gridstartx;
	static int gridstarty;
	static int gridendx;
	static int gridendy;

	static int[] matchwiggle;

	Fluffy fluffy=null;

	int[] bitmapwidth = new int[700];
	int[] bitmapheight = new int[700];

	// game states
	int levelcomplete;				//birds on the board are only drawn while this is below 1
	int allfally;		//vertical offset added to big birds

	int birdsybouncepnt[];			//per row of 7 birds, start index into birdsybounce
	int birdsybounce[];				//vertical bounce offsets for big birds

	//used by big bird sprite - colours for the two parts of the bird, indexed by bird colour
	int[] bigbirdreds1;
	int[] bigbirdgreens1;
	int[] bigbirdblues1;
	int[] bigbirdreds2;
	int[] bigbirdgreens2;
	int[] bigbirdblues2;

	// Main draw screen function
	void drawBoard(GL10 gl, boolean LayerOver)	{
		int i;
		int r;
		int g;
		int b;
		int maxlayer,minlayer;

		// Slots 0 to 127 are drawn in the under pass and 128 to 255 in the over pass, so every
		// object array needs at least 256 entries.
		if (LayerOver)	{
			minlayer = 128;
			maxlayer = 256;
		}
		else	{
			minlayer = 0;
			maxlayer = 128;
		}

		// draw the objects of the chosen layer
		for (i = minlayer; i < maxlayer; i++)	{
			int wigglexoffset;
			// This lookup runs for every slot, empty ones included, so objectmatchwigglepnt must
			// index inside matchwiggle for all 256 slots.
			wigglexoffset = matchwiggle[objectmatchwigglepnt[i]];

			switch(objectid[i])		{
				case 9:							//bird
				case 11:
					//if level complete, or if a removed bird is off screen and not falling, don't draw
					if (levelcomplete >= 1) break;
					if (objecty[i] < 0 && objectfall[i] == 0 && objectremove[i] > 0) break;
					// A big bird flag of 1 draws nothing here; only flag 2 draws the big sprite.
					if (objectid[i] == 9 && objectbigbird[i] == 1) break;

					//big bird ///////////////////////////////////////////////
					if (objectid[i] == 9 && objectbigbird[i] == 2)	{
						//big bird shadow
						if (objectmatch[i] > 0 && objectremove[i] == 0 && firstslide && objectmatchwigglepnt[i] >= 15)	{
							// The shadow is drawn before the body so it stays underneath, 4 pixels
							// lower, at a fixed 256 by 256.
							drawSprite(gl, 208, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + 4 + birdyoffset/2, 256, 256, 0.0f, 255, 255, 255, objecttrans[i]);
						}
						// The mask keeps the colour index in 0 to 7, so the four big bird colour
						// tables need 8 entries each.
						r = bigbirdreds1[objectcol[i] & 7 ];
						g = bigbirdgreens1[objectcol[i] & 7 ];
						b = bigbirdblues1[objectcol[i] & 7 ];
						// The bounce table is read per row of 7 slots: for i = 16 the index is
						// birdsybouncepnt[2] + 2. Hires always draws frame 435, while lowres adds
						// objectpara3 as a frame offset; the size always comes from bitmap 435.
						if (fluffy.hires) drawSprite(gl, 435, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
						else	drawSprite(gl, objectpara3[i] + 435, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
						r = bigbirdreds2[objectcol[i] & 7 ];
						g = bigbirdgreens2[objectcol[i] & 7 ];
						b = bigbirdblues2[objectcol[i] & 7 ];
						if (fluffy.hires) 	{
							drawSprite(gl, 574, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
							// Frame 483 is drawn last and untinted so it sits over the two tinted
							// parts; keep this order.
							drawSprite(gl, 483, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,255,255,255, objecttrans[i]);
						}
						else	{
							drawSprite(gl, objectpara3[i] + 574, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
							drawSprite(gl, 483, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,255,255,255, objecttrans[i]);
						}
					}
					else	{
						//normal bird  ---------------------------------------------------------------------------------
						drawBird(gl, i, objectx[i], objecty[i]);
						if (objectremove[i] > 0) break;		//if bird is being removed don't draw wraparounds
						//normal bird wraparounds
						if (boardx + objectx[i] + birdxoffset/2 > gridendx)
							drawBird(gl, i, objectx[i] - birdxoffset*7, objecty[i]);
						else if (boardx + objectx[i] - birdxoffset/2 < gridstartx)
							drawBird(gl, i, objectx[i] + birdxoffset * 7, objecty[i]);
						if (boardy + objecty[i] + birdyoffset/2 > gridendy)
							drawBird(gl, i, objectx[i], objecty[i] - birdyoffset * 6);
						else if (boardy + objecty[i] - birdyoffset/2 < gridstarty)
							drawBird(gl, i, objectx[i], objecty[i] + birdyoffset * 6);
					}
					break;
				/////////////////////////////////////////////
				case 50:		//target
					if (levelcomplete >= 1) break;
					// The sprite index is colour + 220, but its size is read from entry colour +
					// 210.
					drawSprite(gl, objectcol[i] + 220, boardx + objectx[i], boardy + objecty[i], (int)(bitmapwidth[objectcol[i]+210] * objectscale[i]), (int)(bitmapheight[objectcol[i]+210] * objectscale[i]),0,255,255,255, objecttrans[i]);
					break;
				case 51:		//rock
					if (levelcomplete >= 1) break;
					drawSprite(gl, objectcol[i] + 220, boardx + objectx[i], boardy + objecty[i], bitmapwidth[objectcol[i]+210], bitmapheight[objectcol[i]+210],objectrotate[i],255,255,255, objecttrans[i]);
					break;
				case 52:		//firework
					if (levelcomplete >= 1) break;
					if (objectpara2[i] == 0)	{
						// Fireworks, steel blocks, bars, clouds and bubbles use screen coordinates
						// without the board offset.
						drawSprite(gl, 218, objectx[i], objecty[i], (int)(bitmapwidth[218] * objectscale[i]), (int)(bitmapheight[218] * objectscale[i]),0,255,255,255, objecttrans[i]);
					}
					else	{
						// A zero objectpara2 shows the single sprite 218. Otherwise the frame is
						// objectpara2 - 1 from 262, with the size always taken from 262.
						drawSprite(gl, objectpara2[i] - 1 + 262, objectx[i], objecty[i], (int)(bitmapwidth[262] * objectscale[i]), (int)(bitmapheight[262] * objectscale[i]),0,255,255,255, objecttrans[i]);
					}
					break;
				case 53:		//rainbow bird
					if (levelcomplete >= 1) break;
					// The frame advances once every 4 ticks of objectpara1. Frames 0 to 6 use the
					// 467, 606 and 618 sequences. Later frames cycle through rainbird % 6, so for
					// 7, sprite 474 is drawn, and a fixed 624 is drawn on top.
					int rainbird = objectpara1[i] >> 2;
					if (fluffy.hires)	{
						if (rainbird <= 6)	{
							r = bigbirdreds1[objectcol[i] & 7 ];
							g = bigbirdgreens1[objectcol[i] & 7 ];
							b = bigbirdblues1[objectcol[i] & 7 ];
							drawSprite(gl, 467 + rainbird, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							r = bigbirdreds2[objectcol[i] & 7 ];
							g = bigbirdgreens2[objectcol[i] & 7 ];
							b = bigbirdblues2[objectcol[i] & 7 ];
							drawSprite(gl, 606 + rainbird, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							drawSprite(gl, 618 + rainbird, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,255,255,255, objecttrans[i]);
						}
						else	{
							r = bigbirdreds1[objectcol[i] & 7 ];
							g = bigbirdgreens1[objectcol[i] & 7 ];
							b = bigbirdblues1[objectcol[i] & 7 ];
							drawSprite(gl, 473 + rainbird % 6, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							r = bigbirdreds2[objectcol[i] & 7 ];
							g = bigbirdgreens2[objectcol[i] & 7 ];
							b = bigbirdblues2[objectcol[i] & 7 ];
							drawSprite(gl, 612 + rainbird % 6, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							drawSprite(gl, 624, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,255,255,255, objecttrans[i]);
						}
					}
					else	{
						if (rainbird <= 6)	{
							r = bigbirdreds1[objectcol[i] & 7 ];
							g = bigbirdgreens1[objectcol[i] & 7 ];
							b = bigbirdblues1[objectcol[i] & 7 ];
							drawSprite(gl, 467 + rainbird, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							r = bigbirdreds2[objectcol[i] & 7 ];
							g = bigbirdgreens2[objectcol[i] & 7 ];
							b = bigbirdblues2[objectcol[i] & 7 ];
							drawSprite(gl, 606 + rainbird, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							drawSprite(gl, 618 + rainbird, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,255,255,255, objecttrans[i]);
						}
						else	{
							r = bigbirdreds1[objectcol[i] & 7 ];
							g = bigbirdgreens1[objectcol[i] & 7 ];
							b = bigbirdblues1[objectcol[i] & 7 ];
							drawSprite(gl, 473 + rainbird % 6, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							r = bigbirdreds2[objectcol[i] & 7 ];
							g = bigbirdgreens2[objectcol[i] & 7 ];
							b = bigbirdblues2[objectcol[i] & 7 ];
							drawSprite(gl, 612 + rainbird % 6, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,r,g,b, objecttrans[i]);
							drawSprite(gl, 624, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + birdyoffset/2, bitmapwidth[435], bitmapheight[435],0,255,255,255, objecttrans[i]);
						}
					}
					break;
				case 54:		//clobber
					drawSprite(gl, objectcol[i] + 220, boardx + objectx[i], boardy + objecty[i], bitmapwidth[objectcol[i]+210], bitmapheight[objectcol[i]+210],objectrotate[i],255,255,255, objecttrans[i]);
					break;
				case 55:		//steel block
					drawSprite(gl, 547, objectx[i], objecty[i], (int)(bitmapwidth[547] * objectscalew[i]), (int)(bitmapheight[547] * objectscaleh[i]),0,255,255,255, objecttrans[i]);
					break;
				case 56:		//clobber animating to hole
					if (objectpara2[i] == 0)	{
						drawSprite(gl, objectcol[i] + 650, boardx + objectx[i], boardy + objecty[i], bitmapwidth[objectcol[i]+650], bitmapheight[objectcol[i]+650],0,255,255,255, objecttrans[i]);
					}
					else	{
						// A nonzero objectpara2 draws the same sprite with its width negated.
						drawSprite(gl, objectcol[i] + 650, boardx + objectx[i], boardy + objecty[i], -bitmapwidth[objectcol[i]+650], bitmapheight[objectcol[i]+650],0,255,255,255, objecttrans[i]);
					}
					break;
				case 57:		//rotating bonus aim
					drawSprite(gl, 375, boardx + objectx[i], boardy + objecty[i], (int)(bitmapwidth[375] * objectscale[i]), (int)(bitmapheight[375] * objectscale[i]), objectrotate[i],255,255,255, objecttrans[i]);
					break;
				case 58:		//endless bar
					drawSprite(gl, 549, objectx[i], objecty[i], (int)(bitmapwidth[549] * objectscalew[i]), (int)(bitmapheight[549] * objectscaleh[i]), 0, 255,255,255, objecttrans[i]);
					break;
				case 59:		//cloud
					drawSprite(gl, 548, objectx[i], objecty[i], (int)(bitmapwidth[548] * objectscalew[i]), (int)(bitmapheight[548] * objectscaleh[i]), 0, 255,255,255, objecttrans[i]);
					break;
				case 60:		//eggs breaking open
					// The level complete bird is started only on the tick where eggsbreakopen
					// equals 20, once for each egg object. Ticks 1 to 53 show sprites 378 to 430
					// at full opacity, and at 54 the slot is freed by setting its id to 0.
					if (eggsbreakopen == 20)	initLevelCompleteBird(boardx + objectx[i], boardy + objecty[i]);
					if (eggsbreakopen < 54)	{
						drawSprite(gl, eggsbreakopen - 1 + 378, boardx + objectx[i], boardy + objecty[i], bitmapwidth[378], bitmapheight[378], 0, 255,255,255, 255);
					}
					else	objectid[i] = 0;
					break;
				case 70:		//bubble
					drawSprite(gl, 261, objectx[i], objecty[i], (int)(bitmapwidth[261] * objectscale[i]), (int)(bitmapheight[261] * objectscale[i]), 0, 255,255,255, objecttrans[i]);
					break;
			}
		}
	}

}
