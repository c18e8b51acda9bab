package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

// Draws birds and egg effects on the board, copies the grid state,
// and tests whether the tasks are complete and spawns an egg when they are.
public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
	static int puzzlecomplete=0;
	static boolean firstslide=false;
	static int eggsbreakopen=0;
	static int totaleggs = 0;
	/**
	 * Twenty steps up from 0.5 to 1 and back, read with timer%20 for a 20-frame pulse.
	 */
	static float[] elecglow={0.5f,0.55f,0.6f,0.65f,0.7f,0.75f,0.8f,0.85f,0.9f,0.95f,1f,0.95f,0.9f,0.85f,0.8f,0.75f,0.7f,0.65f,0.6f,0.55f};
	static int sliding;
	static int objectid[];
	static int objecttrans[];
	static int objectremove[];
	static int objectcount[];
	static int objectpara1[];
	static float objectx[];
	static float objecty[];
	static float objectdx[];
	static float objectdy[];
	static float objectscale[];
	static int pobjectx[];
	static int pobjecty[];
	static int objectcol[];
	static int objectslidex[];
	static int objectslidey[];
	static int objectmatch[];
	static int objectbigbird[];
	static int objectelectrify[];
	static int objectmatchwigglepnt[];
	static int objectelecmove[];
	static int objectexplode[];
	static int objectblink[];
	static int objectbob[];
	static int objectflyframe[];
	static int cppobjectx[];
	static int cppobjecty[];
	static int cpobjectcol[];
	static int cpobjectid[];
	static int cpobjectmatch[];
	static int cpobjectbigbird[];
	static int cpobjectelectrify[];
	static int cpobjectexplode[];
	static int cpobjectelecmove[];
	static int boardx, boardy;
	static int electrifyblockframe;
	static int totaltasks;
	static int taskamounts[];
	static int taskcolsgotshow[];
	static int eggstartx;
	static int eggstarty;
	static int doeggshine;
	static int eggshinecount;
	static float eggpingscale;
	static float eggpingtrans;
	static int matchwiggle[];
	static int eyesx[][];
	static int eyesy[][];
	static float birdbob[];


	int[] bitmapwidth = new int[700];
	int[] bitmapheight = new int[700];

	int timer = 0;

	int allfally;

	boolean collectingegg;
	int[] birdsybouncepnt;

	int[] dragX;
	int[] dragY;

	int totalscore;
	int gamemode;


	int temp;

	int[] birdsybounce;//wiggle

	int[] bigbirdreds2;
	int[] bigbirdgreens2;
	int[] bigbirdblues2;

	void drawBird(GL10 gl, int i, float bx, float by)
	{
		// The bounce table is offset per row of 7 (i/7) and then by column (i%7).
		int yadjust=birdsybounce[birdsybouncepnt[i/7]+i%7];
		int fly=0;

		int xadjust=matchwiggle[objectmatchwigglepnt[i]];

		int cnt;

		float boby=0;
		int eyeposx=0,eyeposy=0;

		if (objectbob[i]<8&&objectid[i]==9)
			boby=birdbob[objectbob[i]];

		by+=yadjust;

		// The fly frame climbs to 9 while a basic bird slides and falls back to 0 at rest.
		if ((objectslidex[i]>0||objectslidey[i]>0)&&objectid[i]==9)
			{if (objectflyframe[i]<9) objectflyframe[i]++;}
			else if (objectflyframe[i]>0) objectflyframe[i]--;
		// Frames 1 to 4 use sprites 42 on and frames 5 to 9 use 10 on; eyes are drawn only at
		// rest.
		if (objectflyframe[i]<5&&objectflyframe[i]>0) fly=42;
			else if (objectflyframe[i]>=5) fly=10;

		if (objectmatch[i]>0&&objectremove[i]==0&&firstslide&&objectmatchwigglepnt[i]>=15)//draw attention
			drawSprite(gl, 208, boardx + bx, boardy + by + 4+boby, 128, 128, 0, 255, 255, 255, objecttrans[i]);

		// The &7 keeps the index within 0..7 of the colour tables.
		if (gamemode==2&&puzzlecomplete>0)//glowing rings in the bird's colour
			drawSprite(gl, 208, boardx + bx, boardy + by + 4+boby, 128, 128, 0, bigbirdreds2[objectcol[i]&7], bigbirdgreens2[objectcol[i]&7], bigbirdblues2[objectcol[i]&7], (int) (255 * elecglow[timer % 20]));

		//electric
		if (objectelectrify[i]==2)
			drawSprite(gl, 376, boardx + bx, boardy + by + boby, 64, 64, 0, 255, 255, 255, 255);

		if (objectid[i]==9)//basic colored bird
			{drawSprite(gl, 244+objectcol[i], boardx + bx+xadjust, boardy + by+allfally,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}
		if (objectid[i]==11)//egg
			{if (eggsbreakopen<=0)
				drawSprite(gl, 210+objectcol[i], boardx + bx+xadjust, boardy + by+allfally+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}
		else//not egg
			drawSprite(gl, 210+objectcol[i] + fly, boardx + bx+xadjust, boardy + by+allfally+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);

		if (fly==0&&objectid[i]==9)//eyes
			{
			if (sliding>1)//eyeballs follow the drag point
				{eyeposx=(int)((dragX[0]-(boardx + bx+xadjust)+16)/4);
				if (eyeposx<0) eyeposx=0;
				if (eyeposx>7) eyeposx=7;
				eyeposx=eyesx[objectcol[i]][eyeposx];
				eyeposy=(int)((dragY[0]-(boardy + by+allfally)+16)/4);
				if (eyeposy<0) eyeposy=0;
				if (eyeposy>7) eyeposy=7;
				eyeposy=eyesy[objectcol[i]][eyeposy];
				}
			drawSprite(gl, 228+objectcol[i] + fly, boardx + bx+xadjust+eyeposx, boardy + by+allfally+eyeposy+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}

		if (objectblink[i]<4&&objectid[i]==9) //blink
			{if (fly>0) drawSprite(gl, 236+objectcol[i], boardx + bx+xadjust, boardy + by+allfally-2+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			else drawSprite(gl, 236+objectcol[i], boardx + bx+xadjust, boardy + by+allfally+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}

		//electric animations
		if (objectelectrify[i]==1&&electrifyblockframe>0)
			{if (electrifyblockframe>=8)
				{
				// The ring grows 8 px per frame from frame 8, e.g. frame 10 draws it 16 px wide.
				drawSprite(gl, 375, boardx+bx, boardy+by+4+boby, (electrifyblockframe-8)*8,(electrifyblockframe-8)*8, 0, 255, 255, 255, 255);
				}
			drawSprite(gl, 367+electrifyblockframe%8, boardx+bx, boardy+by+4+boby, 64, 64, 0, 255, 255, 255, 255);
			}
		if (objectelectrify[i]==2)
			{
			drawSprite(gl, 376, boardx+bx, boardy+by+boby, 64, 64, 0, 255, 255, 255, (int)(255*elecglow[timer%20]));
			//three sparks moving out from the bird, angles in degrees
			float angle=45;
			// Spark size and distance step every 4 ticks through 16 steps, a 64-tick loop; the +24
			// and +44 offsets stagger the other two sparks.
			float size=((timer>>2)%16)*0.0625f;
			// 0.01745... is pi/180, turning degrees into radians.
			float ex=(float)(Math.cos(angle*0.017453292519943295)*((timer>>2)%16));
			float ey=-(float)(Math.sin(angle*0.017453292519943295)*((timer>>2)%16));
			drawSprite(gl, 377, boardx+bx+ex-6, boardy+by+boby+ey, (int)(32*size), (int)(32*size), angle, 255, 255, 255, 255);

			cnt=timer+24;
			angle=135;
			size=((cnt>>2)%16)*0.0625f;
			ex=-(float)(Math.cos(angle*0.017453292519943295)*((cnt>>2)%16));
			ey=(float)(Math.sin(angle*0.017453292519943295)*((cnt>>2)%16));
			drawSprite(gl, 377, boardx+bx+ex, boardy+by+boby+ey, (int)(32*size), (int)(32*size), angle, 255, 255, 255, 255);

			cnt=timer+44;
			angle=245;
			size=((cnt>>2)%16)*0.0625f;
			ex=-(float)(Math.cos((40+angle)*0.017453292519943295)*((cnt>>2)%16));
			ey=-(float)(Math.sin(angle*0.017453292519943295)*((cnt>>2)%16));
			drawSprite(gl, 377, boardx+bx+ex-6, boardy+by+boby+ey, (int)(32*size), (int)(32*size), angle, 255, 255, 255, 255);
			}

		//egg animation
		if (objectid[i]==11)
			{if (doeggshine>0&&eggshinecount<28)
				drawSprite(gl, 284+eggshinecount, boardx + bx+xadjust, boardy + by+allfally,bitmapwidth[284],bitmapheight[284], 0, 255, 255, 255,	objecttrans[i]);

			// After the 28 shine frames the rotating ping replaces them, turning 4 per tick.
			if (doeggshine>0&&eggshinecount>=28)
				drawSprite(gl, 260, boardx + bx+xadjust-10, boardy + by+allfally-10,
					(int)(bitmapwidth[260]*eggpingscale),
					(int)(bitmapheight[260]*eggpingscale),
					timer<<2, 255, 255, 255, (int) (255 * eggpingtrans));

			}
		}







	void copyGrid()
	{
		// Copies the 42 cells, 6 rows of 7; every array must hold at least 42.
		for (int a=0;a<42;a++)
		{
			cpobjectcol[a]=objectcol[a];
			cpobjectid[a]=objectid[a];
			cpobjectmatch[a]=objectmatch[a];
			cppobjectx[a]=pobjectx[a];
			cppobjecty[a]=pobjecty[a];
			cpobjectbigbird[a]=objectbigbird[a];
			cpobjectelectrify[a]=objectelectrify[a];
			cpobjectexplode[a]=objectexplode[a];
			cpobjectelecmove[a]=objectelecmove[a];
		}


	}


	void testTaskComplete() {
		boolean taskcomplete = true;
		int ps, pl, pr;


		if (!collectingegg) {
			// With totaltasks at 0 the tasks count as complete at once.
			for (int a = 0; a < totaltasks; a++)
				if (taskcolsgotshow[a] < taskamounts[a]) taskcomplete = false;

			// At most four eggs are spawned this way; each waits 26 px further right, so egg 3
			// starts at eggstartx+78.
			if (taskcomplete && totaleggs < 4)
			{
				//pick a top-row column with no egg in it or beside it and no big bird
				ps = (int) (Math.random() * 7);
				pl = ps - 1;
				if (pl < 0) pl += 7;
				pr = ps + 1;
				if (pr >= 7) pr -= 7;

				// Columns wrap round, so column 0 has column 6 as its left neighbour and column 6
				// has column 0 as its right; a column is redrawn until it and both neighbours hold
				// no egg (id 11) and it holds no big bird.
				while (objectid[ps] == 11 || objectid[pl] == 11 || objectid[pr] == 11 || objectbigbird[ps] > 0) {
					ps = (int) (Math.random() * 7);
					pl = ps - 1;
					if (pl < 0) pl += 7;
					pr = ps + 1;
					if (pr >= 7) pr -= 7;
				}
				int temp = createNewObject(52, eggstartx + (totaleggs) * 26, eggstarty, 8, true);
				objectpara1[temp] = ps;
				objectcount[temp] = 20;
				// The distance is split over the 20 frames set in objectcount, e.g. a target 200
				// px away moves 10 px per frame.
				objectdx[temp] = (float) ((boardx + objectx[ps] - objectx[temp]) / 20f);
				objectdy[temp] = (float) ((boardy + objecty[ps] - objecty[temp]) / 20f);
				objectscale[temp] = 0.5f;
				PlaySFX(10);
				totalscore += 500;
				// While this is true the whole test is skipped, so no second egg can spawn from
				// here.
				collectingegg = true;
				//20 frames to egg
			}
		}
	}






}
