package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that also drives the game logic. Page numbers select what updateFrame-style code does
 * each frame.
 */
public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
	boolean freeversion = false;
	Fluffy fluffy = null;
	
	/**
	 * Holds 2000 entries, matching the clear loop during first load.
	 */
	int[] savedata = new int[2000];
	/**
	 * Number of sprites loaded one by one on page 1.
	 */
	int totalimages = 698;
	
	static int optionselected = -1;		// set to option selected on a menu (starting at 0)
	//drawing variables
	static int qwertykeyboardx, qwertykeyboardy;
	float scale = 1, xAdjust = 0;
	float titledropdowny;
	boolean exitgame = false;
	int showachievedesc=-1;
	
	int timer=0;
	
	//variables storing game info
	static int gametimeleft = 100;
	int timesup, testhigh;
	int publishtonetwork;
	int musicvolumex, fxvolumex;
	static int puzzlelevel = 0, puzzlelevelreached = 2, puzzlemoves=0, puzzlecomplete=0;
	
	static int birdxoffset=42,birdyoffset=44;		// scaled down offsets for using in tutorials
	static int totalpossibleachievements=10;
	static float[] tutx=new float[16],tuty=new float[16];
	static int[] tutalpha=new int[16],tutcol=new int[16];
	static float[] tutxm=new float[16],tutym=new float[16],tutdx=new float[16],tutdy=new float[16],tutscaledown=new float[16],tutscalediff=new float[16];
	static float[] tutx2=new float[16],tuty2=new float[16];
	static int[] tutcol2=new int[16];
	static float[] tutxm2=new float[16],tutym2=new float[16],tutdx2=new float[16],tutdy2=new float[16],tutscaledown2=new float[16],tutscalediff2=new float[16];
	static int tutorialphase=0,tutorialcount=0,tutglow=0;
	float tutscale;
	static float tutgapx=142,tuthandx=0,tuthandy=0,tuthandframe=-1;
	static int tuthandalpha=0;
	static float[] zedx=new float[8],zedy=new float[8],zedalpha=new float[8],zedscale=new float[8];
	static int[] zedrot=new int[8],zedcount=new int[8];
	static float birdloadframe=0;
	static int birdloadblink=10;
	static boolean loadinit=false;
				
	static int bigtextscrolly, fading;
	float menuypos, menuxpos, backxoffset;
	int menutransitionto, menutransitioncount;
	int loadbarfade, globalscores;
	float modetransition, modescrollx, modescale, modescale2;
	int modealpha, modecurve;
	float pmodetransition, pmodescrollx, pmodescale, pmodescale2;
	int pmodealpha, pmodecurve;
	int howtoplayshown;
	int pausephase, savethegame, loadthegame;
	int[] savedgame;
	int logoblink;
	float enternameopacity, enternamescale;

	int[] playerbestscores, puzzlelevelratings, highscorestotal;

	//buffers
	int tapX, tapReleaseX, tapReleaseY;
	int[] dragX, pdragX;
	int dragXDistance, dragYDistance;

	int soundon, soundfxon, vibrationon, loadallgraphics;
	int totalscore, language, page, gotoScoreloop, levelnumber, fbState, publishtotwitter, fbDismissed;
	int setMusicVolume, setFXVolume, gametype;
	int publishnetworkscore;
	int grabHighScoreTable;
	int sprloadnum, loadbigbird;
	int canvas_width, canvas_height;
	
	int gamemode, scorestype;		// gamemode 2 is puzzle
	boolean gotLeaderBoard;
	static long intro2timer;
	long timeinmillis, settime;
	static boolean fromgame, fromfacebookquestion, fromentername, facebookquestionasked;

	//use this for checking if the user changed each setting since last checking so can act accordingly
	int psoundon, psoundfxon, pvibrationon;
	int febirdsscatter;

	int[] menu_main, menu_gamemodes, menu_moregames, menu_puzzleselect, menu_exitgame;
	int[] menu_pause, menu_options, menu_options_pause, menu_trainingchoice, menu_facebookquestion;
	int[] menu_quityesno, menu_facebookpublishquestion, menu_twitterpublishquestion, menu_about_back, menu_help;
	int[] menu_howtoplayfirst_back, menu_gameovercont, menu_help_back, menu_help_back_pause, menu_facebook;
	int[] menu_facebook_after_question, menu_soundsonoff, menu_soundfxonoff, menu_vibrationonoff, menu_achievements;

	/**
	 * Per-frame input and state update for the page tpage. Every branch ends with the tap release
	 * cleared, so a release is handled in one frame only.
	 */
	void updatePage(GL10 gl, int tpage)
	{
		float ftemp;
		int i;

		// On any page but the game board, an active exit prompt takes all input. The tap release
		// is cleared and the page update is skipped until it is dismissed.
		if ((page!=3 && !fromgame) && exitgame==true)
		{
			if (getTouchXYCenter(menu_exitgame[3],menu_exitgame[4], 128,128)) initScreenFade(58);
			if (getTouchXYCenter(menu_exitgame[8],menu_exitgame[9], 128,128)) exitgame = false;
			tapReleaseX = -1; tapReleaseY = -1;
			return;
		}
		
		switch(tpage)
		{
			case 0:	// load and create sprite objects
				for (int igltempcount=0; igltempcount < 8; igltempcount++)
					zedalpha[igltempcount]=0;
				loadallgraphics = 0;
				loadbarfade = 255;
				fluffy.initLoadSprites();
				page = 46;
				// The pre-splash screen lasts 3000 ms after loading starts.
				intro2timer=timeinmillis+3000;
			break;
			
			case 46:	// pre-splash screen, with large bird
				// The large bird is requested once the screen fade has finished.
				if(fading==0 && loadbigbird==0) loadbigbird=1;
				if(intro2timer<timeinmillis)
				{
					initScreenFade(1);
					sprloadnum=0;
					birdloadframe=0;
				}
			break;

			case 1:
				// Loads 10 sprites per frame. initSprites runs once for each sprloadnum from 0 to
				// totalimages-1, then sounds load and the state becomes 3; 698 images take 70
				// frames. Setting the counter to 400 ends the loop early.
				if (loadallgraphics == 2)
				{
					for (int igltempcount=0; igltempcount < 10; igltempcount++)
					{
						if (sprloadnum < totalimages) fluffy.initSprites();
						if (sprloadnum == totalimages)
						{
							fluffy.initSounds();
							loadallgraphics = 3;
							igltempcount = 400;
						}
						else sprloadnum++;
					}
				}
				//first load, no sprite graphics etc as need to load build data
				if (fading == 0 && loadallgraphics == 0)
				{
					language = 0;
					for (i=0; i < 32; i++) puzzlelevelratings[i] = 0;	// reset puzzle ratings
					// Cleared up to 2000 to match the size of savedata. SD_Load runs with loadinit
					// set, and the flag is cleared straight after.
					for (i=0; i < 2000; i++) savedata[i] = 0;
					loadinit = true;
					SD_Load();												// load in game settings
					loadinit = false;
					loadallgraphics = 1;
				}
				//from here, its not first load run so initiate graphics
				else
				if (loadallgraphics == 1)
				{					
					if ((sprloadnum&127) == 4)				// so zed's aren't all right next to each other
					for (int igltempcount=0; igltempcount < 8; igltempcount++)
					{
						// Takes the first free slot only, one with alpha 0. The counter jump to
						// 400 stops the search.
						if (zedalpha[igltempcount] == 0)
						{
							zedalpha[igltempcount] = 255;
							zedx[igltempcount] = canvas_width/2+30;
							zedy[igltempcount] = 180;
							// A random tilt from -10 to 9.
							zedrot[igltempcount] = (int)(Math.random()*20f)-10;
							zedscale[igltempcount]=(float)(0.3f);
							zedcount[igltempcount] = 0;
							igltempcount = 400;
						}
					}
					loadallgraphics = 2;					
				}
				else
				if (loadallgraphics >= 3 && fading == 0)
				{
					if (getTouchXY(0,0, canvas_width,canvas_height))
					{
						initGame();
						initFluffy();
						//startup network stuff
						for(i=0;i<12;i++) highscorestotal[i]=0;
						fluffy.networkAvailable=fluffy.isNetworkAvailable();
						initTutorial();
						initScreenFade(4);
						initFEBirds();
						PlaySFX(1);
					}
				}
				if(loadallgraphics >= 3)
				{
					if(birdloadframe==0)
					{
						birdloadblink=10;
					}
					birdloadframe+=0.2;
					if(birdloadblink>0)
					{
						birdloadblink--;
						if(birdloadblink==0)
						{
							// The next blink comes after 40 to 99 frames.
							birdloadblink=(int)(Math.random()*60)+40;
						}
					}
				}
				logoblink--;
				// The next logo blink comes after 30 to 79 frames. The main menu uses 50 to 99.
				if(logoblink<0) logoblink=(int)(Math.random()*50)+30;
			break;

			case 3:	//game board update
				// The left screen edge converted to game coordinates. For example, xAdjust 40 and
				// scale 2 give mx = -20, so the 50x50 pause area stays at the visible corner.
				int mx=0 - (int)(xAdjust/scale);
				if ((getTouchXY(mx,0, 50,50) && timesup == 0) || (exitgame==true && timesup == 0))
				{
					exitgame = false;
					// In mode 0, pausing needs time left. Other modes can always pause.
					if (gametimeleft >= 1 || gamemode != 0)
					{
						if (gamemode == 2 && puzzlecomplete > 0 && puzzlecomplete < 49) { puzzlecomplete = 49; initScreenFade(18); }
						else initScreenFade(18);
					}
				}
				if (timesup > 0)
				{
					updateMenu(menu_gameovercont);
					//test for a potential high score
					if (optionselected >= 0 && testhigh == 0)
					{
						savedgame[gamemode] = 0;		// delete the saved game as game finished
						SD_Save();

						testhigh = 1;
						gametype = gamemode;
						if (totalscore > playerbestscores[gametype]) playerbestscores[gametype] = totalscore;
					}
				}
				if (gamemode == 2) updatePuzzleBoard(); else updateBoard();
				updateOverlays();
				// playerbestscores is indexed by gamemode, so gamemode must stay a valid index
				// here.
				if (totalscore > playerbestscores[gamemode]) playerbestscores[gamemode] = totalscore;
			break;

			case 4: // main menu
				updateMenu(menu_main);
				logoblink--;
				if(logoblink<0) logoblink=(int)(Math.random()*50)+50;
			break;

			case 5:	// how to play slides
				if (howtoplayshown==1)	// shown for first time, no option to go back to main menu
				{
					updateMenu(menu_howtoplayfirst_back);
				}
				else if (fromgame)
				{
					updateMenu(menu_help_back_pause);
				}
				else
				{
					updateMenu(menu_help_back);
				}
				
				// modify tutorials here
				switch(tutorialphase)
				{
					case 0:	// wait till it slides on over
						if(menuxpos==0)
						{
							if(tuthandx<tutx[7])
							{
								if(tuthandalpha<200) tuthandalpha+=10;
								tuthandx+=1;
								tuthandframe=0;
							}
							else if(tuty[7]>0)
							{
								tuty[3]-=1;
								tuty[7]-=1;
								tuty[11]-=1;
								tuty[15]-=1;
								tuthandy-=1;
								if(tuthandframe<2) tuthandframe+=0.5;
							}
							else
							{
								tutorialphase++;
								tutglow=0;
								tuty[3]-=4;
							}
						}
					break;
					
					case 1:	// flashing feather
						if(tutglow<22)
						{
							tuthandx+=1;
							tuthandframe=0;
						}
						if(tutglow<60)
						{
							tutglow++;
						}
						else
						{
							tutorialphase++;
							for(i=0;i<4;i++)
							{
								initTutFeather(tutx[2],tuty[2],1);
								initTutFeather(tutx[7],tuty[7],1);
								initTutFeather(tutx[11],tuty[11],1);
							}
						}
					break;
					
					case 2:	// fade out while scrolling up, then reset above the board
						if(tutalpha[7]>0)
						{
							tutalpha[7]-=10;
							tuty[7]-=1;
							tutalpha[2]-=10;
							tuty[2]-=1;
							tutalpha[11]-=10;
							tuty[11]-=1;
							// Alpha falls 10 a frame from 255 and first goes negative after 26
							// frames (-5). It is then restored to 255 for the next pass, and the
							// rows are placed above the board.
							if(tutalpha[7]<0)
							{
								tutalpha[7]=255;
								tutalpha[2]=255;
								tutalpha[11]=255;
								tutorialphase++;
								tutorialcount++;
								tuty[7]=-((float)birdyoffset*tutscale*2)-4;
								tuty[11]=-((float)birdyoffset*tutscale)-4;
								tuty[2]=-((float)birdyoffset*tutscale)-4;
								tutcol[7]=1;
								tutcol[2]=6;
								tutcol[11]=0;
							}							
						}
					break;

					case 3:	// scroll down and wait
						if(tuty[7]<0)
						{
							tuty[7]+=2;
						}
						if(tuty[2]<0)
						{
							tuty[2]+=2;
						}
						else
						{
							// tutorialcount is already 1 from the previous phase. It must hit 40
							// exactly, which is safe because it rises by one.
							tutorialcount++;
							if(tutorialcount==40) tutorialphase++;
						}
						
						// The 2-pixel steps can pass 0, so both rows are snapped back to exactly
						// 0.
						if(tuty[7]>0)
						{
							tuty[7]=0;
							tuty[2]=0;
						}
						
						if(tuty[11]<((float)birdyoffset*tutscale)) tuty[11]+=2;
					break;
					
					case 4:	// wait for hand to arrive over opening bird, then drag the column down
						if(tuthandx>tutx[1])
						{
							tuthandx-=1;
							tuthandframe=0;
						}
						else
						if(tuty[1]<((float)birdyoffset*tutscale))
						{
							tuty[1]+=1;
							tuty[5]+=1;
							tuty[9]+=1;
							tuthandy+=1;
							if(tuthandframe<2) tuthandframe+=0.5;
						}
						else
						{
							tutorialphase++;
							tutglow=0;
						}
					break;
					
					case 5:	// wait, then send the matched birds off
						tuthandframe=0;
						tuthandy+=1;
						if(tuthandalpha>0) tuthandalpha-=10;
						if(tutglow<60)
						{
							tutglow++;
						}
						else
						{
							tutxm[0]=tutx[1];						
							tutym[0]=tuty[1];						
							tutxm[1]=tutx[6];						
							tutym[1]=tuty[6];						
							tutxm[2]=tutx[10];
							tutym[2]=tuty[10];
							
							for(i=0;i<4;i++)
							{
								initTutFeather(tutx[1],tuty[1],7);
								initTutFeather(tutx[6],tuty[6],7);
								initTutFeather(tutx[10],tuty[10],7);
							}
						
							for(i=0;i<3;i++)
							{
								// Each matched bird flies to x = (i+2)*11+20+tutgapx over 20
								// frames. For i=0 that is 22+20+142 = 184, so a start at x 100
								// moves 4.2 a frame. The scale drops 0.0225*20 = 0.45, from 0.75
								// to 0.3.
								tutdx[i]=(((i+2)*11)+20+tutgapx-tutxm[i])/((float)20);
								tutdy[i]=(68-tutym[i])/((float)20);
								tutscaledown[i]=(float)0.75f;
								tutscalediff[i]=(float)0.0225f;						
							}
							tutorialcount=0;
							tutorialphase++;							
							tuty[1]-=((float)birdyoffset*tutscale)*2;
							tuty[6]-=((float)birdyoffset*tutscale)*3;
							tuty[10]-=((float)birdyoffset*tutscale)*3;
							tuty[1]-=4;
							tuty[6]-=4;
							tuty[10]-=4;
							tutcol[10]=4;
						}
					break;
					
					case 6:	// let other birds swoop in
						for(i=0;i<3;i++)
						{
							tutxm[i]+=tutdx[i];
							tutym[i]+=tutdy[i];
							tutscaledown[i]-=tutscalediff[i];
						}
						tutorialcount++;
						if(tutorialcount==20) tutorialphase++;
	
						if(tuty[9]<((float)birdyoffset*tutscale)*4) tuty[9]+=2;					
						if(tuty[1]<0) tuty[1]+=2;					
						if(tuty[2]<((float)birdyoffset*tutscale)*2) tuty[2]+=2;
						if(tuty[6]<0) tuty[6]+=2;					
						if(tuty[10]<((float)birdyoffset*tutscale)*1) tuty[10]+=2;					
						break;

					case 7:
						if(tuty[9]<((float)birdyoffset*tutscale)*4) tuty[9]+=2;					
						if(tuty[1]<0) tuty[1]+=2;					
						if(tuty[2]<((float)birdyoffset*tutscale)*2) tuty[2]+=2;
						if(tuty[6]<0) tuty[6]+=2;					
						if(tuty[10]<((float)birdyoffset*tutscale)*1)
						{
							tuty[10]+=2;					
						}
						else
						{
							tutorialphase++;
							tutxm2[0]=21;
							tutym2[0]=-4;
							// Mirror of the earlier flight. The target x is 10+142 = 152, so from
							// 21 the bird moves 6.55 a frame, dy is (38+4)/20 = 2.1, and the scale
							// grows from 0.3 by 0.45 to 0.75.
							tutdx2[0]=(10+tutgapx*1-tutxm2[0])/((float)20);
							tutdy2[0]=(38-tutym2[0])/((float)20);
							tutscaledown2[0]=(float)0.3f;
							tutscalediff2[0]=(float)0.0225f;
							tutorialcount=0;
						}
					break;

					case 8:	// wait for a moment before sending other birds off
						tutorialcount++;
						if(tutorialcount==40)
						{
							tutorialphase++;
							tutorialcount=0;
						}
					break;
					
					case 9:
						tutxm2[0]+=tutdx2[0];
						tutym2[0]+=tutdy2[0];
						tutscaledown2[0]+=tutscalediff2[0];
						tutorialcount++;

						if(tutorialcount==20)
						{
							tutorialphase++;
							tutorialcount=0;
							tutcol2[4]=8;
						}
						// The hand starts 50 pixels left of where the drag begins.
						tuthandx=tutx2[4]+tutgapx*2-50;
						tuthandy=tuty2[4]-6;
						tuthandframe=0;
					break;
					
					case 10:	// drag bird across to drop point
						if(tuthandx<tutx2[4]+tutgapx*2)
						{
							if(tuthandalpha<200) tuthandalpha+=10;
							tuthandx+=1;
						}
						else
						if(tutx2[4]<((float)birdxoffset*tutscale)*2)
						{
							tutx2[4]+=1;
							tutx2[5]+=1;
							tutx2[6]+=1;
							tutx2[7]+=1;
							tuthandx+=1;
							if(tuthandframe<2) tuthandframe+=0.5;
						}
						else
						{
							tutorialphase++;
						}
						// Reset every frame in this phase, so phase 11 counts its 100 frames from
						// 0 before the tutorial restarts.
						tutorialcount=0;
					break;
					
					case 11:	// wait for a moment
						tuthandframe=0;
						tuthandy+=2;
						if(tuthandalpha>0) tuthandalpha-=10;
						tutorialcount++;
						if(tutorialcount==100)
						{
							initTutorial();
						}
					break;
					default:
					break;
				}
			break;

			case 7:
				updateMenu(menu_options);
				//interpret music volume drag
				if (getDragXYCenter(musicvolumex+192+52,113, 64,64))
				{
					// The knob is centred at musicvolumex+244. The value is clamped to 0..128 and
					// doubled, so a drag to x 300 gives 56 and a volume of 112.
					musicvolumex = dragX[0]-192-52;
					if (musicvolumex < 0) musicvolumex = 0;
					if (musicvolumex > 128) musicvolumex = 128;
					setMusicVolume = musicvolumex*2;
					fluffy.setVolume();
				}	
				//interpret fx volume
				if (getDragXYCenter(fxvolumex+192+52,163, 64,64))
				{
					// Same mapping as the music slider: clamped 0..128, effect volume 0..256.
					fxvolumex = dragX[0]-192-52;
					if (fxvolumex < 0) fxvolumex = 0;
					if (fxvolumex > 128) fxvolumex = 128;
					setFXVolume = fxvolumex*2;
					fluffy.setVolume();
					// Plays a sample only when the low five bits of timer are zero, one value in
					// 32, so a drag does not retrigger it constantly.
					if((timer&31)==0) PlaySFX(16);
				}
			break;

			case 8:	// brief help slides
				updateMenu(menu_help);
			break;

			case 9:	// credits and thanks
				updateBigText(40);
				updateMenu(menu_about_back);
			break;

			case 10:	// high scores
				if (fromentername) updateMenu(menu_highscores_end);
				else updateMenu(menu_highscores_cont);
				if (getTouchXYCenter(canvas_width/2 - 106 -10,48+38, 100,40))	// single
				{
					// With global scores shown in the non-free build, changing tab requests a
					// fresh leaderboard for the new type. Tapping the current tab requests
					// nothing.
					if (globalscores == 1 && gametype != 0 && freeversion == false) { gotLeaderBoard = false; grabHighScoreTable = 0; }
					gametype = 0;
				}
				if (getTouchXYCenter(canvas_width/2 -14,48+38, 100,40))	// puzzle
				{
					if (globalscores == 1 && gametype != 2 && freeversion == false) { gotLeaderBoard = false; grabHighScoreTable = 2; }
					gametype = 2;
				}
				if (getTouchXYCenter(canvas_width/2 +102,48+38, 100,40))	// relax
				{
					if (globalscores == 1 && gametype != 1 && freeversion == false) { gotLeaderBoard = false; grabHighScoreTable = 1; }
					gametype = 1;
				}
				if (getTouchXYCenter(canvas_width/2 - 106 -10,48+38+182, 100,40))	// local scores
				{
					globalscores = 0;
					scorestype = 0;
				}
				if (getTouchXYCenter(canvas_width/2,48+38+182, 100,40) && freeversion == false)	// global scores, type 1
				{
					globalscores = 1;
					scorestype = 1;
					gotLeaderBoard = false; grabHighScoreTable = gametype;
				}
				if (getTouchXYCenter(canvas_width/2 +116,48+38+182, 100,40) && freeversion == false)	// global scores, type 2
				{
					globalscores = 1;
					scorestype = 2;
					gotLeaderBoard = false; grabHighScoreTable = gametype;
				}
				updateBigText(0);
				// Limits how far the score list can scroll up.
				if (bigtextscrolly < -112) bigtextscrolly = -112;
				
				// facebookState 6 marks the leaderboard as received, and grabHighScoreTable -1
				// stops further requests.
				if (fluffy.facebookState==6) { gotLeaderBoard = true; grabHighScoreTable = -1; }				
			break;

			case 11:	// sound options
				updateMenu(menu_soundsonoff);
				if (optionselected >= 0 && optionselected < 2)
				{
					// Option 0 turns sound on (1) and option 1 turns it off (0). psoundon holds
					// the last saved value, so a save happens only on a change.
					soundon = 1-optionselected;	// adjust soundon accordingly
					if (soundon != psoundon)
					{
						SD_Save();
						// Sound 1 is started or stopped only outside a game.
						if (!fromgame)
						{
							if (soundon == 0) StopSFX(1); else PlaySFX(1);
						}
						psoundon = soundon;
					}
				}
			break;

			case 12:	// vibration options
				updateMenu(menu_vibrationonoff);
				if (optionselected >= 0 && optionselected < 2)
				{
					vibrationon = 1-optionselected;	// adjust vibrationon accordingly
					if (vibrationon != pvibrationon)
					{
						SD_Save();
						pvibrationon = vibrationon;
					}
				}
			break;

			case 13:	// reset data options
				updateMenu(menu_reset);
			break;
			
			case 18: // pause menu update on every game loop
				updateMenu(menu_pause);
				// pausephase becomes 1 so the restart runs only once while the option stays
				// selected.
				if (optionselected == 1 && pausephase == 0)		// restart game chosen
				{
					initAll(); initGame(); initFluffy(); pausephase = 1;
				}
				// && binds tighter than ||, so exitgame forces the quit path whatever pausephase
				// is. savethegame is 1 only for the duration of SD_Save.
				if (optionselected == 3 && pausephase == 0 || exitgame == true)		// quit chosen
				{
					savethegame = 1;
					SD_Save();
					gametype = gamemode;
					if (totalscore > playerbestscores[gametype]) playerbestscores[gametype] = totalscore;
					savethegame = 0;
					pausephase = 1;
					if(exitgame==true)
					{
						initScreenFade(4);
					}
					exitgame = false;
				}
			break;

			case 19:	// enter word
				qwertykeyboardx = 0; qwertykeyboardy = 70;
				updateEnterWord();
				// Eases the title in: 100 becomes about 90.9, then 82.6, and so on.
				titledropdowny/=1.1f;
				// Opacity reaches 1.0 after 20 frames, and the scale reaches 17 in steps of 0.5.
				if(enternameopacity<1.0)enternameopacity+=0.05;
				if(enternamescale<17.0)enternamescale+=0.5;
			break;

			case 21:	// resume or new game menu
				updateMenu(menu_resume);
				if (optionselected == 0)		// resume chosen
				{
					loadthegame = 1;
				}
			break;

			case 22:
				if (fromfacebookquestion) updateMenu(menu_facebook_after_question);	// after answering question in game
						else updateMenu(menu_facebook);	// regular facebook menu selected
				if (fbState == 2 && optionselected == 0)	// logged in
				{
					// optionselected is reset so the same choice does not fire again next frame.
					initGameType(gametype); optionselected = -1;
				}
				if (fbState == -1)
				{
					initScreenFade(4);
				}
			break;
			
			case 28:	// fx options
				updateMenu(menu_soundfxonoff);
				if (optionselected >= 0 && optionselected < 2)
				{
					soundfxon = 1-optionselected;	// adjust soundfxon accordingly
					if (soundfxon != psoundfxon)
					{
						SD_Save();
						psoundfxon = soundfxon;
					}
				}
			break;

			case 31:	// check for network connect or failed to login
				if (gotoScoreloop == 3) { initScreenFade(4); }
				if (gotoScoreloop == 4) { initScreenFade(3); }
			break;
				
			case 32:	// check for post failure or success
				if (gotoScoreloop == 3) { initScreenFade(4); }
				if (gotoScoreloop == 4) { initScreenFade(3); }
			break;
				
			case 34:
				updateMenu(menu_trainingchoice);
				if (optionselected >= 0)
				{
					gametype = optionselected; levelnumber = 0;
					initGameType(gametype);
					optionselected = -1;
				}
				updateTrainingCycle();
			break;
			
			case 38:	// where do you want to save your progress menu
				updateMenu(menu_facebookquestion);
				if (optionselected == 0) { fromfacebookquestion = true; facebookquestionasked = true; }		// go to facebook log in menu
				if (optionselected == 1) { initGameType(gametype); optionselected = -1; facebookquestionasked = true; }	// switch back to game
			break;
			
			case 39:	// checking for save progress on fb and not logging in
				if (fbDismissed > 0)
				{
					initScreenFade(45);
					fbDismissed = 0;
				}
			break;
			
			case 40:	// publish to facebook menu
				updateMenu(menu_facebookpublishquestion);
				if (optionselected == 1)
				{
					if (fbState == 2)
					{
						fading=0;
						// fading is cleared before forceScreenFade.
						forceScreenFade(45);
					}
					else testHighScore();
					optionselected = -1;
				}
			break;
	
			case 42:	// quit yes no
				updateMenu(menu_quityesno);
				if (optionselected == 0) { PlaySFX(1); optionselected = -1; }
			break;
			
			case 43:	// message before opening up browser after post to facebook
				if (publishtotwitter == 3)
				{
					publishtotwitter = 0; fading=0; initScreenFade(4);					
				}
			break;
			
			case 44:	// publish to twitter menu
				updateMenu(menu_twitterpublishquestion);
			break;
			
			case 45:	// checking for highscore on network
				if (fading == 0)
				{
					if (publishtonetwork == 1)
					{
						// For the network score, mode 0 maps to gametype 4 and mode 1 to 5. The
						// puzzle mode keeps its gametype.
						if (gamemode == 0) gametype = 4;
						else if (gamemode == 1) gametype = 5;
						publishnetworkscore = 1;
						publishtonetwork = 2;
					}
					else if (publishnetworkscore < 0 && publishtonetwork == 30)	// high score not beat and grab fb friend scores
					{
						grabHighScoreTable = gametype;
						publishtonetwork++;
					}
					else if (publishnetworkscore < 0 && publishtonetwork == 50)	// high score not beat and now go to page 10
					{
						initScreenFade(10);
					}
					else if (publishnetworkscore < 0) publishtonetwork++;
				}
			break;

			case 47:	// pause game options
				updateMenu(menu_options_pause);
				//interpret music volume drag
				if (getDragXYCenter(musicvolumex+192+52,113, 64,64))
				{
					musicvolumex = dragX[0]-192-52;
					if (musicvolumex < 0) musicvolumex = 0;
					if (musicvolumex > 128) musicvolumex = 128;
					setMusicVolume = musicvolumex*2; fluffy.setVolume();
				}	
				//interpret fx volume
				if (getDragXYCenter(fxvolumex+192+52,163, 64,64))
				{
					fxvolumex = dragX[0]-192-52;
					if (fxvolumex < 0) fxvolumex = 0;
					if (fxvolumex > 128) fxvolumex = 128;
					setFXVolume = fxvolumex*2; fluffy.setVolume();
					if((timer&31)==0) PlaySFX(16);
				}
			break;

			case 48:	// Game mode select
				updateMenu(menu_gamemodes);
				if (dragX[0] >= 0 && pdragX[0] >= 0) ftemp = dragX[0]-pdragX[0]; else ftemp = 0;
				// Stores this frame's x so the next frame can take a delta. A negative value means
				// no drag.
				pdragX[0] = dragX[0];
				if (modetransition == 0 && menutransitionto == -1 && fading == 0 && menuxpos == 0)
				{
					// A release counts as a selection only if the whole drag stayed within ±9
					// pixels. Longer drags scroll instead.
					if (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && dragXDistance < 10 && dragXDistance > -10)
					{
						// A saved game in this mode goes to the resume menu (21). Puzzle mode goes
						// to level select (49). Otherwise help is shown first unless
						// howtoplayshown is 2.
						if (savedgame[gamemode] > 0)	// load game here
						{
							initGame(); initFluffy();
							febirdsscatter = 1;
							menuxpos = canvas_width; backxoffset = -64; menutransitioncount = 0;
							optionselected = -1; menutransitionto = 21;
							tapX = -1;
						}
						else if (gamemode == 2)
						{
							initGame(); initFluffy();
							menuxpos = canvas_width; backxoffset = -64;
							menutransitionto = 49; menutransitioncount = 0;	//load puzzle level select
							tapX = -1;
						}
						else
						{
							initGame(); initFluffy();
							menuxpos = canvas_width; backxoffset = -64;
							if (howtoplayshown == 2) initScreenFade(3);
							else
							{
								menutransitionto = 5; menutransitioncount = 0;	//load help - show the player first how to play the game
								howtoplayshown = 1;
							}
							tapX = -1;
						}
					}
					else if (getTouchXYCenter(canvas_width/2 -128,canvas_height/2 +20, 64,64) || (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && dragXDistance < -10))
					{
						{
							modetransition = 1; modescrollx = 0; modescale = 1; modescale2 = 0.75f; modecurve = 0;
						}
					}
					else if (getTouchXYCenter(canvas_width/2 +128,canvas_height/2 +20, 64,64) || (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && dragXDistance > 10))
					{
						{
							modetransition = -1; modescrollx = 0; modescale = 1; modescale2 = 0.75f; modecurve = 0;
						}
					}
				}
				if (modetransition < 0)
				{
					// Eased slide: modecurve climbs 4 degrees a frame and is clamped at 90, so
					// after 23 frames sin is exactly 1 and the offset reaches 150, which triggers
					// the wrap below.
					ftemp = (float)Math.sin((float)modecurve * (Math.PI/180)) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = -ftemp;
					// The factor 0.0009803922 is 0.25/255, so alpha 255 gives modescale 1.0 and
					// modescale2 0.75, and at the end of the slide alpha is 255 - 150*1.66 = 6,
					// giving modescale about 0.756 and modescale2 about 0.994.
					modealpha = (int)(255 - (-modescrollx) * 1.66f); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					// Sliding left advances to the next mode, wrapping modulo 3, so 2 goes to 0.
					if (modescrollx <= -150) { modescrollx = 0; gamemode += 1; gamemode = (gamemode % 3); modetransition = 0; modescale = 1; modealpha = 255; }
				}
				if (modetransition > 0)
				{
					ftemp = (float)Math.sin((float)modecurve * (Math.PI/180)) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = ftemp;
					modealpha = (int)(255 - (modescrollx) * 1.66f); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					if (modescrollx >= 150) { modescrollx = 0; gamemode -= 1; if (gamemode < 0) gamemode += 3; modetransition = 0; modealpha = 255; modescale = 1; }
				}
			break;
			
			case 49:	// puzzle level select
				updateMenu(menu_puzzleselect);
				if (dragX[0] >= 0 && pdragX[0] >= 0) ftemp = dragX[0]-pdragX[0]; else ftemp = 0;
				pdragX[0] = dragX[0];
				if (pmodetransition == 0 && menuxpos == 0)
				{
					// Unlike the mode menu, this uses only this frame's drag delta (±5) to tell a
					// tap from a swipe.
					if (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && ftemp < 5 && ftemp > -5)
					{
						// load selected level if it is available
						if (puzzlelevelreached >= puzzlelevel)
						{
							totalscore = 0;
							initGame(); initFluffy();
							initScreenFade(3);				// game is created here
						}
					}
					else if (getTouchXYCenter(canvas_width/2 -128,canvas_height/2 +20, 64,64) || (getDragXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && ftemp > 5))
					{
						{
							pmodetransition = 1; pmodescrollx = 0; pmodescale = 1; pmodescale2 = 0.75f; pmodecurve = 0;
						}
					}
					else if (getTouchXYCenter(canvas_width/2 +128,canvas_height/2 +20, 64,64) || (getDragXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && ftemp < -5))
					{
						{
							pmodetransition = -1; pmodescrollx = 0; pmodescale = 1; pmodescale2 = 0.75f; pmodecurve = 0;
						}
					}
				}
				if (pmodetransition < 0)
				{
					ftemp = (float)Math.sin((float)pmodecurve * (Math.PI/180)) * 150;
					pmodecurve += 4; if (pmodecurve > 90) pmodecurve = 90;
					pmodescrollx = -ftemp;
					pmodealpha = (int)(255.0 - (-pmodescrollx) * 1.66); pmodescale = 0.75f + 0.0009803922f * pmodealpha; pmodescale2 = 0.75f + (0.25f-0.0009803922f * pmodealpha);
					// Levels wrap over 20 in both directions.
					if (pmodescrollx <= -150) { pmodescrollx = 0; puzzlelevel += 1; puzzlelevel = (puzzlelevel % 20); initNextPuzzle(); puzzlemoves = 0; pmodetransition = 0; pmodescale = 1; pmodealpha = 255; }
				}
				if (pmodetransition > 0)
				{
					ftemp = (float)Math.sin((float)pmodecurve * (Math.PI/180)) * 150;
					pmodecurve += 4; if (pmodecurve > 90) pmodecurve = 90;
					pmodescrollx = ftemp;
					pmodealpha = (int)(255.0 - (pmodescrollx) * 1.66); pmodescale = 0.75f + 0.0009803922f * pmodealpha; pmodescale2 = 0.75f + (0.25f-0.0009803922f * pmodealpha);
					if (pmodescrollx >= 150) { pmodescrollx = 0; puzzlelevel -= 1; if (puzzlelevel < 0) puzzlelevel += 20; initNextPuzzle(); pmodetransition = 0; pmodealpha = 255; pmodescale = 1; }
				}
			break;
			
			case 50:	// achievements
				updateMenu(menu_achievements);
				updateBigText(0);
				if(bigtextscrolly<-174) bigtextscrolly=-174;
				boolean touching=fluffy.touching;
				int starty=62, dy=40;
				// While the menu is still sliding in (menuypos below -1), taps are dropped.
				if(menuypos<-1.0f)
				{
					tapReleaseX=-1;
					tapReleaseY=-1;
				}
				else
				{
					for(int t=0;t<totalpossibleachievements;t++)
					{
						// Row t is centred at menuypos+62+40*t+bigtextscrolly. With menuypos 0 and
						// scroll -20, row 2 is at y 122. A hit shows that description for 3
						// seconds.
						if(getTouchReleaseXYCenter(236,(int)(menuypos+starty+dy*t+bigtextscrolly),348,dy)
							&& dragYDistance<32 && dragYDistance>-32)
						{
							showachievedesc=t;
							settime=timeinmillis+3000;
						}
					}
				}
				if(settime<timeinmillis) showachievedesc=-1;
			break;
			
			case 51:	// More games
				updateMenu(menu_moregames);
				gamemode=1;	// set initial highlight
				if (dragX[0] >= 0 && pdragX[0] >= 0) ftemp = dragX[0]-pdragX[0]; else ftemp = 0;
				pdragX[0] = dragX[0];
				if (modetransition == 0 && menutransitionto == -1 && fading == 0)
				{
					if (getTouchXY(160,190,240,50))
					{
						initScreenFade(56);
						febirdsscatter = 1;
					}
					if (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20,128,128) && ftemp < 5 && ftemp > -5)
					{
						initScreenFade(56);
						febirdsscatter = 1;
					}
				}
				if (modetransition < 0)
				{
					ftemp = (float)Math.sin((float)modecurve * (Math.PI/180)) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = -ftemp;
					modealpha = (int)(255 - (-modescrollx) * 1.66f); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					if (modescrollx <= -150) { modescrollx = 0; gamemode += 1; gamemode = (gamemode % 5); modetransition = 0; modescale = 1; modealpha = 255; }
				}
				if (modetransition > 0)
				{
					ftemp = (float)Math.sin((float)modecurve * (Math.PI/180)) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = ftemp;
					modealpha = (int)(255.0 - (modescrollx) * 1.66); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					if (modescrollx >= 150) { modescrollx = 0; gamemode -= 1; if (gamemode < 0) gamemode += 5; modetransition = 0; modealpha = 255; modescale = 1; }
				}
			break;
			
			case 52:	// if user liked game or now
				updateMenu(menu_ratenow);
			break;
			
			case 57:	// exit game menu
				updateMenu(menu_exitgame);
			break;

			default:
			break;
		}

		// Front-end birds animate on every page except the game board, loading and pre-splash.
		if(page!=3 && page!=1 && page!=46) updateFEBirds();
		//clear the tap release, it has been handled for this page pass
		tapReleaseX = -1; tapReleaseY = -1;
	}
}
