package com.lormelix.fluffybirdsfree;
import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {

	Fluffy fluffy = null;

	int[] bitmapwidth = new int[700];
	int[] bitmapheight = new int[700];

	//object storage requirements:
	static int[] objectid;
	/**
	 * These arrays run in parallel: index r in each one describes the same object.
	 */
	static int[] objecttrans;
	static int[] objectpara1;
	static int[] objectpara2;
	static int[] objectpara3;
	static float[] objectrotate;
	static float[] objectx;
	static float[] objecty;
	static float[] objectscale;
	static float[] objectscaleh;
	static int[] objectcol;
	static int[] objectdir;


	static int gametimeleft = 100;
	static int puzzlelevel = 0;

	static int birdxoffset = 42;
	static int birdyoffset = 44;


	float menuypos;

	int ranknumber = 0;

	int totaleggscollected;

	int[] puzzlelevelratings;	//0..no complete, 1..complete 1star, 2..complete 2stars, 3..complete 3stars
	int totalscore;

	int canvas_width;
	int canvas_height;

	int[] menu_gameovercont;
	int[] menu_puzzlecomplete;


	//horizontal scale of a coin per animation step, a negative value ends the sequence
	float[] pointssquishopen;

	String[] ranknames;




	/*
	 * Creates six feathers at the location of the object, in the object's color
	 */
	void createBirdFeathers(int j) {
		for (int i=0; i<6; i++)
			createNewObject(56, objectx[j], objecty[j], objectcol[j],true);

	}

	/**
	 * Spawns twelve feathers, six at x and six at x+birdxoffset, at half the bird's height. Only
	 * the low three bits of the color are kept.
	 */
	void createBigBirdFeathers(int j) {
		for (int i=0; i<6; i++) {
			createNewObject(56, objectx[j], objecty[j]+(birdyoffset/2), objectcol[j]&7,true);
			createNewObject(56, objectx[j]+birdxoffset, objecty[j]+(birdyoffset/2), objectcol[j]&7,true);
		}

	}

	/*
	 * updates overlays (feathers & coins) in the global objectx,y, para1, trans,rotate arrays...
	 * keeps track of overlay status / position in certain time.
	 * 0.017453292519943295 converts degrees to radians.
	 */
	void updateOverlays() {
		// Only the first 256 object slots are stepped here. Setting an id to 0 ends that object,
		// and id 0 falls to the default case, so it is no longer updated.
		for (int r=0; r<256; r++) {
			switch (objectid[r]) {
			// feather with sine wave pattern
			case 56: objectx[r] += Math.cos(objectpara3[r]*0.017453292519943295);
			objecty[r] += objectrotate[r];
			objectpara3[r]+=10;
			objecttrans[r]-=5;
			objectpara1[r]++;
			if (objectpara1[r]==50) objectid[r]=0;
			break;

			// coin with rotation (turn from front to side, then back to front)
			// objects: 55,58,59
			case 55:
			case 58:
			case 59:
				// The coin width comes from pointssquishopen at index objectpara1. That index only
				// advances while the entry is non-negative, so it stops on the negative end marker
				// and never reads past it.
				float wexpand=pointssquishopen[objectpara1[r]];
				if (wexpand<0) {
					// Once the sequence has ended, the width is held at full only up to frame 40.
					// After that the fade below shrinks it.
					if (objectpara2[r]<=(40))
						objectscaleh[r]=1;
				} else {
					objectscaleh[r]=wexpand;
					objectpara1[r]++;
				}
				objecty[r]-=1;
				objectpara2[r]++;
				// Coins live 55 frames. For objectpara2 from 41 to 55 they lose 15 alpha and 0.05
				// height scale each frame, which is 15 steps before removal.
				if (objectpara2[r]==(55)) objectid[r]=0;
				if (objectpara2[r]>(40)) {
					objecttrans[r]-=15;
					objectscaleh[r]-=0.05;
				}
				break;

				// scales outwards and fades
				case 57: objectpara1[r]++;
				objectscale[r]+=0.1;
				if (objectpara1[r]>=32) objectid[r]=0;
				objecttrans[r]-=8;
				break;

				// moves along objectdir
				case 70: objectx[r]+=Math.cos(objectdir[r]*0.017453292519943295);
				objecty[r]+=Math.sin(objectdir[r]*0.017453292519943295);
				// Compound assignment on the int array narrows the result, so this lowers a
				// positive alpha by 1 per frame.
				objecttrans[r]-=0.02;
				objectpara1[r]++;
				if (objectpara1[r]==30) objectid[r]=0;

				default:
			}
		}
	}



	void drawGameOver(GL10 gl) {
		int offset;
		offset = 8;
		// Reset every frame, so the game-over layout never slides.
		menuypos = 0;

		drawSprite(gl,538,canvas_width/2,canvas_height/2,bitmapwidth[538],bitmapheight[538],0,255,255,255,255);
		// Hires screens place the header 18 pixels down instead of 31.
		if (fluffy.hires)
			drawSprite(gl,534,canvas_width/2,((bitmapheight[534]/2+18)+menuypos),bitmapwidth[534],bitmapheight[534],0,255,255,255,255);
		else
			drawSprite(gl,534,canvas_width/2,((bitmapheight[534]/2+31)+menuypos),bitmapwidth[534],bitmapheight[534],0,255,255,255,255);

		drawSprite(gl,194,66,105,348,36,255,255,255,55); //bar to show title
		drawSprite(gl,194,66,188,348,36,255,255,255,55); //bar to show title

		if (gametimeleft<=0)
		{
			drawSprite(gl,671,canvas_width/2,canvas_height-237+menuypos,bitmapwidth[671],bitmapheight[671],0,255,255,255,255);
			drawSprite(gl,686,canvas_width/2,canvas_height-236+menuypos,bitmapwidth[686],bitmapheight[686],0,255,255,255,255);
		} else {
			drawSprite(gl,671,canvas_width/2,canvas_height-237+menuypos,bitmapwidth[671],bitmapheight[671],0,255,255,255,255);
			drawSprite(gl,684,canvas_width/2,canvas_height-236+menuypos,bitmapwidth[684],bitmapheight[684],0,255,255,255,255);
		}

				   drawString(gl,0,32,totalscore+" points.",
				   (canvas_width/2+offset),(canvas_height-198+menuypos),2,0xffffffff);

		drawSprite(gl,685,canvas_width/2,canvas_height-164+menuypos,bitmapwidth[685],bitmapheight[685],0,255,255,255,255);

		// Ranks under 10 draw sprite 672+ranknumber. Higher ranks add a leading sprite, which is
		// 674 for exactly 20 and 673 otherwise, followed by sprite 672+(ranknumber-10).
		if (ranknumber<10) {
			drawSprite(gl,ranknumber+672,canvas_width/2-8,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
		} else
		{
			if (ranknumber==20) {
				drawSprite(gl,674,canvas_width/2-14,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
			} else {
				drawSprite(gl,673,canvas_width/2-14,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
			}
			drawSprite(gl,(ranknumber-10)+672,canvas_width/2-8,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);

		}
		drawSprite(gl,682,canvas_width/2,canvas_height-146+menuypos,bitmapwidth[682],bitmapheight[682],0,255,255,255,255);
		drawSprite(gl,674,canvas_width/2+8,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
		drawSprite(gl,672,canvas_width/2+16,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);

		// ranknames needs an entry for every rank number that can be reached.
		drawString(gl,0,32,ranknames[ranknumber],
				   (canvas_width/2+offset),(canvas_height-112+menuypos),2,0xffffffff);

		drawSprite(gl,52,24,223+menuypos,bitmapwidth[52],bitmapheight[52],255,255,255,255);
		drawString(gl,0,32,""+(totaleggscollected*1000),
				   188,(256+menuypos),16,0xffffffff);



		int temp2;
		int temp3=60;
		temp2=totaleggscollected;
		// The egg count uses the same sprites, with 673 leading for counts of 10 and up.
		if (temp2<10)
			drawSprite(gl,temp2+672,canvas_width/2+temp3-42,244+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
		else
		{
			drawSprite(gl,673,canvas_width/2+temp3-48,244+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
			drawSprite(gl,(temp2-10)+672,canvas_width/2+temp3-42,244+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);

		}

		if (gametimeleft>0)
			drawSprite(gl,683,canvas_width/2+temp3+10,246+menuypos,bitmapwidth[683],bitmapheight[683],0,255,255,255,255);
		else
			drawSprite(gl,683,canvas_width/2+temp3+10,246+menuypos,bitmapwidth[683],bitmapheight[683],0,255,255,255,255);


		drawMenu(gl,menu_gameovercont,false);



	}

	void drawPuzzleComplete(GL10 gl) {
		int offset;
		offset = 8;

		drawSprite(gl,538,canvas_width/2,canvas_height/2,bitmapwidth[538],bitmapheight[538],0,255,255,255,255);
		if (fluffy.hires)
			drawSprite(gl,534,canvas_width/2,((bitmapheight[534]/2+18)+menuypos),bitmapwidth[534],bitmapheight[534],0,255,255,255,255);
		else
			drawSprite(gl,534,canvas_width/2,((bitmapheight[534]/2+31)+menuypos),bitmapwidth[534],bitmapheight[534],0,255,255,255,255);


		drawString(gl,0,32,"Level "+(puzzlelevel+1)+" Complete!",
				   (canvas_width/2+offset),(canvas_height-232+menuypos),2,0xffffffff);

		drawString(gl,0,32,totalscore+" points.",
				   (canvas_width/2+offset),(canvas_height-190+menuypos),2,0xffffffff);

		drawStringWrapped(gl,	//gl, 
						  0,	//fonttype, 
						  32,	//font, 
						  "Good job! You've earned the rank", 	//stext, 
						  (int)(canvas_width/2+offset),//x, 
						  (int)(canvas_height-142+menuypos),//y, 
						  340,//width, 
						  2,	//pos
						  0xffffffff	//col	//text color
						  );


		offset=offset-4;
		// Earned stars are drawn at alpha 255 and the rest dimmed to 100. A rating of 0 draws no
		// stars.
		if (puzzlelevelratings[puzzlelevel]==1)
		{
			drawSprite(gl,23,(canvas_width/2+offset),menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,100);
			drawSprite(gl,23,(canvas_width/2+offset)-40,menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,255);
			drawSprite(gl,23,(canvas_width/2+offset)+40,menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,100);
		}
		else if (puzzlelevelratings[puzzlelevel]==2)
		{
			drawSprite(gl,23,(canvas_width/2+offset),menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,255);
			drawSprite(gl,23,(canvas_width/2+offset)-40,menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,255);
			drawSprite(gl,23,(canvas_width/2+offset)+40,menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,100);
		}
		else if (puzzlelevelratings[puzzlelevel]==3)
		{
			drawSprite(gl,23,(canvas_width/2+offset),menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,255);
			drawSprite(gl,23,(canvas_width/2+offset)-40,menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,255);
			drawSprite(gl,23,(canvas_width/2+offset)+40,menuypos+234,bitmapwidth[23],bitmapheight[23],0,255,255,255,255);
		}

		// Eases the vertical offset toward 0 each frame, e.g. 100 becomes about 90.9, then 82.6.
		menuypos/=1.1f;
		drawMenu(gl,menu_puzzlecomplete,false);
	}
}
