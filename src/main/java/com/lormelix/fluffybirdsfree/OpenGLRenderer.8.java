package com.lormelix.fluffybirdsfree;
import android.opengl.GLSurfaceView;
import java.nio.ByteBuffer;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {

	static int hspos;
	ByteBuffer buffer;

	int page, gametype;

	float daccelx,daccely;

	int canvas_width;
	int canvas_height;

	static float[] scrolllayerx;
	static float[] scrolllayery;

	static int[] qwertytab, qwertyx, qwertyy, qwertyw, qwertyh, colourflow;
	static int qwertykeyboardx, qwertykeyboardy;

	float[] febirdx, febirdy, lcbirdx, lcbirdy, lcbirdxgoto, lcbirdygoto, lcbirddx, lcbirddy;
	float[] febirdygoto, febirdxscat;
	int lcbirdon[], lcbirdanim[],lcbirdcount[], lcbirdblink[], lcyendpos[], nextlcbird, nextlcbirdx, nextfebird, fenextcol;
	int[] febirdblink, febirdon, febirdcol;
	int[][] perches;
	int febirdsscatter;
	static int[] febirdanims, febirdanimsy;
	int temp;
	int timer = 0;
	int x, y;

	int[] bitmapwidth = new int[700];
	int[] bitmapheight = new int[700];
	
	int score, totalscore, ptotalscore, levelnumber;
	int correctlevelcount, totaleggscollected, totalbigbirds;
	long timeinmillis, seconds, minutes;
	long gametimer;
	float menuxpos;
	int menutransitionto;
	String[][] highscorenames;
	int[][] highscores;
	int tapX, tapY;
	int setScoreloopHighScore;
	static boolean restarttheme;

	static boolean firstslide = false;

	int showachievedesc=-1;
	void initLevelCompleteBird(float x, float y)
	{
		int t = tasknumber;
		// Tasks 4, 8 and 12 are pulled back into the group below before dividing by 4, so tasks
		// 0-4 use end row 0, 5-8 use row 1 and 9 or more use row 2 (for example 8 becomes 7, then
		// 1).
		if (t==4) t=3;if (t==8) t=7;if (t==12) t=11;
		t = t >> 2;
		if (t>2) t=2;
		lcbirdcount[nextlcbird]=80;
		lcbirdx[nextlcbird]=x;
		lcbirdy[nextlcbird]=y;
		// Each completed bird lands 16 px to the right of the previous one: the first at 54, the
		// third at 86.
		lcbirdxgoto[nextlcbird]=nextlcbirdx*16+54;
		lcbirdygoto[nextlcbird]=lcyendpos[t];
		// The step is a fiftieth of the distance because the bird only moves while its count is 50
		// or less. Starting at 80, it waits 30 frames, then moves 50 frames and lands exactly on
		// its target.
		lcbirddx[nextlcbird]=(lcbirdxgoto[nextlcbird]-lcbirdx[nextlcbird])/50.0f;
		lcbirddy[nextlcbird]=(lcbirdygoto[nextlcbird]-lcbirdy[nextlcbird])/50.0f;
		lcbirdanim[nextlcbird]=0;
		lcbirdblink[nextlcbird]=0;
		lcbirdon[nextlcbird]=1;
		nextlcbird++;
		nextlcbirdx++;
	}
	void drawLevelCompleteBirdies(GL10 gl)
	{
		for (int i=0; i< nextlcbird; i++)
		{
			if (lcbirdon[i]>0)
			{
				int type=6;
				float x = lcbirdx[i];
				float y = lcbirdy[i];
				if (lcbirdon[i]==2)
					temp=0;
				else
				{
					if (lcbirdon[i]==3) // scatter
					{
						// Scattering birds flap every 2 frames and bob every 4, so they look
						// faster.
						temp=febirdanims[(timer>>1) % 4];
						y+=febirdanimsy[(timer>>1) % 4];
					}
					else
					{
						temp=febirdanims[(timer>>2) % 4];
						y+=febirdanimsy[(timer>>2) % 4];
					}
				}

				if (temp==0)
				{
					drawSprite(gl,244+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255,255 );
				}

				drawSprite(gl, temp+216, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255 , 255);

				// Limits this layer to a 34 by 14 strip around the bird.
				setClip(gl, (int)(x-16), (int)(y-12), 34,14);

				drawSprite(gl, 210+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255,255 );

				unsetClip(gl);

				drawSprite(gl,210+18+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255,255 );
				// blink
				if (lcbirdblink[i]<4)
				{
					drawSprite(gl,210+26+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255, 255 );
				}
				lcbirdblink[i]--;
				if (lcbirdblink[i]<=0)
				{
					// The next blink comes after 30 to 79 frames. The blink sprite shows only
					// while the counter is below 4.
					lcbirdblink[i]=(int)(Math.random()*50)+30;
				}
				if (lcbirdcount[i]>0)
				{
					if (lcbirdcount[i]<=50)
					{
						lcbirdx[i]+=lcbirddx[i];
						lcbirdy[i]+=lcbirddy[i];
					}
					lcbirdcount[i]--;
					if (lcbirdcount[i]==0)
					{
						// State 2 means landed. It draws the resting frame and no longer bobs.
						lcbirdon[i]=2;
					}
				}
			}
		}
	}
	int stringLen(char[] buffer)
	{
		int left=0;
		while ((buffer[left]!=0) && (left<128)) left++;
		return (left);
	}

	void initFEBirds()
	{
		for (int i=0; i<8; i++)
		{
			febirdon[i]=0;
			febirdy[i]=-32;
		}
		nextfebird=10;
		fenextcol=(int) (Math.random()*8);
	}

	void updateFEBirds()
	{
		if (page == 3 || page == 1)
		{
			return;
		}

		if (daccelx < -80 || daccelx > 80 || daccely < -80 || daccely > 80) {
			febirdsscatter = 1;
		}
		if (this.menutransitionto >= 0)
		{
			febirdsscatter = 1;
		}
		nextfebird--;
		int i,j;
		if (nextfebird <= 0)
		{
			// The next bird arrives after 20 to 49 updates.
			nextfebird = (int) (Math.random() * 30) + 20;
			// Scans perch rows until one matches the current page or the -1 end marker. A row
			// holds the page, then x and y target pairs for slots 0-3.
			for (j=0; perches[j][0]!=-1 && perches[j][0]!=page; j++);
			if (perches[j][0]== page)
			{
				for (i = 0; i < 4; i++)
				{
					if (febirdon[i] == 0)
					{
						febirdon[i] = 1;
						febirdcol[i] = fenextcol % 8;
						febirdy[i] = -40;
						febirdx[i] = perches[j][i * 2 + 1];
						febirdygoto[i] = perches[j][i * 2 + 1 + 1];
						fenextcol++;
						break;
					}
				}
			}
		}

		for (i=0; i<4; i++)
		{
			if (febirdon[i]>0)
			{
				febirdblink[i]--;
				if (febirdblink[i]<=0)
				{
					febirdblink[i]=(int)(Math.random()*40)+40;
				}
				if (febirdon[i]==1)
				{
					// Each slot drops at its own speed (0.5, 1.0, 1.5 or 2.0 px per update). It is
					// snapped to its perch so it never overshoots.
					febirdy[i]+=(0.5 + i*0.5);
					if (febirdy[i] > febirdygoto[i])
					{
						febirdy[i] = febirdygoto[i];
						febirdon[i] = 2;
					}
				}
				if (febirdon[i]==3)
				{
					// Scattering birds climb at 3.0 to 4.5 px per update. Any slot above -30 is
					// switched off and becomes free for a new spawn.
					febirdy[i]-=(3.0 + i*0.5);
					febirdx[i]+=febirdxscat[i];
					for (j=0;j<4; j++)
					{
						if (febirdy[j]<-30) febirdon[j]=0;
					}
				}
			}
		}
		if (febirdsscatter > 0)
		{
			febirdsscatter = 0;
			// Set after this update's movement, so scattering starts next update. Empty slots are
			// marked too. The respawn delay of 20 also keeps new birds back for a while.
			for (i=0; i<4; i++) febirdon[i]=3;

			nextfebird = 20;
		}
	}

	void drawFEBirds(GL10 gl)
	{
		if ((page < 4) || (page == 46)) return;

		int col, temp;
		float x,y;

		for (int i=0; i< 4; i++)
		{
			if (febirdon[i]>0)
			{
				col = febirdcol[i];
				x = febirdx[i];
				y = febirdy[i];

				if (febirdon[i]==2)
					temp=0;
				else
				{
					if (febirdon[i]==3) // scatter
					{
						temp=febirdanims[(timer>>1) % 4];
						y+=febirdanimsy[(timer>>1) % 4];
					}
					else
					{
						temp=febirdanims[(timer>>2) % 4];
						y+=febirdanimsy[(timer>>2) % 4];
					}
				}

				if (temp==0)
				{
					drawSprite(gl,244+col, x, y,  bitmapwidth[210],  bitmapheight[210], 0, 255,255,255,255 );
				}

				drawSprite(gl, col+210+temp, x, y,  bitmapwidth[210],  bitmapheight[210], 0, 255,255,255 , 255);

				setClip(gl, (int)x-16, (int)(y-12), 34,14);

				drawSprite(gl, 210+col, x, y,  bitmapwidth[210],  bitmapheight[210], 0, 255,255,255,255 );

				unsetClip(gl);

				//front
				drawSprite(gl,210+18+col, x, y,  bitmapwidth[210],  bitmapheight[210], 0, 255,255,255,255 );
				// blink
				if (febirdblink[i]<4)
					drawSprite(gl,210+26+col, x, y,  bitmapwidth[210],  bitmapheight[210], 0, 255,255,255, 255 );

			}
		}
	}
	void stringCopy(char[] src, char[] des)
	{
		int left=0;
		while (left<32)
		{
			des[left++]=0;
		}
		left=0;
		// src must contain a 0, or the copy runs past its end.
		while (src[left]!=0) // copy the string from src -> dest, we dont want to touch areas after the copied chars
		{
			des[left]=src[left]; // from -> to
			left++;
		}
		des[left]=0;
	}

	/**
	 * No terminator is written. The return value is the next free position, so calls can be
	 * chained.
	 */
	int stringCat(char[] src,  char[] des, int pos)
	{
		int left=0;
		while (src[left]!=0) // copy the string from src -> dest, we dont want to touch areas after the copied chars
		{
			des[pos]=src[left]; // from -> to
			left++;
			pos++;
		}
		return pos;
	}

	static int messageon[];
	static int messagey[];
	static int messagecount[];


	/**
	 * At most 8 messages at once. If every slot is busy, the request is dropped.
	 */
	void initMessage(int mesnum)
	{
		for (int i=0; i<8; i++)
		{
			if (messageon[i]==0)
			{
				messageon[i]=mesnum;
				messagecount[i]=255;
				messagey[i]=0;
				break;
			}
		}
	}

	void updateMessages(GL10 gl)
	{
		for (int i=0; i<8; i++)
		{
			if (messageon[i]>0)
			{
				// As the count falls from 255, the colour index runs from 0 to 15 and the count
				// also sets the alpha byte. At 5 per frame a message lasts about 51 frames.
				int temp=colourflow[(255-messagecount[i])>>4];
				drawStringNum(gl,0,48,messageon[i],canvas_width/2,canvas_height/2-16-messagey[i],2,temp+(messagecount[i]<<24));
				initParticles((int)(canvas_width/2-64+(int)(Math.random() * 128)-scrolllayerx[1]),
						(int)(canvas_height/2-16+(int)(Math.random() * 32)-scrolllayery[1]-messagey[i]),1,2);
				messagecount[i]-=5;
				if (messagecount[i]<=0)
				{
					messageon[i]=0;
				}
			}
		}
	}

	static int gameover=0, gamecomplete=0;
	static int gametimeleft=100;

	void initAll()
	{
		gameover = 0;//in case we died on the loop
		totalscore = 0;
		ptotalscore = 0;
		score=0;
		levelnumber = 0;

		seconds = 0;
		minutes = 0;
		gamecomplete = 0;
		correctlevelcount = 0;
		restarttheme = false;
		fromgame = false;
		fromentername = false;

		totaleggscollected =0;
		totalbigbirds = 0;

		nextlcbird = 0;
		showachievedesc = -1;
	}

	void initGameType(int t)
	{
	}

	static int tasknumber = 0;
	static int eggsbreakopen = 0;

	void initGame()
	{
		gameover = 0;

		tasknumber = 0;
		gametimeleft=360;
		gametimer = timeinmillis+1000;
		firstslide = false;
		eggsbreakopen = 0;
	}

	double getDistance(int touchx, int touchy, int px, int py)
	{
		return Math.sqrt((py - touchy)*(py - touchy) + (px - touchx)*(px - touchx));
	}

	static int optionselected = -1, optionhighlight=0;

	int letterhighlight;
	int letterhighlightcount;
	int letterselect;

	static boolean fromgame;
	static boolean fromentername;

	static char[] playername;
	static int playernamepos;


	void updateEnterWord()
	{
		int i;
		for (i = 0; i < 28; i++)
		{
			// A tap only counts within 20 px of a key centre. A tapX of -1 means no tap is
			// pending.
			if (tapX > 0)
			if (getDistance(tapX, tapY, qwertykeyboardx+qwertyx[i]+qwertyw[i]/2, qwertykeyboardy+qwertyy[i]+qwertyh[i]/2) < 20)
			{
				letterselect = qwertytab[i]+1;
				letterhighlight = i;
				letterhighlightcount = 20;
				break;
			}
		}
		// Key value 100 deletes the last letter and 101 saves the name. Both need at least one
		// letter.
		if (letterselect == 100 && playernamepos>0)
		{
			playernamepos--;
			playername[playernamepos] = 0;
			tapX = -1;
			letterselect = 0;
		}
		else if (letterselect == 101 && playernamepos>0)
		{
			highscorenames[gametype][hspos] = new String(playername, 0, playernamepos);
			highscores[gametype][hspos] = totalscore;
			SD_Save();
			initScreenFade(10);
			setScoreloopHighScore = totalscore;
			optionselected = -1;optionhighlight=0;
			fromentername = true;
			tapX = -1;
			letterselect = 0;
		}
		else
		if (letterselect > 0 && playernamepos < 8 && letterselect !=100)
		{
			// Key value 1 gives 'A'. Names are capped at 8 letters.
			playername[playernamepos] = (char) (letterselect+64);
			playernamepos++;
			letterselect = 0;
		}
		tapX = -1;
	}

	void drawEnterWord(GL10 gl)
	{
		int len = getStringWidth(0,32,playername);
		drawSprite(gl,484,qwertykeyboardx,qwertykeyboardy, bitmapwidth[484], bitmapheight[484], 255,255,255, 255);
		drawString(gl, 0,32,new String(playername, 0, playernamepos),133+menuxpos, 120,1,0xffffffff);
		// The cursor shows for 16 frames out of every 32.
		if ((timer&0x1f)<16 )
			drawString(gl, 0,32,"_",133+menuxpos+len+8,120,1,0xffffffff);
		if (letterhighlightcount>0)
		{
			setClip(gl, qwertykeyboardx+qwertyx[letterhighlight], qwertykeyboardy+qwertyy[letterhighlight],qwertyw[letterhighlight], qwertyh[letterhighlight]);
			drawSprite(gl,485,qwertykeyboardx, qwertykeyboardy, bitmapwidth[484], bitmapheight[484], 255,255,255, 255);
			unsetClip(gl);
			letterhighlightcount--;
		}
	}

	int convertStringToInt(char[] data)
	{
		int i=0;
		int l = 0,mul=1;
		int end=0;
		while (data[i]!=0 && i<8)
		{
			i++;
			l++;
			// mul ends at 10 to the power of (digits - 1). For "123" it is 100, giving 100+20+3.
			// An empty string gives 0.
			if (i>1) mul*=10;
		}
		for (i=0; i<l; i++)
		{
			end+=(data[i]-48) * mul;
			mul /= 10;
		}
		return (end);
	}

}
