package com.lormelix.fluffybirdsfree;
import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
	static int 	optionselected = -1;
	static int 	optionhighlight = 0;
	static int 	gametypechosen = 0;

	static float[] menucyclex=new float[8];
	static float[] menucycley=new float[8];
	static int[] menucyclec=new int[8];
	static float[] menucycleopacity=new float[8];

	float[] training_icons_startx;
	float[] training_icons_starty;
	int[] training_icons_startc;

	float[] mainmenu_icons_startx;
	float[] mainmenu_icons_starty;
	int[] mainmenu_icons_startc;

	static int 	bigtextscrolly;
	static int[] bigtextscrollyhigh;
	static int 	pbigtextscrolly;
	static float 	bigtextscrollyspeed;

	static int		restart;
	static int		gotonextlevel;

	static boolean	fromgame;
	static char[]		snum;

	static int 	highscorescrolly;

	static int 	fading;
	static int 	fadeto;
	static int 	fadeud;
	static int 	fadespeed;

	static int	highscoretableoffset;

	static int 	ppage;
	int 	bdragY;			// used by updateBigText()
	int 	bpdragY;			// used by updateBigText()

	int letterselect;

	float titledropdowny;
	int x;
	int y;
	Fluffy	fluffy=null;
	float 	scale=1.0f;

	boolean		advertson=true;

	float xAdjust=0;	// used to keep the game centred

	//-----------------------------------------
	// Menu variables
	int 	showadvert;
	//-----------------------------------------

	public int[] textures = new int[700];


	boolean 		yesnoinit;

	float menuypos;
	float menuxpos;
	float backxoffset;
	int menutransitionto;
	int menutransitioncount;
	int menuintransition;
	int transitionback;
	int globalscores;
	int allfally;
	int howtoplayshown;
	int pausephase;
	int loadthegame;
	int gamestarts;
	float enternameopacity;
	int[] menubuttonopacity;
	float[] menubuttonscale;
	float[] fullmenubuttonopacity;
	int tapX;
	int tapY;
	int[] dragX;
	int[] dragY;
	int page;
	int gametype;
	int canvas_width;
	int canvas_height;
	int gamemode;
	int scorestype;
	int tapReleaseX;
	int tapReleaseY;

	int menustartpulsepnt;
	int febirdsscatter;

	void updateMenu(int[] menu)
	{
		int i=0,j;
		int w,h,x,y,menupnt;
		int menuystart,menuxstart;
		int totmenuitems;


		menuxstart=0;
		menuystart=0;
		menupnt = 0;

		// Layout: menu[0] is the item count, then 5 ints per item. Offset 0 is a flag (511 marks a
		// back button with fixed x), offsets 2 and 3 are the centre, and offset 4 is the target
		// page.
		totmenuitems = menu[menupnt++];

		// Update the menu depending on how far through the transition time is
		if(transitionback==1 && menuxpos!=0)
		{

		}
		else if(transitionback!=1 || menuintransition==0)
		{

		}
		else
		{


			menustartpulsepnt=0;

			for(i=0;i<totmenuitems;i++)
			{
				// The count falls by 8 per frame and >>4 reveals items from the top index down.
				// From 80, items 5 and up grow first, and one more item joins every 2 frames.
				if(i>=menutransitioncount>>4)
				{
					menubuttonopacity[i] = 255;
					fullmenubuttonopacity[i] += 0.1;
					// The clamp makes the value exactly 1, which the equality test below relies on
					// to end the transition.
					if(fullmenubuttonopacity[i]>1) fullmenubuttonopacity[i]=1;
					menubuttonscale[i] += 0.1;
					if(menubuttonscale[i]>1) menubuttonscale[i]=1;

				}
			}

			if(menutransitioncount>0) menutransitioncount-=8;

			if(menubuttonscale[0]==1 && fullmenubuttonopacity[0]==1)
			{
				page = menutransitionto;
				menuintransition=0;
				menutransitioncount=0;
				menutransitionto=-1;
				optionselected=-1;
				transitionback=0;
				tapReleaseX=-1;
				tapReleaseY=-1;
				tapX=-1;
			}
		}

		// Process each button
		for(i=0;i<totmenuitems;i++)
		{
			w = 128;
			h = 64;
			x = menu[menupnt + 2];
			y = menu[menupnt + 3];

			// Shifting x keeps back buttons at a fixed screen spot when the game is centred with
			// xAdjust.
			if (menu[menupnt] == 511) { // used for back buttons and where x is in a fixed place.
				x -= (int) (xAdjust / scale);
			}

			if(optionselected==i && menuintransition==0)
			{

				{
					if (menubuttonopacity[i] > 0) {
						// From 255 at 20 per frame, opacity reaches 0 after 13 frames. Only then
						// does the shrink and count phase start.
						menubuttonopacity[i] -= 20;
						menubuttonscale[i] += 0.01;
						if (menubuttonopacity[i] < 0) {
							menubuttonopacity[i] = 0;
						}
					} else {
						if (menubuttonscale[i] > 0)
							menubuttonscale[i] -= 0.025;

						menutransitioncount++;

						if((menutransitioncount>0 && page!=4) || fading!=0)
							if(menubuttonscale[i]<0.75f) menubuttonscale[i]=0.75f;

						if ((menutransitioncount >= 10 && page != 4) || fading != 0) {
							if ((page == 3) && (menu[menupnt + 4] == 55)) {
								doPuzzleComplete(); // called if you go to next section of game
								optionselected = -1;
								for (j = 0; j < 8; j++) {
									menubuttonopacity[j] = 255;
									fullmenubuttonopacity[j] = 1;
									menubuttonscale[j] = 1;
								}
							} else if (!(menu[menupnt + 4] == 9 ||
									(menu[menupnt + 4] == 3 && page == 21 && optionselected == 1) ||
									(menu[menupnt + 4] == 5) ||
									menu[menupnt + 4] == 47)) {
								initScreenFade(menu[menupnt + 4]);
							} else {
								if ((menu[menupnt + 4] == 3 && page == 21 && optionselected == 1)) {
									if (gamemode < 2) {
										initScreenFade(menu[menupnt + 4]);
									} else {
										menuxpos = this.canvas_width;
										backxoffset = -64;
										menutransitionto = 49;
										menutransitioncount = 0;
										optionselected = -1;
									}
								} else {
									if (menutransitionto == -1) {
										menuxpos = this.canvas_width;
										backxoffset = -64;
										menutransitionto = menu[menupnt + 4];
										menutransitioncount = 0;
										optionselected = -1;
										initTutorial();
									}
								}
							}
						} else if (page == 4) { // if you are on the menu page, hide all the other buttons
							for (j = 0; j < totmenuitems; j++) {
								if (i != j) {
									// On page 4 the other buttons fade in a stagger: one more
									// joins every 4 counts.
									if (j < (menutransitioncount >> 2)) {
										if (j != 0) {
											menubuttonscale[j] -= 0.025;
										}

										fullmenubuttonopacity[j] -= 0.05;
										if (fullmenubuttonopacity[j] < 0) {
											fullmenubuttonopacity[j] = 0;
										}
									}
								}
							}

							if (fullmenubuttonopacity[i] > 0) {
								fullmenubuttonopacity[i] -= 0.025;
								if (fullmenubuttonopacity[i] < 0) {
									fullmenubuttonopacity[i] = 0;
								}
							}
						}

						if (menutransitioncount > 40 && menutransitionto < 0 && fading == 0) { // if you are not already moving to another screen
							menuypos = -320;
							backxoffset = -64;
							menutransitionto = menu[menupnt + 4]; // set the screen you want to go to.
							menutransitioncount = 0;

							if (menu[menupnt + 4] == 10) {
								globalscores = 0;
								scorestype = 0;
							}

							if (menu[menupnt + 4] == 48 && optionselected == 0 && page == 4) {
								initAll();
								initGame();
								initFluffy();

								gamemode = 0;

								gamestarts++;

								// Starts 15, 20, ... 95 jump to 100. From 100 on, gamestarts < 100
								// is false, so this never fires again.
								if (gamestarts % 5 == 0 && gamestarts < 100 && gamestarts >= 15) {
									gamestarts = 100;
								}
							}

							optionselected = -1;
						}
					}
				}
			}
			else
			{
				if(getTouchXY(menuxstart+x-w/2,menuystart+y-h/2,w,h) && optionselected==-1 && menutransitionto==-1)
				{
					if (menu[menupnt + 4] != page) { // do not select the menu item if you are already on that page
						optionselected = i;
						optionhighlight = 1;
						transitionback = 0;
						febirdsscatter = 1;
						tapReleaseX = -1;        // so you cant click straight away and auto select
						tapReleaseY = -1;        // so you cant click straight away and auto select


						// Returning to page 4 runs the reveal in reverse from count 80, with every
						// button hidden and at quarter scale.
						if ((menu[menupnt] == 511 && menu[menupnt + 4] == 4)) {
							transitionback = 1;
							menutransitionto = menu[menupnt + 4];
							menutransitioncount = 80;
							optionselected = -1;
							for (j = 0; j < totmenuitems; j++) {
								fullmenubuttonopacity[j] = 0;
								menubuttonscale[j] = 0.25f;
							}
						} else
						if ((menu[menupnt] == 511 && (menu[menupnt + 4] == 7 || menu[menupnt + 4] == 18 || menu[menupnt + 4] == 47 || menu[menupnt + 4] == 10 || menu[menupnt + 4] == 48))) {
							menuxpos = 1;
							transitionback = 1;
							optionselected = -1;
							if (menu[menupnt + 4] == 18)
								backxoffset = -64;
							menutransitionto = menu[menupnt + 4];

							for (j = 0; j < 8; j++) {
								menubuttonopacity[j] = 255;
								fullmenubuttonopacity[j] = 1;
								menubuttonscale[j] = 1;
							}
						}
						tapX = -1;
						dragX[0] = -1;

						PlaySFX(16);

						if (page == 7 || page == 47) {
							SD_Save();
						}
					}

					// Only one item can be picked per frame; the rest are skipped.
					break;
				}
			}
			menupnt+=5;
		}

		if(menuintransition>0)
		{
			if(menuxpos!=0)
			{
				if(menuxpos>0 && transitionback==0)
				{
					// Eases a fifth of the way to 0 each frame (480, 384, 307.2, ...) and snaps to
					// 0 below 1 px.
					menuxpos-=menuxpos/5f;
					backxoffset/=1.1f;
					if(menuxpos<1) {
						menuxpos=0;
						page=menutransitionto;
						menuintransition=0;
						menutransitionto=-1;
						optionselected=-1;
						tapReleaseX=-1;        // so you cant click straight away and auto select
						tapReleaseY=-1;        // so you cant click straight away and auto select
						
						for(j=0;j<8;j++)
						{
							menubuttonopacity[j] = 255;
							fullmenubuttonopacity[j] = 1;
							menubuttonscale[j] = 1;
						}
						
					}
				}
				else if(menuxpos>0 && transitionback==1)
				{
					// Eases toward canvas_width and finishes once within 1 px of it.
					menuxpos+=(this.canvas_width-menuxpos)/5f;
					if(menuxpos>canvas_width-1) {
						menuxpos=0;
						page=menutransitionto;
						menuintransition=0;
						menutransitionto=-1;
						optionselected=-1;
						transitionback=0;
						tapReleaseX=-1;        // so you cant click straight away and auto select
						tapReleaseY=-1;        // so you cant click straight away and auto select

						for(j=0;j<8;j++)
						{
							menubuttonopacity[j] = 255;
							fullmenubuttonopacity[j] = 1;
							menubuttonscale[j] = 1;
						}
					}
				}
			}
			else
			{
				if(transitionback==1 && menuypos>-320)
				{
					menuypos-=(320f+menuypos)/5f;
					backxoffset-=(64+backxoffset)*0.1;
				}
				else if (menuypos < 0)
				{
					menuypos += -menuypos / 5f;
					backxoffset /= 1.1f;
					if (menuypos > -1) {
						menuypos = 0;
						page = menutransitionto;
						menuintransition = 0;
						menutransitioncount = 0;
						menutransitionto = -1;
						optionselected = -1;

						// reset menu options for next screen
						for (i = 0; i < 8; i++) {
							menubuttonopacity[i] = 255;
							fullmenubuttonopacity[i] = 1;
							menubuttonscale[i] = 1;
						}
					}
				}
			}
		}

		menustartpulsepnt++;
	}


	boolean getTouchXY(int x, int y, int w, int h)
	{
		// -1 in either coordinate means no active tap. The box is half-open: x <= tap < x+w.
		return tapX!=-1 && tapY!=-1 && tapX>=x && tapX<x+w && tapY>=y && tapY<y+h;
	}

	boolean getTouchReleaseXYCenter(int x,int y,int w,int h){
		return(tapReleaseX >= x -w/2 && tapReleaseX < w/2+x && tapReleaseY >= y - h/2 && tapReleaseY < h/2+y);
	}

	boolean getTouchXYCenter(int x,int y,int w,int h){
		return(tapX >= x -w/2 && tapX < w/2+x && tapY >= y - h/2 && tapY < h/2+y);
	}

	boolean getDragXYCenter(int x,int y,int w,int h){
		return(dragX[0] >= x -w/2 && dragX[0] < w/2+x && dragY[0] >= y - h/2 && dragY[0] < h/2+y);
	}



	void initScreenFade(int toscreen)
	{
		// Needs no fade already running and a new target page. Page 3 may fade to itself when
		// restarting or moving to the next level.
		if(fading==0 && ((page==3 && restart>0 ) || (page==3 && gotonextlevel>0) || page!=toscreen))
		{
			fadeud=0;
			// fadeud 0 means fading out. fading then acts as the overlay alpha, rising by
			// fadespeed to 255.
			fading = 10;
			fadeto = toscreen;


				if(page!=48 && page==21)
				{

				}
		}
	}

	/**
	 * Unlike initScreenFade, this does not check the current page.
	 */
	void forceScreenFade(int toscreen)
	{
		if (fading == 0)
		{
			fadeud = 0;
			fading = 10;
			fadeto = toscreen;
		}
	}


	void doScreenFade(GL10 gl)
	{
		if(fading!=0)
		{
			if (fadeud == 0)
			{
				fading += fadespeed;

				if (fading >= 255)
				{
					fading = 255;

					// Everything below runs once, at full black, before the new page is shown.
					ppage = page;

					if(fadeto==56){
						// The URL case and case 53 both continue to page 4 afterwards.
						gotoURL = gamemode+1;
						fluffy.goURL();
						fadeto=4;
					}

					if(fadeto==53){
						gamestarts=100;
						SD_Save();
						gotoURL = 0;
						fadeto=4;
					}

					if(fadeto==1)
					{
						// Frees only the single texture name stored at textures[61].
						gl.glDeleteTextures(1, textures, 61);
					}

					if(page==1 && fadeto==4)
					{
						gl.glDeleteTextures(1, textures, 625);
						gl.glDeleteTextures(1, textures, 626);
						gl.glDeleteTextures(1, textures, 59);
					}

						if(page==4 || fadeto==4 || fadeto==54){
							initAll();
							initGame();
							initFluffy();
						}

					// If we want to quit the game.
					if (fadeto == 58) {
						fluffy.act.finish();
					}


					if((page==48 || page==21 || page==5 || page==49) && fadeto==3)
					{
						if (advertson) {
							showadvert = 1;
						}
					}

					if(page==3 && fadeto==18){
						fromgame = true;
					}

					if(page==3 && fadeto==10) gametype = gamemode; // so will store globally the last game played


					page = fadeto;

					// Page 54 shares the game reset above but then shows page 3.
					if(page==54) page=3;    // loading game

					int i;

					// reset transition back to menu
					for (i = 0; i < 8; i++)
					{
						menubuttonopacity[i] = 255;
						menubuttonscale[i] = 1;
						fullmenubuttonopacity[i] = 1;
						menucyclex[i] = 0;
						menucycley[i] = 0;
						menucycleopacity[i] = 1;

					}

					// bigtextscrollyhigh must hold at least 12 entries.
					for (i = 0; i < 12; i++)
						bigtextscrollyhigh[i] = 0;

					globalscores = 0;
					scorestype = 0;
					gametypechosen = 0;
					highscoretableoffset = 0;
					highscorescrolly = 0;
					goEmailRegister = 0;
					letterselect = -1;    // reset letter keyboard selection.
					tapX = -1; // so you cannot double up on the touch


					fadeud = 1; // fade into new screen

					bigtextscrolly = 0;
					// Starting from the current drag avoids a scroll jump on the new page.
					pbigtextscrolly = dragY[0];
					bigtextscrollyspeed = 0;
					optionselected=-1;
					optionhighlight=-1;
					gotonextlevel=0;
					titledropdowny=-80; // resets cycle screen
					yesnoinit=true;
					enternameopacity=0;
					pausephase = 0;
					menuxpos=0;
					menuypos=0;
					menuintransition=0;
					menutransitioncount=0;
					backxoffset=0;

					initFEBirds();

					if(loadthegame>0)
					{
						initAll();
						initGame();
						initFluffy();
						SD_Load();
						allfally=0;
					}

					if(howtoplayshown == 1) {
						howtoplayshown = 2;
						SD_Save();
					}
				}
			}
			else if (fadeud == 1)
			{
				fading -= fadespeed;
				if(fading<=0) fading=0;
			}

			// Only draw sprite during fade
			drawSprite(gl, 194, -xAdjust, 0, canvas_width + (int) (xAdjust + xAdjust), canvas_height, 0, 0, 0, fading);

		}



	}

	void initTrainingCycle()
	{
		int i=0;
		for(i=0;i<4;i++)
		{
			menucyclex[i]=training_icons_startx[i];
			menucycley[i]=training_icons_starty[i];
			menucyclec[i]=training_icons_startc[i];
			menucycleopacity[i]=0;
		}
	}

	void updateTrainingCycle()
	{
		int i=0;
		// Shrinks the title offset geometrically. From -80 it reaches 0 as an int after 11 frames,
		// and only then do the icons animate.
		titledropdowny/=1.5f;

		if((int)(titledropdowny)==0)
		{
			// All 8 slots update, though the init methods fill only 4 or 5. The rest keep whatever
			// values they already had.
			for(i=0;i<8;i++)
			{
				// Each icon waits menucyclec frames, then slides toward 0 and approaches full
				// opacity.
				if(menucyclec[i]>0)
				{
					menucyclec[i]--;
				}
				else
				{
					menucyclex[i]/=1.1f;
					menucycley[i]/=1.1f;
					menucycleopacity[i]=1-(1-menucycleopacity[i])/1.1f;
				}
			}
		}
	}

	void initMainMenuCycle()
	{
		int i=0;
		for(i=0;i<5;i++)
		{
			menucyclex[i]=mainmenu_icons_startx[i];
			menucycley[i]=mainmenu_icons_starty[i];
			menucyclec[i]=mainmenu_icons_startc[i];
			menucycleopacity[i]=0;
		}
	}

	void updateBigText(int text)
	{
		// Get drag for scrollable screens
		bdragY = dragY[0];
		bigtextscrolly+=(int)bigtextscrollyspeed;

		// Scrolling is clamped only at the top.
		if(bigtextscrolly>0) bigtextscrolly=0;

		// A negative drag means no touch, and the bottom 50 px stay free for the button.
		if(bpdragY>=0 && bdragY>=0 && bdragY<canvas_height-50) // if not around button.
		{
			// Speed is the drag change since the last frame, clamped to ±15. It then decays by 0.5
			// per frame, so a full-speed flick stops after 30 frames.
			bigtextscrollyspeed=(float)(bdragY-bpdragY)/1f;
			if(bigtextscrollyspeed>15) bigtextscrollyspeed=15;
			else if(bigtextscrollyspeed<-15) bigtextscrollyspeed=-15;
			bdragY=0;
			bpdragY=0;
		}
		if(bigtextscrollyspeed>0) bigtextscrollyspeed-=0.5;
		if(bigtextscrollyspeed<0) bigtextscrollyspeed+=0.5;

		bpdragY = dragY[0];
	}


	void drawBigText(GL10 gl, int xp, int text)
	{
		int w = canvas_width-40;
		int x,y;
		int clipw,cliph;

		// Clip area on screen so that text does not appear on top of nav bar
		x=0;
		y=140;
		clipw = canvas_width;
		cliph = this.canvas_height - y - 64;

		gl.glEnable(GL10.GL_SCISSOR_TEST);
		// glScissor counts y from the bottom edge, so this box runs from 140 px below the top to
		// 64 px above the bottom. With canvas_height 480, cliph is 276 and the scissor y is 64.
		gl.glScissor(x, this.canvas_height - y - cliph, clipw, cliph);
		drawStringWrappedNum(gl, 0, 20, text, this.canvas_width /2, bigtextscrolly + y, w, 2, -1);

		if (page == 9)
			drawString(gl,0,16,"v 0.0.7",this.canvas_width /2,bigtextscrolly + y + 20,2,-1);
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}
	int gotoURL;

	int goEmailRegister;




	/**
	 * Vertex data must end with 999 at an index that is a multiple of 3, or the scan runs off the
	 * array. The result counts floats, not vertices: two xyz vertices give 6.
	 */
	int getVertCount(int id, float[] vertices)
	{
		int vertcount=0;
		while(vertices[vertcount] != 999)
		{
			vertcount+=3;
		}
		return vertcount;
	}

	void setGameState(int state)
	{
	}


	//******numToChar*******
	//Returns numToChar digits
	char[] numToChar(int num, boolean lead)
	{
		int[] bnum={0,0,0,0,0,0,0};
		int sbnum=1000000;
		boolean start=false;
		int savenum=num;
		int i,j=0;

		if(num!=0)
		{
			if(num<0)
			{
				num=-num;
				snum[j]='-';
				j++;
			}

			// Peels off digits from 1,000,000 down to 1, skipping leading zeros: 305 gives
			// '3','0','5', 0. Only magnitudes below 10,000,000 map to one char per digit.
			for(i=0;i<7;i++)
			{
				bnum[i] = num/sbnum;
				num = num - bnum[i]*sbnum;
				sbnum = sbnum/10;

				if(bnum[i]>0)
					start = true;

				if((start==true))
				{
					snum[j] = (char)(bnum[i]+48);
					j++;
				}
			}


			// With lead, a single digit is padded to two: 7 gives "07".
			if(lead)
				if(savenum<10)
				{
					snum[1] = snum[0];
					snum[0] = '0';

					j++;
				}
			snum[j] = 0;

			return snum;
		}
		else
		{
			snum[0] = '0';
			snum[1] = 0;

			if(lead){
				snum[1] = snum[0];
				snum[0] = '0';

				snum[2] = 0;
				j++;
			}
			return snum;
		}
	}

	static void Draw()
	{

	}
}
