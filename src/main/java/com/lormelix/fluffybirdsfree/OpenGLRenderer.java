/*
 * Runs and draws the game on the GL render thread. Each onDrawFrame calls threadFrame, which
 * updates the current page (and any page sliding in) through updatePage. paint then draws them
 * through drawPage and the drawSprite family, which rebuilds one quad in shared buffers per call.
 * Page numbers act as the state machine: initScreenFade and doScreenFade switch pages behind a
 * black fade, while updateMenu and drawMenu slide between menu pages. Page 3 plays the 7 by 6
 * board through updateBoard or updatePuzzleBoard, with birds in slots 0-41 of parallel object
 * arrays. State lives in shared fields, and settings and saved games pass through savedata in
 * SD_Save and SD_Load.
 */
package com.lormelix.fluffybirdsfree;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import javax.microedition.khronos.opengles.GL10;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.util.Log;
import java.nio.ByteOrder;
import javax.microedition.khronos.egl.EGLConfig;

/**
 * GLSurfaceView calls onSurfaceCreated, onSurfaceChanged and onDrawFrame on its render thread, so
 * the methods here run there; only fluffy.showAd is posted to the UI thread. Names such as
 * alltext, VERSION and the SFX_ sound numbers are not declared in this class and reach it through
 * Globals.
 */
public class OpenGLRenderer implements GLSurfaceView.Renderer , Globals 
{	
	// Constants
	
	static final double D2R = Math.PI / 180;
    /**
     * Bird colour codes. A colour c picks its sprites by offset: 200+c where the tutorial, the
     * puzzle preview and the task rows draw it, and 210+c or 244+c on the board. It also selects a
     * row of the big bird tint tables. An egg stores 8, the value of NO_COLOR, in objectcol, and a
     * big bird cell stores its colour plus 16.
     */
    static final int WHITE = 0,
    						ORANGE = 1,
    						CYAN = 2,
    						GREEN = 3,
    						BLUE = 4, 
    						RED = 5,
    						YELLOW = 6,
    						PURPLE = 7,
    						NO_COLOR = 8;
	
    	/**
    	 * Object types kept in objectid, where 0 marks a free slot. BIRD and EGG are the board
    	 * pieces in slots 0-41; EGGSTAR is a short-lived spark made in the overlay half of the
    	 * table.
    	 */
    	static final int BIRD=9;
    	static final int ELECTRO_BIRD=10;
    	static final int EGG=11;
    	static final int BIG_BIRD=12;
    	static final int EGGSTAR=70;
    	
    	static final int GRIDWIDTH=7, GRIDHEIGHT=6;
    	
        /**
         * Animation and overlay object types. createNewObject gives each type its starting values,
         * updateBoard or updateOverlays advances them once per update, and drawBoard switches on
         * the same numbers to draw them.
         */
        static final int BIRDEXPLODE=54;
        static final int BIRDFLYUPTODISAPPEAR=51;
        static final int BIGBIRDFLYUPTODISAPPEAR=53;
        static final int EGGMOVETOPOS=52;
        static final int ELECEXPLODE=57;
        static final int COMBO100=55;
        static final int ELECTRO300=58;
        static final int BIGGO100=59;
        static final int FEATHER=56;
        static final int EGGBREAK=60;
        static final int BIRDFLYTOSCORE=50;

        static float birdloady;
        /**
         * Top-left corner of the on-screen keyboard. Page 19 sets it to 0, 70 on every update, and
         * every key rectangle in qwertyx, qwertyy, qwertyw and qwertyh is relative to it.
         */
        static int qwertykeyboardx,qwertykeyboardy;
    	static int PAUSEX=0,PAUSEY=262;
    	/**
    	 * Seconds without a slide before a hint appears. updateGameTime lowers hinttime once per
    	 * second and calls initShowHint when it reaches 0. Every slide or removal resets hinttime
    	 * to this value, so the hint shows after five idle seconds.
    	 */
    	static int HINTAPPEARTIME=5;
		
        static int flipon=0;
    
    // Game related globals:
    static int optionselected=-1,optionhighlight=0,gametypechosen=0,gameover=0,gamecomplete=0;
    /**
     * Seconds left in the timed mode; initGame sets 360. updateStatus shows it as m:ss: 125 splits
     * into 125/60 = 2, (125-120)/10 = 0 and 125 % 10 = 5, shown as 2:05.
     */
    static int gametimeleft=100;
    static int highscoreopacity=255;

    /**
     * Puzzle state. puzzlelevel is the chosen level 0 to 19, and puzzlelevelreached is the highest
     * one unlocked, so levels above it show locked. puzzlemoves counts releases,
     * puzzleoptimummoves is the slide count from the scramble, and puzzlecomplete counts up from 1
     * once the board equals its target.
     */
    static int puzzlelevel=0,puzzlelevelreached=2,puzzlemoves=0,puzzleoptimummoves=0,puzzlecomplete=0;
    
    /**
     * Size of one board cell in canvas units. A board object at column c, row r rests at objectx =
     * 42*c and objecty = 44*r, relative to boardx and boardy.
     */
    static int birdxoffset=42,birdyoffset=44;

    static int[] totallevelcompletebirdies=new int[3];
    static int totalpossibleachievements=10;
    /**
     * One flag per achievement, 1 once earned. Only the first totalpossibleachievements (10)
     * entries are checked, drawn and saved.
     */
    static int[] achievementsgot=new int[20];
    static boolean firstslide=false;
    static int tasknumber=0;
    /**
     * Frame counter of the egg-hatching animation, 0 when idle. updateBoard raises it once per
     * update from 1, drawBoard starts the landing birds at 20, and at 54 the level counts as
     * complete.
     */
    static int eggsbreakopen=0;
    /**
     * Size of the last matched group that held an egg, set by findBlockMatches. A group of exactly
     * 3 earns a 9000 bonus when the eggs hatch; any other size earns 12000.
     */
    static int eggmatches=0;

	/**
	 * Menu icon fly-in state. The init methods copy start offsets, menucyclec delays each icon,
	 * and updateTrainingCycle then shrinks the offset by 1/1.1 per update while opacity rises
	 * toward 1.
	 */
	static float[] menucyclex=new float[8],menucycley=new float[8];static int[] menucyclec=new int[8];static float[] menucycleopacity=new float[8];

	/**
	 * Birds of the first and third tutorial panels: 16 per panel in a 4 by 4 grid, with positions
	 * already multiplied by tutscale and relative to the panel's start. tutxm, tutym, tutdx, tutdy
	 * and the scale arrays move up to three birds flying off the panel; the arrays ending in 2 do
	 * the same for the third panel.
	 */
	static float[] tutx=new float[16],tuty=new float[16];static int[] tutalpha=new int[16];static int[] tutcol=new int[16];
	static float tutxm[]=new float[16],tutym[]=new float[16];
	static float[]  tutdx=new float[16],tutdy=new float[16];
	static float tutscaledown[]=new float[16],tutscalediff[]=new float[16];
	static float tutx2[]=new float[16],tuty2[]=new float[16];static int tutalpha2[]=new int[16];static int tutcol2[]=new int[16];
	static float  tutxm2[]=new float[16],tutym2[]=new float[16];
	static float  tutdx2[]=new float[16],tutdy2[]=new float[16];
	static float  tutscaledown2[]=new float[16],tutscalediff2[]=new float[16];

	/**
	 * tutorialphase selects the step updatePage runs on page 5. tutorialcount times waits within a
	 * step, and tutglow drives the elecglow pulse on birds about to match.
	 */
	static int tutorialphase=0,tutorialcount=0;
	static int tutglow=0;
	static float tutstartx=50.0f,tutstarty=180.0f,tutgapx=142.0f;

	/**
	 * Opacity of the three tutorial panels. The lit panel is 255 and the others 155; drawPage
	 * moves the 255 to the panel whose step is running.
	 */
	static int[] tutpanelalpha=new int[]{255,155,155};

	/**
	 * Tutorial hand. tuthandframe is -1 to hide it and otherwise 0 to 2 added to sprite 571; the
	 * drag steps raise it by 0.5 per update up to 2, and waits set it back to 0. tuthandalpha
	 * fades the hand in and out by 10 per update.
	 */
	static float tuthandx=0,tuthandy=0,tuthandframe=-1;
	static int tuthandalpha=0;

	/**
	 * Thirty-two tutorial feather slots. initTutFeather fills a free slot, and drawPage moves each
	 * feather and lowers its alpha by 10 per frame, freeing it after 26 frames.
	 */
	static int[] tutfeatheron=new int[32];
	static float[] tutfeatherx=new float[32],tutfeathery=new float[32];
	static int[] tutfeathercol=new int[32],tutfeatheralpha=new int[32];

	/**
	 * Up to eight floating sprites on the loading screen. drawPage lifts each 0.5 units and grows
	 * it 0.01 per frame, sways it, and after 20 frames fades it 5 per frame until zedalpha is 0,
	 * which frees the slot.
	 */
	static float[] zedx=new float[8],zedy=new float[8],zedalpha=new float[8],zedscale=new float[8];
	static int[] zedrot=new int[8],zedcount=new int[8];

	/**
	 * Loading-screen bird. Once loading is done, page 1 adds 0.2 per update to birdloadframe;
	 * drawPage plays frames 1 to 6 and then holds the last pose. birdloadblink counts down to a
	 * blink and then restarts at 40 to 99.
	 */
	static float birdloadframe=0;
	static int birdloadalpha=255;
	static int birdloadblink=10;
	/**
	 * Eggs earned in the current level, 0 to 4. Each egg that lands in the top row adds one; at 4
	 * the egg box is shown full, and taking three eggs in one match hatches them.
	 */
	static int totaleggs=0;
	/**
	 * Column of an egg that a big bird match pulled along, or -1. The next refilled slot becomes
	 * an egg again instead of a new bird, so the egg is not lost.
	 */
	static int eggslot=-1;
	static boolean loadinit=false;

	/**
	 * Twenty brightness factors that rise from 0.5 to 1.0 and fall back to 0.55. Callers multiply
	 * alpha by elecglow[counter % 20], so the pulse repeats every 20 counts.
	 */
	static float[] elecglow={0.5f,0.55f,0.6f,0.65f,0.7f,0.75f,0.8f,0.85f,0.9f,0.95f,1.0f,0.95f,0.9f,0.85f,0.8f,0.75f,0.7f,0.65f,0.6f,0.55f};






	// remember that as menus go down in size the text entries are moved up, so current pointers are saved here so calculation can be done correctly


	// Match-3 board state




	static int[] boardRows;
	/**
	 * followString holds 70 colours rolled by createRandomSet. Each refilled cell takes
	 * followString[followcol % 70] and advances followcol, so after 70 refills the same colours
	 * repeat. boardRows, declared just above, holds the 42 starting colours row-major (cell c, r
	 * at r*7+c), which initFluffy turns into objects.
	 */
	static int[] followString;

	static int[] COLORS;

	/**
	 * Pupil offsets per colour code. drawBird turns the finger's position relative to a bird into
	 * an index 0 to 7 on each axis and adds eyesx[colour][index] and eyesy[colour][index] to the
	 * eye sprite.
	 */
	static int[][] eyesx,eyesy;

	/**
	 * Vertical offsets for a resting bird's bob. drawBird applies birdbob[objectbob] while
	 * objectbob counts down below 8, so the bird rises to -4 and settles back to 0 over eight
	 * updates.
	 */
	static float birdbob[];

	/**
	 * Drag y this update and the previous one, as updateBigText reads them to set the scroll
	 * speed.
	 */
	int bdragY,bpdragY;
	/**
	 * Direct byte buffer behind mVerticesBuffer; tbuffer plays the same role for mTextureBuffer.
	 * GL reads client arrays from these, so they are allocated direct and in native byte order.
	 */
	ByteBuffer buffer;
	int correctmessage;
	float correctscale;
	boolean initClock;
	int letterhighlight,letterhighlightcount,letterselect;
	float levelcompletedropdown;
	Resources mRes;

	//Buffers to contain vertex and uv coordinates		
	FloatBuffer mTextureBuffer;
	/**
	 * Texture corners used only by drawSpriteI4, filled once from spriteTexcoords3 in
	 * onSurfaceCreated.
	 */
	FloatBuffer mTextureBuffer3;
	/**
	 * Eight floats, the x,y of four corners. Every draw call rewrites them before glDrawArrays
	 * reads them, so one buffer serves all sprites in turn.
	 */
	FloatBuffer mVerticesBuffer;

	float norot;
	/**
	 * GL handle kept from onSurfaceCreated and refreshed on each drawn frame. createTexture
	 * uploads through it, so uploads are only valid on the render thread.
	 */
	GL10 pGL10;
	int sourceVolume;
	ByteBuffer tbuffer;
	float titledropdowny;
	float tutscale;
	int wrongmessage;
	float wrongscale;
	int x,y;
	float yesnoopacity,yesnoquestionopacity;
	int yesnoquestionspr;
	float yesnoquestionypos;
	float yesrot;

	/**
	 * When true, the high score page greys out the two network score tabs and ignores taps on
	 * them, and the mode tabs no longer request network tables.
	 */
	boolean freeversion=false;
	/**
	 * When true, fading from the mode select, resume, how-to-play or level select page into the
	 * game sets showadvert to 1, so the next onDrawFrame asks fluffy for an advert.
	 */
	boolean advertson=true;

	// Holding images as textures
	Bitmap []bitmaps = new Bitmap[700];
	/**
	 * The activity's object, set from outside the render thread. It is volatile so that the spin
	 * in onSurfaceCreated sees the write. Every method here dereferences it, so none may run
	 * before it is set.
	 */
	volatile Fluffy fluffy=null;
	/**
	 * Bitmap size per sprite number; this class only reads it. The drawSprite overloads without a
	 * size draw at this size, halved when isbigsprite is above 0, so a 128-wide big sprite covers
	 * 64 canvas units.
	 */
	int bitmapwidth[]=new int[700];
	int bitmapheight[]=new int[700];
	int isbigsprite[]=new int[700];

	// Store data after textures loaded
	int savedata[]=new int[2000];

	/**
	 * ranknumber indexes ranknames and ranks, 0 to 20, and is set when a game ends.
	 */
	int ranknumber=0,taptime=0,touching=0;
	/**
	 * Surface size in device pixels from onSurfaceChanged. setClip needs device_height because GL
	 * scissor boxes count y from the bottom.
	 */
	int device_width=0,device_height=0,test=0;
	/**
	 * Number of sprites the loading page initialises. Page 1 stops loading when sprloadnum reaches
	 * this value and then loads the sounds.
	 */
	int totalimages=698;
	/**
	 * onDrawFrame sets this to 0 each frame; the boards start or steer slides only while it is 0.
	 */
	int threadtype=0;

	/**
	 * Canvas-to-device scale from onSurfaceChanged: scaleX and scaleY stretch each axis, and scale
	 * is the uniform one used when keepaspect is true.
	 */
	float scaleX=1.0f,scaleY=1.0f,scale=1.0f;
	/**
	 * Device-pixel width of the left margin when the 480 by 320 canvas is centred with keepaspect.
	 * Divided by scale it gives the margin in canvas units, which pins back buttons, curtains and
	 * the pause button to the real screen edges.
	 */
	float xAdjust=0.0f;
	/**
	 * Inverse scales for turning device touch positions into canvas units; with keepaspect both
	 * axes use the uniform touchscale.
	 */
	float touchscaleX=1.0f,touchscaleY=1.0f,touchscale=1.0f;
	boolean keepaspect=false;
	/**
	 * When true, the next onDrawFrame deletes every texture, reloads all sprites through fluffy
	 * and then clears this flag, drawing nothing in that frame.
	 */
	boolean waspaused=false;
	/**
	 * When true on a page other than 3, the exit prompt replaces the page: updatePage only checks
	 * its yes and no boxes and paint draws it over a dark overlay. On the pause page it saves and
	 * quits to the main menu instead.
	 */
	boolean exitgame=false;
	/**
	 * Advert state. 1 asks onDrawFrame to show one if the network is up (else back to 0); 2 means
	 * one was requested, and frames do nothing while it stays above 0. This class never lowers it
	 * from 2.
	 */
	int showadvert=0;
	/**
	 * Achievement row whose description replaces its title on page 50, or -1. A tap sets it for
	 * three seconds, measured against settime.
	 */
	int showachievedesc=-1;
	/**
	 * Result of the last SD_Load: 2 when fluffy returned saved data, 1 when a fresh save was
	 * written from the current values instead.
	 */
	int sdloadresult=0;

	int totalfacebookscores=0,totalfacebookfriends=0;
	
	/**
	 * Frames left on the unavailable banner. onDrawFrame sets it to 70 when fluffy.facebookState
	 * is 6; drawPage counts it down on front-end pages and sets facebookState back to 0 when it
	 * reaches 0.
	 */
	int nofacebook=0;

	/**
	 * Score thresholds for ranks. The rank is the first index whose threshold the score does not
	 * exceed: 4000 beats 500, 1000 and 3000 but not 5000, so it gets rank 3. The last value caps
	 * normal scores at rank 19.
	 */
	int[] rankpoints={500,1000,3000,5000,8000,10000,15000,20000,25000,30000,35000,40000,45000,50000,60000,70000,85000,90000,100000,9999999};

	/**
	 * GL texture names, stored at each sprite's own index by LoadGLTexture. mTextureId holds the
	 * same name, or -1 while that sprite has not been uploaded.
	 */
	public int[] textures= new int [700];
	public int[] mTextureId= new int [700];	

	/**
	 * Frame counter driving the animations. A normal frame adds two, one in threadFrame and one in
	 * onDrawFrame, so animation rates read from timer count half-frames.
	 */
	int timer=0;

	/**
	 * Corner positions in triangle-strip order: top-left, top-right, bottom-left, bottom-right.
	 * spriteTexcoords lists the matching texture corners 0,0 1,0 0,1 1,1.
	 */
	float[] spriteVertices={0,0,0,0,0,0,0,0};
	float[] spriteTexcoords={0,0,1,0,0,1,1,1};
	short[] spriteTexcoords2;
	float[] spriteTexcoords3;
	float[] spriteVertices2;

	long gamephasedelay;
	/**
	 * Uptime in milliseconds of the next one-second tick for updateGameTime; initGame sets it one
	 * second ahead.
	 */
	long gametimer;
	/**
	 * 0 until the game-over menu gets its first pick on page 3. That pick deletes the saved game
	 * and updates the best score, then this becomes 1 so the work happens once.
	 */
	int highscoretested;
	int timetaken;
	int correctlevelcount;
	boolean yesnoinit;
	int levelcompletephase;
	int[] levelcompletephasefadeup;
	long levelcompletetimer;
	float scorepulse,totalscorepulse,totalscorefinalpulse;
	float scorestarpnt;
	int leftarrowpulse,rightarrowpulse;
	int[] initialhelp;
	int backdropfade;
	int themetunevolume,themetuneoff;
	int memorytunevolume,memorytuneoff;
	int publishtonetwork;
	int musicvolumex,fxvolumex;
	/**
	 * Offsets of the page being slid in. menuxpos runs from canvas_width down to 0 for a forward
	 * slide, and menuypos from -320 up to 0 for a drop.
	 */
	float menuypos,menuxpos;
	/**
	 * Back button offset during a slide. Slides start it at -64 and ease it toward 0, so the
	 * button enters from the left edge.
	 */
	float backxoffset;
	/**
	 * Page being slid in, or -1 when no slide runs. menutransitioncount times the button
	 * animations that lead into and out of the slide.
	 */
	int menutransitionto,menutransitioncount;
	/**
	 * 0 while the current page is updated or drawn and 1 while the incoming page is, so updateMenu
	 * and drawMenu know which of the two they are handling.
	 */
	int menuintransition;
	/**
	 * 1 while a back button runs the reverse slide: the page leaves to the right, or the main menu
	 * grows its buttons back in.
	 */
	int transitionback;
	/**
	 * Revealed width of the load bar: sprloadnum * 0.2523..., so all 698 sprites give about 176
	 * units.
	 */
	float loadbarpos;
	int loadbarfade;
	/**
	 * 0 for local score tables and 1 for network ones. Fades reset it to 0, and drawHighScores
	 * adds 9 times it to pick its highlight row.
	 */
	int globalscores;
	/**
	 * Extra y offset of the whole board. initFluffy sets -320 and each update adds 10, so the
	 * board drops in over 32 updates. updateBoard then starts every row's landing bounce.
	 */
	int allfally;
	/**
	 * Mode carousel on page 48. modetransition is 0 at rest, 1 while turning to the previous mode
	 * and -1 while turning to the next. modescrollx slides by up to 150 units, modealpha fades the
	 * leaving card, and modescale and modescale2 size the two cards.
	 */
	float modetransition,modescrollx,modescale,modescale2;int modealpha,modecurve;
	float pmodetransition,pmodescrollx,pmodescale,pmodescale2;int pmodealpha,pmodecurve;
	/**
	 * 0 before the how-to-play page has been shown, 1 while it is shown as the first-game
	 * introduction, and 2 once seen. doScreenFade saves the move from 1 to 2.
	 */
	int howtoplayshown;
	int hinttime;
	int flyframe;
	/**
	 * 0 until the pause menu acts on a restart or quit pick, then 1, so the pick is not repeated
	 * while its button animation runs.
	 */
	int pausephase;
	/**
	 * When above 0, SD_Save also writes the running game into that mode's slot and marks
	 * savedgame. When above 0, SD_Load restores that slot and then clears the flag.
	 */
	int savethegame,loadthegame;
	/**
	 * One flag per game mode, 1 while a saved game exists. Page 48 offers resume when it is set,
	 * and finishing a game clears it.
	 */
	int[] savedgame;
	/**
	 * Games started from the main menu, saved. The first multiple of 5 from 15 upward shows the
	 * rating page instead and sets this to 100, so the request comes once.
	 */
	int gamestarts;
	int logoblink;
	/**
	 * Games finished, saved. Achievements 0 and 7 test for exactly 10 and 100.
	 */
	int playtimes;
	int totaleggscollected;
	int totalbigbirds;
	/**
	 * True from the moment a finished task launches an egg until that egg lands. While it is set,
	 * no new slide starts and testTaskComplete does nothing.
	 */
	boolean collectingegg;
	/**
	 * Per board row, the step reached in the perch line's bounce sequence, and its type: 0 at
	 * rest, 1 playing linebounceup after birds leave, 2 playing linebouncedown after birds land.
	 */
	int[] linebounce,linebouncetype;
	/**
	 * Per board row, where its seven entries in birdsybounce start: 7 times the line's current
	 * frame, so frame 4 (rest) gives 28.
	 */
	int[] birdsybouncepnt;
	/**
	 * Birds that hatch from eggs and fly to rows along the bottom of the board: position, target,
	 * per-update step, wing animation, state (1 flying, 2 landed) and countdown.
	 */
	float[] lcbirdx,lcbirdy,lcbirdxgoto,lcbirdygoto,lcbirddx,lcbirddy;
	int[] lcbirdanim,lcbirdon,lcbirdcount,lcbirdblink;
	/**
	 * nextlcbird is the number of landing birds in use; nextlcbirdx is the next landing column,
	 * each one 16 units right of the last.
	 */
	int nextlcbird,nextlcbirdx;
	float enternameopacity,enternamescale;
	float scorescrollx[];int[] scorescrollxdelay;int[] scorescrollopacity,menubuttonopacity;float[] menubuttonscale;float[] fullmenubuttonopacity;
	char[] chrtemp;
	float clockanglegoto;
	char[] initword;

	int [][] hsorder;
	/**
	 * Best score per game type, indexed by gametype. Local modes 0 to 2 are saved; 4 and 5 hold
	 * the network types.
	 */
	int[] playerbestscores;
	String [][] highscorenames;
	char[][] linebuffer;
	/**
	 * Number of lines the last breakText call left in textlines.
	 */
	int numtextlines;
	char[][] textlines;
	int[] fontxy;
	int[] puzzlelevelratings,puzzlelevelmaxmoves;
	/**
	 * puzzles holds each level's target board as 42 colours row-major; puzzlesstart holds the
	 * scrambled board the level begins from.
	 */
	int[][] puzzles,puzzlesstart;
	int[] highscorestotal;
	/**
	 * highscores and highscorenames form six tables of ten rows, with the score and name at the
	 * same index belonging together.
	 */
	int[][] highscores;

	// Light and Material properties
	float lightPosition[];

	float lightShininess;

	// Perspective variables
	float zNear;
	float zFar;
	float fieldOfView;

	/**
	 * Canvas position of a new touch, or -1 when there is none. This class only reads and clears
	 * it: pickers set it to -1 once handled, so one touch cannot trigger twice.
	 */
	int tapX;
	int tapY;
	int tapStartX;
	int tapStartY;

	/**
	 * Current finger position while a finger is down, -1 when lifted; only entry 0 is used. pdragX
	 * and pdragY hold where the current slide or swipe started.
	 */
	int dragX[];
	int dragY[];
	/**
	 * Signed drag lengths, not written in this class. The carousels treat values between -10 and
	 * 10 as a tap and larger ones as a swipe, and achievement rows ignore releases after a drag of
	 * 32 units or more.
	 */
	int dragXDistance;
	int dragYDistance;
	int pdragX[];
	int pdragY[];
	int touchhold;

	/**
	 * 1 for on and 0 for off. Pages 11, 28 and 12 set them from the picked item and save only when
	 * the value differs from psoundon, psoundfxon or pvibrationon.
	 */
	int soundon,soundfxon,vibrationon;
	int playsfx,stopsfx;
	int loadallgraphics;
	int popupon;
	int distance;
	/**
	 * totalscore is the running score of the current game; setScoreloopHighScore is given it after
	 * a name is entered.
	 */
	int score,totalscore;
	int ptotalscore;
	int language;
	boolean musicavailable;
	int page;
	int gotoURL,gotoURLType;
	int getUrlImages;
	int goEmailRegister;
	int gotoScoreloop;
	int setScore;
	int loadLevel;
	int levelnumber;
	int goInitMusic;
	int fbState;
	int publishtofacebook,publishtotwitter;
	int fbDismissed;
	char[] fbName;
	char[] playerUID;
	int[] soundsplaying;
	/**
	 * Volumes for fluffy.setVolume, 0 to 256: twice the slider positions musicvolumex and
	 * fxvolumex, which run 0 to 128.
	 */
	int setMusicVolume,setFXVolume;
	int publishchallenge;
	/**
	 * Score table in use: 0 to 2 match gamemode, and 4 and 5 are the network tables for modes 0
	 * and 1. Page 10's tabs change it, and fades into the score page from a game copy gamemode
	 * into it.
	 */
	int gametype;
	int publishnetworkscore;
	/**
	 * Set to a game type to ask onDrawFrame to submit that type's best score through fluffy on the
	 * next frame; -1 when there is no request.
	 */
	int grabHighScoreTable;
	/**
	 * Index of the next sprite to initialise on the loading page, 0 up to totalimages.
	 */
	int sprloadnum;
	int loadbigbird;
	/**
	 * Size of the logical canvas, 480 by 320 from the constructor. Every position in this class is
	 * in these units, and onSurfaceChanged scales them to the device.
	 */
	int canvas_width,canvas_height;
	int goGameCenter;
	/**
	 * Game mode: 0 counts the clock down, 1 has no countdown, and 2 plays the sliding puzzle.
	 * Carousel turns wrap it modulo 3 on page 48.
	 */
	int gamemode;
	/**
	 * Row of htypes for the local, friends and network buttons on page 10: 0 local, 1 and 2 the
	 * two network lists.
	 */
	int scorestype;
	/**
	 * True once a network score list has arrived or the request has been given up. While false
	 * with globalscores 1, page 10 shows the waiting message instead of rows.
	 */
	boolean gotLeaderBoard;
	/**
	 * Canvas position where a touch was released, or -1. updatePage clears it after each page
	 * update, so a release counts for one update only.
	 */
	int tapReleaseX,tapReleaseY;
	boolean gamecenteravailable;
	int submitAchievement;
	/**
	 * When true, setClip swaps x and y in its scissor box.
	 */
	boolean flipped;
	int currentloadedLevel;
	int invalidwait;
	int setScoreloopHighScore;
	/**
	 * Uptime in milliseconds taken at the start of each frame. Timers such as gametimer,
	 * intro2timer and settime compare against it, so they all share one clock per frame.
	 */
	long timeinmillis,stimeinmillis;
	long settime;
	long time,ptime;
	long seconds,minutes;

	/**
	 * Accelerometer values, not written in this class. A reading beyond 80 either way on either
	 * axis scatters the birds on menu pages.
	 */
	float saccelx,saccely,daccelx,daccely,psaccelx,psaccely;

	int unpausepage;
	int psoundon,psoundfxon,pvibrationon;
	int ntouchhold;
	/**
	 * When 1, the next updateFEBirds makes every perched bird fly up and delays the next landing
	 * by 20 updates.
	 */
	int febirdsscatter;
	char[] thetime;
	char[] numb;
	char[] otime;
	float febutx,febuty;

	//temp variables
	int temp,done;
	int rescaleoffset;

	int fontxyoffset[],fonttypeoffset[];float fontchrspace[];float fontdiv;

	int[]tutcols;
	int[]tutcols2;

	int[] menu_main;
	int[] menu_gamemodes;
	int[] menu_moregames;
	int[] menu_puzzleselect;
	int[] menu_exitgame;
	int[] menu_pause;
	int[] menu_options;
	int[] menu_options_pause;
	int[] menu_trainingchoice;
	int[] menu_gamechoice;
	int[] menu_facebookquestion;
	int[] menu_quityesno;
	int[] menu_facebookpublishquestion;
	int[] menu_twitterpublishquestion;
	int[] menu_about_back;
	int[] menu_help;
	int[] menu_howtoplayfirst_back;
	int[] menu_gameovercont;
	int[] menu_puzzlecomplete;
	int[] menu_help_back;
	int[] menu_help_back_pause;
	int[] menu_facebook;
	int[] menu_facebook_after_question;
	int[] menu_entername;
	int[] menu_nothing;
	int[] menu_soundsonoff;
	int[] menu_soundfxonoff;
	int[] menu_vibrationonoff;
	int[] menu_achievements;
	int[] menu_ratenow;
	int[] menu_highscores_end;
	int[] menu_highscores_cont;
	int[] menu_highscores_cont_scoreloop;
	int[] menu_resume;
	int[] menu_reset;

	int[] linebouncedown,linebounceup;

	float[] cloudx,cloudy,cloudxinit,cloudyinit,cloudxmove;
	int[] clouds;
	int cloudinit;

	int[] moregamesxoffset;
	int[] lcyendpos;

	/**
	 * Front-end birds, four of the eight slots in use. febirdon is 0 when absent, 1 while landing,
	 * 2 when perched and 3 while scattering; febirdygoto is the perch height, and febirdcol cycles
	 * through the eight colours.
	 */
	float[] febirdx,febirdy,febirdygoto;
	int[] febirdblink,febirdon,febirdcol;
	int nextfebird;
	int fenextcol;
	float[] febirdxscat;

	int[][] perches;
	int[] testblock;
	int[] scoreboxes,scoreboxesxoffset;
	int[] posxoffset,posyoffset,nameyoffset;
	int[] scorenumangles;
	int[] htypes;

	/**
	 * Scale factors for one pulse cycle. menustartpulsepnt rises by one per updateMenu call; the
	 * play button reads (pnt>>1)%40 for an 80-call cycle, and the rating button reads pnt%40 for a
	 * 40-call cycle.
	 */
	float menustartpulse[];int menustartpulsepnt;

	float[] training_icons_startx,training_icons_starty;int[] training_icons_startc;
	float[] mainmenu_icons_startx,mainmenu_icons_starty;int[] mainmenu_icons_startc;

	float[] vertexBuffer;
	String[] testnames;
	int[] partcols;
	int[] testset;
	/**
	 * Set to 1 once the match wiggle sound has played in an update, so many birds starting to
	 * wiggle together play it once.
	 */
	int wigglesound;
	float[] pointssquishopen;
	String[] ranks;
	String[] ranknames;
	int[] birdsybounce;

	int[] bigbirdreds1,bigbirdgreens1,bigbirdblues1;
	int[] bigbirdreds2,bigbirdgreens2,bigbirdblues2;

	int[] coltottab;
	int coltottabpnt;
	/**
	 * findBlockMatch writes the cell indices of up to four same-colour orthogonal neighbours here
	 * and their count into cmatches; the flood fills read both straight after each call.
	 */
	int[] cmatchtable;
	int cmatches;

	/**
	 * Achievement being shown on the board, or -1. showachievey slides the banner toward the
	 * middle, showachievealpha fades it, and showachieveon counts its updates until it is removed
	 * at 90.
	 */
	int showachievement=-1;
	float showachievey;
	int showachievealpha;
	int showachieveon;
	/**
	 * Advance per digit for drawNumberCentered, indexed by the digit.
	 */
	int[] numgaps;

	
	/**
	 * Wing offsets added to a bird's body sprite, cycled every two or four timer counts. 42 and 10
	 * are the same offsets drawBird uses for flying birds, and febirdanimsy bobs the bird by 0, 1,
	 * 2 and 1 units in step.
	 */
	static int[] febirdanims = {0,42,10,42};
	static int[] febirdanimsy = {0,1,2,1};
	/**
	 * Eight floating message slots. messageon holds the text number, or 0 when free, messagecount
	 * the fade from 255, and messagey the rise.
	 */
	static int[] messageon = new int[8];
	static int[] messagey = new int[8];
	static int[] messagecount = new int[8];
	/**
	 * Vertical scroll of long pages, 0 at the top and negative as content moves up. updateBigText
	 * changes it, and pages clamp how far it may go: -112 on scores, -174 on achievements.
	 */
	static int bigtextscrolly = 0;
	static int[] bigtextscrollyhigh = new int[12];
	static int pbigtextscrolly = 0;
	static float bigtextscrollyspeed = 0;
	/**
	 * y just below the last line drawn by the wrapped text functions, or below the last row of
	 * drawHighScores.
	 */
	static int totalwrappedtext = 0;
	/**
	 * When above 0, initScreenFade may fade page 3 into page 3 again, which a normal fade refuses.
	 */
	static int restart = 0;
	static int gotonextlevel = 0;
	/**
	 * fromgame is true while the pause menu and its sub-pages are open from a game, which selects
	 * the back buttons that return to the pause menu. fromentername is true after the name entry,
	 * which selects the end-of-game score menu.
	 */
	static boolean fromgame = false, fromfacebookquestion = false, fromentername = false;
	static boolean gameinprogress = false, facebookquestionasked = false;
	/**
	 * Shared output buffer of numToChar. Each call overwrites it, so callers must use the result
	 * before the next call.
	 */
	static char[]snum = new char[8];
	/**
	 * Name typed on page 19, 0-terminated. updateEnterWord allows at most 8 letters and
	 * playernamepos is the next free position.
	 */
	static char[]playername = new char[14];
	static char[]playernumber = new char[14];
	static char[]playerword = new char[14];
	static int playernamepos=0, playernumberpos=0;
	static float[]scrolllayerx = new float[16];
	static float[]scrolllayery = new float[16];
	static long intro2timer = 0;
	static boolean restarttheme = false;
	/**
	 * Default table names and scores. The constructor clones them into all six tables, so each
	 * table starts with its own copy.
	 */
	static String[]shighscorenames = {"PUFFIN","SPARROW","FINCH","TERN","PLOVER","HERON","EGRET","LARK","SWIFT","OWL"};
	/**
	 * Row the current score takes in a table. testHighScore sets it, using 10 for no place.
	 */
	static int hspos = 0;
	static String[]highscorepos = {"1","2","3","4","5","6","7","8","9","10"};
	static int[]shighscores = {1000,780,640,500,440,320,280,266,240,200};
	static String[]alpha = {"Q","W","E","R","T","Y","U","I","O","P","A","S","D","F","G","H","J","K","L","Z","X","C","V","B","N","M",""};
	
	/**
	 * Centre of the 480 by 320 canvas. The TEXT positions below are worked out from it once, at
	 * class load.
	 */
	static int canvas_midx = 240;
	static int canvas_midy = 160;
	static int highscorescrolly = 0;
	
	static long time_current = 0;
	static long time_adjust = 0;
	static long time_saved = 0;
	/**
	 * Alpha of the black fade overlay, 0 to 255; 0 means no fade is running. fadeto is the page to
	 * switch to, and fadeud is 0 while darkening and 1 while lightening.
	 */
	static int fading = 255;
	static int fadeto = 0;	
	static int fadeud = 1;	
	/**
	 * Alpha step per frame. A fade starts at 10, reaches 255 after 13 frames (10 + 13*20 = 270),
	 * switches page and needs 13 more frames to clear.
	 */
	static int fadespeed = 20;
	
	/**
	 * For each of the 28 keys in QWERTY order, its letter index with A as 0, or 99 and 100 for the
	 * last two keys. updateEnterWord adds 1 and then 64 for letters, so key 0 gives 16+1+64 = 81,
	 * the code of 'Q'; the last two become 100 (delete) and 101 (enter).
	 */
	static int[]qwertytab = {16,22,4,17,19,24,20,8,14,15,0,18,3,5,6,7,9,10,11,25,23,2,21,1,13,12,99,100};
	/**
	 * Key rectangles relative to qwertykeyboardx and qwertykeyboardy: left edge, top edge, width
	 * and height per key, rows at y 96, 137, 177 and 217.
	 */
	static int[]qwertyx = {0,47,96,144,191,240,288,336,384,432,23,72,119,168,216,264,311,360,408,71,120,167,216,264,312,360,414,383};
	static int[]qwertyy = {96,96,96,96,96,96,96,96,96,96,137,137,137,137,137,137,137,137,137,177,177,177,177,177,177,177,177,217};
	static int[]qwertyw = {48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,67,95};
	static int[]qwertyh = {37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37};
	static int[]numbertab = {49,50,51,52,53,54,55,56,57,48,100,101};
	static int highscoretableoffset = 0;
	static int scrolltogametype = 0;
	static float highscoretablescrollx = 0;
	static int restartgametype = -1;
	// particle attributes
	static float[]partx = new float[256];
	/**
	 * Particle pool of 256 slots. parton is 0 when free and counts updates once used, freeing the
	 * slot after 127; position, direction, speed, size and colour are set by initParticles.
	 */
	static float[]party = new float[256];
	static float[]partdy = new float[256];
	static float[]partdx = new float[256];
	static int[]parton = new int[256];
	static int[]parttype = new int[256];
	static int[]partdir = new int[256];
	static int[]partsize = new int[256];
	static int[]partspeed = new int[256];
	static int[]partred = new int[256];
	static int[]partgreen = new int[256];
	static int[]partblue = new int[256];
	static int partpos = 0;
	static long demotimer = 0;
	/**
	 * Text anchors: TEXTLEFTPOS is 240>>1 = 120, TEXTRIGHTPOS 360 and TEXTMIDPOS 240.
	 */
	static int TEXTLEFTPOS =(canvas_midx>>1);
	static int TEXTRIGHTPOS =(canvas_midx+TEXTLEFTPOS);
	static int TEXTMIDPOS = (canvas_midx);
	static int TEXTYPOS1 = 240;
	static int TEXTYPOS2 = 300;
	static int TEXTYPOS3 = 360;
	static int TEXTYPOS4 = 420;
	/**
	 * Sixteen colours whose red part steps from 0xff down to 0x0f. updateMessages reads entry
	 * (255-count)>>4, so a message turns from white toward cyan as it fades.
	 */
	static int[]colourflow = {0xffffff,0xefffff,0xdfffff,0xcfffff,0xbfffff,0xafffff,0x9fffff,0x8fffff,0x7fffff,0x6fffff,0x5fffff,0x4fffff,0x3fffff,0x2fffff,0x1fffff,0x0fffff};
	static int ppage = 0;
	static char[][]nameret = new char[10][32];
	/**
	 * Entries in one casual game slot: 42 objects times 4 values, 8 counters, 16 tasks times 4
	 * values, 2 bird counters and 12 landing birds times 3 values, 168+8+64+2+36 = 278. SD_Load
	 * and SD_Save place the relax slot this far after the casual one and the puzzle slot twice
	 * this far.
	 */
	static int casualsavesize = 278;
	/**
	 * Set by findMatch and findMatches whenever any cell is part of a match. Several methods clear
	 * it first and read it after, so its value only holds between those calls.
	 */
	static boolean foundmatches = false;
	/**
	 * True when a chain reaction found new matches after birds fell, so the next updateBoard
	 * processes them as if a slide had just been released, without counting a move.
	 */
	static boolean matchrepeat = false;
	/**
	 * Phase of match removal, 0 when idle. 1 marks matched birds for removal, each update then
	 * adds 1, at removespeed (20) the removed slots are stacked above their columns and given fall
	 * distances, and above that the board waits for the falls to end.
	 */
	static int matchremoval = 0;
	/**
	 * slidex and slidey are the drag distance of the current slide in canvas units. sliding is 0
	 * when idle, 1 while the first movement decides the direction, 2 while sliding a row and 3
	 * while sliding a column.
	 */
	static float slidex = 0;
	static float slidey = 0;
	static int sliding = 0;
	/**
	 * Grid cell to object slot: matchBoard[r*7+c] is the slot whose bird is shown at column c, row
	 * r. findMatches rebuilds it from current positions, so after a slide it describes the board
	 * as the player sees it, and the commit step uses it to reorder the slots.
	 */
	static int[]matchBoard = new int[143];
	static int[]matchBoard2 = new int[143];
	/**
	 * Per column, the slots waiting to refill it in the order they were removed. The first goes
	 * one cell above the board, the next two cells above, and so on.
	 */
	static int[][]boardRefill = new int[7][6];
	/**
	 * objectid holds the type per slot, with 0 for free. Slots 0 to 127 are the board layer, where
	 * slots 0 to 41 are always the grid birds in row-major order once no slide is running, and 128
	 * to 255 are overlays drawn on top.
	 */
	static int[]objectid = new int[256];
	/**
	 * Alpha per object, 0 to 255; the fly-off and explosion types free their slot when it reaches
	 * 0.
	 */
	static int[]objecttrans = new int[256];
	/**
	 * 0 normally, 1 once a match marks the bird for removal, and 2 after its fly-off objects have
	 * been made and the slot moved above its column.
	 */
	static int[]objectremove = new int[256];
	static int[]objectcount = new int[256];
	/**
	 * Per-type working values: a drift and a vertical speed for fly-offs, a blast position for
	 * explosions, a target slot and a wait counter for a flying egg, a sway angle for feathers and
	 * an animation frame for big birds.
	 */
	static int[]objectpara1 = new int[256];
	static int[]objectpara2 = new int[256];
	static int[]objectpara3 = new int[256];
	/**
	 * Rotation in degrees for most types; a feather uses it as its fall speed instead.
	 */
	static float[]objectrotate = new float[256];
	static float[]objectx = new float[256];
	static float[]objecty = new float[256];
	static float[]objectdx = new float[256];
	static float[]objectdy = new float[256];
	/**
	 * Units the bird still has to fall; updateBoard moves it down 10 per update and starts the
	 * row's bounce when it lands.
	 */
	static float[]objectfall = new float[256];
	/**
	 * objectscale sizes whole sprites; objectscalew and objectscaleh size width and height
	 * separately.
	 */
	static float[]objectscale = new float[256];
	static float[]objectscalew = new float[256];
	static float[]objectscaleh = new float[256];
	/**
	 * Resting position in integer units, where the bird snaps back when a slide ends without a
	 * match.
	 */
	static int[]pobjectx = new int[256];
	static int[]pobjecty = new int[256];
	static int[]objectcol = new int[256];
	/**
	 * Per slot, 1 while its row (x) or column (y) follows the finger and 2 for the one update that
	 * snaps it back.
	 */
	static int[]objectslidex = new int[256];
	static int[]objectslidey = new int[256];
	/**
	 * 1 when the bird is part of a match, 2 when a big bird match carries it along; 0 otherwise.
	 */
	static int[]objectmatch = new int[256];
	/**
	 * 1 for a bird in the rows below a big bird that is matched on its own, which keeps it from
	 * being picked as the charged bird of a big group.
	 */
	static int[]objectmatchkill = new int[256];
	/**
	 * 2 for a big bird's top-left cell and 1 for its other three cells. Its colour carries 16
	 * added, which keeps these cells out of ordinary matches.
	 */
	static int[]objectbigbird = new int[256];
	/**
	 * 1 for the members of a group of five or more while the electric effect plays, 2 for the one
	 * charged bird that blasts its neighbours when matched later.
	 */
	static int[]objectelectrify = new int[256];
	/**
	 * Index into matchwiggle. updateBoard raises it by 2 per update up to 16 while the bird sits
	 * in a match before release, and sets it back to 0 when the match goes.
	 */
	static int[]objectmatchwigglepnt = new int[256];
	/**
	 * totalmoves at the time the bird was charged. The charge is removed once more than two
	 * further moves have been made.
	 */
	static int[]objectelecmove = new int[256];
	/**
	 * Blast position 1 to 9 (row-major, 5 the centre) given to neighbours of a charged bird. The
	 * fly-off drifts according to it.
	 */
	static int[]objectexplode = new int[256];
	static int[]objectdir = new int[256];
	/**
	 * Countdowns to the next blink (shown while below 4) and the next bob (shown while below 8).
	 * Each restarts at 160 to 319 after reaching 0.
	 */
	static int[]objectblink = new int[256];
	static int[]objectbob = new int[256];
	/**
	 * 0 to 9: rises while the bird slides and falls back after. 1 to 4 draw the offset-42 wing
	 * frame and 5 or more the offset-10 frame.
	 */
	static int[]objectflyframe = new int[256];
	static int followcol = 0;
	/**
	 * Moves made in this game; charged birds compare it with objectelecmove.
	 */
	static int totalmoves = 0;
	/**
	 * Number of 2 by 2 single-colour blocks findMatches found, at most 1, with the block's left
	 * column and colour stored at index 0.
	 */
	static int bigbirdtot = 0;
	static int[]bigbirdcolumn = {-1,-1,-1,-1,-1,-1,-1,-1};
	static int[]bigbirdcolour = {-1,-1,-1,-1,-1,-1,-1,-1};
	/**
	 * Snapshot of the first 42 slots taken by copyGrid, so slots can be reordered through
	 * matchBoard without overwriting values still to be read.
	 */
	static int[]cppobjectx = new int[256];
	static int[]cppobjecty = new int[256];
	static int[]cpobjectcol = new int[256];
	static int[]cpobjectid = new int[256];
	static int[]cpobjectmatch = new int[256];
	static int[]cpobjectmatchkill = new int[256];
	static int[]cpobjectbigbird = new int[256];
	static int[]cpobjectelectrify = new int[256];
	static int[]cpobjectexplode = new int[256];
	static int[]cpobjectelecmove = new int[256];
	/**
	 * Screen position of cell 0,0's origin. The grid edges follow: left 180-21 = 159 and top 45-22
	 * = 23, right 159+294 = 453 and bottom 23+264 = 287.
	 */
	static int boardx = 180;
	static int boardy = 45;
	static int gridstartx = boardx-(birdxoffset>>1);
	static int gridstarty = boardy-(birdyoffset>>1);
	static int gridendx = gridstartx + (birdxoffset*7);
	static int gridendy = gridstarty + (birdyoffset*6);
	/**
	 * Updates left in the electric pause. A group of five sets it to 32, and updateBoard does
	 * nothing else until it has counted down.
	 */
	static int showelectrify = 0;	
	static int electrifyblockframe = 0;
	/**
	 * Colour sets rolled per level, chosen by tasknumber>>2 and capped at 2. The first two sets
	 * leave out colour 2; the third has all eight colours.
	 */
	static int[][]BCOLORS = {{0,1,3,4,5,6,7},{0,1,7,3,4,5,6},{0,1,2,3,4,5,6,7}};
	static int[]BCOLORSLEN = {7,7,8};
	static int totaltasks = 0;
	/**
	 * Current tasks: the colour wanted, the amount, how many birds have been sent (taskcolsgot)
	 * and how many have arrived (taskcolsgotshow), plus the fade of a finished row.
	 */
	static int[]taskcols = new int[16];
	static int[]taskamounts = new int[16];
	static int[]taskcolsgot = new int[16];
	static int[]taskcolsgotshow = new int[16];
	static int[]taskfade = new int[16];
	/**
	 * Layout of the task rows: icons start at 57, 68 and step 12 across and 16 down. A bird takes
	 * taskmovespeed (20) updates to fly to its icon, and removespeed is the matchremoval step
	 * where matched birds leave.
	 */
	static int taskstartx = 57,taskstarty=68,taskgapx=12,taskgapy=16, taskmovespeed = 20, removespeed = 20;
	/**
	 * Screen position of the first egg in the egg box; later eggs start 26 units to the right
	 * each.
	 */
	static int eggstartx = 53,eggstarty=15;
	static boolean slidehor=false, slidever=false;
	static int slidehdiff=0, slidevdiff=0;
	/**
	 * repeatmatchcount picks the chain sound, repeatmatchcount+2, and grows to 6 over a chain.
	 * totalcombos counts groups of three or more in one move. The egg shine fields drive the
	 * full-box shine.
	 */
	static int repeatmatchcount = 0, totalcombos=0, doeggshine=0, eggshinecount=0;
	static float eggpingscale=0.5f, eggpingtrans=0.5f;
	/**
	 * Task lists indexed by tasknumber, as pairs of colour and amount ended by -1. The first row
	 * asks for four birds each of colours 7, 1 and 4.
	 */
	static int[][]tasks = {
			{7,4,1,4,4,4,-1},{3,5,5,5,6,5,-1},{0,5,1,5,4,5,-1},{5,6,6,6,7,6,-1},{7,5,1,5,4,5,-1},
			{3,6,5,6,6,6,-1},{0,6,1,6,4,6,7,6,-1},{5,7,6,7,0,7,3,7,-1},{0,6,1,6,2,6,-1},
			{3,6,4,6,5,6,6,6,-1},{7,6,0,6,1,6,2,6,-1},{3,7,4,7,5,7,6,7,-1},{-1},{-1}};
	/**
	 * x offsets of the match wiggle, indexed by objectmatchwigglepnt. It takes the even indices 0
	 * to 16, so the bird moves 0, -2, -2, 0, 2, 2, 0 and then stays put.
	 */
	static int[]matchwiggle = {0,-1,-2,-3,-2,-1,0,1,2,3,2,1,0,0,0,0,0,0};

	// board rows, follow string, colour ids, eye offsets and bird bob heights
	static {
		boardRows = new int[42];
		followString = new int[70];
		COLORS = new int[]{0,1,2,3,4,5,6,7,8};
		// drawBird reads eyesx[colour][k] with k from 0 to 7 worked out from the finger's x
		// relative to the bird, so a finger far to the left gives k 0 and one far to the right
		// gives k 7; eyesy works the same way on y.
		eyesx = new int[][]{{-3,-3,-3,-3,-2,-1,0,1},{-1,0,1,2,3,3,3,3},{-3,-3,-3,-3,-2,-1,0,1},{-1,0,1,2,3,3,3,3},{-3,-3,-3,-3,-2,-1,0,1},{-3,-3,-3,-3,-2,-1,0,1},{-3,-3,-3,-3,-2,-1,0,1},{-3,-3,-3,-3,-2,-1,0,1}};
		eyesy = new int[][]{{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3}};
		birdbob = new float[]{-1,-2,-3,-4,-3,-2,-1,0};
	}

	/**
	 * Sets up the 480 by 320 canvas and every table the renderer reads but no other code fills.
	 * Fluffy creates the renderer with new OpenGLRenderer() before the GL view starts it.
	 */
	public OpenGLRenderer()
	{
		// the game is laid out on 480 by 320 units; onSurfaceChanged scales this to the device
		canvas_width = 480;
		canvas_height = 320;

		// -1 means no transition, no tap and no score request
		menutransitionto = -1;
		tapX = -1; tapY = -1;
		tapReleaseX = -1; tapReleaseY = -1;
		grabHighScoreTable = -1;

		// both sliders start at full volume, the value SD_Load falls back to
		musicvolumex = 128;
		fxvolumex = 128;

		// touch and drag points, only entry 0 is used; -1 is no touch
		dragX = new int[]{-1};
		dragY = new int[]{-1};
		pdragX = new int[]{-1};
		pdragY = new int[]{-1};

		// texture corners for drawSpriteI4, the same order as spriteTexcoords
		spriteTexcoords3 = new float[]{0,0,1,0,0,1,1,1};

		//---------------------------------------------------------------------------------
		// fonts: one font type. fontxy holds a width and a spare value for every character
		// code 0 to 127 and fontxyoffset[0] is 64, so code c is read at ((c-32)<<1)+64 and
		// control codes such as '\n' read a width of 0. Widths are for a glyph drawn fontdiv
		// units high; '{' is drawn as the copyright sign.
		//---------------------------------------------------------------------------------
		fontdiv = 32;
		fontxyoffset = new int[]{64};
		fonttypeoffset = new int[]{0};
		fontchrspace = new float[]{1.0f};
		fontxy = new int[]{
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
			8,0,6,0,10,0,18,0,16,0,22,0,20,0,5,0,8,0,8,0,12,0,16,0,6,0,10,0,6,0,12,0,
			16,0,16,0,16,0,16,0,16,0,16,0,16,0,16,0,16,0,16,0,6,0,6,0,16,0,16,0,16,0,14,0,
			24,0,18,0,17,0,17,0,18,0,15,0,14,0,18,0,18,0,7,0,12,0,17,0,14,0,22,0,18,0,19,0,
			16,0,19,0,17,0,16,0,16,0,18,0,18,0,24,0,18,0,17,0,16,0,8,0,12,0,8,0,14,0,16,0,
			8,0,14,0,15,0,13,0,15,0,14,0,9,0,15,0,15,0,6,0,6,0,14,0,6,0,22,0,15,0,15,0,
			15,0,15,0,10,0,13,0,9,0,15,0,14,0,20,0,14,0,14,0,13,0,24,0,6,0,8,0,16,0,0,0};
		// lines built by breakText: up to 64 lines of up to 127 characters plus the 0
		linebuffer = new char[64][128];
		textlines = new char[64][128];

		// score digits (sprites 6 to 15) step 14 apart, as the timer digits do
		numgaps = new int[]{14,14,14,14,14,14,14,14,14,14};
		// the timer's digits: otime[0] is left at 0
		otime = new char[4];

		//---------------------------------------------------------------------------------
		// menus: m[0] is the count, then per item: sprite, text id or -1 for a sprite
		// button, centre x, centre y, target page. An item whose target is its own page
		// cannot be picked. Text items use sprite 50 (SPRITE_NONE).
		//---------------------------------------------------------------------------------
		// page 4: play, options, scores, achievements, more games
		menu_main = new int[]{5, 501,-1,240,190,48, 503,-1,90,272,7, 505,-1,190,272,10, 507,-1,290,272,50, 509,-1,390,272,51};
		// page 7: music label and slider bar (y 113, entry 9), fx label and slider bar (y 163,
		// entry 19), back, credits, how to play
		menu_options = new int[]{7, 537,-1,150,113,7, 540,-1,308,113,7, 525,-1,150,163,7, 540,-1,308,163,7, 511,-1,40,285,4, 515,-1,170,235,9, 517,-1,310,235,5};
		// page 47: the same sliders from the pause menu, back to the pause menu
		menu_options_pause = new int[]{5, 537,-1,150,113,47, 540,-1,308,113,47, 525,-1,150,163,47, 540,-1,308,163,47, 511,-1,40,285,18};
		// page 18: continue, restart (item 1), options, save and quit (item 3), how to play
		menu_pause = new int[]{5, 513,-1,240,100,3, 521,-1,150,170,3, 519,-1,330,170,47, 523,-1,330,240,4, 517,-1,150,240,5};
		// page 48: the mode is picked on the carousel itself
		menu_gamemodes = new int[]{1, 511,-1,40,285,4};
		// page 49: the level is picked on the carousel itself
		menu_puzzleselect = new int[]{1, 511,-1,40,285,48};
		// page 21: resume (item 0), new game (item 1)
		menu_resume = new int[]{3, 55,-1,160,210,3, 53,-1,320,210,3, 511,-1,40,285,48};
		// page 5: the first showing plays on (item 0 is the play button); otherwise back
		menu_howtoplayfirst_back = new int[]{2, 501,-1,420,285,3, 511,-1,40,285,48};
		menu_help_back = new int[]{1, 511,-1,40,285,7};
		menu_help_back_pause = new int[]{1, 511,-1,40,285,18};
		menu_help = new int[]{1, 511,-1,40,285,4};
		// page 9: credits
		menu_about_back = new int[]{1, 511,-1,40,285,7};
		// page 10
		menu_highscores_cont = new int[]{1, 511,-1,40,285,4};
		menu_highscores_cont_scoreloop = new int[]{1, 511,-1,40,285,4};
		menu_highscores_end = new int[]{1, 511,-1,40,285,4};
		// page 50
		menu_achievements = new int[]{1, 511,-1,40,285,4};
		// page 51: back and the download button (page 56 opens the link)
		menu_moregames = new int[]{2, 511,-1,40,285,4, 694,-1,240,275,56};
		// page 52: rate (item 0, pulsing) or cancel
		menu_ratenow = new int[]{2, 662,-1,240,235,53, 660,-1,240,290,4};
		// exit prompt and page 57: yes (entries 3 and 4) quits, no (entries 8 and 9)
		menu_exitgame = new int[]{2, 50,70,160,230,58, 50,69,320,230,4};
		// game over on page 3: menu, play again, scores
		menu_gameovercont = new int[]{3, 665,-1,120,292,4, 667,-1,240,292,54, 669,-1,360,292,10};
		// puzzle level complete on page 3: menu, next level (page 55)
		menu_puzzlecomplete = new int[]{2, 665,-1,150,292,4, 687,-1,330,292,55};
		// page 19: drawn only, over the keyboard's enter key
		menu_entername = new int[]{1, 513,-1,430,305,10};
		menu_nothing = new int[]{0};
		// on/off pages: item 0 is on, item 1 is off
		menu_soundsonoff = new int[]{2, 50,29,160,200,7, 50,28,320,200,7};
		menu_soundfxonoff = new int[]{2, 50,84,160,200,7, 50,83,320,200,7};
		menu_vibrationonoff = new int[]{2, 50,31,160,200,7, 50,32,320,200,7};
		menu_reset = new int[]{2, 50,70,160,250,4, 50,69,320,250,7};
		// yes/no pages
		menu_quityesno = new int[]{2, 50,70,160,200,4, 50,69,320,200,18};
		menu_facebookquestion = new int[]{2, 50,70,160,200,22, 50,69,320,200,3};
		menu_facebookpublishquestion = new int[]{2, 50,70,160,200,39, 50,69,320,200,4};
		menu_twitterpublishquestion = new int[]{2, 50,70,160,200,43, 50,69,320,200,4};
		menu_facebook = new int[]{1, 511,-1,40,285,4};
		menu_facebook_after_question = new int[]{1, 511,-1,40,285,3};
		menu_trainingchoice = new int[]{1, 511,-1,40,285,4};
		menu_gamechoice = new int[]{1, 511,-1,40,285,4};

		// button states for up to 8 items: opacity 0-255, scale and overall opacity 0-1
		menubuttonopacity = new int[]{255,255,255,255,255,255,255,255};
		menubuttonscale = new float[]{1,1,1,1,1,1,1,1};
		fullmenubuttonopacity = new float[]{1,1,1,1,1,1,1,1};
		// the play button's pulse, 40 steps of a sine swing of 5%
		menustartpulse = new float[]{1f,1.008f,1.015f,1.023f,1.029f,1.035f,1.04f,1.045f,1.048f,1.049f,1.05f,1.049f,1.048f,1.045f,1.04f,1.035f,1.029f,1.023f,1.015f,1.008f,1f,0.992f,0.985f,0.977f,0.971f,0.965f,0.96f,0.955f,0.952f,0.951f,0.95f,0.951f,0.952f,0.955f,0.96f,0.965f,0.971f,0.977f,0.985f,0.992f};
		// icon start offsets and delays for the menu cycles
		mainmenu_icons_startx = new float[]{0,-480,-480,480,480};
		mainmenu_icons_starty = new float[]{-320,0,0,0,0};
		mainmenu_icons_startc = new int[]{0,4,8,12,16};
		training_icons_startx = new float[]{-480,480,-480,480};
		training_icons_starty = new float[]{0,0,0,0};
		training_icons_startc = new int[]{0,4,8,12};
		// the mode carousel's title (page 48) rests fully shown; only a turn fades it
		modealpha = 255;

		//---------------------------------------------------------------------------------
		// front end: birds, perches, clouds
		//---------------------------------------------------------------------------------
		febirdx = new float[8];
		febirdy = new float[8];
		febirdygoto = new float[8];
		febirdxscat = new float[8];
		febirdblink = new int[8];
		febirdon = new int[8];
		febirdcol = new int[8];
		// per page: the page, then x and y for perches 0-3; a -1 row ends the table
		perches = new int[][]{
			{4, 90,232, 190,232, 290,232, 390,232},
			{5, 80,40, 130,40, 350,40, 400,40},
			{7, 80,40, 130,40, 350,40, 400,40},
			{9, 80,40, 130,40, 350,40, 400,40},
			{10, 80,40, 130,40, 350,40, 400,40},
			{18, 80,40, 130,40, 350,40, 400,40},
			{21, 80,40, 130,40, 350,40, 400,40},
			{47, 80,40, 130,40, 350,40, 400,40},
			{48, 80,40, 130,40, 350,40, 400,40},
			{49, 80,40, 130,40, 350,40, 400,40},
			{50, 80,40, 130,40, 350,40, 400,40},
			{51, 80,40, 130,40, 350,40, 400,40},
			{52, 80,40, 130,40, 350,40, 400,40},
			{-1, 0,0, 0,0, 0,0, 0,0}};
		// eight clouds (sprites 552 + 0..5) drifting left
		clouds = new int[]{0,1,2,3,4,5,0,2};
		cloudxinit = new float[]{40,160,280,400,100,220,340,460};
		cloudyinit = new float[]{30,60,20,90,120,45,100,75};
		cloudxmove = new float[]{-0.2f,-0.3f,-0.25f,-0.15f,-0.35f,-0.2f,-0.3f,-0.25f};
		cloudx = new float[8];
		cloudy = new float[8];

		// tutorial boards, 4 by 4 row-major (row 3 starts hidden). Board 1: sliding column 3 up
		// matches the orange 2, 7 and 11, then column 1 down matches the purple 1, 6 and 10.
		// Board 3: the egg lands on cell 4 and sliding row 1 two right lines it up with 2 and 10.
		tutcols = new int[]{4,7,1,5, 3,6,7,1, 0,5,7,1, 2,4,3,6};
		tutcols2 = new int[]{3,5,8,0, 6,1,4,2, 7,0,8,5, 2,3,6,1};

		//---------------------------------------------------------------------------------
		// game board
		//---------------------------------------------------------------------------------
		// big bird tints per colour (white, orange, cyan, green, blue, red, yellow, purple):
		// set 1 for the body, set 2 for the second layer
		bigbirdreds1 = new int[]{200,255,0,50,0,220,255,150};
		bigbirdgreens1 = new int[]{200,120,200,180,80,0,200,0};
		bigbirdblues1 = new int[]{200,0,220,0,255,0,50,200};
		bigbirdreds2 = new int[]{255,255,80,120,60,255,249,210};
		bigbirdgreens2 = new int[]{255,170,255,255,150,60,255,80};
		bigbirdblues2 = new int[]{255,50,255,50,255,60,46,255};
		// bird y offsets: one row of 7 columns per perch line frame (sprites 560-566), frame
		// 4 is the line at rest
		birdsybounce = new int[]{
			-4,-4,-8,-8,-8,-4,-4,
			-3,-3,-6,-6,-6,-3,-3,
			-2,-2,-4,-4,-4,-2,-2,
			-1,-1,-2,-2,-2,-1,-1,
			0,0,0,0,0,0,0,
			1,1,2,2,2,1,1,
			2,2,4,4,4,2,2};
		// per board row, where its row of birdsybounce starts: 7 * frame
		birdsybouncepnt = new int[]{28,28,28,28,28,28};
		linebounce = new int[6];
		linebouncetype = new int[6];
		// frame sequences, each ending in -1: up after birds leave, down after birds land
		linebounceup = new int[]{3,2,1,0,1,2,3,4,5,4,-1};
		linebouncedown = new int[]{5,6,5,4,3,4,-1};
		// up to 4 orthogonal neighbours
		cmatchtable = new int[4];
		// colour totals, one per colour code and NO_COLOR
		coltottab = new int[9];
		// horizontal scale of a score coin per step, ending in a negative value
		pointssquishopen = new float[]{0.2f,0.4f,0.6f,0.8f,1.0f,1.2f,1.1f,1.0f,-1};
		// particle colours: four groups of red, green, blue and a spare
		partcols = new int[]{255,255,255,0, 255,220,0,0, 0,220,255,0, 255,100,200,0};

		// level complete birds: up to 12, one per egg, landing in 3 rows
		lcbirdx = new float[12];
		lcbirdy = new float[12];
		lcbirdxgoto = new float[12];
		lcbirdygoto = new float[12];
		lcbirddx = new float[12];
		lcbirddy = new float[12];
		lcbirdanim = new int[12];
		lcbirdon = new int[12];
		lcbirdcount = new int[12];
		lcbirdblink = new int[12];
		lcyendpos = new int[]{236,258,280};

		//---------------------------------------------------------------------------------
		// puzzles: 20 target boards, 7 by 6 row-major. initNextPuzzle scrambles a start board
		// from its target by (level/2)+1 rounds of a row slide and a column slide, so it goes
		// back in at most twice that many slides: puzzlelevelmaxmoves.
		//---------------------------------------------------------------------------------
		puzzles = new int[][]{
			{0,0,0,0,0,0,0,1,1,1,1,1,1,1,2,2,2,2,2,2,2,3,3,3,3,3,3,3,4,4,4,4,4,4,4,5,5,5,5,5,5,5},
			{0,1,2,3,4,5,6,0,1,2,3,4,5,6,0,1,2,3,4,5,6,0,1,2,3,4,5,6,0,1,2,3,4,5,6,0,1,2,3,4,5,6},
			{6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5,6,5},
			{4,4,4,1,1,1,1,4,4,4,1,1,1,1,4,4,4,1,1,1,1,4,4,4,1,1,1,1,4,4,4,1,1,1,1,4,4,4,1,1,1,1},
			{3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7},
			{0,0,0,0,0,0,0,0,2,2,2,2,2,0,0,2,2,2,2,2,0,0,2,2,2,2,2,0,0,2,2,2,2,2,0,0,0,0,0,0,0,0},
			{1,2,3,4,1,2,3,2,3,4,1,2,3,4,3,4,1,2,3,4,1,4,1,2,3,4,1,2,1,2,3,4,1,2,3,2,3,4,1,2,3,4},
			{5,5,6,6,3,3,7,5,5,6,6,3,3,7,5,5,6,6,3,3,7,5,5,6,6,3,3,7,5,5,6,6,3,3,7,5,5,6,6,3,3,7},
			{1,1,1,1,1,1,1,1,1,1,1,1,1,1,4,4,4,4,4,4,4,4,4,4,4,4,4,4,6,6,6,6,6,6,6,6,6,6,6,6,6,6},
			{3,3,3,7,3,3,3,3,3,7,7,7,3,3,3,7,7,7,7,7,3,3,7,7,7,7,7,3,3,3,7,7,7,3,3,3,3,3,7,3,3,3},
			{0,0,0,0,0,0,0,0,5,5,5,5,5,0,0,5,6,6,6,5,0,0,5,6,6,6,5,0,0,5,5,5,5,5,0,0,0,0,0,0,0,0},
			{1,1,1,1,0,0,0,1,1,1,1,0,0,0,3,3,3,3,2,2,2,3,3,3,3,2,2,2,5,5,5,5,4,4,4,5,5,5,5,4,4,4},
			{2,2,4,4,4,4,4,4,2,2,4,4,4,4,4,4,2,2,4,4,4,4,4,4,2,2,4,4,4,4,4,4,2,2,4,4,4,4,4,4,2,2},
			{0,1,2,3,4,5,6,7,0,1,2,3,4,5,6,7,0,1,2,3,4,5,6,7,0,1,2,3,4,5,6,7,0,1,2,3,4,5,6,7,0,1},
			{0,0,0,5,0,0,0,0,0,0,5,0,0,0,5,5,5,5,5,5,5,5,5,5,5,5,5,5,0,0,0,5,0,0,0,0,0,0,5,0,0,0},
			{3,3,6,6,3,3,6,3,3,6,6,3,3,6,6,6,3,3,6,6,3,6,6,3,3,6,6,3,3,3,6,6,3,3,6,3,3,6,6,3,3,6},
			{7,1,4,7,1,4,7,7,1,4,7,1,4,7,7,1,4,7,1,4,7,7,1,4,7,1,4,7,7,1,4,7,1,4,7,7,1,4,7,1,4,7},
			{2,6,5,2,6,5,2,5,2,6,5,2,6,5,6,5,2,6,5,2,6,2,6,5,2,6,5,2,5,2,6,5,2,6,5,6,5,2,6,5,2,6},
			{1,4,4,4,7,7,7,1,1,4,4,4,7,7,1,1,1,4,4,4,7,1,1,1,1,4,4,4,1,1,1,1,1,4,4,1,1,1,1,1,1,4},
			{0,3,5,6,7,1,2,6,7,1,2,4,0,3,2,4,0,3,5,6,7,3,5,6,7,1,2,4,7,1,2,4,0,3,5,4,0,3,5,6,7,1}};
		// initNextPuzzle scrambles each level's start from its target
		puzzlesstart = new int[20][42];
		puzzlelevelmaxmoves = new int[]{2,2,4,4,6,6,8,8,10,10,12,12,14,14,16,16,18,18,20,20};
		// a star rating per level (page 1 clears 32)
		puzzlelevelratings = new int[32];

		//---------------------------------------------------------------------------------
		// scores and progress
		//---------------------------------------------------------------------------------
		// best score per game type; the network types 4 and 5 included
		playerbestscores = new int[6];
		// a saved game flag per mode
		savedgame = new int[3];
		// tables 0-2 local per mode, 3-5 from the score server; 10 entries each
		highscores = new int[6][];
		highscorenames = new String[6][];
		for (int i = 0; i < 6; i++)
		{
			// Each table gets its own copy of the defaults, so changing one table never changes
			// the others or the shared defaults.
			highscores[i] = shighscores.clone();
			highscorenames[i] = shighscorenames.clone();
		}
		highscorestotal = new int[12];
		// score page tabs: for each (type + 9 * global) the casual, relax and puzzle
		// highlights, 1 lit; rows 0-2 also serve scorestype for local, friends, global
		htypes = new int[]{1,0,0, 0,1,0, 0,0,1, 1,0,0, 0,1,0, 0,0,1};
		// a score box per high score row
		scoreboxes = new int[10];
		// rank 0 to 20, one more than the 20 rankpoints thresholds
		ranks = new String[]{"0/20","1/20","2/20","3/20","4/20","5/20","6/20","7/20","8/20","9/20","10/20",
				"11/20","12/20","13/20","14/20","15/20","16/20","17/20","18/20","19/20","20/20"};
		ranknames = new String[]{"Egg","Hatchling","Nestling","Fledgling","Chick","Sparrow","Finch","Robin","Wren","Lark","Starling",
				"Swallow","Swift","Dove","Owl","Kestrel","Falcon","Hawk","Heron","Eagle","Golden Eagle"};
	}

		



		
		
		
		
		
		
		
		
		
	    





			
		 /**
		  * Sets the fixed GL state once per surface: 2D texturing and alpha blending with source
		  * alpha and one minus source alpha. It then waits for the activity to attach and builds
		  * the buffers every draw shares. No sprite is uploaded here.
		  */
		 @Override
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	        pGL10 = gl;
	    	
	        gl.glEnable(GL10.GL_TEXTURE_2D);
	        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        gl.glEnable(GL10.GL_BLEND);
	        
			// Wait until the activity has attached itself
			while (fluffy==null) {
				
			}
			
	    	// -1 marks every sprite as not uploaded, so LoadGLTexture will generate a name for
	    	// each one.
	    	for (int i = 0; i < 700; i++)
	    		mTextureId[i]=-1;
	    	
			// 4 corners times 2 floats times 4 bytes is 32 bytes. The buffer is allocated direct
			// and in native order because GL reads client arrays straight from it.
			buffer = ByteBuffer.allocateDirect(4 * 4 * 2);
			buffer.order(ByteOrder.nativeOrder());
			mVerticesBuffer = buffer.asFloatBuffer();
			
			tbuffer = ByteBuffer.allocateDirect(4 * 4 * 2);
			tbuffer.order(ByteOrder.nativeOrder());
			mTextureBuffer = tbuffer.asFloatBuffer();
			// The standard corners are written once here; the drawSprite overloads that set a
			// colour write them again before each draw.
			mTextureBuffer.put(spriteTexcoords);
			mTextureBuffer.position(0);
			
			mTextureBuffer3 = ByteBuffer.allocateDirect(4 * 4 * 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mTextureBuffer3.put(spriteTexcoords3);
			mTextureBuffer3.position(0);
	        
	        // Both client arrays stay enabled for the life of the surface, and each draw only
	        // points them at its buffers.
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
	        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		    Log.v("Debug", "OnSurfaceCreated");
		    gl.glLoadIdentity();
		}
		 
				
		/**
		 * Uploads one sprite through the saved GL handle, so it must run on the render thread
		 * after onSurfaceCreated.
		 */
		public void createTexture(int textureid) {
			LoadGLTexture(pGL10, textureid);
		}

		/**
		 * Uploads sprite resource once; a slot already holding a name returns at once. The name is
		 * generated at the sprite's own index in textures, so doScreenFade can later free single
		 * sprites by index.
		 */
		public void LoadGLTexture(GL10 gl, int resource) {
			if (mTextureId[resource]!=-1)
				return;

	        //Create the texture
			gl.glGenTextures(1, textures, resource);
			//Get the texture index
			mTextureId[resource] = textures[resource];

			//Bind it to the array
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[resource]);
	        
	        //Set its tex params
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_S,GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_T,GL10.GL_CLAMP_TO_EDGE);

	        /*
	         * Create a texture from the resource
	         * Use GLUtils to load the image from the asset bitmap
	         */

	        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmaps[resource], 0);
	        // The bitmap has been uploaded by now, so the reference is dropped. A later call for
	        // the same sprite returns earlier through the mTextureId check.
	        bitmaps[resource] = null;
		}
		
	    

		/**
		 * One frame. Unless an advert is pending, it either reloads every texture (drawing
		 * nothing) or runs threadFrame and paint, then sleeps so frames take at least 25 ms. When
		 * the social overlay is up, it paints without updating and only checks the overlay's close
		 * box.
		 */
		@Override
	    public void onDrawFrame(GL10 gl) {
			// An advert request is handled on a frame of its own: with a network, the mode is
			// handed to fluffy and the advert is shown on the UI thread; without one, the request
			// is dropped and the next frame runs normally.
			if (showadvert==1) {
				if (fluffy.networkAvailable==true) {
					// The mode is handed over here (the restore flag at the fade) and read back
					// when page 60 reinitialises the game.
					fluffy.gamemode=gamemode;
					showadvert=2;
					fluffy.runOnUiThread(new Runnable() {
						  @Override
						  public void run() {
							  fluffy.showAd();
						  }
						});
				} else {
					showadvert=0;
				}
			} else if (showadvert>0) {
				
			} else {
				
			

			boolean exit=false;
			// Surface loss (waspaused) and page 60 both rebuild every texture; page 60 also
			// restarts the game.
			if (pGL10==null || waspaused==true || page==60) {
				Log.v("Debug", "Init Draw");
	 			// Free all 700 names and mark every sprite not uploaded, so the initSprites calls
	 			// in fluffy recreate each texture from scratch.
	 			gl.glDeleteTextures(700, textures, 0);
	 			for (int i = 0; i < 700; i++)
	 	    		mTextureId[i]=-1;
	 			
	 			fluffy.initload=true;
	 			fluffy.initSprites();
	 			fluffy.reinitLoadSprites();
	 			fluffy.initload=false;
	 			if (waspaused == true) {
	 				waspaused=false;
	 			}
	 			// Page 60 rebuilds the game on page 3 from the mode and restore flag kept in
	 			// fluffy by the advert request. The fade starts clear and the menu buttons start
	 			// in their resting state.
	 			if (page==60) {
		    		tapX=-1;
		    		tapY=-1;
		    		page=3;
			    	
			    	gamemode=fluffy.gamemode;
			    	loadthegame=fluffy.restoregame;
			    	fading=0;
					initAll();
					
			    	initGame();
					
					initFluffy();
					
					for (int i = 0; i < 8; i++) {
							menubuttonopacity[i]=255;
							menubuttonscale[i]=1;
							fullmenubuttonopacity[i]=1f;
				    		menucyclex[i]=0;
							menucycley[i]=0;
				    		menucycleopacity[i]=1f;
				    	}
				
					// Both branches load the settings. With loadthegame set, SD_Load also restores
					// the saved board, and allfally 0 keeps that board from dropping in again.
					if (loadthegame>0) {
			    		SD_Load();
			    		allfally=0;
			    	} else SD_Load();	// the new renderer's settings
					fluffy.setVolume();	// the players removeAd rebuilt take the saved volumes
					
					for (int i = 0; i < 12; i++) {
	    				highscorestotal[i]=0;
		    		}
					
					initTutorial();
					initFEBirds();
					PlaySFX(SFX_THEMETUNE);
	    		}
				// Nothing is drawn in the frame that reloads the textures
				exit=true;
			}
			if (exit==false) {
				pGL10=gl;
			try {
		    	
		    	gl.glLoadIdentity();
		    	
		    	// One timestamp per frame; every timer in this class compares against it, and the
		    	// frame limit below measures from it.
		    	timeinmillis = SystemClock.uptimeMillis();

		    	stimeinmillis=timeinmillis;
		    	
				threadtype=0;
				// State 6 starts the 70-frame unavailable banner, once, while no banner is
				// showing.
				if (fluffy.facebookState==6 && nofacebook==0)
		    		nofacebook=70;
				
				// A pending table request submits this type's best score through fluffy, then
				// clears the request.
				if (grabHighScoreTable >= 0) {
					totalscore=playerbestscores[gametype];
					fluffy.submitScore();
					grabHighScoreTable=-1;
				}
				
				// While the social overlay is up, the frame draws without updating the page or
				// clearing the screen; a tap in a 128 by 64 box centred 50 units below the middle
				// closes it.
				if (fluffy.facebookState!=0 && fluffy.facebookState!=6) {
					this.paint(gl);
					
					if (getTouchXYCenter(canvas_width/2, (canvas_height/2)+50, 128, 64) == true) {
						fluffy.facebookState=0;
						gotLeaderBoard=true;
						totalfacebookscores=0;
						totalfacebookfriends=0;
					}
					
				} else {
					this.threadFrame(gl);
					
			        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			        this.paint(gl);
				}
    	        
    	        timer++;

    	        // Limit the frame rate to one frame per 25 ms
	        	stimeinmillis = SystemClock.uptimeMillis()-stimeinmillis;
	        	// A frame that took 10 ms sleeps 15 more, so frames take at least 25 ms, at most
	        	// 40 per second; slower frames are not delayed further.
	        	if (stimeinmillis < 25)
	        		Thread.sleep(25-stimeinmillis);

	        } catch (Exception e) {
	        	e.printStackTrace();
		        Log.v("Debug", "Errorw");
	        }
			}
        }


		}
		
	    /**
	     * Maps the 480 by 320 canvas onto the surface. The projection is set in device pixels with
	     * y downward and then scaled, so every draw uses canvas units; touch scales are the
	     * inverse.
	     */
	    @Override
	    public void onSurfaceChanged(GL10 gl, int width, int height ) {
	    	this.device_width = width;
	    	this.device_height = height;
	    	gl.glViewport(0, 0, width, height);
	        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	        gl.glDisable( GL10.GL_DITHER );
	        gl.glDisable(GL10.GL_DEPTH_TEST);
	        gl.glHint( GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST );

	        gl.glLoadIdentity();    

	        gl.glMatrixMode( GL10.GL_PROJECTION );
	        gl.glLoadIdentity();
	        // Left 0, right width, bottom height and top 0 put the origin at the top-left corner
	        // with y growing downward, in device pixels.
	        gl.glOrthof(0, width, height, 0, -1, 1);
	        
	        scaleX=width/480.0f;
	        scaleY=height/320.0f;
	        
	        touchscaleX=480.0f/width;
	        touchscaleY=320.0f/height;

			// With keepaspect, the smaller scale is used on both axes and the canvas is centred.
			// On an 800 by 480 surface scaleX is 1.667 and scaleY 1.5, so scale is 1.5 and xAdjust
			// is (800-720)/2 = 40 pixels on each side; touch scales become 320/480.
			if (keepaspect==true) {
	    		if (scaleX>scaleY) {
	    			scale=scaleY;
	    			touchscale=320.0f/height;
	    		} else {
	    			scale=scaleX;
	    			touchscale=480.0f/width;
	    		}
	    		xAdjust=((float)width-(scale*480.0f))/2.0f;
	    		gl.glTranslatef(xAdjust, 0, 0);
	    		gl.glScalef(scale, scale, 1); //Scale the screen
	    		touchscaleX=touchscale;
	    		touchscaleY=touchscale;
	    	} else {
				// Without keepaspect, each axis stretches on its own, so the canvas fills the
				// surface whatever its shape.
				gl.glScalef(scaleX, scaleY, 1); //Scale the screen
			}
	        gl.glMatrixMode( GL10.GL_MODELVIEW );
	        gl.glLoadIdentity();
	    }
	    
	    
			/**
			 * Draws one triangle with the given corners and the texture of sprite snum. The
			 * modelview is turned 90 degrees about the origin first, and only the first three
			 * vertices in the buffer are used; texture corners are whatever mTextureBuffer holds.
			 */
			void drawPoly(GL10 gl, int snum, int x1, int y1, int x2, int y2, int x3, int y3) {
				spriteVertices[0] = x1;
				spriteVertices[1] = y1;
				spriteVertices[2] = x2;
				spriteVertices[3] = y2;
				spriteVertices[4] = x3;
				spriteVertices[5] = y3;
				mVerticesBuffer.put(spriteVertices);
				mVerticesBuffer.position(0);

				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
				gl.glLoadIdentity();
				gl.glRotatef(90, 0, 0, 1); 
				gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
				gl.glColor4f(1, 1, 1, 1);
			    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 3);
			}
			
			
			/**
			 * Draws sprite snum untinted with its top-left corner at x,y at its bitmap size,
			 * halved for big sprites. It does not write the texture corners again, and relies on
			 * every other overload leaving the standard ones in mTextureBuffer.
			 */
			public void drawSprite(GL10 gl, int snum, float x, float y) {
				float w = bitmapwidth[snum];
				float h = bitmapheight[snum];
				if (isbigsprite[snum]>0) {
					w = (int) (w / 2.0f);
					h = (int) (h / 2.0f);
				}
				spriteVertices[0] = x;
				spriteVertices[1] = y;
				spriteVertices[2] = x+w;
				spriteVertices[3] = y;
				spriteVertices[4] = x;
				spriteVertices[5] = y+h;
				spriteVertices[6] = x+w;
				spriteVertices[7] = y+h;
				mVerticesBuffer.put(spriteVertices);
			    mVerticesBuffer.position(0);

			    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
		        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
				gl.glLoadIdentity();
		        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
				gl.glColor4f(1, 1, 1, 1);
		        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			}
	    

	   /**
	    * Same top-left placement as the float version, with colour and alpha from 0 to 255 each;
	    * 255,255,255,255 draws the sprite unchanged.
	    */
	   void drawSprite(GL10 gl, int snum, int x1, int y1, int rc, int gc, int bc, int trans) {
		   float x = x1;
		   float y = y1;
			int w = bitmapwidth[snum];
			int h = bitmapheight[snum];
			
			if (isbigsprite[snum] > 0) {
				w /= 2;
				h /= 2;
			}
			spriteVertices[0] = x;
			spriteVertices[1] = y;
			spriteVertices[2] = x+w;
			spriteVertices[3] = y;
			spriteVertices[4] = x;
			spriteVertices[5] = y+h;
			spriteVertices[6] = x+w;
			spriteVertices[7] = y+h;
			mVerticesBuffer.put(spriteVertices);
		    mVerticesBuffer.position(0);

		    mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glLoadIdentity();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(rc/255.0f, gc/255.0f, bc/255.0f, trans/255.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		 
		/**
		 * Untinted top-left draw at the bitmap size; integer positions are stored as floats in the
		 * shared array.
		 */
		void drawSprite(GL10 gl, int snum, int x, int y) {
			int w = bitmapwidth[snum];
			int h = bitmapheight[snum];
			if (isbigsprite[snum]>0) {
				w /= 2;
				h /= 2;
			}
			spriteVertices[0] = x;
			spriteVertices[1] = y;
			spriteVertices[2] = x+w;
			spriteVertices[3] = y;
			spriteVertices[4] = x;
			spriteVertices[5] = y+h;
			spriteVertices[6] = x+w;
			spriteVertices[7] = y+h;
			mVerticesBuffer.put(spriteVertices);
			mVerticesBuffer.position(0);

			mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glLoadIdentity();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(1, 1, 1, 1);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		
		/**
		 * Top-left draw at a given size, halved for big sprites like the others. A negative width
		 * puts the sprite to the left of x, mirrored, which callers use to flip images.
		 */
		void drawSprite(GL10 gl, int snum, int x, int y, int width, int height) {
			if (isbigsprite[snum]>0) {
				width /= 2;
				height /= 2;
			}
			spriteVertices[0] = x;
			spriteVertices[1] = y;
			spriteVertices[2] = x+width;
			spriteVertices[3] = y;
			spriteVertices[4] = x;
			spriteVertices[5] = y+height;
			spriteVertices[6] = x+width;
			spriteVertices[7] = y+height;
			mVerticesBuffer.put(spriteVertices);
			mVerticesBuffer.position(0);

			mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glLoadIdentity();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(1, 1, 1, 1);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}

		/**
		 * Top-left draw at a given size with colour and alpha; the top and left edges sit at x and
		 * y exactly.
		 */
		void drawSprite(GL10 gl, int snum, float x, float y, int width, int height, int r, int g, int b, int a) {
			
			if (isbigsprite[snum]>0) {
				width /= 2;
				height /= 2;
			}
			spriteVertices[0] = x;
			spriteVertices[1] = y;
			spriteVertices[2] = width+x;
			spriteVertices[3] = y;
			spriteVertices[4] = x;
			spriteVertices[5] = height+y;
			spriteVertices[6] = width+x;
			spriteVertices[7] = height+y;
			mVerticesBuffer.put(spriteVertices);
			mVerticesBuffer.position(0);

			mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glLoadIdentity();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(r/255.0f, g/255.0f, b/255.0f, a/255.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}

		/**
		 * Top-left draw at the given size with no halving for big sprites, using the texture
		 * corners in mTextureBuffer3.
		 */
		void drawSpriteI4(GL10 gl, int snum, float x, float y, int width, int height, int r, int g, int b, int a) {
			spriteVertices[0] = x;
			spriteVertices[1] = y;
			spriteVertices[2] = width+x;
			spriteVertices[3] = y;
			spriteVertices[4] = x;
			spriteVertices[5] = height+y;
			spriteVertices[6] = width+x;
			spriteVertices[7] = height+y;
			mVerticesBuffer.put(spriteVertices);
			mVerticesBuffer.position(0);

			mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    
		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer3);
			gl.glLoadIdentity();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(r/255.0f, g/255.0f, b/255.0f, a/255.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}

		
		/**
		 * Draws the sprite centred on x,y, turned rot degrees about its centre. The corners are
		 * built around the origin and moved by glTranslatef, so rotation pivots on the centre.
		 * Integer halves mean a width of 65 spans -32 to 32; a negative width mirrors the sprite
		 * about its centre.
		 */
		void drawSprite(GL10 gl, int snum, float x, float y, int w, int h, float rot, int r, int g, int b, int a) {
			
			if (isbigsprite[snum]>0) {
				w /= 2;
				h /= 2;
			}
			spriteVertices[0] = ((-(w/2)));
			spriteVertices[1] = (-(h/2));
			spriteVertices[2] = ((w/2));
			spriteVertices[3] = (-(h/2));
			spriteVertices[4] = ((-(w/2)));
			spriteVertices[5] = (h/2);
			spriteVertices[6] = ((w/2));
			spriteVertices[7] = (h/2);
			mVerticesBuffer.put(spriteVertices);
			mVerticesBuffer.position(0);

			mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glLoadIdentity();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(rot, 0, 0, 1); 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(r/255.0f, g/255.0f, b/255.0f, a/255.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		
		void drawSpriteI4R(GL10 gl, int snum, float x, float y, int w, int h, float rot, int r, int g, int b, int a) {
			// The position is doubled and the size is used as given, with no halving for big
			// sprites: x 100 moves the centre to 200.
			x *= 2;
			y *= 2;
			
			spriteVertices[0] = ((-(w/2)));
			spriteVertices[1] = (-(h/2));
			spriteVertices[2] = ((w/2));
			spriteVertices[3] = (-(h/2));
			spriteVertices[4] = ((-(w/2)));
			spriteVertices[5] = (h/2);
			spriteVertices[6] = ((w/2));
			spriteVertices[7] = (h/2);
			mVerticesBuffer.put(spriteVertices);
			mVerticesBuffer.position(0);

			mTextureBuffer.put(spriteTexcoords);
		    mTextureBuffer.position(0);

		    
		    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVerticesBuffer);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glLoadIdentity();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(rot, 0, 0, 1); 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[snum]);
			gl.glColor4f(r/255.0f, g/255.0f, b/255.0f, a/255.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}

			/**
			 * Limits drawing to a canvas rectangle until unsetClip. The rectangle is scaled to
			 * device pixels, shifted by the keepaspect margin, and turned upside down because GL
			 * scissor y counts from the bottom. On an 800 by 480 stretched surface, 0,106,480,140
			 * becomes glScissor(0, 111, 800, 210).
			 */
			void setClip(GL10 gl,int x, int y, int w, int h) {
		    	
		    	if (keepaspect==true) {
		    		x *= scale;
					y *= scale;
			        w *= scale;
			        h *= scale;	
			        x += xAdjust;
		    	} else {
			    	x *= scaleX;
			    	y *= scaleY;
			        w *= scaleX;
			        h *= scaleY;			    		
		    	}

		        gl.glEnable(GL10.GL_SCISSOR_TEST);
		        if (flipped==true) {
		        	gl.glScissor(y,  x, h,  w);
		        } else {
		        	gl.glScissor(x,  device_height-y-h, w, h);
		        }
			}
			
			void unsetClip(GL10 gl) {
				gl.glDisable(GL10.GL_SCISSOR_TEST);
			}
		
			/**
			 * Width of text number snum in canvas units at size font: each character adds its
			 * fontxy width times font/fontdiv times the spacing factor. The text must contain a 0
			 * char, where the scan stops. Each addition is cut to an int by the compound
			 * assignment.
			 */
			int getStringWidthNum(int fonttype, int font, int snum) {
				int i = 0;
		    	int len = 0;
		    	int textlen =0;
		    	
		    	float div=font/fontdiv;
		    	
		    	char[] text = alltext[snum].toCharArray();
			    		    	
					    	div *= fontchrspace[fonttype];
		    	  	
				    	// Texts are terminated by a '\0' character
				    	for (len = 0; text[len]!=0; len++) {	        		
				    	}
		
			    		for (i = 0; i < len; i++) {
			    			textlen += (fontxy[((text[i]-32)<<1)+fontxyoffset[fonttype]]*div);
			    		}
		
		    	return textlen;
			}
		

	
	



    /**
     * Width of a 0-terminated char array, worked out as in getStringWidthNum. At font 24 the
     * factor is 24/32 = 0.75, so a character listed as 16 adds 12.
     */
    int getStringWidth(int fonttype, int font, char[] text) {
        int textlen = 0;
        float div = font / fontdiv;
        div *= fontchrspace[fonttype];

        int len;
        for (len = 0; text[len] != 0; len++);

        for (int i = 0; i < len; i++) {
            textlen += fontxy[(((text[i] - 32) << 1) + fontxyoffset[fonttype])] * div;
        }

        return textlen;
    }




    /**
     * Draws text number snum through drawString.
     */
    void drawStringNum(GL10 gl, int fonttype, int font, int snum, float x, float y, int pos, int col) {
        drawString(gl, fonttype, font, alltext[snum], x, y, pos, col);
    }

    /**
     * Draws text number snum along a line at angle degrees, through drawStringAngled.
     */
    void drawStringNumAngled(GL10 gl, int fonttype, int font, int snum, float x, float y, int pos, int col, float angle) {
        drawStringAngled(gl, fonttype, font, alltext[snum].toCharArray(), x, y, pos, col, angle);
    }


    /**
     * Splits stext into lines no wider than width, leaving them 0-terminated in textlines and
     * their count in numtextlines. A newline always ends a line. When the width is passed, the
     * line ends at its last space, so a word moves down whole. Both buffers have 64 rows of 128
     * chars, so longer texts must be split by the caller.
     */
    void breakText(int fonttype, int font, String stext, int width) {
        float div = font / fontdiv;
        int i = 0;
        int strpos = 0;
        int nextstring = 0;
        int j;
        int spacepos = 0;
        int strwidth = 0;
        // Lines are built in linebuffer, then copied to textlines. Both must have enough rows for
        // every line and enough columns for the longest line plus its terminating 0.
        char[] text = stext.toCharArray();
        int len = stext.length();
        div *= fontchrspace[fonttype];

        while (i < len) {
            strwidth += fontxy[(((text[i] - 32) << 1) + fontxyoffset[fonttype])] * div;

            if (text[i] == '\n') {
                if (strpos > 0) {
                    if (linebuffer[nextstring][strpos - 1] == ' ') {
                        strpos--;
                    }
                }

                linebuffer[nextstring][strpos] = 0;
                nextstring++;
                strpos = 0;
                spacepos = 0;
                strwidth = 0;
                i++;
            } else if (text[i] == ' ') {
                spacepos++;
                // The first space on a line that has already reached width closes the line at that
                // space, and the space itself is skipped, so one long word stands on its own line.
                if ((spacepos == 1) && (strwidth >= width)) {
                    linebuffer[nextstring][strpos] = 0;
                    nextstring++;
                    strpos = 0;
                    spacepos = 0;
                    strwidth = 0;
                    i++;
                } else if (strwidth > width) {
                    // Past width at a later space: walk back through the input to the previous
                    // space and end the line there. Reading then resumes just after that space,
                    // moving the last word to the next line.
                    i--;
                    strpos--;
                    while (text[i] != ' ') {
                        i--;
                        strpos--;
                    }

                    linebuffer[nextstring][strpos] = 0;
                    nextstring++;
                    strpos = 0;
                    spacepos = 0;
                    strwidth = 0;
                    i++;
                } else {
                    linebuffer[nextstring][strpos] = text[i];
                    i++;
                    strpos++;
                }
            } else {
                // The line got too wide inside a word. Back up to the last space and break there,
                // so the whole word moves down. A word with no space before it on the line stays
                // whole and runs past the width.
                if (strwidth > width && spacepos > 0) {
                    i--;
                    strpos--;
                    while (text[i] != ' ') {
                        i--;
                        strpos--;
                    }

                    linebuffer[nextstring][strpos] = 0;
                    nextstring++;
                    strpos = 0;
                    spacepos = 0;
                    strwidth = 0;
                    i++;
                } else {
                    linebuffer[nextstring][strpos] = text[i];
                    i++;
                    strpos++;
                }
            }
        }

        // The last line is closed even when it is empty, so numtextlines is at least 1 and an
        // empty string gives one empty line.
        linebuffer[nextstring][strpos] = 0;
        nextstring++;

        // Copy each line to textlines and drop one trailing space, which a break after a space can
        // leave.
        for (i = 0; i < nextstring; i++) {
            for (j = 0; linebuffer[i][j] != 0; j++) {
                textlines[i][j] = linebuffer[i][j];
            }
            textlines[i][j] = 0;

            for (j = 0; textlines[i][j] != 0; j++) ;

            if (j > 0) {
                if (textlines[i][j - 1] == ' ') {
                    textlines[i][j - 1] = 0;
                }
            }
        }

        numtextlines = nextstring;
    }

    /**
     * Draws stext as one row of glyph sprites, each drawn centred, so y is the line through the
     * glyph centres. pos 2 or 16 centres the row on x; any other value starts it at x. col packs
     * the colour as 0xAARRGGBB. Rows wholly above -32 or below the canvas are skipped.
     */
    void drawString(GL10 gl, int fonttype, int font, String stext, float x, float y, int pos, int col) {
        int i = 0;
        int j;
        int nextlet;
        float div = font / fontdiv;
        float xoffset = 0.0f;
        float yoffset = 0.0f;
        float textlen = 0.0f;

        if (stext==null) return;

        char[] text = stext.toCharArray();
        int len = stext.length();
        div *= fontchrspace[fonttype];

        int r = ((col & 0x00ff0000) >> 16);
        int g = ((col & 0x0000ff00) >> 8);
        int b = (col & 0x000000ff);
        int a = ((col & 0xff000000) >> 24);

        // alignment 2 or 16 centres the text on x
        if ((pos == 2) || (pos == 16)) {
            for (j = 0; j < len; j++) {
                textlen += fontxy[(((text[j] - 32) << 1) + fontxyoffset[fonttype])] * div;
            }
            xoffset = -textlen / 2.0f;
        }

        // The pen starts half the first glyph's width to the right, so the row's left edge lands
        // on x, or on x minus half the total width when centred. text[0] is read here, so stext
        // must not be empty.
        xoffset += fontxy[(((text[0] - 32) << 1) + fontxyoffset[fonttype])] * div / 2.0f;

        if ((y + yoffset > -32) && (y + yoffset < canvas_height)) {
            for (i = 0; i < len; i++) {
                int let = text[i] - 32;
                if (i + 1 < len) {
                    nextlet = text[i + 1] - 32;
                } else {
                    nextlet = 0;
                }

                // Character code 32, the space, gives 0 and is not drawn but still advances the
                // pen; code c uses glyph sprite c+32.
                if (let > 0) {
                    // On hires screens the glyph sprite is drawn at twice the font size; the
                    // advance below is the same either way.
                    if (fluffy.hires) {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font * 2, font * 2, 0, r, g, b, 255);
                    } else {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font, font, 0, r, g, b, 255);
                    }
                }

                // Advance from this glyph's centre to the next: half this width plus half the
                // next. Widths of 16 and 12 at factor 1 move the pen 8 + 6 = 14 units.
                x += fontxy[(let << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                if (nextlet > 0) {
                    x += fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                }
            }
        }
    }

    /**
     * Same drawing as the String version, for a 0-terminated char array such as textlines rows or
     * snum.
     */
    void drawString(GL10 gl, int fonttype, int font, char[] text, float x, float y, int pos, int col) {
        int i = 0;
        int j;
        int nextlet;
        float div = font / fontdiv;
        float xoffset = 0.0f;
        float yoffset = 0.0f;
        float textlen = 0.0f;

        int len;
        div *= fontchrspace[fonttype];
        for (len = 0; text[len] != 0; len++);

        int r = ((col & 0x00ff0000) >> 16);
        int g = ((col & 0x0000ff00) >> 8);
        int b = (col & 0x000000ff);
        int a = ((col & 0xff000000) >> 24);

        // alignment 2 or 16 centres the text on x
        if ((pos == 2) || (pos == 16)) {
            for (j = 0; j < len; j++) {
                textlen += fontxy[(((text[j] - 32) << 1) + fontxyoffset[fonttype])] * div;
            }
            xoffset = -textlen / 2.0f;
        }

        xoffset += fontxy[(((text[0] - 32) << 1) + fontxyoffset[fonttype])] * div / 2.0f;

        if ((y + yoffset > -32) && (y + yoffset < canvas_height)) {
            for (i = 0; i < len; i++) {
                int let = text[i] - 32;
                if (i + 1 < len) {
                    nextlet = text[i + 1] - 32;
                } else {
                    nextlet = 0;
                }

                if (let > 0) {
                    if (fluffy.hires) {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font * 2, font * 2, 0, r, g, b, 255);
                    } else {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font, font, 0, r, g, b, 255);
                    }
                }

                x += fontxy[(let << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                if (nextlet > 0) {
                    x += fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                }
            }
        }
    }

    /**
     * Draws text along a line at angle degrees, with every glyph also turned by angle. The row is
     * always centred on x,y. Unlike drawString, it passes the colour's alpha byte to the glyphs
     * and adds fonttypeoffset to the sprite number.
     */
    void drawStringAngled(GL10 gl, int fonttype, int font, char[] text, float x, float y, int pos, int col, float angle) {
        int i = 0;
        int j;
        int nextlet;
        float div = font / fontdiv;
        float xoffset = 0.0f;
        float yoffset = 0.0f;
        float textlen = 0.0f;

        int len;
        if (fluffy.hires) {
            // On hires only the glyph size doubles; div was computed from the original font size,
            // so spacing along the line does not change.
            font *= 2;
        }

        div *= fontchrspace[fonttype];
        for (len = 0; text[len] != 0; len++);

        for (j = 0; j < len; j++) {
            textlen += fontxy[(((text[j] - 32) << 1) + fontxyoffset[fonttype])] * div;
        }

        xoffset = fontxy[(((text[0] - 32) << 1) + fontxyoffset[fonttype])] * div / 2.0f;
        // D2R is pi/180, which turns degrees into radians. The text is always
        // centred on (x, y) along the angle, whatever pos is. It is moved back half the total
        // length, then forward half the first glyph.
        float dx2 = (float) Math.cos(angle * D2R) * xoffset;
        float dy2 = (float) Math.sin(angle * D2R) * xoffset;

        float dx = (float) (Math.cos(angle * D2R) * textlen * 0.5f);
        float dy = (float) (Math.sin(angle * D2R) * textlen * 0.5f);

        x -= dx;
        y -= dy;

        x += dx2;
        y += dy2;

        int r = ((col & 0x00ff0000) >> 16);
        int g = ((col & 0x0000ff00) >> 8);
        int b = (col & 0x000000ff);
        int a = ((col & 0xff000000) >> 24);

        if ((y + yoffset > -32) && (y + yoffset < canvas_height)) {

            for (i = 0; i < len; i++) {
                int let = text[i] - 32;
                if (i + 1 < len) {
                    nextlet = text[i + 1] - 32;
                } else {
                    nextlet = 0;
                }

                if (let > 0) {
                    drawSprite(gl, let + 64 + fonttypeoffset[fonttype], x, y, font, font, angle, r, g, b, a);
                }

                dx = (float) ((Math.cos(angle * D2R) * (fontxy[(let << 1) + fontxyoffset[fonttype]] * div)) / 2.0f);
                dy = (float) ((Math.sin(angle * D2R) * (fontxy[(let << 1) + fontxyoffset[fonttype]] * div)) / 2.0f);

                if (nextlet > 0) {
                    dx += (float) Math.cos(angle * D2R) * (fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div) / 2.0f;
                    dy += (float) Math.sin(angle * D2R) * (fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div) / 2.0f;
                }
                x += dx;
                y += dy;
            }
        }
    }

    /**
     * Wraps text number snum to width and draws each line whose top is between 0 and the canvas
     * height, 20*font/32 units apart. It returns the y just below the last line and stores it in
     * totalwrappedtext.
     */
    int drawStringWrappedNum(GL10 gl, int fonttype, int font, int snum, float x, float y, int width, int pos, int col) {
        float div = font / fontdiv;

        // Line gap grows with the font: 20 at font 32, and 20*0.625 = 12.5 cut to 12 at font 20.
        int ygap = (int) (20 * div);

        breakText(fonttype, font, alltext[snum], width);

        int i;

        for (i = 0; i < numtextlines; i++) {
            if ((ygap * i + y < 0) || (ygap * i + y > canvas_height)) {
            } else {
                drawString(gl, fonttype, font, textlines[i], x, y + ygap * i, pos, col);
            }
        }

        totalwrappedtext = (int) (ygap * i + y);

        return totalwrappedtext;
    }

    /**
     * Same as drawStringWrappedNum for a String given directly, with integer positions.
     */
    int drawStringWrapped(GL10 gl, int fonttype, int font, String stext, int x, int y, int width, int pos, int col) {
        float div = font / fontdiv;

        int ygap = (int) (20 * div);

        breakText(fonttype, font, stext, width);

        int i;

        for (i = 0; i < numtextlines; i++) {
            if ((ygap * i + y < 0) || (ygap * i + y > canvas_height)) {
            } else {
                drawString(gl, fonttype, font, textlines[i], x, ygap * i + y, pos, col);
            }
        }

        totalwrappedtext = ygap * i + y;
        return totalwrappedtext;
    }
	
	/**
	 * Resets the tutorial to its first step. It lays both 4 by 4 boards out at three quarters of
	 * the board cell size, 31.5 by 33 units, and puts the hand over bird 5, which sits at 31.5,
	 * 33.
	 */
	void initTutorial()
	{
		tutscale = 0.75f;
		tutorialphase = 0;
		tutorialcount = 0;

		
		int k=0;
		for (int i=0; i<4; i++)
		{
			for (int j=0; j<4; j++)
			{
				tutx[k] = (birdxoffset*j)*tutscale;
				tuty[k] = (birdyoffset*i)*tutscale;
				tutcol[k] = tutcols[k];
				tutalpha[k] = 255;
				
				tutx2[k] = (birdxoffset*j)*tutscale;
				tuty2[k] = (birdyoffset*i)*tutscale;
				tutcol2[k] = tutcols2[k];
				tutalpha2[k] = 255;
				
				k++;
			}
		}

		tuthandx = tutx[5];
		tuthandy = tuty[5];
		tuthandframe = 0.0f;
		
		tutpanelalpha[0] = 255;
		tutpanelalpha[1] = 155;
		tutpanelalpha[2] = 155;
	}
	
	/**
	 * Starts a feather in the first free of 32 slots, within 8 units of x,y either way. When all
	 * slots are in use, nothing happens.
	 */
	void initTutFeather(float x, float y, int col)
	{
		for (int i=0; i<32; i++)
		{
			if (tutfeatheron[i] != 0) continue;
			
			tutfeatheron[i] = 1;
			tutfeatheralpha[i] = 255;
			tutfeatherx[i] = (x - 8) + (float)Math.random()*16;
			tutfeathery[i] = (y - 8) + (float)Math.random()*16;
			tutfeathercol[i] = col;
			break;
		}
	}

	/**
	 * One update step. The current page is updated with menuintransition 0; during a slide, the
	 * incoming page is updated next with menuintransition 1, which updateMenu and drawMenu use to
	 * tell the two apart.
	 */
	void threadFrame(GL10 gl)
	{	
		menuintransition = 0;
		
		updatePage(gl, page);
		if (menutransitionto>=0)
		{
			menuintransition = 1;		
			updatePage(gl, menutransitionto);
		}

		timer++;

	}

	
	
			// set to option selected on a menu (starting at 0)
	
	
	//variables storing game info
	
			// scaled down offsets for using in tutorials
				


	//buffers

	
			// gamemode 2 is puzzle

	//use this for checking if the user changed each setting since last checking so can act accordingly


	void updatePage(GL10 gl, int tpage)
	{
		// Runs one update of page tpage: its menu, touch boxes and animations. Afterwards, on
		// front-end pages, the perched birds update, and the release point is cleared so each
		// release counts once.
		float ftemp;
		int i;

		// While the exit prompt is open on a non-game page, only its two boxes are checked: yes
		// fades to page 58, which finishes the activity in doScreenFade, and no closes the prompt.
		if ((page!=3 && !fromgame) && exitgame==true)
		{
			if (getTouchXYCenter(menu_exitgame[3],menu_exitgame[4], 128,128)) initScreenFade(58);
			if (getTouchXYCenter(menu_exitgame[8],menu_exitgame[9], 128,128)) exitgame = false;
			tapReleaseX = -1; tapReleaseY = -1;
			return;
		}
		
		switch(tpage)
		{
			// Page 0 runs once at start: it asks fluffy to prepare the loading sprites and shows
			// page 46 for three seconds.
			case 0:	// load and create sprite objects
				for (int igltempcount=0; igltempcount < 8; igltempcount++)
					zedalpha[igltempcount]=0;
				loadallgraphics = 0;
				loadbarfade = 255;
				fluffy.initLoadSprites();
				page = 46;
				intro2timer=timeinmillis+3000;
			break;
			
			// Once the fade onto this page has cleared, loadbigbird is set once; after three
			// seconds the loading page fades in.
			case 46:	// pre-splash screen, with large bird
				if(fading==0 && loadbigbird==0) loadbigbird=1;
				if(intro2timer<timeinmillis)
				{
					initScreenFade(1);
					sprloadnum=0;
					birdloadframe=0;
				}
			break;

			// Loading steps in loadallgraphics: 0 loads settings once the fade is clear, 1 becomes
			// 2 on the next update, 2 initialises ten sprites per update and then the sounds, and
			// 3 waits for a tap. 698 sprites take about 70 updates.
			case 1:
				if (loadallgraphics == 2)
				{
					for (int igltempcount=0; igltempcount < 10; igltempcount++)
					{
						if (sprloadnum < totalimages) fluffy.initSprites();
						if (sprloadnum == totalimages)
						{
							fluffy.initSounds();
							fluffy.setVolume();
							loadallgraphics = 3;
							igltempcount = 400;
						}
						else sprloadnum++;
					}
				}
				//first load, no sprite graphics etc as need to load build data
				if (fading == 0 && loadallgraphics == 0)
				{
					// First pass on the loading page: the ratings and savedata are cleared before
					// SD_Load, so entries the load does not fill are 0, and loadinit is true only
					// around that call.
					language = 0;
					for (i=0; i < 32; i++) puzzlelevelratings[i] = 0;	// reset puzzle ratings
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
						if (zedalpha[igltempcount] == 0)
						{
							zedalpha[igltempcount] = 255;
							zedx[igltempcount] = canvas_width/2+30;
							zedy[igltempcount] = 180;
							zedrot[igltempcount] = (int)(Math.random()*20f)-10;
							zedscale[igltempcount]=0.3f;
							zedcount[igltempcount] = 0;
							igltempcount = 400;
						}
					}
					loadallgraphics = 2;					
				}
				else
				if (loadallgraphics >= 3 && fading == 0)
				{
					// Any tap on the finished loading page sets up a game in the background,
					// checks the network and fades to the main menu.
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
						PlaySFX(SFX_THEMETUNE);
					}
				}
				// Once loading is done, the bird animates and blinks every 40 to 99 updates.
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
							birdloadblink=(int)(Math.random()*60)+40;
						}
					}
				}
				logoblink--;
				if(logoblink<0) logoblink=(int)(Math.random()*50)+30;
			break;

			case 3:	//game board update
				// Left edge of the visible screen in canvas units, so the 50 by 50 pause box stays
				// at the real corner. With a 40-pixel margin at scale 1.5 it is -26.
				int mx=0 - (int)(xAdjust/scale);
				if ((getTouchXY(mx,0, 50,50) && timesup == 0) || (exitgame==true && timesup == 0))
				{
					exitgame = false;
					if (gametimeleft >= 1 || gamemode != 0)
					{
						// Pausing during a solved puzzle's count jumps puzzlecomplete to 49, so
						// the next puzzle update reaches 50 and rates the level at once.
						if (gamemode == 2 && puzzlecomplete > 0 && puzzlecomplete < 49) { puzzlecomplete = 49; initScreenFade(18); }
						else initScreenFade(18);
					}
				}
				// Once the game is over, the game-over menu runs. Its first pick deletes the saved
				// game for this mode and records a new best.
				if (timesup > 0)
				{
					updateMenu(menu_gameovercont);
					//test for a potential high score
					if (optionselected >= 0 && highscoretested == 0)
					{
						savedgame[gamemode] = 0;		// delete the saved game as game finished
						SD_Save();

						highscoretested = 1;
						gametype = gamemode;
						if (totalscore > playerbestscores[gametype]) playerbestscores[gametype] = totalscore;
					}
				}
				// Board update and overlays run every update of page 3, even during the game-over
				// menu.
				if (gamemode == 2) updatePuzzleBoard(); else updateBoard();
				updateOverlays();
				if (totalscore > playerbestscores[gamemode]) playerbestscores[gamemode] = totalscore;
			break;

			// Main menu; the logo blinks every 50 to 99 updates.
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
						// Step 0 waits for the page to finish sliding in, moves the hand right to
						// column 3 and drags that column up one cell (33 units) with the hand,
						// then lifts bird 3 four more units.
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
								// The column is up: birds 2, 7 and 11 now line up, and they glow
								// in step 1.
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
						// Step 2 fades the three matched birds 10 per update while they rise. They
						// then go back to full alpha one or two cells above the board with new
						// colours, ready to drop in.
						if(tutalpha[7]>0)
						{
							tutalpha[7]-=10;
							tuty[7]-=1;
							tutalpha[2]-=10;
							tuty[2]-=1;
							tutalpha[11]-=10;
							tuty[11]-=1;
							if(tutalpha[7]<0)
							{
								tutalpha[7]=255;
								tutalpha[2]=255;
								tutalpha[11]=255;
								tutorialphase++;
								tutorialcount++;
								tuty[7]=-(birdyoffset*tutscale*2)-4;
								tuty[11]=-(birdyoffset*tutscale)-4;
								tuty[2]=-(birdyoffset*tutscale)-4;
								tutcol[7]=1;
								tutcol[2]=6;
								tutcol[11]=0;
							}							
						}
					break;

					case 3:	// scroll down and wait
						// Step 3 drops the new birds 2 units per update, then waits until
						// tutorialcount reaches 40.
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
							tutorialcount++;
							if(tutorialcount==40) tutorialphase++;
						}
						
						if(tuty[7]>0)
						{
							tuty[7]=0;
							tuty[2]=0;
						}
						
						if(tuty[11]<(birdyoffset*tutscale)) tuty[11]+=2;
					break;
					
					case 4:	// wait for hand to arrive over opening bird, then drag the column down
						// Step 4 moves the hand back to column 1, then drags that column down one
						// cell with the hand.
						if(tuthandx>tutx[1])
						{
							tuthandx-=1;
							tuthandframe=0;
						}
						else
						if(tuty[1]<(birdyoffset*tutscale))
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
							// After 60 glowing updates, the three matched birds in column 1 send
							// copies flying to the middle panel.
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
								// Each copy flies in 20 updates to the task icons of the middle
								// panel's fourth row (y 68), slots 2 to 4, at x (i+2)*11+20 past
								// that panel's start. Its scale drops 0.0225 per update, from 0.75
								// to 0.3, the icon size drawn there.
								tutdx[i]=(((i+2)*11)+20+tutgapx-tutxm[i])/20;
								tutdy[i]=(68-tutym[i])/20;
								tutscaledown[i]=0.75f;
								tutscalediff[i]=0.0225f;						
							}
							tutorialcount=0;
							tutorialphase++;							
							// The matched birds jump two or three cells above the board, so the
							// next steps drop them back in as refills; bird 10 takes colour 4.
							tuty[1]-=(birdyoffset*tutscale)*2;
							tuty[6]-=(birdyoffset*tutscale)*3;
							tuty[10]-=(birdyoffset*tutscale)*3;
							tuty[1]-=4;
							tuty[6]-=4;
							tuty[10]-=4;
							tutcol[10]=4;
						}
					break;
					
					case 6:	// let other birds swoop in
						// Step 6 moves the flying copies and drops the refills 2 units per update;
						// it ends after 20 updates.
						for(i=0;i<3;i++)
						{
							tutxm[i]+=tutdx[i];
							tutym[i]+=tutdy[i];
							tutscaledown[i]-=tutscalediff[i];
						}
						tutorialcount++;
						if(tutorialcount==20) tutorialphase++;
	
						if(tuty[9]<(birdyoffset*tutscale)*4) tuty[9]+=2;					
						if(tuty[1]<0) tuty[1]+=2;					
						if(tuty[2]<(birdyoffset*tutscale)*2) tuty[2]+=2;
						if(tuty[6]<0) tuty[6]+=2;					
						if(tuty[10]<(birdyoffset*tutscale)*1) tuty[10]+=2;					
						break;

					case 7:
						if(tuty[9]<(birdyoffset*tutscale)*4) tuty[9]+=2;					
						if(tuty[1]<0) tuty[1]+=2;					
						if(tuty[2]<(birdyoffset*tutscale)*2) tuty[2]+=2;
						if(tuty[6]<0) tuty[6]+=2;					
						if(tuty[10]<(birdyoffset*tutscale)*1)
						{
							tuty[10]+=2;					
						}
						else
						{
							tutorialphase++;
							// The third panel's egg starts at 21, -4 and flies in 20 updates
							// toward 10+tutgapx, 38, growing from 0.3 to 0.75 scale.
							tutxm2[0]=21;
							tutym2[0]=-4;
							tutdx2[0]=(10+tutgapx*1-tutxm2[0])/20;
							tutdy2[0]=(38-tutym2[0])/20;
							tutscaledown2[0]=0.3f;
							tutscalediff2[0]=0.0225f;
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
						// Step 9 moves the egg; at 20 updates bird 4 of the third panel becomes
						// the egg (colour 8), and the hand is placed 50 units left of where the
						// row drag starts.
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
						tuthandx=tutx2[4]+tutgapx*2-50;
						tuthandy=tuty2[4]-6;
						tuthandframe=0;
					break;
					
					case 10:	// drag bird across to drop point
						// Step 10 moves the hand in, then slides row 1 right with it until bird 4
						// is two cells over (63 units); the wrapped copy is drawn on the left.
						if(tuthandx<tutx2[4]+tutgapx*2)
						{
							if(tuthandalpha<200) tuthandalpha+=10;
							tuthandx+=1;
						}
						else
						if(tutx2[4]<(birdxoffset*tutscale)*2)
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
						tutorialcount=0;
					break;
					
					case 11:	// wait for a moment
						tuthandframe=0;
						tuthandy+=2;
						if(tuthandalpha>0) tuthandalpha-=10;
						tutorialcount++;
						// Step 11 plays the hatching frames through tutorialcount, then restarts
						// the whole tutorial after 100 updates.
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
					// A drag inside the 64 by 64 box around the knob sets the value to the
					// finger's x minus 244, held to 0 to 128. A finger at 300 gives 56 and a
					// player volume of 112.
					musicvolumex = dragX[0]-192-52;
					if (musicvolumex < 0) musicvolumex = 0;
					if (musicvolumex > 128) musicvolumex = 128;
					setMusicVolume = musicvolumex*2;
					fluffy.setVolume();
				}	
				//interpret fx volume
				if (getDragXYCenter(fxvolumex+192+52,163, 64,64))
				{
					fxvolumex = dragX[0]-192-52;
					if (fxvolumex < 0) fxvolumex = 0;
					if (fxvolumex > 128) fxvolumex = 128;
					setFXVolume = fxvolumex*2;
					fluffy.setVolume();
					// While the effects slider is dragged, the sample sound plays whenever timer
					// is a multiple of 32.
					if((timer&31)==0) PlaySFX(SFX_BIRDSHAKE);
				}
			break;

			case 8:	// brief help slides
				updateMenu(menu_help);
			break;

			case 9:	// credits and thanks
				// Credits scroll.
				updateBigText(40);
				updateMenu(menu_about_back);
			break;

			case 10:	// high scores
				if (fromentername) updateMenu(menu_highscores_end);
				else updateMenu(menu_highscores_cont);
				// Mode tabs. Picking a different mode while network scores are shown drops the
				// current list and requests the new mode's table.
				if (getTouchXYCenter(canvas_width/2 - 106 -10,48+38, 100,40))	// single
				{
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
				// The two network buttons request the current mode's table. The free version
				// ignores them and the mode tabs' requests.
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
				// Scrolling stops at -112, which shows the end of the list.
				if (bigtextscrolly < -112) bigtextscrolly = -112;
				
				// When the network is unavailable (state 6), the wait ends with no table.
				if (fluffy.facebookState==6) { gotLeaderBoard = true; grabHighScoreTable = -1; }				
			break;

			case 11:	// sound options
				updateMenu(menu_soundsonoff);
				if (optionselected >= 0 && optionselected < 2)
				{
					// Item 0 is on and item 1 off, so 1-optionselected gives soundon. Saving and
					// the theme tune follow only a change.
					soundon = 1-optionselected;	// adjust soundon accordingly
					if (soundon != psoundon)
					{
						SD_Save();
						if (!fromgame)
						{
							if (soundon == 0) StopSFX(SFX_THEMETUNE); else PlaySFX(SFX_THEMETUNE);
						}
						psoundon = soundon;
					}
				}
			break;

			case 12:	// vibration options
				updateMenu(menu_vibrationonoff);
				if (optionselected >= 0 && optionselected < 2)
				{
					// Vibration on or off from the same two items, saved only on a change.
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
				// Restart from pause resets the game where it stands; pausephase keeps it from
				// running again while the button animation plays.
				if (optionselected == 1 && pausephase == 0)		// restart game chosen
				{
					initAll(); initGame(); initFluffy(); pausephase = 1;
				}
				// Quit, or the exit key, saves the running game in its slot, records a new best
				// and fades to the main menu when exitgame set it off.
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
				// The keyboard sits at 0, 70. The title drop eases toward 0 by 1/1.1 per update,
				// and the name box fades in by 0.05 and grows by 0.5 up to 17.
				qwertykeyboardx = 0; qwertykeyboardy = 70;
				updateEnterWord();
				titledropdowny/=1.1f;
				if(enternameopacity<1.0)enternameopacity+=0.05;
				if(enternamescale<17.0)enternamescale+=0.5;
			break;

			case 21:	// resume or new game menu
				updateMenu(menu_resume);
				// Resume sets loadthegame, which the fade into the game then uses to restore the
				// saved board.
				if (optionselected == 0)		// resume chosen
				{
					loadthegame = 1;
				}
			break;

			case 22:
				if (fromfacebookquestion) updateMenu(menu_facebook_after_question);	// after answering question in game
						else updateMenu(menu_facebook);	// regular facebook menu selected
				// Once logged in (fbState 2), the first item starts the chosen game type; a failed
				// login (-1) returns to the main menu.
				if (fbState == 2 && optionselected == 0)	// logged in
				{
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
				// Pages 31 and 32 wait for a result in gotoScoreloop: 3 returns to the menu and 4
				// to the game.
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
					// A pick starts that game type at level 0.
					gametype = optionselected; levelnumber = 0;
					initGameType(gametype);
					optionselected = -1;
				}
				updateTrainingCycle();
			break;
			
			case 38:	// where do you want to save your progress menu
				updateMenu(menu_facebookquestion);
				// Item 0 goes on to the log-in page; item 1 starts the game. Either way the
				// question is not asked again.
				if (optionselected == 0) { fromfacebookquestion = true; facebookquestionasked = true; }		// go to facebook log in menu
				if (optionselected == 1) { initGameType(gametype); optionselected = -1; facebookquestionasked = true; }	// switch back to game
			break;
			
			case 39:	// checking for save progress on fb and not logging in
				// When the log-in is dismissed, the network score check on page 45 runs.
				if (fbDismissed > 0)
				{
					initScreenFade(45);
					fbDismissed = 0;
				}
			break;
			
			case 40:	// publish to facebook menu
				updateMenu(menu_facebookpublishquestion);
				// Item 1 fades to the network check when logged in, and otherwise tests the local
				// high score table.
				if (optionselected == 1)
				{
					if (fbState == 2)
					{
						fading=0;
						forceScreenFade(45);
					}
					else testHighScore();
					optionselected = -1;
				}
			break;
	
			case 42:	// quit yes no
				updateMenu(menu_quityesno);
				// Answering yes restarts the theme tune.
				if (optionselected == 0) { PlaySFX(SFX_THEMETUNE); optionselected = -1; }
			break;
			
			case 43:	// message before opening up browser after post to facebook
				// publishtotwitter 3 marks the post as done; the page then fades to the main menu.
				if (publishtotwitter == 3)
				{
					publishtotwitter = 0; fading=0; initScreenFade(4);					
				}
			break;
			
			case 44:	// publish to twitter menu
				updateMenu(menu_twitterpublishquestion);
			break;
			
			case 45:	// checking for highscore on network
				// Network score sequence. 1 maps the mode to types 4 or 5 and asks to publish;
				// while publishnetworkscore is below 0 the counter climbs by one per update. At 30
				// it requests the table and at 50 it fades to the scores page.
				if (fading == 0)
				{
					if (publishtonetwork == 1)
					{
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
					if((timer&31)==0) PlaySFX(SFX_BIRDSHAKE);
				}
			break;

			case 48:	// Game mode select
				updateMenu(menu_gamemodes);
				// Per-update drag movement, 0 unless both this and the last position are set;
				// pdragX then takes the current value.
				if (dragX[0] >= 0 && pdragX[0] >= 0) ftemp = dragX[0]-pdragX[0]; else ftemp = 0;
				pdragX[0] = dragX[0];
				// Input is accepted only when no turn, slide or fade runs and the page has
				// finished sliding in.
				if (modetransition == 0 && menutransitionto == -1 && fading == 0 && menuxpos == 0)
				{
					// A release in the 128 by 128 card after less than 10 units of drag picks the
					// mode.
					if (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && dragXDistance < 10 && dragXDistance > -10)
					{
						// A saved game in this mode goes to the resume page. Puzzle mode goes to
						// level select, and otherwise the game starts, after the how-to-play page
						// on the first game.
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
							// Left arrow, or a swipe left past 10 units, turns toward the previous
							// mode.
							modetransition = 1; modescrollx = 0; modescale = 1; modescale2 = 0.75f; modecurve = 0;
						}
					}
					else if (getTouchXYCenter(canvas_width/2 +128,canvas_height/2 +20, 64,64) || (getTouchReleaseXYCenter(canvas_width/2,canvas_height/2 +20, 128,128) && dragXDistance > 10))
					{
						{
							// Right arrow, or a swipe right past 10 units, turns toward the next
							// mode.
							modetransition = -1; modescrollx = 0; modescale = 1; modescale2 = 0.75f; modecurve = 0;
						}
					}
				}
				if (modetransition < 0)
				{
					// The turn follows a sine ease: modecurve rises 4 degrees per update up to 90
					// and the card moves sin(curve)*150 units. It reaches 150 on the 24th update,
					// when alpha is 255-249 = 6 and the mode changes.
					ftemp = (float)Math.sin((float)modecurve * D2R) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = -ftemp;
					modealpha = (int)(255 - (-modescrollx) * 1.66f); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					// modescale is 0.75 + alpha/1020, 1.0 at full alpha, and modescale2 grows as
					// the first shrinks. At the end of the turn the mode wraps modulo 3 and the
					// card snaps back to the middle.
					if (modescrollx <= -150) { modescrollx = 0; gamemode += 1; gamemode = (gamemode % 3); modetransition = 0; modescale = 1; modealpha = 255; }
				}
				if (modetransition > 0)
				{
					ftemp = (float)Math.sin((float)modecurve * D2R) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = ftemp;
					modealpha = (int)(255 - (modescrollx) * 1.66f); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					if (modescrollx >= 150) { modescrollx = 0; gamemode -= 1; if (gamemode < 0) gamemode += 3; modetransition = 0; modealpha = 255; modescale = 1; }
				}
			break;
			
			case 49:	// puzzle level select
				updateMenu(menu_puzzleselect);
				// The level carousel works like the mode carousel, but reads the per-update drag:
				// a move of more than 5 units in one update inside the card turns it.
				if (dragX[0] >= 0 && pdragX[0] >= 0) ftemp = dragX[0]-pdragX[0]; else ftemp = 0;
				pdragX[0] = dragX[0];
				if (pmodetransition == 0 && menuxpos == 0)
				{
					// A release with little movement starts the level, but only one not above
					// puzzlelevelreached.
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
							// Left arrow or a drag right turns to the previous level, and right
							// arrow or a drag left to the next. Each turn scrambles the new level
							// at once through initNextPuzzle, and levels wrap modulo 20.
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
					ftemp = (float)Math.sin((float)pmodecurve * D2R) * 150;
					pmodecurve += 4; if (pmodecurve > 90) pmodecurve = 90;
					pmodescrollx = -ftemp;
					pmodealpha = (int)(255.0 - (-pmodescrollx) * 1.66); pmodescale = 0.75f + 0.0009803922f * pmodealpha; pmodescale2 = 0.75f + (0.25f-0.0009803922f * pmodealpha);
					if (pmodescrollx <= -150) { pmodescrollx = 0; puzzlelevel += 1; puzzlelevel = (puzzlelevel % 20); initNextPuzzle(); puzzlemoves = 0; pmodetransition = 0; pmodescale = 1; pmodealpha = 255; }
				}
				if (pmodetransition > 0)
				{
					ftemp = (float)Math.sin((float)pmodecurve * D2R) * 150;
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
				// Rows are 40 units tall from y 62, shifted by the scroll.
				boolean touching=fluffy.touching;
				int starty=62, dy=40;
				// While the page is still dropping in (menuypos below -1), releases are discarded,
				// so the tap that opened the page cannot pick a row.
				if(menuypos<-1.0f)
				{
					tapReleaseX=-1;
					tapReleaseY=-1;
				}
				else
				{
					for(int t=0;t<totalpossibleachievements;t++)
					{
						// Row t runs 40 px down from menuypos+62+40*t+bigtextscrolly, so it is centred
						// 20 px below that. With menuypos 0 and scroll -20, row 2 is centred at y 142.
						// A hit shows that description for 3 seconds.
						if(getTouchReleaseXYCenter(236,(int)(menuypos+starty+dy*t+dy/2+bigtextscrolly),348,dy)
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
				// The page holds gamemode at 1, so a tap fades to page 56 with gotoURL 2.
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
					ftemp = (float)Math.sin((float)modecurve * D2R) * 150;
					modecurve += 4; if (modecurve > 90) modecurve = 90;
					modescrollx = -ftemp;
					modealpha = (int)(255 - (-modescrollx) * 1.66f); modescale = 0.75f + 0.0009803922f * modealpha; modescale2 = 0.75f + (0.25f-0.0009803922f * modealpha);
					if (modescrollx <= -150) { modescrollx = 0; gamemode += 1; gamemode = (gamemode % 5); modetransition = 0; modescale = 1; modealpha = 255; }
				}
				if (modetransition > 0)
				{
					ftemp = (float)Math.sin((float)modecurve * D2R) * 150;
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

		// Front-end birds update on menu pages only; the loading pages and the game leave them as
		// they are.
		if(page!=3 && page!=1 && page!=46) updateFEBirds();
		//clear the tap release, it has been handled for this page pass
		tapReleaseX = -1; tapReleaseY = -1;
	}

	 // for random things


	// drawing stuff

	void paint(GL10 gl) {
		// draw background
		if (page != 3 && page != 1 && page != 46) {
			// top background
			drawSprite(gl, 558, (int) -xAdjust, 0.0F, bitmapwidth[558] + (int) (xAdjust + xAdjust), bitmapheight[558], 255, 255, 255, 255);

			// sun and moon
			if ((timer >> 1) % (600 * 2) < 600) { // check if it's sunrise or sunset
				// sun rising or setting
				drawSprite(gl, 499, 520 - (timer >> 1) % 600, (int) (Math.sin((timer >> 1) % 360 * D2R) * 32.0) + 70, 128, 128, 0, 255, 255, 255, 255);
			} else {
				// moon rising or setting
				drawSprite(gl, 34, (timer >> 1) % 600 - 40, 90.0F, 128, 64, 0, 255, 255, 255, 255);
			}

			// initialise the clouds once
			if (cloudinit == 0) {
				// Clouds start from their table positions the first time a front-end page is
				// drawn.
				cloudinit = 1;
				for (int i = 0; i < 8; i++) {
					cloudx[i] = cloudxinit[i];
					cloudy[i] = cloudyinit[i];
				}
			}
			for (int i = 0; i < 8; i++) {
				drawSprite(gl, clouds[i] + 552, cloudx[i], cloudy[i], bitmapwidth[clouds[i] + 552], bitmapheight[clouds[i] + 552], 0, 255, 255, 255, 255);
				cloudx[i] += cloudxmove[i];
				// wrap around once the cloud has left the screen
				int temp = -(bitmapwidth[clouds[i] + 552] / 2);
				// A cloud drawn centred has left the screen once its centre is half its width past
				// the left edge. It then jumps the canvas width plus its own width: 128 wide, it
				// moves from -64 to 544, just off the right.
				if (cloudx[i] < temp) {
					cloudx[i] += canvas_width - temp * 2;
				}
			}
		}
		// The exit prompt's picture: a dark overlay, a panel, the yes/no menu and text, instead of
		// the page.
		if (page != 3 && !fromgame && exitgame) {
			// draw pause like overlay if exit game will be confirmed
			drawSprite(gl, 194, canvas_width / 2, canvas_height / 2, canvas_width, canvas_height, 0, 0, 0, 0, 100);
			drawSprite(gl, 538, canvas_width / 2, canvas_height / 2, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			// draw menu
			drawMenu(gl, menu_exitgame, false);
			// draw new text
			drawStringNum(gl, 0, 32, 34, canvas_width >> 1, 41.0F, 16, -1);
			drawStringWrappedNum(gl, 0, 32, 37, (canvas_width >> 1) + 16, (canvas_height >> 1) - 32, canvas_width / 4 * 3, 16, -1);
			// fade in and out
			doScreenFade(gl);
		} else {
			// The current page is drawn first, then any incoming page on top of it, with
			// menuintransition telling drawMenu which offsets to use.
			menuintransition = 0;
			drawPage(gl, page);
			if (menutransitionto >= 0) { // do transition
				menuintransition = 1;
				drawPage(gl, menutransitionto);
			}
		}

		// Curtains are placed at the real screen edges, using the keepaspect margin in canvas
		// units.
		if (page != 3 && page != 1 && page != 46) {
			// curtains
			drawSprite(gl, 689, 0 - (int) (xAdjust / (scale)) - 1, 0, 255, 255, 255, 255);
			drawSprite(gl, 690, canvas_width - 128 + (int) (xAdjust / scale) + 1, 0, 255, 255, 255, 255);
		}

		// fade screen
		doScreenFade(gl);

	}












	// Draws the screen for the given page; on front-end pages also the birds and the "no Facebook" banner.
	void drawPage(GL10 gl, int tpage)
	{
		// Draws page tpage. Pages that can leave by a sideways slide draw at menuxpos -
		// canvas_width while a slide runs, so as menuxpos falls from 480 to 0 they move from 0 to
		// -480, and the incoming page, drawn at menuxpos, follows from the right.
		float xoffset;

		switch (tpage)
		{
		case 1:
			if (fluffy.hires)
			{
				drawSprite(gl, 59, -xAdjust, 0, canvas_width + (int) (xAdjust + xAdjust), canvas_height, 0xff, 0xff, 0xff, 0xff);

				drawSprite(gl, 500, canvas_width / 2, 44 + 40, bitmapwidth[500], bitmapheight[500], 0, 255, 255, 255, 255);

				drawSprite(gl, 564, canvas_width / 2, canvas_height / 2 + 70, 1564, bitmapheight[564], 0, 255, 255, 255, 255);
				drawSprite(gl, 564, canvas_width / 2, canvas_height / 2 + 90, 1564, bitmapheight[564], 0, 0, 0, 0, 50);
				drawSprite(gl, 435, canvas_width / 2 + 30, canvas_height - 108, bitmapwidth[435], bitmapheight[435], 0, 0, 0, 0, 50);
			}

			else
				drawSprite(gl, 59, 0, 0, 512, 512, 0xff, 0xff, 0xff, 0xff);

			// Once loading is done, birdloadframe plays frames 1 to 6 and then holds a resting
			// pose with a blink; before that, the lowres bird turns with the load count.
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
					drawSprite(gl, ((sprloadnum >> 2) % 32) + 435, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 255, 200, 50, 255);
					drawSprite(gl, ((sprloadnum >> 2) % 32) + 574, canvas_width / 2, canvas_height - 128, bitmapwidth[435], bitmapheight[435], 0, 249, 255, 46, 255);

					drawSprite(gl, 483, canvas_width / 2, canvas_height - 128, bitmapwidth[483], bitmapheight[483], 0, 255, 255, 255, 255);
				}
			}

			// Each floating sprite rises 0.5 and grows 0.01 per frame. It sways by
			// sin((count+rot)*8 degrees)*0.5 and fades 5 per frame after 20 frames.
			for (int i = 0; i < 8; i++)
				if (zedalpha[i] > 0)
				{
					drawSprite(gl, 627, zedx[i], zedy[i], (int) (bitmapwidth[627] * zedscale[i]), (int) (bitmapheight[627] * zedscale[i]), zedrot[i], 255, 255, 255, (int) zedalpha[i]);

					zedy[i] -= 0.5;
					zedscale[i] += 0.01;

					zedcount[i]++;
					// D2R converts degrees to radians. At 8 degrees per frame, the sway
					// repeats every 45 frames.
					zedx[i] += Math.sin((zedcount[i] + zedrot[i]) * 8 * D2R) * 0.5;
					if (zedcount[i] > 20)
					{
						zedalpha[i] -= 5;
						if (zedalpha[i] < 0)
							zedalpha[i] = 0;
					}
				}

			// 698 sprites loaded reveal about 176 units of bar.
			loadbarpos = (float) (sprloadnum * 0.2523076923076923);

			drawSprite(gl, 626, canvas_width / 2, canvas_height - 32, bitmapwidth[626], bitmapheight[626], 0, 255, 255, 255, loadbarfade);

			// The bar fill is revealed by a clip that starts 82 units left of centre and is
			// loadbarpos wide.
			setClip(gl, canvas_width / 2 - 82, 0, (int) loadbarpos, canvas_height);
			drawSprite(gl, 625, canvas_width / 2, canvas_height - 32, bitmapwidth[625], bitmapheight[625], 0, 255, 255, 255, loadbarfade);
			unsetClip(gl);

			// The logo's blink frame shows while logoblink is below 5.
			if (logoblink < 5)
				if (fluffy.hires)
					drawSprite(gl, 36, 149, 37, bitmapwidth[36], bitmapheight[36], 255, 255, 255, 255);
				else
					drawSprite(gl, 36, 150, 36, bitmapwidth[36], bitmapheight[36], 255, 255, 255, 255);

			// The tap prompt fades in as the bar fades out; both use loadbarfade, which drops 5
			// per frame once the bird animates.
			if (loadallgraphics >= 3)
				drawSprite(gl, 691, canvas_width / 2, canvas_height - 32, bitmapwidth[691], bitmapheight[691], 0, 255, 255, 255, 255 - loadbarfade);

			if (birdloadframe > 0)
				if (loadbarfade > 0)
					loadbarfade -= 5;
			break;

		case 3:
			drawSprite(gl, 558, (int) -xAdjust, 0, bitmapwidth[558] + (int) (xAdjust + xAdjust), bitmapheight[558], 0xff, 0xff, 0xff, 0xff);

			// The board and its frame are drawn only while the game runs. A solved puzzle shows
			// its result instead, and the game-over screen replaces the board.
			if (((levelcomplete <= 0) || (gamemode != 2)) && (timesup == 0))
			{
				for (int i = 0; i < 6; i++)
				{
					// Row i's perch line plays linebounceup one frame per update, or
					// linebouncedown one frame every other even timer value. Each frame also sets
					// birdsybouncepnt to 7 times the frame, so that row's birds move with the
					// line.
					if (linebouncetype[i] == 1)
					{
						drawSprite(gl, linebounceup[linebounce[i]] + 560, 48, i * 44 + 56);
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
						// At rest the line shows frame 4, and the bird offsets use the frame-4 row
						// of birdsybounce, all zeros.
						birdsybouncepnt[i] = 4 * 7;
						drawSprite(gl, 560 + 4, 48, i * 44 + 56);
					}
				}

				// Board layer first (slots 0-127), then the frame; the overlay layer is drawn
				// after updateStatus, so feathers and coins sit on top.
				drawBoard(gl, false);

				drawSprite(gl, 2, 0, 0, bitmapwidth[2], bitmapheight[2], 255, 255, 255, 255);
				drawSprite(gl, 3, canvas_width - 64, 0, bitmapwidth[3], bitmapheight[3], 255, 255, 255, 255);
				drawSprite(gl, 3, -64, 0, bitmapwidth[3], bitmapheight[3], 255, 255, 255, 255);
				// A negative width mirrors the right frame piece to the left, 64 units past the
				// right edge.
				drawSprite(gl, 3, canvas_width + 64, 0, -bitmapwidth[3], bitmapheight[3], 255, 255, 255, 255);

				updateStatus(gl);
			}

			// A solved puzzle shows the completion panel; otherwise the overlays, hints,
			// achievements and landing birds are drawn.
			if (levelcomplete > 0 && gamemode == 2)
			{
				drawPuzzleComplete(gl);
				testAchievements(gl);
			}

			else
			{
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

			// The pause button is pinned to the real left edge, like the 50 by 50 box updatePage
			// checks.
			if (timesup == 0)
				drawSprite(gl, 195, -10 - (int) (xAdjust / scale) - 1, -12, bitmapwidth[195], bitmapheight[195], 255, 255, 255, 255);
			break;

		case 4:
			drawMenu(gl, menu_main, true);
			break;

		case 5:
		{
			// Tutorial page: a wider panel with three boards side by side, tutgapx (142) apart.
			drawSprite(gl, 538, canvas_width / 2 + menuxpos, canvas_height / 2 + menuypos, (int) (bitmapwidth[538] * 1.25), (int) (bitmapheight[538] * 1.1), 0, 255, 255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 528, canvas_width / 2 + menuxpos, bitmapheight[528] / 2 + 7 + menuypos, bitmapwidth[528], bitmapheight[528], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 528, canvas_width / 2 + menuxpos, bitmapheight[528] / 2 + 20 + menuypos, bitmapwidth[528], bitmapheight[528], 0, 255, 255, 255, 255);

			if (howtoplayshown == 1)
				drawMenu(gl, menu_howtoplayfirst_back, false);
			else if (fromgame)
				drawMenu(gl, menu_help_back_pause, false);
			else
				drawMenu(gl, menu_help_back, false);

			// Step 6 lights the middle panel and dims the first panel's birds to 155; later steps
			// light the third.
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

			// The first board is clipped to 4 by 3 cells, 126 by 99 units, so row 3 and birds
			// above the board stay hidden until they move in.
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
				// Bird 9 pushed below row 2 is also drawn three rows higher, so the column wraps
				// the way a slide does on the board.
				if (i == 9)
					if (tuty[i] > (birdyoffset * tutscale * 2))
						drawSprite(gl, tutcol[i] + 200, startx + tutx[i], tuty[i] + starty - (birdyoffset * tutscale * 3), (int) (bitmapwidth[tutcol[i] + 200] * tutscale),
								(int) (bitmapheight[tutcol[i] + 200] * tutscale), 0, 255, 255, 255, tutalpha[i]);
			}
			unsetClip(gl);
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

			// Four task rows of five icons 11 units apart. The last row shows only two filled
			// icons until the flying birds arrive in step 7.
			for (int i = 0; i < 5; i++)
			{
				drawSprite(gl, 205, i * 11 + startx + 20, starty + 0 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);
				drawSprite(gl, 206, i * 11 + startx + 20, starty + 14 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);
				drawSprite(gl, 204, i * 11 + startx + 20, starty + 28 + 26, (int) (bitmapwidth[200] * 0.3), (int) (bitmapheight[200] * 0.3), 0, 255, 255, 255, tutpanelalpha[1]);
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
				// The egg cell shows hatching frames in step 11 and the plain egg otherwise.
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

				// A bird pushed past column 3 by the row slide is also drawn four cells to the
				// left, so the row wraps.
				if (tutx2[i] > birdxoffset * 3 * tutscale)
					drawSprite(gl, tutcol2[i] + 200, tutx2[i] + startx - birdxoffset * 4 * tutscale, starty + tuty2[i], (int) (bitmapwidth[tutcol2[i] + 200] * tutscale),
							(int) (bitmapheight[tutcol2[i] + 200] * tutscale), 0, 255, 255, 255, tutpanelalpha[2]);
			}
			unsetClip(gl);

			startx -= tutgapx;
			startx -= tutgapx;

			// The flying birds are drawn from the first board's start, since their targets were
			// worked out from it.
			if (tutorialphase == 6)
			{
				for (int i = 0; i < 3; i++)
					drawSprite(gl, 207, startx + tutxm[i], starty + tutym[i], (int) (bitmapwidth[200] * tutscaledown[i]), (int) (bitmapheight[200] * tutscaledown[i]), 0, 255, 255, 255, 255);
			}

			// The egg is drawn from the middle panel's start while it flies (steps 8 and 9).
			if (tutorialphase == 8)
			{
				int i = 0;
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

			// Odd feathers are mirrored and drift left, even ones drift right; all sink 0.5 units
			// and lose 10 alpha per frame, freeing the slot at 0.
			for (int i = 0; i < 32; i++)
				if (tutfeatheron[i] > 0)
				{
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
			// While a slide runs, this page leaves to the left (menuxpos - canvas_width).
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);

			if (fluffy.hires)
				drawSprite(gl, 530, canvas_width / 2 + xoffset, bitmapheight[530] / 2 + 18 + menuypos, bitmapwidth[530], bitmapheight[530], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 530, canvas_width / 2 + xoffset, bitmapheight[530] / 2 + 31 + menuypos, bitmapwidth[530], bitmapheight[530], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_options, false);
			// Slider knobs sit 244 units plus the value from the left, on the rows menu_options
			// stores at entries 9 and 19.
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
			// The version text is drawn at size 24 and left-aligned, below the last credit line.
			drawString(gl, 0, 24, VERSION, canvas_width / 2 + menuxpos + 110, starty + dy + 12, 1, 0x8fffffff);
			break;
		}

		case 10:
			// The score page also draws the end-of-game menu when reached from name entry.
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
			// Reset question text, wrapped to three quarters of the canvas width.
			drawStringWrappedNum(gl, 0, 32, 33, canvas_width >> 1, canvas_height >> 1, (canvas_width / 4) * 3, 16, 0xffffffff);
			break;

		case 18:
			xoffset = 0;
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			// Pause page: a panel and menu that leave to the left during a slide.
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
			// The continue button appears only once a letter has been typed.
			if (playername[0] != 0)
				drawMenu(gl, menu_entername, false);
			else
				drawMenu(gl, menu_nothing, false);
			drawEnterWord(gl);
			break;
		}

		case 21:
			xoffset = menuxpos;
			// Going from resume to level select, this page slides out to the left; otherwise it
			// comes in with menuxpos.
			if ((menutransitionto == 49) && (menuxpos > 0))
				xoffset = menuxpos - canvas_width;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			if (fluffy.hires)
				drawSprite(gl, 535, canvas_width / 2 + xoffset, bitmapheight[535] / 2 + 18 + menuypos, bitmapwidth[535], bitmapheight[535], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 535, canvas_width / 2 + xoffset, bitmapheight[535] / 2 + 31 + menuypos, bitmapwidth[535], bitmapheight[535], 0, 255, 255, 255, 255);
			drawMenu(gl, menu_resume, false);
			// Resume text, wrapped to half the canvas width and centred 10 units right of the
			// middle.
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
			// Message text drawn at -2 degrees, centred 40 units below the middle.
			drawStringNumAngled(gl, 0, 32, 87, canvas_width >> 1, (canvas_height >> 1) + 40, 16, 0xffffffff, -2);
			break;

		case 46:
			drawSprite(gl, 194, 0, 0, canvas_width, canvas_height, 255, 255, 255, 255);
			drawSprite(gl, 61, canvas_width / 2, canvas_height / 2, bitmapwidth[61], bitmapheight[61], 0, 255, 255, 255, 255);
			break;

		case 47:
			// Entered from the pause page, this page arrives with menuxpos; leaving for
			// how-to-play, or returning to the help page from it, it slides out to the left.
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

			// During a turn, the cards are clipped to x 65 to 415, so the card sliding out or in
			// disappears at the arrows.
			if (modetransition != 0)
				setClip(gl, 65, 0, canvas_width - 130, canvas_height);

			// Turning to the next mode: the current card moves left and fades while the next one
			// follows 150 units to its right, and the mode titles cross-fade.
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

				// Turning to the previous mode: the card before it comes from 150 units to the
				// left, wrapping from 0 to 2.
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

			// Current mode title, at full alpha when resting.
			drawSprite(gl, gamemode + 645, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos + 94, bitmapwidth[645], bitmapheight[645], 0, 255, 255, 255, modealpha);
			drawSprite(gl, 639, canvas_width / 2 - 128 + xoffset, canvas_height / 2 + menuypos + 20, bitmapwidth[639], bitmapheight[639], 0, 255, 255, 255, 255);
			if (modetransition == 1)
			{
				// Arrow pulse during a turn: ftemp = 512 - 2*alpha, folded at 256, climbs from 2
				// at alpha 255 to 256 near alpha 128 and falls back to 12 at alpha 6. The arrow
				// grows by ftemp/1024, at most 25%, and its glow takes ftemp as alpha.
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

			// As on page 48, turning cards are clipped to x 65 to 415.
			if (pmodetransition != 0)
				setClip(gl, 65, 0, canvas_width - 130, canvas_height);

			float dx, dy;
			// Turning to the next level: the current preview moves left and fades while the next
			// slides in 150 units to the right, wrapping from 19 to 0.
			if (pmodetransition == -1)
			{
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[648] * pmodescale), (int) (bitmapheight[648] * pmodescale), 0, 255, 255, 255,
						pmodealpha);
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx + 150 + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[648] * pmodescale2), (int) (bitmapheight[648] * pmodescale2), 0, 255, 255,
						255, 255 - pmodealpha);

				// current level's grid
				dx = 20 * pmodescale;
				// Preview cells are 20 units apart across and 22 down times the card scale.
				// Columns span 3 cells either side of centre, and rows start 2.125 cells above it.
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
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[648] * pmodescale), (int) (bitmapheight[648] * pmodescale), 0, 255, 255, 255,
						pmodealpha);
				// Turning to the previous level, which wraps from 0 to 19 and comes from 150 units
				// to the left.
				int temp = puzzlelevel - 1;
				if (temp < 0)
					temp += 20;
				drawSprite(gl, 648, canvas_width / 2 + pmodescrollx - 150 + menuxpos, canvas_height / 2 + menuypos + 10, (int) (bitmapwidth[648] * pmodescale2), (int) (bitmapheight[648] * pmodescale2), 0, 255, 255,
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
				// Resting preview at full scale; a level above puzzlelevelreached shows every cell
				// locked.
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

			// Level number label, one more than the 0-based index.
			drawSprite(gl, 22, canvas_width / 2 + menuxpos, menuypos + 78, bitmapwidth[22], bitmapheight[22], 0, 255, 255, 255, 255);
			drawString(gl, 0, 32, "Level " + (puzzlelevel + 1), canvas_width / 2 + menuxpos, menuypos + 78, 16, 0xffffffff);

			// rating stars: lit ones at full alpha
			if (pmodetransition == 0)
			{
				// Stars: 0 shows three dim stars; 1 lights the left one, 2 the left and middle, 3
				// all of them.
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

			// Arrows pulse during a turn as on page 48, using pmodealpha.
			drawSprite(gl, 639, canvas_width / 2 - 128 + menuxpos, canvas_height / 2 + menuypos + 20, bitmapwidth[639], bitmapheight[639], 0, 255, 255, 255, 255);
			if (pmodetransition == 1)
			{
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

			// A locked level shows the lock sprite over the preview while resting.
			if ((puzzlelevel > puzzlelevelreached) && (pmodetransition == 0))
				drawSprite(gl, 25, canvas_width / 2 + menuxpos, canvas_height / 2 + menuypos + 10, bitmapwidth[25], bitmapheight[25], 0, 255, 255, 255, 255);
			break;
		}

		case 50:
		{
			xoffset = 0;
			drawSprite(gl, 538, canvas_width / 2 + xoffset, canvas_height / 2 + menuypos, bitmapwidth[538], bitmapheight[538], 0, 255,
					255, 255, 255);
			drawMenu(gl, menu_achievements, false);

			if (fluffy.hires)
				drawSprite(gl, 526, canvas_width / 2 + menuxpos, bitmapheight[526] / 2 + 18 + menuypos, bitmapwidth[526], bitmapheight[526], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 526, canvas_width / 2 + menuxpos, bitmapheight[526] / 2 + 31 + menuypos, bitmapwidth[526], bitmapheight[526], 0, 255, 255, 255, 255);

			float starty = 62, dy = 40;
			// Rows scroll inside a 226-unit window below the title bar.
			setClip(gl, 0, (int) (menuypos + starty), canvas_width, 226);
			for (int i = 0; i < totalpossibleachievements; i++)
			{
				// Locked achievements show at half alpha (0x80) and earned ones at full.
				int temp = 0x80;
				if (achievementsgot[i] == 1)
					temp = 0xff;
				// Even rows have a lighter band (0x60) than odd rows (0x40).
				if ((i & 1) == 0)
					drawSprite(gl, 194, 66 + xoffset, menuypos + starty + i * dy + bigtextscrolly, 348, (int) dy, 255, 255, 255, 0x60);

				else
					drawSprite(gl, 194, 66 + xoffset, menuypos + starty + i * dy + bigtextscrolly, 348, (int) dy, 255, 255, 255, 0x40);

				// A tapped row shows its description instead of its title: text numbers 119+2i and
				// the next one. Rows 0, 8 and 9 use a single line moved down 12 units.
				if (showachievedesc == i)
				{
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
				// Achievement pictures are sprites 487 to 496, one per row at x 346.
				drawSprite(gl, i + 487, 346 + xoffset, menuypos + starty + i * dy + 1 + bigtextscrolly, 64, 64, 255, 255, 255, temp);
			}
			unsetClip(gl);

			// Thin bar under the page title, 352 units wide.
			drawSprite(gl, 194, 62 + xoffset, starty + menuypos, 352, 3, 54, 32, 30, 255);
			break;
		}

		case 51:
			xoffset = 0;
			if (menuxpos > 0)
				xoffset = menuxpos - canvas_width;
			// The more-games panel is 10% wider than the others, and its lines move only with
			// menuypos.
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
				drawSprite(gl, 664, canvas_width / 2 + menuxpos, bitmapheight[664] / 2 + 18 + menuypos, bitmapwidth[664], bitmapheight[664], 0, 255, 255, 255, 255);
			else
				drawSprite(gl, 664, canvas_width / 2 + menuxpos, bitmapheight[664] / 2 + 31 + menuypos, bitmapwidth[664], bitmapheight[664], 0, 255, 255, 255, 255);
			// Rating question wrapped to 360 units.
			drawStringWrappedNum(gl, 0, 32, 114, canvas_width / 2 + menuxpos + 14, canvas_height / 3 + menuypos - 30, 360, 2, 0xffffffff);
			drawMenu(gl, menu_ratenow, false);
			break;

		case 57:
			// Page 57 draws only its wrapped question; the prompt panel and buttons come from
			// paint.
			drawStringWrappedNum(gl, 0, 32, 37, canvas_width >> 1, (canvas_height >> 1) - 32, (canvas_width / 4) * 3, 16, 0xffffffff);
			break;

		default:
			break;
		}

		if ((page != 3) && (page != 1) && (page != 46))
		{
			// Menu pages draw the perched birds over everything but the fade, then the banner when
			// one is counting down.
			drawFEBirds(gl);

			if (nofacebook > 0)
			{
				nofacebook--;
				drawSprite(gl, 194, canvas_width / 2, canvas_height / 2, canvas_width, 64, 0, 0, 0, 0, 255);
				drawString(gl, 0, 40, "Facebook Not Available", canvas_width / 2 + 8, canvas_height / 2, 16, 0xffffffff);
				// The banner's last frame sets the state back to 0, so it can show again later.
				if (nofacebook == 0)
					fluffy.facebookState = 0;
			}
		}
	}








	


	/**
	 * Starts one hatched bird flying from x,y to its landing spot: column nextlcbirdx at
	 * 54+16*column, and a row chosen from tasknumber.
	 */
	void initLevelCompleteBird(float x, float y)
	{
		// tasknumber is 4, 8 or 12 when eggs hatch; mapping to 3, 7 and 11 before the shift gives
		// rows 0, 1 and 2, at y 236, 258 and 280.
		int t = tasknumber;
		if (t==4) t=3;if (t==8) t=7;if (t==12) t=11;
		t = t >> 2;
		if (t>2) t=2;
		// The bird waits 30 updates, then moves 1/50 of the way per update for 50 updates.
		lcbirdcount[nextlcbird]=80;
		lcbirdx[nextlcbird]=x;
		lcbirdy[nextlcbird]=y;
		lcbirdxgoto[nextlcbird]=nextlcbirdx*16+54;
		lcbirdygoto[nextlcbird]=lcyendpos[t];
		lcbirddx[nextlcbird]=(lcbirdxgoto[nextlcbird]-lcbirdx[nextlcbird])/50.0f;
		lcbirddy[nextlcbird]=(lcbirdygoto[nextlcbird]-lcbirdy[nextlcbird])/50.0f;
		lcbirdanim[nextlcbird]=0;
		lcbirdblink[nextlcbird]=0;
		lcbirdon[nextlcbird]=1;
		nextlcbird++;
		nextlcbirdx++;
	}
	/**
	 * Draws and moves the hatched birds in layers, as drawFEBirds does, at half size. The wing
	 * offset passes through the shared temp field: 0 for a landed bird, which also draws the
	 * resting sprite.
	 */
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

				setClip(gl, (int)(x-16), (int)(y-12), 34,14);

				drawSprite(gl, 210+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255,255 );

				unsetClip(gl);

				drawSprite(gl,210+18+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255,255 );
				// blink
				if (lcbirdblink[i]<4)
				{
					drawSprite(gl,210+26+type, x, y,  bitmapwidth[210]/2,  bitmapheight[210]/2, 0, 255,255,255, 255 );
				}
				// Blinks last while the countdown is below 4, then it restarts at 30 to 79.
				lcbirdblink[i]--;
				if (lcbirdblink[i]<=0)
				{
					lcbirdblink[i]=(int)(Math.random()*50)+30;
				}
				// Position changes only in the last 50 updates of the 80-update count; at 0 the
				// bird is marked landed.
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
						lcbirdon[i]=2;
					}
				}
			}
		}
	}
	/**
	 * Length of a 0-terminated char array, counting at most 128 chars.
	 */
	int stringLen(char[] buffer)
	{
		int left=0;
		while ((buffer[left]!=0) && (left<128)) left++;
		return (left);
	}

	/**
	 * Clears all front-end birds, places them above the screen and delays the first landing by 10
	 * updates, starting from a random colour.
	 */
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

	/**
	 * Moves the four perched birds. Every 20 to 49 updates a bird lands on the first free perch of
	 * the page's row in perches, and pages without a row get none. A strong tilt or any page slide
	 * sends them all away.
	 */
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
			nextfebird = (int) (Math.random() * 30) + 20;
			// The scan stops at the current page's row or the -1 row that ends the table.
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
					// Landing birds fall 0.5 units per update plus 0.5 more for each later perch,
					// and stop at the perch height.
					febirdy[i]+=(0.5 + i*0.5);
					if (febirdy[i] > febirdygoto[i])
					{
						febirdy[i] = febirdygoto[i];
						febirdon[i] = 2;
					}
				}
				if (febirdon[i]==3)
				{
					// Scattering birds rise 3 units per update plus 0.5 per perch index; any bird
					// above y -30 is then removed.
					febirdy[i]-=(3.0 + i*0.5);
					febirdx[i]+=febirdxscat[i];
					for (j=0;j<4; j++)
					{
						if (febirdy[j]<-30) febirdon[j]=0;
					}
				}
			}
		}
		// Scatter applies after the moves above, so a bird that has just landed leaves on the next
		// update.
		if (febirdsscatter > 0)
		{
			febirdsscatter = 0;
			for (i=0; i<4; i++) febirdon[i]=3;

			nextfebird = 20;
		}
	}

	/**
	 * Draws the front-end birds at full bitmap size in layers: the resting pose when perched, the
	 * body with its wing offset, a 34 by 14 clipped strip of the plain body, the front layer, and
	 * the blink while its countdown is below 4.
	 */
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
	/**
	 * Clears the first 32 chars of des, then copies src up to its 0. src must be 0-terminated, and
	 * des must be at least 32 long and longer than src.
	 */
	void stringCopy(char[] src, char[] des)
	{
		int left=0;
		while (left<32)
		{
			des[left++]=0;
		}
		left=0;
		while (src[left]!=0) // copy the string from src -> dest, we dont want to touch areas after the copied chars
		{
			des[left]=src[left]; // from -> to
			left++;
		}
		des[left]=0;
	}

	/**
	 * Copies src from des[pos] onward without a terminator and returns the position after the last
	 * char copied.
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



	/**
	 * Starts text number mesnum in the first free of eight message slots; with none free, nothing
	 * shows.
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

	/**
	 * Draws each live message rising from the middle with colour and alpha from its count. The
	 * count falls 5 per call, so a message lasts 51 calls, and each call adds one particle near
	 * it.
	 */
	void updateMessages(GL10 gl)
	{
		for (int i=0; i<8; i++)
		{
			if (messageon[i]>0)
			{
				// Colour index (255-count)>>4 runs from 0 at 255 up to 15, and the same count is
				// put in the alpha byte.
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


	/**
	 * Resets totals for a whole run: scores, level counters, egg and big bird counts, landing
	 * birds and the end-of-game flags.
	 */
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


	/**
	 * Resets per-level timing: six minutes on the clock, with the first tick one second from now.
	 */
	void initGame()
	{
		gameover = 0;

		tasknumber = 0;
		gametimeleft=360;
		gametimer = timeinmillis+1000;
		firstslide = false;
		eggsbreakopen = 0;
	}

	/**
	 * Straight-line distance between two points, used for keyboard hits.
	 */
	double getDistance(int touchx, int touchy, int px, int py)
	{
		return Math.sqrt((py - touchy)*(py - touchy) + (px - touchx)*(px - touchx));
	}






	/**
	 * Turns a tap on the keyboard into a letter, delete or enter. The first key whose centre is
	 * within 20 units wins. For example, key 0 has its centre at 24, 184 and gives 'Q'.
	 */
	void updateEnterWord()
	{
		int i;
		for (i = 0; i < 28; i++)
		{
			if (tapX > 0)
			if (getDistance(tapX, tapY, qwertykeyboardx+qwertyx[i]+qwertyw[i]/2, qwertykeyboardy+qwertyy[i]+qwertyh[i]/2) < 20)
			{
				letterselect = qwertytab[i]+1;
				letterhighlight = i;
				letterhighlightcount = 20;
				break;
			}
		}
		// Delete removes the last letter; an empty name ignores it.
		if (letterselect == 100 && playernamepos>0)
		{
			playernamepos--;
			playername[playernamepos] = 0;
			tapX = -1;
			letterselect = 0;
		}
		else if (letterselect == 101 && playernamepos>0)
		{
			// Enter, with at least one letter, writes the name and score into the row
			// testHighScore cleared at hspos, saves, and fades to the scores.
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
		if (letterselect > 0 && playernamepos < 8 && letterselect !=100 && letterselect !=101)
		{
			// letterselect 1 to 26 plus 64 gives 'A' to 'Z'; the name stops at 8 letters.
			playername[playernamepos] = (char) (letterselect+64);
			playernamepos++;
			letterselect = 0;
		}
		tapX = -1;
	}

	/**
	 * Draws the keyboard, the name and a blinking cursor 8 units after it, and lights the last
	 * pressed key for 20 calls.
	 */
	void drawEnterWord(GL10 gl)
	{
		int len = getStringWidth(0,32,playername);
		drawSprite(gl,484,qwertykeyboardx,qwertykeyboardy, bitmapwidth[484], bitmapheight[484], 255,255,255, 255);
		drawString(gl, 0,32,new String(playername, 0, playernamepos),133+menuxpos, 120,1,0xffffffff);
		// The cursor shows while the low five bits of timer are below 16.
		if ((timer&0x1f)<16 )
			drawString(gl, 0,32,"_",133+menuxpos+len+8,120,1,0xffffffff);
		// The lit key is the pressed keyboard image clipped to that key's rectangle.
		if (letterhighlightcount>0)
		{
			setClip(gl, qwertykeyboardx+qwertyx[letterhighlight], qwertykeyboardy+qwertyy[letterhighlight],qwertyw[letterhighlight], qwertyh[letterhighlight]);
			drawSprite(gl,485,qwertykeyboardx, qwertykeyboardy, bitmapwidth[484], bitmapheight[484], 255,255,255, 255);
			unsetClip(gl);
			letterhighlightcount--;
		}
	}

	/**
	 * Parses up to 8 decimal digits ended by 0. The length sets the first multiplier, so "305" is
	 * 3*100 + 0*10 + 5 = 305.
	 */
	int convertStringToInt(char[] data)
	{
		int i=0;
		int l = 0,mul=1;
		int end=0;
		while (data[i]!=0 && i<8)
		{
			i++;
			l++;
			if (i>1) mul*=10;
		}
		for (i=0; i<l; i++)
		{
			end+=(data[i]-48) * mul;
			mul /= 10;
		}
		return (end);
	}

   
   
   
   
 
   


   
   
   
   
   
   
   
   // Draws the high score page; on the name entry page (19) the list is moved so the new entry shows.
   void drawHighScores(GL10 gl,int type,float x)
   {
      // Draws the score page for type. Local scores show only the player's best; network lists
      // show up to 10 rows of position, name and score. On page 19 it shows the name prompt
      // instead of the tabs.
      int i=0;
      int highscoreystart=120+bigtextscrolly;
      int highscoreygap=25;
      // tpnt picks the htypes row for the mode tabs: type*3, plus 9 for network scores. gpnt picks
      // the row for the local, friends and network buttons.
      int tpnt=(type)*3+globalscores*9;
      int gpnt=scorestype*3;
      float xoffset=menuxpos;
      int totalhighscores=totalfacebookscores;

      if (scorestype==1)
      {
         totalhighscores=totalfacebookfriends;
      }
      
      // Network lists show at most 10 rows, whatever fluffy received.
      if (totalhighscores>10) totalhighscores=10;
      
      x=canvas_width/2;
      
      // On page 19 the list moves up 25 units per row above the new entry: hspos 2 starts it at y
      // 70.
      if (page==19)
      {
         highscoreystart-=hspos*highscoreygap;
         bigtextscrolly=0;
      }

      drawSprite(gl,538,canvas_width/2+xoffset,canvas_height/2+menuypos,bitmapwidth[538],bitmapheight[538],0.0f,255,255,255,255);

      if (page!=19)
      {
         if (fluffy.hires)
         {
             drawSprite(gl,536,canvas_width/2+menuxpos,18+bitmapheight[536]/2+menuypos,bitmapwidth[536],bitmapheight[536],0.0f,255,255,255,255);
         }
         else 
         {
            drawSprite(gl,536,canvas_width/2+menuxpos,31+bitmapheight[536]/2+menuypos,bitmapwidth[536],bitmapheight[536],0.0f,255,255,255,255);
         }

         drawSprite(gl,htypes[tpnt]+633,canvas_width/2+xoffset-116,86+menuypos,bitmapwidth[633],bitmapheight[633],0.0f,255,255,255,255);
         drawSprite(gl,htypes[tpnt+2]+635,canvas_width/2+xoffset-14,86+menuypos,bitmapwidth[635],bitmapheight[635],0.0f,255,255,255,255);
         drawSprite(gl,htypes[tpnt+1]+637,canvas_width/2+xoffset+102,86+menuypos,bitmapwidth[637],bitmapheight[637],0.0f,255,255,255,255);

         drawSprite(gl,htypes[gpnt]+196,canvas_width/2+xoffset-116,268+menuypos,bitmapwidth[196],bitmapheight[196],0.0f,255,255,255,255);
        
         // The free version greys both network buttons and labels them.
         if (freeversion)
         {
            drawSprite(gl,htypes[gpnt+1]+629,canvas_width/2+xoffset,268+menuypos,bitmapwidth[629],bitmapheight[629],0.0f,155,155,155,155);
            drawSprite(gl,htypes[gpnt+2]+631,canvas_width/2+xoffset+116,268+menuypos,bitmapwidth[631],bitmapheight[631],0.0f,155,155,155,155);
            drawString(gl,0,24,"Coming soon!",canvas_width/2+xoffset+4,236+menuypos,16,-1);
            drawString(gl,0,24,"Coming soon!",canvas_width/2+xoffset+116+4,236+menuypos,16,-1);
         }
         else
         {
            drawSprite(gl,htypes[gpnt+1]+629,canvas_width/2+xoffset,268+menuypos,bitmapwidth[629],bitmapheight[629],0.0f,255,255,255,255);
            drawSprite(gl,htypes[gpnt+2]+631,canvas_width/2+xoffset+116,268+menuypos,bitmapwidth[631],bitmapheight[631],0.0f,255,255,255,255);
         }
      }
      else
      {
         drawSprite(gl,486,canvas_width/2+menuxpos,31+bitmapheight[486]/2+menuypos,bitmapwidth[486],bitmapheight[486],0.0f,255,255,255,255);
        
         drawString(gl,0,32,"Please enter your name.",canvas_width/2+menuxpos+8,80+menuypos,16,-1);
      }
     
      // Network scores on page 10 show a wait message until the list arrives, or a note when it
      // arrived empty.
      if (page==10)
      {
         if ((globalscores==1) && (!gotLeaderBoard))
         {
            drawString(gl,0,32,"Getting high scores.",canvas_width/2+menuxpos+8,canvas_height/2+menuypos-32,16,-1);
            drawString(gl,0,32,"Please wait...",canvas_width/2+menuxpos+8,canvas_height/2+menuypos,16,-1);
            drawSprite(gl,660,canvas_width/2+menuxpos,canvas_height/2+menuypos+50,bitmapwidth[660],bitmapheight[660],0.0f,255,255,255,255);
            return;
         }
         if ((globalscores==1) && (gotLeaderBoard) && (totalhighscores==0))
         {
            drawString(gl,0,32,"No scores available",canvas_width/2+menuxpos+8,canvas_height/2+menuypos,16,-1);
            return;
         }
      }
      // Rows are clipped to a 140-unit window between the two bars drawn at the end.
      setClip(gl,0,106+(int)menuypos,canvas_width,140);
      // Local scores show the label, the mode name (text 116 plus gametype) and the best score.
      if (scorestype==0)
      {
         drawStringNum(gl,0,32,115,canvas_width/2+menuxpos+8,canvas_height/2+menuypos-20,16,-1);
         drawStringNum(gl,0,32,116+gametype,canvas_width/2+menuxpos+8,canvas_height/2+menuypos+10,16,-1);
         drawString(gl,0,32,""+playerbestscores[gametype],canvas_width/2+menuxpos+8,canvas_height/2+menuypos+50,16,-1);
      }
      else
      {
         // Rows are 25 units apart. Even rows band the name and score columns and odd rows only
         // the score column.
         for(i=0;i<totalhighscores;i++)
         {
           if ((i&1)==0)
            {
              drawSprite(gl,194,66+xoffset,highscoreystart+menuypos+highscoreygap*i-12,240,25,255,255,255,64);
              drawSprite(gl,194,306+xoffset,highscoreystart+menuypos+highscoreygap*i-12,108,25,255,255,255,96);
            }
           else
           {
             drawSprite(gl,194,306+xoffset,highscoreystart+menuypos+highscoreygap*i-12,108,25,255,255,255,64);
           }

           drawSprite(gl,628,96+xoffset,highscoreystart+menuypos+highscoreygap*i,bitmapwidth[628],bitmapheight[628],0.0f,255,255,255,255);
           drawString(gl,0,32,highscorepos[i],96+xoffset,highscoreystart+menuypos+highscoreygap*i,16,-1);
           // On page 19 the new entry's row shows the running total in place of an old entry.
           if ((page==19) && (i==hspos))
           {
              drawString(gl,0,32,""+totalscore,333+xoffset,highscoreystart+menuypos+highscoreygap*i,16,-1);
           }
           else 
           {
              // Network rows read tables type+3.
              drawString(gl,0,24,highscorenames[type+3][i],133+xoffset,highscoreystart+menuypos+highscoreygap*i,1,-1);
              drawString(gl,0,32,""+highscores[type+3][i],353+xoffset,highscoreystart+menuypos+highscoreygap*i,16,-1);
           }
         }
      }
      unsetClip(gl);
      drawSprite(gl,194,62+xoffset,106+menuypos,352,3,54,  32,30,255);
      drawSprite(gl,194,62+xoffset,245+menuypos,352,3,54,  32,30,255);

      // y just below the last row.
      totalwrappedtext=(i*highscoreygap)+highscoreystart+highscoreygap;

   }
   
   // Finds where the score ranks in the table; if it ranks, makes room for it and fades to name entry (page 19).
   void testHighScore()
   {
      // Finds the first row the score equals or beats; ties go above the old score. Against the
      // default table, 700 fails 1000 and 780 and takes row 2.
      hspos=10;
      gametype=gamemode;
      publishnetworkscore=gametype;
      // Settings are saved before the row is opened; the new row itself is saved later by
      // updateEnterWord.
      SD_Save();
      
      for(int i=0;i<10;i++)
      {
         if (totalscore>=highscores[gamemode][i]) {hspos=i;break;}
      }
      restarttheme=true;
      fromgame=false;
      if (hspos<10)
      {

         // Rows from the last one up to hspos+1 copy the row above them, so the old row 9 drops
         // out and row hspos is free for the name entry.
         for(int i=9;i>hspos;i--)
         {
            highscorenames[gametype][i]=highscorenames[gametype][i-1];
            highscores[gametype][i]=highscores[gametype][i-1];
         }
         fading=0;
         forceScreenFade(19);
         fromentername=true;
      }
      else 
      {
         initScreenFade(4);
      }
   }
   
   // Finds where the score ranks in the table and switches the page directly, without a fade.
   void testHighScoreToScreen()
   {
      hspos=10;
      // Mode 0 uses table 4 and mode 1 uses table 5. Any other mode keeps the previous gametype.
      // Like testHighScore, it makes room for the score before the name entry.
      if (gamemode==0){ gametype=4;}
      else if (gamemode==1){ gametype=5;}
            
      SD_Save();
      
      for(int i=0;i<10;i++)
      {
         if (totalscore>=highscores[gametype][i]) {hspos=i;break;}
      }
      restarttheme=true;
      fromgame=false;
      if (hspos<10)
      {
         for(int i=9;i>hspos;i--)
         {
            highscorenames[gametype][i]=highscorenames[gametype][i-1];
            highscores[gametype][i]=highscores[gametype][i-1];
         }
         page=19;
         fromentername=true;
      }
      else 
      {
         page=4;
      }
   }
   
   // Each menu item takes 5 entries: sprite, text number (-1 for a sprite button), x, y and one more.
   void drawMenu(GL10 gl,int menu[],boolean showtitle)
   {
      int totmenuitems=menu[0];
      int menupnt=1;
      float xoffset;
      float yoffset=0;
      int i;
      float []mbutscale=new float[8];
      int []mbutopac=new int[8];
      float []fbutopac=new float[8];

      int temp=1;

      if (transitionback>0) temp=0;

      if (menuintransition==temp)
      {
         xoffset=menuxpos;
         yoffset=menuypos;
         for(int m=0;m<8;m++)
         {
            mbutscale[m]=1.0f;
            fbutopac[m]=1.0f;
            mbutopac[m]=255;
         }
      }
      else
      {
    	  xoffset=0;
    	  if (menuxpos>0) xoffset=menuxpos-canvas_width;
         
         for(int m=0;m<8;m++)
         {
            mbutscale[m]=menubuttonscale[m];
            fbutopac[m]=fullmenubuttonopacity[m];
            mbutopac[m]=menubuttonopacity[m];
         }
      }
      
      if (showtitle)
      {
         drawSprite(gl,500,canvas_width/2,84,bitmapwidth[500],bitmapheight[500],0.0f,255,255,255,(int)(255*fbutopac[0]));
         if (logoblink<5)
         {
           if (fluffy.hires)
         {
             drawSprite(gl,36,149,37,bitmapwidth[36],bitmapheight[36],255,255,255,(int)(255*fbutopac[0]));
         }
         else
         {
         drawSprite(gl,36,150,36,bitmapwidth[36],bitmapheight[36],255,255,255,(int)(255*fbutopac[0]));
         }
         }
      }
      
      for(i=0;i<totmenuitems;i++)
      {
         if ((optionhighlight>0) && (i!=optionselected)) {}
         if (menu[menupnt+1]==-1)
         {

            if ((page==4) && (i==0) && (menuintransition==0))
            {
               drawSprite(gl,menu[menupnt],menu[menupnt+2],menu[menupnt+3],(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),0.0f,255,255,255,(int)(menubuttonopacity[i]*fullmenubuttonopacity[i]));
         	   if (!fluffy.hires)
               {
                  drawSprite(gl,menu[menupnt]+1,menu[menupnt+2],menu[menupnt+3]        ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),0.0f,255,255,255,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));
               }
               else 
                 
               {
            	   drawSprite(gl,menu[menupnt],menu[menupnt+2],menu[menupnt+3]        ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),0.0f,0,155,0,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));

               }
            }
            else if ((page==52) && (i==0) && (menuintransition==0))
            {
               drawSprite(gl,menu[menupnt],menu[menupnt+2],menu[menupnt+3],(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt)%40]),0.0f,255,255,255,(int)(menubuttonopacity[i]*fullmenubuttonopacity[i]));
         	   if (!fluffy.hires)
               {
                  drawSprite(gl,menu[menupnt]+1,menu[menupnt+2],menu[menupnt+3]        ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt)%40]),0.0f,255,255,255,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));
               }
               else 
               {
                  drawSprite(gl,menu[menupnt],menu[menupnt+2],menu[menupnt+3]        ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt)%40]),0.0f,0,155,0,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));
               }
            }
            else if (!((page==5) || ((menuintransition==1) && (menutransitionto==5))) || (i!=0) || (howtoplayshown>=2) || (menu[menupnt]!=501))
            {
               if (menu[menupnt]!=511)
               {
                  drawSprite(gl,menu[menupnt],menu[menupnt+2]+xoffset,menu[menupnt+3]+yoffset,(int)(bitmapwidth[menu[menupnt]]*mbutscale[i]),(int)(bitmapheight[menu[menupnt]]*mbutscale[i]),0.0f,255,255,255,(int)(mbutopac[i]*fbutopac[i]));
                  if (!fluffy.hires)
                  {
                     drawSprite(gl,menu[menupnt]+1,menu[menupnt+2]+xoffset,menu[menupnt+3]+yoffset,(int)(bitmapwidth[menu[menupnt]]*mbutscale[i]),(int)(bitmapheight[menu[menupnt]]*mbutscale[i]),0.0f,255,255,255,(int)((255-mbutopac[i])*fbutopac[i]));
                  }
                  else
                  {
                     drawSprite(gl,menu[menupnt],menu[menupnt+2]+xoffset,menu[menupnt+3]+yoffset,(int)(bitmapwidth[menu[menupnt]]*mbutscale[i]),(int)(bitmapheight[menu[menupnt]]*mbutscale[i]),0.0f,0,155,0,(int)((255-mbutopac[i])*fbutopac[i]));
                  }
               }
               else 
               {
                  drawSprite(gl,menu[menupnt],menu[menupnt+2]+backxoffset-xAdjust/scale,menu[menupnt+3],(int)(bitmapwidth[menu[menupnt]]*mbutscale[i]),(int)(bitmapheight[menu[menupnt]]*mbutscale[i]),0.0f,255,255,255,(int)(mbutopac[i]*fbutopac[i]));
                  
                  if (!fluffy.hires)
                     drawSprite(gl,menu[menupnt]+1,menu[menupnt+2]+backxoffset-xAdjust/scale,menu[menupnt+3],(int)(bitmapwidth[menu[menupnt]]*mbutscale[i]),(int)(bitmapheight[menu[menupnt]]*mbutscale[i]),0.0f,255,255,255,(int)((255-mbutopac[i])*fbutopac[i]));
                  else
                  {
                  	   drawSprite(gl,menu[menupnt],menu[menupnt+2]+backxoffset-xAdjust/scale,menu[menupnt+3],(int)(bitmapwidth[menu[menupnt]]*mbutscale[i]),(int)(bitmapheight[menu[menupnt]]*mbutscale[i]),0.0f,0,155,0,(int)((255-mbutopac[i])*fbutopac[i]));
                  	
                  }
               }
            }
            else
            {
               drawSprite(gl,menu[menupnt],menu[menupnt+2]+xoffset,menu[menupnt+3]       ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]*0.6f),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]*0.6f),0.0f,255,255,255,(int)(menubuttonopacity[i]*fullmenubuttonopacity[i]));
         	   if (!fluffy.hires)
               {
         		   drawSprite(gl,menu[menupnt]+1,menu[menupnt+2]+xoffset,menu[menupnt+3]       ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]*0.6f),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]*0.6f),0.0f,255,255,255,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));
               }
               else 
               {
               	 drawSprite(gl,menu[menupnt],menu[menupnt+2]+xoffset,menu[menupnt+3]       ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]*0.6f),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]*0.6f),0.0f,0,155,0,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));

               } 

            }
            if (!((page==7) || (page==47) ||
                    ((menutransitionto==7) && (menuintransition==temp)) || ((menutransitionto==47) && (menuintransition==temp))) || (transitionback!=1) || (menuintransition==1))
            {

            }
         }
         else 
         {
            drawStringNum(gl,0,32,menu[menupnt+1],menu[menupnt+2]+xoffset,menu[menupnt+3]+yoffset,16,-1);
         }
         menupnt+=5;
      }
      if (optionhighlight>0) optionhighlight++;
   }

   
   











				// used by updateBigText()
				// used by updateBigText()




		// used to keep the game centred

	//-----------------------------------------






	void updateMenu(int[] menu)
	{
		int i=0,j;
		int w,h,x,y,menupnt;
		int menuystart,menuxstart;
		int totmenuitems;


		menuxstart=0;
		menuystart=0;
		menupnt = 0;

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
				if(i>=menutransitioncount>>4)
				{
					menubuttonopacity[i] = 255;
					fullmenubuttonopacity[i] += 0.1;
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

			if (menu[menupnt] == 511) { // used for back buttons and where x is in a fixed place.
				x -= (int) (xAdjust / scale);
			}

			if(optionselected==i && menuintransition==0)
			{

				{
					if (menubuttonopacity[i] > 0) {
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

								if (gamestarts % 5 == 0 && gamestarts < 100 && gamestarts >= 15) {
									gamestarts = 100;
									menutransitionto = 52;	// ask for a rating instead
								}
								SD_Save();	// the count outlives the banner, whose page 60 reloads the save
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
		if(fading==0 && ((page==3 && restart>0 ) || (page==3 && gotonextlevel>0) || page!=toscreen))
		{
			fadeud=0;
			fading = 10;
			fadeto = toscreen;


				if(page!=48 && page==21)
				{

				}
		}
	}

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

					ppage = page;

					if(fadeto==56){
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
							fluffy.restoregame=loadthegame;	// before SD_Load below clears it
						}
					}

					if(page==3 && fadeto==18){
						fromgame = true;
					}

					if(page==3 && fadeto==10) gametype = gamemode; // so will store globally the last game played


					page = fadeto;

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
		titledropdowny/=1.5f;

		if((int)(titledropdowny)==0)
		{
			for(i=0;i<8;i++)
			{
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

		if(bigtextscrolly>0) bigtextscrolly=0;

		if(bpdragY>=0 && bdragY>=0 && bdragY<canvas_height-50) // if not around button.
		{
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
		gl.glScissor(x, this.canvas_height - y - cliph, clipw, cliph);
		drawStringWrappedNum(gl, 0, 20, text, this.canvas_width /2, bigtextscrolly + y, w, 2, -1);

		if (page == 9)
			drawString(gl,0,16,VERSION,this.canvas_width /2,bigtextscrolly + y + 20,2,-1);
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}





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

	
	

	
	
	
	
	//----------------------------
	
	
	
	
	
	
	
	
	
	
	
	
	
	void PlaySFX(int sfxnum){
		fluffy.playSound(sfxnum-1);
	}
	
	void StopSFX(int sfxnum){
		fluffy.stopSound(sfxnum-1);
	}
	
	
	void SD_Load(){
		if (fluffy.SD_Load()==true){
			sdloadresult=2;
			// load sd card
			int k=0;
			for(int i=0;i<3;i++){
				playerbestscores[i]=savedata[k];
				k++;
			}
			
			soundon=savedata[k];
			k++;
			musicvolumex=savedata[k];
			k++;
			fxvolumex=savedata[k];
			k++;
			playtimes=savedata[k];
			k++;			
			gamestarts=savedata[k];
			k++;			
			for(int i=0;i<totalpossibleachievements;i++){
				achievementsgot[i]=savedata[k];
				k++;
			}
			howtoplayshown=savedata[k];
			k++;
			
			puzzlelevelreached=savedata[k];
			k++;
			
			for(int i=0;i<20;i++){
				puzzlelevelratings[i]=savedata[k];
				k++;
			}
			
			savedgame[0]=savedata[k];k++;
			savedgame[1]=savedata[k];k++;
			savedgame[2]=savedata[k];k++;
			if (loadthegame>0){
				if (gamemode==0)
					loadCasualGame(k);
				else if (gamemode==1)				
					loadCasualGame(k+casualsavesize);
				else if (gamemode==2)				
					loadPuzzleGame(k+casualsavesize+casualsavesize);
				loadthegame=0;
			}			
 
			
			if (musicvolumex<0 || musicvolumex>128)
				musicvolumex=128;
			if (fxvolumex<0 || fxvolumex>128)
				fxvolumex=128;			
	
		}
		else{
			SD_Save();
			sdloadresult=1;
		}
		setMusicVolume=musicvolumex*2;	// the sliders' values, for the players
		setFXVolume=fxvolumex*2;
	}
	
	void SD_Save(){
		// write save data
		int k=0;
		for(int i=0;i<3;i++){
			savedata[k]=playerbestscores[i];
			k++;			
		}		
		
		savedata[k]=soundon;
		k++;
		savedata[k]=musicvolumex;
		k++;
		savedata[k]=fxvolumex;
		k++;
		savedata[k]=playtimes;
		k++;			

		savedata[k]=gamestarts;
		k++;	
		
		for(int i=0;i<totalpossibleachievements;i++){
			savedata[k]=achievementsgot[i];
			k++;			
		}
		
		savedata[k]=howtoplayshown;
		k++;
		
		savedata[k]=puzzlelevelreached;
		k++;
		
		for(int i=0;i<20;i++){
			savedata[k]=puzzlelevelratings[i];
			k++;
		}		
		
		if (savethegame>0)
			savedgame[gamemode]=1;
		
		savedata[k]=savedgame[0];k++;	
		savedata[k]=savedgame[1];k++;	
		savedata[k]=savedgame[2];k++;	

		if (savethegame>0){
			if (gamemode==0)
				saveCasualGame(k);
			else if (gamemode==1)				
				saveCasualGame(k+casualsavesize);
			else if (gamemode==2)				
				savePuzzleGame(k+casualsavesize+casualsavesize);			
			savethegame=0;
		}				
		 
		fluffy.SD_Save();
	}
	
	void initParticles(int x,int y, int amount, int type){
		int addparts=amount;
		
		for(int i=0;i<256;i++){
			if (parton[i]==0){
				partx[i]=x;							
				party[i]=y;
				partdir[i]=(int)(i*22.5f);
				parttype[i]=type;
				partred[i]=partcols[(i&3)<<2];
				partgreen[i]=partcols[((i&3)<<2)+1];
				partblue[i]=partcols[((i&3)<<2)+2];
				
				partdx[i]=0.5f+(int)(Math.random()*100)*0.02f;
				partsize[i]=(int)(Math.random()*32)+16;
				parton[i]=1;				
				addparts--;
				if (addparts==0)
					break;
			}
		}
	}

	void doParticles(){
		for(int i=0;i<256;i++){
			if (parton[i]>0){
				partx[i]+=Math.cos(partdir[i]*D2R)*partdx[i];
				party[i]+=Math.sin(partdir[i]*D2R)*partdx[i];
				parton[i]++;
				
				if (parton[i]>127)
					parton[i]=0;
			}
		}
	}	
	
	void CreateBird(int type, int color,int addtimers){
	}
	
	int createNewObject(int type, float xpos, float ypos,int col, boolean extra){

		int firstOfSet,lastOfSet;
		// the second half of the object table holds overlay objects
		if (extra==false){
			firstOfSet=0;
			lastOfSet=128;
		}
		else{
			firstOfSet=128;
			lastOfSet=256;
		}
		
		// first free slot
		int i = firstOfSet;
		while (i < lastOfSet) {
			if (objectid[i] == 0){
				break;
			}
			i++;
		}
		
		objectid[i] = type;
		objectx[i] = xpos;
		objecty[i] = ypos;		
		pobjectx[i] = (int)xpos;
		pobjecty[i] = (int)ypos;		
		objectcol[i]=col; 
		objectfall[i]=0;
		objecttrans[i]=255;
		objectscale[i]=1;
		objectscalew[i]=1;
		objectscaleh[i]=1;
		objectmatch[i]=0;
		objectremove[i]=0;
		objectelectrify[i]=0;
		objectrotate[i]=0;
		objectpara1[i]=0;
		objectpara2[i]=0;
		objectpara3[i]=0;
		objectflyframe[i]=0;
			
		switch(type){
			case BIRD: // bird
				// set blink / bob
				objectblink[i]=(int)(Math.random()*160);
				objectbob[i]=(int)(Math.random()*160);
				break;	
				
			case BIRDFLYUPTODISAPPEAR:
				objectpara1[i]=(int)((10-(int)(Math.random()*20))*0.5f);
				objectpara2[i]=-(int)(Math.random()*20*0.5);
				objectpara2[i]-=4;
				break;				
				
			case COMBO100:
			case ELECTRO300:
			case BIGGO100:
				objectscaleh[i]=0; 
				break;				
				
			case FEATHER:
				objectpara2[i]=(int)(Math.random()*2); // left/right side
				if (objectpara2[i]==0)
					objectx[i]-=8;
				else
					objectx[i]+=8;
				objectrotate[i]=(float)(Math.random()*10)*0.1f;
				objectx[i]=objectx[i]-8+(float)(Math.random()*16);
				objecty[i]=objecty[i]-8+(float)(Math.random()*16);
				objectpara3[i]=(int)(Math.random()*360);
				break;				
				
			case ELECEXPLODE:
				objectscale[i]=0.2f;
				break;
				
			case EGGSTAR:
				objectdir[i]=(int)(Math.random()*360); // random angle
				objectscale[i]=0.5f+(float)(Math.random()*5)*0.05f; // random scale / depth
				break;	
				
			default:
				break;
			}	
		i++;
		
		return i-1;
	}
			
	 void createRandomSet() {
	 	boolean matchesfound=true;
	  
	 	int bcolorselector=tasknumber>>2;
	 	if (bcolorselector>2)
	 		bcolorselector=2;
	 	
	 	while(matchesfound==true){
			// Random Board
			for (int y = 0; y < 6; y++) {
				for (int x = 0; x < 7; x++) {
					boardRows[y * 7 + x] = (getRandomColor(BCOLORS[bcolorselector],BCOLORSLEN[bcolorselector]));
				}
			}
			// Find matches; the board is regenerated until it starts without any
			if (gamemode<2){
				for(int i=0;i<42;i++)
					objectcol[i]=boardRows[i];
				findMatches(true);
				if (foundmatches==false)
					matchesfound=false;
			}
			else
				matchesfound=false;
	 	}
		
	 	for(int i=0;i<70;i++){
			followString[i]=getRandomColor(BCOLORS[bcolorselector],BCOLORSLEN[bcolorselector]);
		}
		
		if (gamemode==2){
			for (int i = 0; i < 42; i++){
				boardRows[i]=puzzlesstart[puzzlelevel][i];
			}
		}
				
	 }

	 
	  int getRandomColor(int colors[],int len) {     
	 	 int j=(int)(Math.random()*len);
	 	 int mycolor=colors[j];
	 	 return mycolor;
	 }
	  
	void initNextPuzzle(){
		int i;
		puzzlecomplete=0;
		for (i = 0; i < 42; i++){
			puzzlesstart[puzzlelevel][i]=puzzles[puzzlelevel][i];
		}
		
		puzzleoptimummoves=0;
		for (int j=0;j<(puzzlelevel/2)+1;j++){		
			boolean puzzlejumbled=false;
			// jumble puzzle
			while(puzzlejumbled==false){
				int rx=(int)(Math.random()*7);
				int ry=(int)(Math.random()*6);				
				
				if (rx==0)
					rx=1;
				if (ry==0)
					ry=1;
				int rx2=1;
				int ry2=1;				
				// rotate row ry left
				for (i = 0; i < rx2; i++) {
					int temp=puzzlesstart[puzzlelevel][ry*7];
					for (int x = 0; x < 7; x++){
						puzzlesstart[puzzlelevel][(ry*7)+x]=puzzlesstart[puzzlelevel][(ry*7)+((x+1)%7) ];
					}
					puzzlesstart[puzzlelevel][(ry*7)+6]=temp;
				} 
				puzzleoptimummoves++;
				
				// rotate column rx up
				for (i = 0; i < ry2; i++) {
					int temp=puzzlesstart[puzzlelevel][rx+0];
					for (int y = 0; y < 6; y++){
						puzzlesstart[puzzlelevel][(y*7)+rx]=puzzlesstart[puzzlelevel][(((y+1)%6)*7)+rx ];
					}
					puzzlesstart[puzzlelevel][rx+(5*7)]=temp;
				} 
				puzzleoptimummoves++;
				
				for (i = 0; i < 42; i++){
					if (puzzlesstart[puzzlelevel][i]!=puzzles[puzzlelevel][i])
						break;
				}
				if (i==42){
					puzzlejumbled=false;
					puzzleoptimummoves-=2;
				}
				else
					puzzlejumbled=true;
			}
		}
	}
	 
	 void initFluffy() {	
		 slidex = 0;
		 slidey = 0;
		 sliding = 0;
		 matchremoval = 0;
		 totaleggs = 0;
		 repeatmatchcount = 0;
		 timesup = 0;
		 totalmoves = 0;
		 doeggshine = 0;
		 eggshinecount = 0;
		 showelectrify = 0;
		 electrifyblockframe = 0;
		 levelcomplete = 0;
		 allfally = 0;
		 eggsbreakopen = 0;
		 puzzlemoves = 0;
		 collectingegg = false;
		 hinttime = HINTAPPEARTIME;
		 showhint = 0;
		 eggslot=-1;
		 
		 // game requires a puzzle when created
		 initNextPuzzle();	 
		// Initalise Grid
		 createRandomSet(); 
 
			 for(int i=0;i<256;i++){
				 objectbigbird[i]=0;
				 objectelectrify[i]=0;
				 objectid[i] = 0;
				 objectmatch[i] = 0;
				 objectmatchkill[i] = 0;
				 objectremove[i] = 0;
				 objectmatchwigglepnt[i]=0;
				 objectbob[i]=0;
				 
			 }		 		 
 
		for (int y=0;y<6;y++){
			for (int x=0;x<7;x++){
				if (boardRows[y*7+x]==8){
					createNewObject(EGG,x*birdxoffset,y*birdyoffset, boardRows[y*7+x], false);
				}
				else
					createNewObject(BIRD,x*birdxoffset,y*birdyoffset, boardRows[y*7+x], false);
			}
		}

		if (gamemode<2)
			initTasks();
		
		allfally=-320;
 
		 dragX[0] = -1;
		 dragY[0] = -1;
	 }			 
	
		void initTasks(){
			// initalise task board
			int n=0;
			int taskselect=0;

			totaltasks=0;

			taskselect=tasknumber;

			n=0;
			// each task is a list of colour/amount pairs ended by -1
			while(tasks[taskselect][n]!=-1){
				taskcols[totaltasks]=tasks[taskselect][n];
				taskcolsgot[totaltasks]=0;
				taskcolsgotshow[totaltasks]=0;
				taskamounts[totaltasks]=tasks[taskselect][n+1];
				taskfade[totaltasks]=255;
				n+=2;
				totaltasks++;
			}
		}

	 void initShowHint(){
		 int x,y,cx,cy;
		 
		 x=0;
		 y=0;
		 cx=0;
		 cy=0;		 
		 int colbigbird[]=new int[7];
		 int rowbigbird[]=new int[6];		 
		 
		 if (showhint==1){
			 return;
		 }
		 if (matchremoval>0||levelcomplete>0){
			 showhint=0;
			 hinttime=HINTAPPEARTIME;
			 return;
		 }

		  if (totaleggs>=3){
				initShowEggHint();
				if (showhint>0)
					return;
			}
		 
		 showhint=1;
		 hintlength=0;
		 hinttime=HINTAPPEARTIME;
		 foundmatches=false;

 		// look for a match
 		 while(foundmatches==false&&cy<6){
 			// try shifting each row
	 		 int n=0;
			for (int i=0;i<6;i++)
				rowbigbird[i]=-1;
	 		 for (int i=0;i<7;i++)
	 			colbigbird[i]=-1;
	 		 for (int j=0;j<6;j++){
	 				 for (int i=0;i<7;i++){

	 					 matchBoard[(j*7)+i]=n;
	 					 
	 					 if (objectbigbird[matchBoard[((j*7)+i)]]==2){
	 						colbigbird[i]=i+1;
	 						rowbigbird[j]=j+1; 
	 						colbigbird[i+1]=i;
	 						rowbigbird[j+1]=j; 
	 					 }

						n++;						
		 			 }
		 			 
	 		 }
	 		 // Switch
	 		 n=0;
			for (int j=0;j<6;j++){
				for (int i=0;i<7;i++){
					if (cy==j&&rowbigbird[j]==-1)
						matchBoard[(j*7)+i]=(n+cx)%7+(j*7);
					n++;							
				}
			}
	 		
			for (int j=0;j<6;j++){
				for (int i=0;i<7;i++){
					findMatch(i,j);
					if (foundmatches){
						if (cx==0&&cy==0){
							x=i;
							y=j;
						}
						else{
							x=(i+cx)%7;
							y=cy;
						}
						j=6;
						cy=6;
						hintlength=birdxoffset*cx;
						hintangle=90;
						
						// check for edge?
						if (x==0&&cx<4)
							hintangle=270;
						
						while((birdxoffset*(x)-hintlength<birdxoffset*0&&hintlength>0)	)
							hintlength-=birdxoffset;							
						
						
						if (cx>=4){	
							cx=7-cx;						
							hintlength=birdxoffset*cx;						
							hintangle=270;	
							while((birdxoffset*(x)+hintlength>birdxoffset*(7-1))&&hintlength>0)
								hintlength-=birdxoffset;							
						}
						break;
					}
				}
			}
			cx++;									
	 		 if (cx==7){
	 			 cx=0;
	 			 cy++;	 			 
	 		 }
	 	}

 		// look for a match
		cx=0;
		cy=0;
 		 while(foundmatches==false&&cx<7){
 			// try shifting each column
	 		 int n=0;
			for (int i=0;i<6;i++)
				rowbigbird[i]=-1;
	 		 for (int i=0;i<7;i++)
	 			colbigbird[i]=-1;
	 		 for (int j=0;j<6;j++){
	 				 for (int i=0;i<7;i++){

	 					 matchBoard[(j*7)+i]=n;
	 					 if (objectbigbird[matchBoard[((j*7)+i)]]==2){
	 						colbigbird[i]=i+1;
	 						rowbigbird[j]=j+1; 
	 						colbigbird[i+1]=i;
	 						rowbigbird[j+1]=j;	 						 
	 					 }
	 					 
						n++;						
		 			 }
	 		 }	 			 
	 		 
	 		 // Switch
	 		 n=0;
			for (int j=0;j<6;j++){
				for (int i=0;i<7;i++){
					if (cx==i&&colbigbird[i]==-1)
						matchBoard[(j*7)+i]=(j+cy)%6*7+i;
					n++;							
				}
			}

			for (int j=0;j<6;j++){
				for (int i=0;i<7;i++){
					findMatch(i,j);
					if (foundmatches){
						if (cx==0&&cy==0){
							x=i;
							y=j;
						}
						else{
							x=cx;
							y=(cy+j)%6;
						}
						j=6;

						hintlength=birdyoffset*cy;						
						hintangle=180;
						
						while((birdyoffset*(y)-hintlength<birdyoffset*0&&hintlength>0))
							hintlength-=birdyoffset;							
							
						// check for edge?
						if (cy>3){
							cy=6-cy;
							hintlength=birdyoffset*cy;						
							hintangle=0;									
							while((birdyoffset*(y)+hintlength>birdyoffset*(6-1))&&hintlength>0)
								hintlength-=birdyoffset;							
						}
						break;
					}
				}
			}
			cy++;									
	 		 if (cy==6){
	 			 cy=0;
	 			 cx++;	 			 
	 		 }
	 	}
 		 
 		if (foundmatches==false)
 		 	showhint=0;
 		
 		hintx=birdxoffset*x;
 		hinty=birdyoffset*y;

 		if (hintlength==0){
 			hintlength=16;
 		}
 		
 		foundmatches=false;
 	 	for(int i=0;i<7*6;i++)
		 objectmatch[i]=0; 

	 }

	// General
	// pointer to our class
	int timesup = 0;
	int levelcomplete = 0;

	// Board
	int hintlength = 0;
	int hintangle = 0;
	int hintx = 0;
	int hinty = 0;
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
			while ((foundmatches == false) && (yoffset < 6)) {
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

				// now shift the current row
				p = 0;
				i = 0;
				for (r = 0; r < 6; r++)
					for (c = 0; c < 7; c++) {
						if (yoffset == r) // current row
						{
							if (rowbigbird[r] == -1) {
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

								r = 6;// break
								yoffset = 6;// break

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

			if (hintlength == 0)
				hintlength = 16;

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

		if ((showhint != 0) // Hint showing
				&& (timesup <= 0) // time not up
				&& (gamemode != 2)
		)
		{

			if (fluffy.hires) {
				int angle = hintangle;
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
					hx = (boardx + hintx) - (length / 2) - 27 - 4 - 12;
					hy = (boardy + hinty) - 1;
				} else if (angle == 180) {
					hx = (boardx + hintx) + 1;
					hy = (boardy + hinty) + 4 - (length / 2) - 47;
				} else if (angle == 270) {
					hx = boardx + hintx + (length / 2) + 27 + 4 + 12;
					hy = (boardy + hinty) + 1;
				}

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


	//------------game variables----------------------------------------

	//hint timer

	//holds the state when you first slide (becomes true after first slide)

	//-------------timers--------------------------------------
	//-------------game status----------------------------------
	//pointer into animating egg opening (> 0 if current egg is opening)
	//current and previous drag points
	//----------------grid variables------------------------------------------------------------------------
	//---------task variables----------
	//-------------particle variables--------
	//--------temp variables-----------					

	void updateBoard() {
		int t = 0;
		if (eggsbreakopen > 0) {
			eggsbreakopen++;

			if (eggsbreakopen == 54) {
				levelcomplete = 1;
				if (eggmatches == 3)
					totalscore += 9000;
				else
					totalscore += 12000;
			}
		}

		if (eggsbreakopen == 0) {
			if (electrifyblockframe > 0) {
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
			if (levelcomplete == 200) {
				for (t2 = 0; t2 < 256; t2++)
					objectid[t2] = 0;
				levelcomplete = 0;
				firstslide = false;
				tasknumber++;
				if (tasknumber == 5) tasknumber = 4;
				if (tasknumber == 9) tasknumber = 8;
				if (tasknumber >= 12) {
					totalscore += totaleggscollected * 1000;
					totalscore += gametimeleft * 100;
					timesup = 1;
					playtimes++;
					highscoretested = 0;
					menuypos = -canvas_height;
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

		if ((eggsbreakopen > 0) || (timesup > 0)) return;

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
							createNewObject(ELECEXPLODE, objectx[t2], objecty[t2], objectcol[t2], true);
							PlaySFX(12);

							totalscore += 300;
							createNewObject(ELECTRO300, (canvas_width / 2) + 60, (canvas_height / 2), 0, true);

							//////////////////////////
							//look for big bird
							int tx2 = -1;
							for (int t3 = 0; t3 < 42; t3++) {
								if (objectbigbird[t3] != 2) continue;
								tx2 = t3 + 14;
								if (tx2 >= 42) tx2 = -1;
								break;
							}

							int curmc = t2 % 7;
							int curmr = t2 / 7;

							t = 1;

							for (int ty3 = curmr - 1; ty3 <= curmr + 1; ty3++) {
								for (int tx3 = curmc - 1; tx3 <= curmc + 1; tx3++) {
									if (tx3 == curmc && ty3 == curmr)//skip center
									{
									} else if ((tx3 >= 0) && (ty3 >= 0) && (tx3 < 7) && (ty3 < 6)) {
										if (objectid[(ty3 * 7) + tx3] == EGG)//it's an egg
										{
										} else {
											if (objectbigbird[(ty3 * 7) + tx3] == 0) {
												objectexplode[(ty3 * 7) + tx3] = t;
												objectremove[(ty3 * 7) + tx3] = 1;
												objectmatch[(ty3 * 7) + tx3] = 2;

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

			if (matchremoval == removespeed) //any matches will be removed and feature removed
			{
				for (t2 = 0; t2 < 42; t2++) {
					if (objectremove[t2] > 0)
						objectbigbird[t2] = 0;//if any bigbirds get wiped, then big bird is removed
				}

				int dist;
				for (t2 = 0; t2 < 7; t2++) {
					dist = 0;
					for (t = t2 + 35; t >= t2; t -= 7) {
						if (objecty[t] < 0)//has been erased
							dist += birdyoffset;
						else
							objectfall[t] += dist;
					}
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
					PlaySFX(repeatmatchcount + 2);
					if (repeatmatchcount < 6) repeatmatchcount++;

					for (t2 = 0; t2 < 42; t2++) {
						pobjectx[t2] = (int) objectx[t2];
						pobjecty[t2] = (int) objecty[t2];
					}

					copyGrid();

					t = 0;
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

				if (((slidehdiff < 2) && (slidevdiff < 2)) || (sliding == 0))//at its origional point, or lifted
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
						if (dragY[0] < (gridstarty + (birdyoffset * (t2 + 1))))//6 rows - count from top
							break;
					}
					if (t2 >= 6) t2 = 5;
					t2 = t2 * 7;
					int tx;
					for (tx = 0; tx < 7; tx++) {
						pobjectx[t2 + tx] = (int) objectx[t2 + tx];
						objectslidex[t2 + tx] = 1;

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

				if (totalcombos >= 2) {
					totalscore += 100;
					createNewObject(COMBO100, (canvas_width / 2) + 60, (canvas_height / 2), 0, true);

					if (totalcombos >= 4) {
						totalscore += 100;
						createNewObject(COMBO100, (canvas_width / 2) + 60, (canvas_height / 2) + 20, 0, true);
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
				for (tx3 = 0; tx3 < 42; tx3++) {
					if (objectmatch[tx3] > 0)
						totalscore += 5;
				}
			}
		}

		if (slidex < -(birdxoffset * 7))//head off to the left
		{
			slidex = -(birdxoffset * 7);
		}

		for (t2 = 0; t2 < 256; t2++)//includes moving big bird
		{
			if (objectid[t2] != BIRD) continue;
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
				case BIRD://fluffy
				case EGG://egg
					if (objectelectrify[t2] == 2)//electrified
					{
						if ((totalmoves - objectelecmove[t2]) > 2)//turns off after three moves
							objectelectrify[t2] = 0;
					}

					objectblink[t2]--;
					if (objectblink[t2] < 0)
						objectblink[t2] = (int) (Math.random() * 160.0) + 160;

					objectbob[t2]--;
					if (objectbob[t2] < 0)
						objectbob[t2] = (int) (Math.random() * 160.0) + 160;

					if ((objectid[t2] == BIRD) && (objectbigbird[t2] == 2)) {
						if ((timer & 1) == 1)
							objectpara3[t2]++;
						objectpara3[t2] &= 31;
					}

					if (objectremove[t2] == 1) {
						int t3;
						if ((objectid[t2] == EGG) && (totaleggs >= 3))//its egg
						{
							t = 0;
							for (t3 = 0; t3 < 42; t3++) {
								if ((objectid[t3] == EGG) && (objectremove[t3] > 0))
									++t;
							}
							if ((eggsbreakopen == 0) && (t >= 3))
							{
								t = 0;
								for (t3 = 0; t3 < 42; t3++) {
									if (objectremove[t3] > 0 && objectid[t3] == EGG) {
										// burst the egg
										createNewObject(EGGBREAK, objectx[t3], objecty[t3], objectcol[t3], true);
										++t;
									}
								}
								totaleggscollected += t;
								eggsbreakopen = 1;//start animation
								nextlcbirdx = 0;//used for flying animation left to right
								PlaySFX(13);
							}
							break;
						}

						if (totaleggs != 4) {
							for (t3 = 0; t3 < totaltasks; t3++) {
								if (((taskcolsgot[t3] < taskamounts[t3])) && (objectcol[t2] == taskcols[t3]) && (objectmatch[t2] == 1)) {
									t = createNewObject(BIRDFLYTOSCORE, objectx[t2], objecty[t2], objectcol[t2], true);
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

						if ((t3 == totaltasks) && (objectbigbird[t2] == 0))//it's not an important bird and not needed for a task
						{
							if (objectexplode[t2] > 0)//object needs to blast up!
							{
								t = createNewObject(BIRDEXPLODE, objectx[t2], objecty[t2], objectcol[t2], false);
								objectpara1[t] = objectexplode[t2];//animation index - explosion
								objectpara2[t] = -10;
								objectexplode[t2] = 0;
								linebounce[t2 / 7] = 0;
								linebouncetype[t2 / 7] = 1;//needs to bounce after
							} else {
								createNewObject(BIRDFLYUPTODISAPPEAR, objectx[t2], objecty[t2], objectcol[t2], false);
								createBirdFeathers(t2);
								linebounce[t2 / 7] = 0;
								linebouncetype[t2 / 7] = 1;
							}
						}
						if (objectbigbird[t2] == 2)//create the same birdie!
						{
							PlaySFX(9);
							createNewObject(BIGBIRDFLYUPTODISAPPEAR, objectx[t2], objecty[t2], (objectcol[t2] & 15), false);
							createBigBirdFeathers(t2);
							totalscore += 300;
							createNewObject(BIGGO100, (canvas_width / 2) + 60, (canvas_height / 2), 0, true);
							totalbigbirds++;
						}

						objectremove[t2] = 2;//ready to be deleted

						t3 = t2 % 7;//find the colum!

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
							objectid[t2] = EGG;
							eggslot = -1;
						} else {
							objectcol[t2] = followString[followcol % 70];
							objectid[t2] = BIRD;
						}

						followcol++;
					}

					if ((objectmatch[t2] == 1) && (objectmatchwigglepnt[t2] < 15) && (matchremoval == 0) && (!matchrepeat) && (firstslide)) {
						objectmatchwigglepnt[t2] += 2;

						if ((objectmatchwigglepnt[t2] == 2) && (wigglesound == 0)) {
							PlaySFX(16);
							wigglesound = 1;
						}
					}

					if (objectmatch[t2] == 0) objectmatchwigglepnt[t2] = 0;

					if (objectfall[t2] > 0) {
						objecty[t2] += 10;
						objectfall[t2] -= 10;

						if (objectfall[t2] < 0) {
							objecty[t2] += objectfall[t2];
							objectfall[t2] = 0;

							linebounce[t2 / 7] = 0;
							linebouncetype[t2 / 7] = 2;
						}
					}
					break;

				case EGGBREAK:
					if (eggsbreakopen >= 53)//set his frame to be empty
					{
						objectid[t2] = 0;
					}
					break;

				case BIRDFLYTOSCORE://point item!
					if (objectcount[t2] > 0) {
						objectcount[t2]--;
						objectx[t2] -= objectdx[t2];
						objecty[t2] -= objectdy[t2];
						objectscale[t2] -= 0.6 / taskmovespeed;

						if (objectcount[t2] == 0) {
							objectid[t2] = 0;

							for (int t3 = 0; t3 < totaltasks; t3++) {
								if (objectcol[t2] == taskcols[t3])
									taskcolsgotshow[t3]++;
							}
						}
					}
					break;

				case BIRDFLYUPTODISAPPEAR:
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

				case BIRDEXPLODE://exploded bird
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

				case EGGMOVETOPOS://egg that flys away
					if (objectcount[t2] > 0) {
						objectx[t2] += objectdx[t2];
						objecty[t2] += objectdy[t2];
						objectscale[t2] += 0.025;
						objectcount[t2]--;

						createNewObject(EGGSTAR, (objectx[t2] - 16) + (int) (Math.random() * 32.0), (objecty[t2] - 16) + (int) (Math.random() * 32.0), 0, true);
						createNewObject(EGGSTAR, (objectx[t2] - 16) + (int) (Math.random() * 32.0), (objecty[t2] - 16) + (int) (Math.random() * 32.0), 0, true);
						createNewObject(EGGSTAR, (objectx[t2] - 16) + (int) (Math.random() * 32.0), (objecty[t2] - 16) + (int) (Math.random() * 32.0), 0, true);
					}
					if (objectcount[t2] == 0) {
						objectid[objectpara1[t2]] = EGG;
						objectcol[objectpara1[t2]] = 8;//egg!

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

				case BIGBIRDFLYUPTODISAPPEAR:
					objectpara1[t2]++;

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

		if (matchremoval == 0)
			findMatches(false);
	}



	//object storage requirements:








		//0..no complete, 1..complete 1star, 2..complete 2stars, 3..complete 3stars




	//horizontal scale of a coin per animation step, a negative value ends the sequence





	/*
	 * Creates six feathers at the location of the object, in the object's color
	 */
	void createBirdFeathers(int j) {
		for (int i=0; i<6; i++)
			createNewObject(FEATHER, objectx[j], objecty[j], objectcol[j],true);

	}

	void createBigBirdFeathers(int j) {
		for (int i=0; i<6; i++) {
			createNewObject(FEATHER, objectx[j], objecty[j]+(birdyoffset/2), objectcol[j]&7,true);
			createNewObject(FEATHER, objectx[j]+birdxoffset, objecty[j]+(birdyoffset/2), objectcol[j]&7,true);
		}

	}

	/*
	 * updates overlays (feathers & coins) in the global objectx,y, para1, trans,rotate arrays...
	 * keeps track of overlay status / position in certain time.
	 * D2R converts degrees to radians.
	 */
	void updateOverlays() {
		for (int r=0; r<256; r++) {
			switch (objectid[r]) {
			// feather with sine wave pattern
			case FEATHER: objectx[r] += Math.cos(objectpara3[r]*D2R);
			objecty[r] += objectrotate[r];
			objectpara3[r]+=10;
			objecttrans[r]-=5;
			objectpara1[r]++;
			if (objectpara1[r]==50) objectid[r]=0;
			break;

			// coin with rotation (turn from front to side, then back to front)
			// objects: 55,58,59
			case COMBO100:
			case ELECTRO300:
			case BIGGO100:
				float wexpand=pointssquishopen[objectpara1[r]];
				if (wexpand<0) {
					if (objectpara2[r]<=(40))
						objectscaleh[r]=1;
				} else {
					objectscaleh[r]=wexpand;
					objectpara1[r]++;
				}
				objecty[r]-=1;
				objectpara2[r]++;
				if (objectpara2[r]==(55)) objectid[r]=0;
				if (objectpara2[r]>(40)) {
					objecttrans[r]-=15;
					objectscaleh[r]-=0.05;
				}
				break;

				// scales outwards and fades
				case ELECEXPLODE: objectpara1[r]++;
				objectscale[r]+=0.1;
				if (objectpara1[r]>=32) objectid[r]=0;
				objecttrans[r]-=8;
				break;

				// moves along objectdir
				case EGGSTAR: objectx[r]+=Math.cos(objectdir[r]*D2R);
				objecty[r]+=Math.sin(objectdir[r]*D2R);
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
		menuypos = 0;

		drawSprite(gl,538,canvas_width/2,canvas_height/2,bitmapwidth[538],bitmapheight[538],0,255,255,255,255);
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
		// 674 for exactly 20 and 673 otherwise, followed by sprite 672+(ranknumber%10).
		if (ranknumber<10) {
			drawSprite(gl,ranknumber+672,canvas_width/2-8,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
		} else
		{
			if (ranknumber==20) {
				drawSprite(gl,674,canvas_width/2-14,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
			} else {
				drawSprite(gl,673,canvas_width/2-14,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
			}
			drawSprite(gl,(ranknumber%10)+672,canvas_width/2-8,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);

		}
		drawSprite(gl,682,canvas_width/2,canvas_height-146+menuypos,bitmapwidth[682],bitmapheight[682],0,255,255,255,255);
		drawSprite(gl,674,canvas_width/2+8,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);
		drawSprite(gl,672,canvas_width/2+16,canvas_height-146+menuypos,bitmapwidth[672],bitmapheight[672],0,255,255,255,255);

		drawString(gl,0,32,ranknames[ranknumber],
				   (canvas_width/2+offset),(canvas_height-112+menuypos),2,0xffffffff);

		drawSprite(gl,52,24,223+menuypos,bitmapwidth[52],bitmapheight[52],255,255,255,255);
		drawString(gl,0,32,""+(totaleggscollected*1000),
				   188,(256+menuypos),16,0xffffffff);



		int temp2;
		int temp3=60;
		temp2=totaleggscollected;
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

		menuypos/=1.1f;
		drawMenu(gl,menu_puzzlecomplete,false);
	}



	// game objects data
					//info to handle bird sprite for big birds
			//pointer to which swing amount for birds that are about to match




	// game states
					//birds on the board are only drawn while this is below 1
			//vertical offset added to big birds

				//per row of 7 birds, start index into birdsybounce
					//vertical bounce offsets for big birds


	// Main draw screen function
	void drawBoard(GL10 gl, boolean LayerOver)	{
		int i;
		int r;
		int g;
		int b;
		int maxlayer,minlayer;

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
			wigglexoffset = matchwiggle[objectmatchwigglepnt[i]];

			switch(objectid[i])		{
				case 9:							//bird
				case 11:
					//if level complete, or if a removed bird is off screen and not falling, don't draw
					if (levelcomplete >= 1) break;
					if (objecty[i] < 0 && objectfall[i] == 0 && objectremove[i] > 0) break;
					if (objectid[i] == 9 && objectbigbird[i] == 1) break;

					//big bird ///////////////////////////////////////////////
					if (objectid[i] == 9 && objectbigbird[i] == 2)	{
						//big bird shadow
						if (objectmatch[i] > 0 && objectremove[i] == 0 && firstslide && objectmatchwigglepnt[i] >= 15)	{
							drawSprite(gl, 208, boardx + objectx[i] + birdxoffset/2, boardy + objecty[i] + 4 + birdyoffset/2, 256, 256, 0.0f, 255, 255, 255, objecttrans[i]);
						}
						r = bigbirdreds1[objectcol[i] & 7 ];
						g = bigbirdgreens1[objectcol[i] & 7 ];
						b = bigbirdblues1[objectcol[i] & 7 ];
						if (fluffy.hires) drawSprite(gl, 435, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
						else	drawSprite(gl, objectpara3[i] + 435, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
						r = bigbirdreds2[objectcol[i] & 7 ];
						g = bigbirdgreens2[objectcol[i] & 7 ];
						b = bigbirdblues2[objectcol[i] & 7 ];
						if (fluffy.hires) 	{
							drawSprite(gl, 574, boardx + objectx[i] + wigglexoffset + birdxoffset/2, boardy + objecty[i] + allfally + birdyoffset/2 + birdsybounce[birdsybouncepnt[i / 7] + i % 7], bitmapwidth[435], bitmapheight[435], 0,r,g,b, objecttrans[i]);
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
					drawSprite(gl, objectcol[i] + 220, boardx + objectx[i], boardy + objecty[i], (int)(bitmapwidth[objectcol[i]+210] * objectscale[i]), (int)(bitmapheight[objectcol[i]+210] * objectscale[i]),0,255,255,255, objecttrans[i]);
					break;
				case 51:		//rock
					if (levelcomplete >= 1) break;
					drawSprite(gl, objectcol[i] + 220, boardx + objectx[i], boardy + objecty[i], bitmapwidth[objectcol[i]+210], bitmapheight[objectcol[i]+210],objectrotate[i],255,255,255, objecttrans[i]);
					break;
				case 52:		//firework
					if (levelcomplete >= 1) break;
					if (objectpara2[i] == 0)	{
						drawSprite(gl, 218, objectx[i], objecty[i], (int)(bitmapwidth[218] * objectscale[i]), (int)(bitmapheight[218] * objectscale[i]),0,255,255,255, objecttrans[i]);
					}
					else	{
						drawSprite(gl, objectpara2[i] - 1 + 262, objectx[i], objecty[i], (int)(bitmapwidth[262] * objectscale[i]), (int)(bitmapheight[262] * objectscale[i]),0,255,255,255, objecttrans[i]);
					}
					break;
				case 53:		//rainbow bird
					if (levelcomplete >= 1) break;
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











	//wiggle


	void drawBird(GL10 gl, int i, float bx, float by)
	{
		int yadjust=birdsybounce[birdsybouncepnt[i/7]+i%7];
		int fly=0;

		int xadjust=matchwiggle[objectmatchwigglepnt[i]];

		int cnt;

		float boby=0;
		int eyeposx=0,eyeposy=0;

		if (objectbob[i]<8&&objectid[i]==BIRD)
			boby=birdbob[objectbob[i]];

		by+=yadjust;

		if ((objectslidex[i]>0||objectslidey[i]>0)&&objectid[i]==BIRD)
			{if (objectflyframe[i]<9) objectflyframe[i]++;}
			else if (objectflyframe[i]>0) objectflyframe[i]--;
		if (objectflyframe[i]<5&&objectflyframe[i]>0) fly=42;
			else if (objectflyframe[i]>=5) fly=10;

		if (objectmatch[i]>0&&objectremove[i]==0&&firstslide&&objectmatchwigglepnt[i]>=15)//draw attention
			drawSprite(gl, 208, boardx + bx, boardy + by + 4+boby, 128, 128, 0, 255, 255, 255, objecttrans[i]);

		if (gamemode==2&&puzzlecomplete>0)//glowing rings in the bird's colour
			drawSprite(gl, 208, boardx + bx, boardy + by + 4+boby, 128, 128, 0, bigbirdreds2[objectcol[i]&7], bigbirdgreens2[objectcol[i]&7], bigbirdblues2[objectcol[i]&7], (int) (255 * elecglow[timer % 20]));

		//electric
		if (objectelectrify[i]==2)
			drawSprite(gl, 376, boardx + bx, boardy + by + boby, 64, 64, 0, 255, 255, 255, 255);

		if (objectid[i]==BIRD)//basic colored bird
			{drawSprite(gl, 244+objectcol[i], boardx + bx+xadjust, boardy + by+allfally,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}
		if (objectid[i]==EGG)//egg
			{if (eggsbreakopen<=0)
				drawSprite(gl, 210+objectcol[i], boardx + bx+xadjust, boardy + by+allfally+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}
		else//not egg
			drawSprite(gl, 210+objectcol[i] + fly, boardx + bx+xadjust, boardy + by+allfally+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);

		if (fly==0&&objectid[i]==BIRD)//eyes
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

		if (objectblink[i]<4&&objectid[i]==BIRD) //blink
			{if (fly>0) drawSprite(gl, 236+objectcol[i], boardx + bx+xadjust, boardy + by+allfally-2+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			else drawSprite(gl, 236+objectcol[i], boardx + bx+xadjust, boardy + by+allfally+boby,bitmapwidth[210+objectcol[i]],bitmapheight[210+objectcol[i]], 0, 255, 255, 255,	objecttrans[i]);
			}

		//electric animations
		if (objectelectrify[i]==1&&electrifyblockframe>0)
			{if (electrifyblockframe>=8)
				{
				drawSprite(gl, 375, boardx+bx, boardy+by+4+boby, (electrifyblockframe-8)*8,(electrifyblockframe-8)*8, 0, 255, 255, 255, 255);
				}
			drawSprite(gl, 367+electrifyblockframe%8, boardx+bx, boardy+by+4+boby, 64, 64, 0, 255, 255, 255, 255);
			}
		if (objectelectrify[i]==2)
			{
			drawSprite(gl, 376, boardx+bx, boardy+by+boby, 64, 64, 0, 255, 255, 255, (int)(255*elecglow[timer%20]));
			//three sparks moving out from the bird, angles in degrees
			float angle=45;
			float size=((timer>>2)%16)*0.0625f;
			// D2R is pi/180, turning degrees into radians.
			float ex=(float)(Math.cos(angle*D2R)*((timer>>2)%16));
			float ey=-(float)(Math.sin(angle*D2R)*((timer>>2)%16));
			drawSprite(gl, 377, boardx+bx+ex-6, boardy+by+boby+ey, (int)(32*size), (int)(32*size), angle, 255, 255, 255, 255);

			cnt=timer+24;
			angle=135;
			size=((cnt>>2)%16)*0.0625f;
			ex=-(float)(Math.cos(angle*D2R)*((cnt>>2)%16));
			ey=(float)(Math.sin(angle*D2R)*((cnt>>2)%16));
			drawSprite(gl, 377, boardx+bx+ex, boardy+by+boby+ey, (int)(32*size), (int)(32*size), angle, 255, 255, 255, 255);

			cnt=timer+44;
			angle=245;
			size=((cnt>>2)%16)*0.0625f;
			ex=-(float)(Math.cos((40+angle)*D2R)*((cnt>>2)%16));
			ey=-(float)(Math.sin(angle*D2R)*((cnt>>2)%16));
			drawSprite(gl, 377, boardx+bx+ex-6, boardy+by+boby+ey, (int)(32*size), (int)(32*size), angle, 255, 255, 255, 255);
			}

		//egg animation
		if (objectid[i]==EGG)
			{if (doeggshine>0&&eggshinecount<28)
				drawSprite(gl, 284+eggshinecount, boardx + bx+xadjust, boardy + by+allfally,bitmapwidth[284],bitmapheight[284], 0, 255, 255, 255,	objecttrans[i]);

			if (doeggshine>0&&eggshinecount>=28)
				drawSprite(gl, 260, boardx + bx+xadjust-10, boardy + by+allfally-10,
					(int)(bitmapwidth[260]*eggpingscale),
					(int)(bitmapheight[260]*eggpingscale),
					timer<<2, 255, 255, 255, (int) (255 * eggpingtrans));

			}
		}







	void copyGrid()
	{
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
			for (int a = 0; a < totaltasks; a++)
				if (taskcolsgotshow[a] < taskamounts[a]) taskcomplete = false;

			if (taskcomplete && totaleggs < 4)
			{
				//pick a top-row column with no egg in it or beside it and no big bird
				ps = (int) (Math.random() * 7);
				pl = ps - 1;
				if (pl < 0) pl += 7;
				pr = ps + 1;
				if (pr >= 7) pr -= 7;

				while (objectid[ps] == EGG || objectid[pl] == EGG || objectid[pr] == EGG || objectbigbird[ps] > 0) {
					ps = (int) (Math.random() * 7);
					pl = ps - 1;
					if (pl < 0) pl += 7;
					pr = ps + 1;
					if (pr >= 7) pr -= 7;
				}
				int temp = createNewObject(EGGMOVETOPOS, eggstartx + (totaleggs) * 26, eggstarty, 8, true);
				objectpara1[temp] = ps;
				objectcount[temp] = 20;
				objectdx[temp] = (boardx + objectx[ps] - objectx[temp]) / 20f;
				objectdy[temp] = (boardy + objecty[ps] - objecty[temp]) / 20f;
				objectscale[temp] = 0.5f;
				PlaySFX(10);
				totalscore += 500;
				collectingegg = true;
				//20 frames to egg
			}
		}
	}

	

	
	
	
	
	void findMatches(boolean boardinit)
	{
		int [] cobjectx=new int [43];
		int [] cobjecty=new int [43];
		
		int counter;
		int maxwidth=birdxoffset*7;
		int maxheight=birdyoffset*6;
		foundmatches=false;
		for(int i=0;i<42;i++){
			cobjectx[i]=(int)objectx[i]+birdxoffset/2;
			if(cobjectx[i]<0){
				cobjectx[i]+=maxwidth;
			}
			else if(cobjectx[i]>=maxwidth){
				cobjectx[i]-=maxwidth;
			}	
			cobjecty[i]=(int)objecty[i]+birdyoffset/2;
			if(cobjecty[i]<0){
				cobjecty[i]+=maxheight;
			}
			else if(cobjecty[i]>=maxheight){
				cobjecty[i]-=maxheight;
			}	
			matchBoard[i]=i;
		}
			
		counter=0;
		if(!boardinit){
			for(int i2=0;i2<6;i2++){
				for(int j=0;j<7;j++){
					matchBoard2[i2*7+j]=(cobjectx[counter]/birdxoffset)+(cobjecty[counter]/birdyoffset)*7;
					counter++;
				}
			}
			for(int i=0;i<42;i++){
				matchBoard[matchBoard2[i]]=i;	
			}
		}
		
		for(int i=0;i<42;i++){
			objectmatch[i]=0;	
		}

		bigbirdtot=0;
		//find 2by2 same colour
		for(int j=0;j<5;j++){
			for(int i=0;i<6;i++){
				int coltest=objectcol[matchBoard[j*7+i]];
				int coltest2=objectcol[matchBoard[j*7+i+1]];
				int coltest3=objectcol[matchBoard[(j+1)*7+i]];
				int coltest4=objectcol[matchBoard[(j+1)*7+i+1]];
				if(coltest<16 && coltest2<16 && coltest3<16 && coltest4<16){
					//the neighbours around the block must have another colour
					int coltest5=-1;
					int coltest6=-1;
					int coltest7=-1;
					int coltest8=-1;
					int coltest9=-1;
					int coltest10=-1;
					int coltest11=-1;
					int coltest12=-1;
					if(j>0){
						coltest5=objectcol[matchBoard[(j-1)*7+i]];
						coltest6=objectcol[matchBoard[(j-1)*7+i+1]];
					}
					if(i<5){
						coltest7=objectcol[matchBoard[(j)*7+i+2]];
						coltest8=objectcol[matchBoard[(j+1)*7+i+2]];
					}	
					if(j<4){
						coltest9=objectcol[matchBoard[(j+2)*7+i]];
						coltest10=objectcol[matchBoard[(j+2)*7+i+1]];
					}
					if(i>0){
						coltest11=objectcol[matchBoard[(j+1)*7+i-1]];
						coltest12=objectcol[matchBoard[(j)*7+i-1]];
					}
					if(coltest==coltest2 && coltest==coltest3
					&& coltest==coltest4 && coltest!=coltest5 && coltest!=coltest6
					&& coltest!=coltest7 && coltest!=coltest8 && coltest!=coltest9
					&& coltest!=coltest10 && coltest!=coltest11 && coltest!=coltest12
					&& bigbirdtot==0){
						bigbirdcolumn[bigbirdtot]=i;
						bigbirdcolour[bigbirdtot]=coltest;
						bigbirdtot++;
					}
				}
			}
		}	

		//find cells with at least two same-coloured neighbours
		for(int j=0;j<7;j++){
			for(int i=0;i<6;i++){
				findMatch(j,i);
			}
		}	
		

		for(int j=0;j<5;j++){
			for(int i=0;i<6;i++){
				if(objectbigbird[matchBoard[j*7+i]]==2){
					int num=0;
					int bcol=objectcol[matchBoard[j*7+i]]&0xf;
					//count birds of the same colour around the big bird
					int bcol1=-1;
					int bcol1b=-1;
					if(j>=1){
						bcol1=objectcol[matchBoard[(j-1)*7+i]];
					}
					if(j>=2){
						bcol1b=objectcol[matchBoard[(j-2)*7+i]];
					}	
					
					int bcol2=-1;
					int bcol2b=-1;
					if(j>=1){
						bcol2=objectcol[matchBoard[(j-1)*7+i+1]];
					}
					if(j>=2){
						bcol2b=objectcol[matchBoard[(j-2)*7+i+1]];
					}	
					int bcol3=-1;	
					int bcol3b=-1;	
					if(i<5){
						bcol3=objectcol[matchBoard[(j)*7+i+2]];
					}
					if(i<4){
						bcol3b=objectcol[matchBoard[(j)*7+i+3]];
					}
					int bcol4=-1;
					int bcol4b=-1;
					if(i<5){
						bcol4=objectcol[matchBoard[(j+1)*7+i+2]];
					}
					if(i<4){
						bcol4b=objectcol[matchBoard[(j+1)*7+i+3]];
					}
					int bcol5=-1;
					int bcol5b=-1;
					if(j<4){
						bcol5=objectcol[matchBoard[(j+2)*7+i]];
					}
					if(j<3){
						bcol5b=objectcol[matchBoard[(j+3)*7+i]];
					}
					int bcol6=-1;
					int bcol6b=-1;
					if(j<4){
						bcol6=objectcol[matchBoard[(j+2)*7+i+1]];
					}
					if(j<3){
						bcol6b=objectcol[matchBoard[(j+3)*7+i+1]];
					}		
					int bcol7=-1;
					int bcol7b=-1;
					if(i>=1){
						bcol7=objectcol[matchBoard[(j)*7+i-1]];
					}
					if(i>=2){
						bcol7b=objectcol[matchBoard[(j)*7+i-2]];
					}
					int bcol8=-1;	
					int bcol8b=-1;	
					if(i>=1){
						bcol8=objectcol[matchBoard[(j+1)*7+i-1]];
					}
					if(i>=2){
						bcol8b=objectcol[matchBoard[(j+1)*7+i-2]];
					}	
					if(bcol1==bcol){
						num++;
					}
					if(bcol2==bcol){
						num++;
					}
					if(bcol3==bcol){
						num++;
					}
					if(bcol4==bcol){
						num++;
					}
					if(bcol5==bcol){
						num++;
					}
					if(bcol6==bcol){
						num++;
					}
					if(bcol7==bcol){
						num++;
					}
					if(bcol8==bcol){
						num++;
					}
					if(bcol1==bcol && bcol1b==bcol){
						num++;
					}
					if(bcol2==bcol && bcol2b==bcol){
						num++;
					}
					if(bcol3==bcol && bcol3b==bcol){
						num++;
					}
					if(bcol4==bcol && bcol4b==bcol){
						num++;
					}
					if(bcol5==bcol && bcol5b==bcol){
						num++;
					}
					if(bcol6==bcol && bcol6b==bcol){
						num++;
					}
					if(bcol7==bcol && bcol7b==bcol){
						num++;
					}
					if(bcol8==bcol && bcol8b==bcol){
						num++;
					}
					if(num>=2){
						objectmatch[matchBoard[(j)*7+i]]=1;
						objectmatch[matchBoard[(j)*7+i+1]]=1;
						objectmatch[matchBoard[(j+1)*7+i]]=1;
						objectmatch[matchBoard[(j+1)*7+i+1]]=1;
						if(bcol1==bcol){
							objectmatch[matchBoard[(j-1)*7+i]]=1;
						}
						if(bcol1b==bcol && bcol1==bcol){
							objectmatch[matchBoard[(j-2)*7+i]]=1;
						}
						if(bcol2==bcol){
							objectmatch[matchBoard[(j-1)*7+i+1]]=1;
						}
						if(bcol2b==bcol && bcol2==bcol){
							objectmatch[matchBoard[(j-2)*7+i+1]]=1;
						}
						if(bcol3==bcol){
							objectmatch[matchBoard[(j)*7+i+2]]=1;
						}
						if(bcol3==bcol && bcol3b==bcol){
							objectmatch[matchBoard[(j)*7+i+3]]=1;
						}
						if(bcol4==bcol){
							objectmatch[matchBoard[(j+1)*7+i+2]]=1;
						}
						if(bcol4==bcol && bcol4b==bcol){
							objectmatch[matchBoard[(j+1)*7+i+3]]=1;
						}
						if(bcol5==bcol){
							objectmatch[matchBoard[(j+2)*7+i]]=1;
						}
						if(bcol5==bcol && bcol5b==bcol){
							objectmatch[matchBoard[(j+3)*7+i]]=1;
						}
						if(bcol6==bcol){
							objectmatch[matchBoard[(j+2)*7+i+1]]=1;
						}
						if(bcol6==bcol && bcol6b==bcol){
							objectmatch[matchBoard[(j+3)*7+i+1]]=1;
						}	

						if(bcol7==bcol){
							objectmatch[matchBoard[(j)*7+i-1]]=1;
						}
						if(bcol7==bcol && bcol7b==bcol){
							objectmatch[matchBoard[(j)*7+i-2]]=1;
						}
						if(bcol8==bcol){
							objectmatch[matchBoard[(j+1)*7+i-1]]=1;
						}
						if(bcol8==bcol && bcol8b==bcol){
							objectmatch[matchBoard[(j+1)*7+i-2]]=1;
						}		
						foundmatches=true;
					}
					else{
						//in the rows below the big bird, a matched cell marks its unmatched partner in the other column
						int act;
						if(j<4){
							act=objectmatch[matchBoard[(j+2)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+2)*7+i+1]]==0){
								objectmatch[matchBoard[(j+2)*7+i+1]]=2;
								if(objectid[matchBoard[(j+2)*7+i+1]]==EGG){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+2)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+2)*7+i]]==0){
								objectmatch[matchBoard[(j+2)*7+i]]=2;
								if(objectid[matchBoard[(j+2)*7+i]]==EGG){
									eggslot=i;
								}
							}
							if(objectmatch[matchBoard[(j+2)*7+i]]==1){
								objectmatchkill[matchBoard[(j+2)*7+i]]=1;
							}	
							if(objectmatch[matchBoard[(j+2)*7+i+1]]==1){
								objectmatchkill[matchBoard[(j+2)*7+i+1]]=1;
							}							
						}
						if(j<3){
							act=objectmatch[matchBoard[(j+3)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+3)*7+i+1]]==0){
								objectmatch[matchBoard[(j+3)*7+i+1]]=2;
								if(objectid[matchBoard[(j+3)*7+i+1]]==EGG){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+3)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+3)*7+i]]==0){
								objectmatch[matchBoard[(j+3)*7+i]]=2;
								if(objectid[matchBoard[(j+3)*7+i]]==EGG){
									eggslot=i;
								}
							}
							if(objectmatch[matchBoard[(j+3)*7+i]]==1){
								objectmatchkill[matchBoard[(j+3)*7+i]]=1;
							}	
							if(objectmatch[matchBoard[(j+3)*7+i+1]]==1){
								objectmatchkill[matchBoard[(j+3)*7+i+1]]=1;
							}							
						}
						if(j<2){
							act=objectmatch[matchBoard[(j+4)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+4)*7+i+1]]==0){
								objectmatch[matchBoard[(j+4)*7+i+1]]=2;
								if(objectid[matchBoard[(j+4)*7+i+1]]==EGG){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+4)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+4)*7+i]]==0){
								objectmatch[matchBoard[(j+4)*7+i]]=2;
								if(objectid[matchBoard[(j+4)*7+i]]==EGG){
									eggslot=i;
								}
							}
							if(objectmatch[matchBoard[(j+4)*7+i]]==1){
								objectmatchkill[matchBoard[(j+4)*7+i]]=1;
							}	
							if(objectmatch[matchBoard[(j+4)*7+i+1]]==1){
								objectmatchkill[matchBoard[(j+4)*7+i+1]]=1;
							}							
						}
						if(j<1){
							act=objectmatch[matchBoard[(j+5)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+5)*7+i+1]]==0){
								objectmatch[matchBoard[(j+5)*7+i+1]]=2;
								if(objectid[matchBoard[(j+5)*7+i+1]]==EGG){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+5)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+5)*7+i]]==0){
								objectmatch[matchBoard[(j+5)*7+i]]=2;
								if(objectid[matchBoard[(j+5)*7+i]]==EGG){
									eggslot=i;
								}
							}
							if(objectmatch[matchBoard[(j+5)*7+i]]==1){
								objectmatchkill[matchBoard[(j+5)*7+i]]=1;
							}	
							if(objectmatch[matchBoard[(j+5)*7+i+1]]==1){
								objectmatchkill[matchBoard[(j+5)*7+i+1]]=1;
							}							
						}	
					}
				}
			}
		}	
	}

	void findMatch(int i,int j){
		int match=0;
		int act=i+j*7;
		int actd=matchBoard[act];
		int[] matchtable=new int[4];
		int matchleft=-1;
		int matchright=-1;
		int matchup=-1;
		int matchdown=-1;
		if(i-1>=0){
			matchleft=matchBoard[(i-1)+j*7];//matchBoard maps a grid cell to the object in it
		}
		if(i+1<7){
			matchright=matchBoard[(i+1)+j*7];
		}
		if(j-1>=0){
			matchup=matchBoard[(i)+(j-1)*7];
		}
		if(j+1<6){
			matchdown=matchBoard[(i)+(j+1)*7];
		}	
		if(matchleft>=0 && objectcol[matchleft]==objectcol[actd]&& objectcol[matchleft]<16 && objectcol[actd]<16){
			matchtable[match]=matchleft;
			match++;
		}
		if(matchright>=0&& objectcol[matchright]==objectcol[actd] && objectcol[matchright]<16 && objectcol[actd]<16){
			matchtable[match]=matchright;
			match++;
		}
		if(matchup>=0 && objectcol[matchup]==objectcol[actd]&& objectcol[matchup]<16 && objectcol[actd]<16){
			matchtable[match]=matchup;
			match++;
		}
		if(matchdown>=0 && objectcol[matchdown]==objectcol[actd]&& objectcol[matchdown]<16 && objectcol[actd]<16){
			matchtable[match]=matchdown;
			match++;
		}	
		if(match>=2){
			objectmatch[actd]=1;
			for(int k=0;k<match;k++){
				objectmatch[matchtable[k]]=1;
			}
			//set matched as 1
			foundmatches=true;
		}
	}







void findBlockMatches(int colour)
{
int allmatchestable[];
int rows,cols;
boolean foundcol;

rows=0;cols=0;
allmatchestable = new int[42];
foundcol=false;
for (rows=0;rows<6;rows++)
	{
	for (cols=0;cols<7;cols++)
		{
		if ((objectmatch[matchBoard[rows*7+cols]]>0)&&(objectcol[matchBoard[rows*7+cols]]==colour))
			{
			foundcol = true;
			break;
			}
		}
	if (foundcol)
		{
		break;
		}
	}
	if (foundcol)
		{

		for (int i=0;i<42;i++)
			{
			allmatchestable[i]=-1;
			}

		int amtpnt=0,gmatchpnt=0;
		boolean addblock;

		allmatchestable[gmatchpnt]=rows*7 + cols;
		gmatchpnt++;

		for (int amtchk = amtpnt ; amtchk < gmatchpnt ; amtchk++)
			{
			cols = allmatchestable[amtchk] % 7;
			rows = allmatchestable[amtchk] / 7;

			findBlockMatch(colour,cols,rows);

			for (int cpos=0 ; cpos < cmatches ; cpos++)
				{
				addblock = true;
    			for (int allmpos=0;allmpos<gmatchpnt;allmpos++)
	    			{
	    			if (allmatchestable[allmpos]==cmatchtable[cpos])
	    				{
	    				addblock = false;
	    				}
    				}
    			if (addblock) //add to all matches table.
    				{
    				allmatchestable[gmatchpnt]=cmatchtable[cpos];
    				gmatchpnt++;
    				}
				}
			}
		//allmatchestable now holds the whole connected group of this colour

		for (int i=0;i<gmatchpnt;i++)
			{
			if (objectid[matchBoard[allmatchestable[i]]]==EGG)
				{
				eggmatches = gmatchpnt;
				}
			if (gmatchpnt >=5)
				{
				objectelectrify[matchBoard[allmatchestable[i]]] = 1;
				showelectrify = 32;
				electrifyblockframe = 1;
				}
			}


		if (gmatchpnt >=5)
			{
			int i = (int) (Math.random() * gmatchpnt);//pick one random block of the group
			if (objectmatchkill[matchBoard[allmatchestable[i]]] == 0)
				{
				objectelectrify[matchBoard[allmatchestable[i]]] = 2;
				objectelecmove[matchBoard[allmatchestable[i]]] = totalmoves;
				PlaySFX(11);
				}

			}

		}

	}

void findBlockMatch(int colour,int cols,int rows)
{
int matchleft,matchright,matchup,matchdown;

matchleft=-1;matchright=-1;matchup=-1;matchdown=-1;
cmatches=0;

if ((cols-1)>=0){matchleft = matchBoard[(cols-1) +rows*7];}
if ((cols+1)<7){matchright = matchBoard[(cols+1)+rows*7];}
if ((rows-1)>=0){matchup = matchBoard[cols +(rows-1)*7];}
if ((rows+1)<6){matchdown = matchBoard[cols +(rows+1)*7];}

if (matchleft>=0)
	{
	if ((objectcol[matchleft]==colour)&&(objectcol[matchleft]<16))
		{
		cmatchtable[cmatches] = (cols-1) +rows*7;
		cmatches++;
		}
	}
if (matchright>=0)
	{
	if ((objectcol[matchright]==colour)&&(objectcol[matchright]<16))
		{
		cmatchtable[cmatches] = (cols+1) +rows*7;
		cmatches++;
		}
	}
if (matchup>=0)
	{
	if ((objectcol[matchup]==colour)&&(objectcol[matchup]<16))
		{
		cmatchtable[cmatches] = cols +(rows-1)*7;
		cmatches++;
		}
	}
if (matchdown>=0)
	{
	if ((objectcol[matchdown]==colour)&&(objectcol[matchdown]<16))
		{
		cmatchtable[cmatches] = cols +(rows+1)*7;
		cmatches++;
		}
	}

}

void findComboMatches(int colour)
{
int allmatchestable[];
int rows,cols;
boolean foundcol;

rows=0;cols=0;
allmatchestable = new int[42];
foundcol=false;
for (rows=0;rows<6;rows++)
	{
	for (cols=0;cols<7;cols++)
		{
		if ((objectmatch[matchBoard[rows*7+cols]]>0)&&(objectcol[matchBoard[rows*7+cols]]==colour))
			{
			foundcol = true;
			break;
			}
		}
	if (foundcol)
		{
		break;
		}
	}
	if (foundcol)
		{

		for (int i=0;i<42;i++)
			{
			allmatchestable[i]=-1;
			}

		int amtpnt=0,gmatchpnt=0;
		boolean addblock;

		allmatchestable[gmatchpnt]=rows*7 + cols;
		gmatchpnt++;

		for (int amtchk = amtpnt ; amtchk < gmatchpnt ; amtchk++)
			{
			cols = allmatchestable[amtchk] % 7;
			rows = allmatchestable[amtchk] / 7;

			findBlockMatch(colour,cols,rows);

			for (int cpos=0 ; cpos < cmatches ; cpos++)
				{
				addblock = true;
    			for (int allmpos=0;allmpos<gmatchpnt;allmpos++)
	    			{
	    			if (allmatchestable[allmpos]==cmatchtable[cpos])
	    				{
	    				addblock = false;
	    				}
    				}
    			if (addblock) //add to all matches table.
    				{
    				allmatchestable[gmatchpnt]=cmatchtable[cpos];
    				gmatchpnt++;
    				}
				}
			}
		//allmatchestable now holds the whole connected group of this colour

		if (gmatchpnt >= 3)
			{
			totalcombos++;
			}

		}

	}



void updatePuzzleBoard()
{
int sliderow;
int i;

if (allfally < 0){allfally+=10;}
if ((puzzlecomplete > 0) && (levelcomplete == 0))
	{
	puzzlecomplete++;
	//count up, then rate and finish the level
	if (puzzlecomplete == 50)
		{
		//rate the puzzle by its moves, then save
		PlaySFX(10);

		if (puzzlemoves <= puzzleoptimummoves)
			{
			puzzlelevelratings[puzzlelevel] = 3;
			}
		else if (puzzlemoves <= (puzzleoptimummoves*2))
			{
			puzzlelevelratings[puzzlelevel] = 2;
			}
		else
			{
			puzzlelevelratings[puzzlelevel] = 1;
			}

		totalscore+=(puzzlelevelratings[puzzlelevel]*100);
		if (totalscore > playerbestscores[gamemode]) playerbestscores[gamemode] = totalscore;	// before the save below

		// Finishing the newest level reached unlocks the next one in memory and in the save, so
		// leaving by Menu keeps it too; doPuzzleComplete then finds it reached.
		if (puzzlelevel == puzzlelevelreached) puzzlelevelreached++;
		SD_Save();
		levelcomplete = 1;

		}
	return;
	}
else
	{
	if (levelcomplete > 0)
		{
		levelcomplete++;
		updateMenu(menu_puzzlecomplete);
		if (levelcomplete > 0) {return;}
		}
	}

if (threadtype==0)
	{
	//start or steer a slide from the drag
	if (sliding == 0)
		{
		if (dragX[0] >= 0 && dragX[0] >= (boardx - (birdxoffset/2)) && dragY[0] >= (boardy - (birdyoffset/2)))
			{
			pdragX[0] = dragX[0];
			pdragY[0] = dragY[0];
			sliding = 1;
			}
		}
	else if (sliding == 1)
		{
		if (dragX[0] == -1)
			{
			sliding = 0;
			}
		slidehor = false;slidever = false;
		slidehdiff = pdragX[0] - dragX[0];if (slidehdiff<0){slidehdiff=-slidehdiff;}
		slidevdiff = pdragY[0] - dragY[0];if (slidevdiff<0){slidevdiff=-slidevdiff;}
		if (((slidehdiff < 2) && (slidevdiff <2)) || (sliding == 0))
			{
			sliding = 0;
			dragX[0] = -1;
			}
		else
			{
			if (slidehdiff >= slidevdiff){slidehor = true;}else{slidever = true;}
			}

		if (slidehor)
			{
			firstslide = true;
			repeatmatchcount = 0;
			int temp = -1;
			for (sliderow=0;sliderow<6;sliderow++)
				{
				if (dragY[0] < (gridstarty+(birdyoffset*(sliderow+1)))){break;}
				}
			if (sliderow >= 6){sliderow = 5;}

			sliderow *= 7;

			for (int j = 0;j<7;j++)
				{
				pobjectx[sliderow+j] = (int) objectx[sliderow+j];
				objectslidex[sliderow+j] = 1;
			    if ((temp==-1)&&(objectbigbird[sliderow + j] > 0))
			        {
			        if (objectbigbird[sliderow + j] == 1)
				        {
				        temp = sliderow-7;
				        }
				    else
				    	{
				    	temp = sliderow+7;
				    	}
			        }
				}
            if (temp >= 0)
            	{
            	sliderow = temp;
            	for (int j = 0;j<7;j++)
					{
					pobjectx[sliderow+j] = (int) objectx[sliderow+j];
					objectslidex[sliderow+j] = 1;
					}
				}
			if (sliding==1){sliding=2;}
			}
		else
			{
			if (slidever)
				{
				repeatmatchcount = 0;
				firstslide = true;
				for (i=0;i<7;i++)
					{
					if (dragX[0] < (gridstartx+(birdxoffset*(i+1)))){break;}
					}
				if (i >= 7){i = 6;}

				int temp = -1;
				for (int j = 0;j<6;j++)
					{
					pobjecty[(j*7)+i] = (int) objecty[(j*7)+i];
					objectslidey[(j*7)+i] = 1;
				    if ((temp==-1)&&(objectbigbird[j*7 + i] > 0))
				        {
				        if (objectbigbird[j*7 + i] == 1)
					        {
					        temp = i - 1;
					        }
					    else
					    	{
					        temp = i + 1;
					        }
				       	}
					}
				if (temp >= 0)
					{
					i = temp;

					for (int j = 0;j<6;j++)
						{
						pobjecty[(j*7)+i] = (int) objecty[(j*7)+i];
						objectslidey[(j*7)+i] = 1;
						}
					}
				sliding = 3;
				}
			}
		}
	}
    boolean stoppedsliding = false;
	if (sliding == 2)
		{
		slidex = dragX[0] - pdragX[0];
		if (dragX[0] == -1)
			{
			sliding = 0;
			for (i=0;i<42;i++)
				{
				if (objectslidex[i]==1)
					{
					objectslidex[i] = 2;
					}
				}
			stoppedsliding = true;
			}
		}
	if (sliding == 3)
		{
		slidey = dragY[0] - pdragY[0];
		if (dragY[0] == -1)
			{
			sliding = 0;
			for (i=0;i<42;i++)
				{
				if (objectslidey[i]==1)
					{
					objectslidey[i] = 2;
					}
				}
			stoppedsliding = true;
			}
		}
	//swap blocks
	if (stoppedsliding)
		{
		foundmatches = true;
		if (foundmatches)
			{
			if (stoppedsliding && !matchrepeat){totalmoves++;}
			matchrepeat = false;
			copyGrid();
			findMatches(false);
			for (i =0;i<42;i++)
				{
				objectcol[i] = cpobjectcol[matchBoard[i]];
				objectid[i] = cpobjectid[matchBoard[i]];
				objectmatch[i] = cpobjectmatch[matchBoard[i]];
				objectbigbird[i] = cpobjectbigbird[matchBoard[i]];
				objectelectrify[i] = cpobjectelectrify[matchBoard[i]];
				objectexplode[i] = cpobjectexplode[matchBoard[i]];
				objectelecmove[i] = cpobjectelecmove[matchBoard[i]];
				objectslidex[i] = 0;
				objectslidey[i] = 0;
				}

			i = 0;
			for (int row = 0; row < 6; row++)
				{
				//reset grid positions
				for (int col = 0; col < 7; col++)
					{
					objectx[i]=birdxoffset*col;objecty[i]=birdyoffset*row;
					pobjectx[i]=birdxoffset*col;pobjecty[i]=birdyoffset*row;
					i++;
					}
				}
			foundmatches = false;
			//the puzzle is complete when every colour matches the target board
   			for (i=0;i<42;i++)
				{
				if (objectcol[i]!=puzzles[puzzlelevel][i]){break;}
				}
			if (i==42)
				{
				puzzlecomplete = 1;
				PlaySFX(14);
				puzzlemoves++;
				}
			else
				{
				puzzlemoves++;
				}

			}
		}

	if (slidex < -(birdxoffset*7)){slidex=-(birdxoffset*7);}

	for (i=0;i<256;i++)
		{
		if ((objectid[i]==BIRD)&&(objectbigbird[i]==2))
			{
			if (objectslidex[i]==1)
				{
				objectx[i]=pobjectx[i]+slidex;
				}
			else if (objectslidey[i]==1)
				{
				objecty[i]=pobjecty[i]+slidey;
				}
			//keep the big bird inside the board
			if ((objectx[i] < 0)&&(slidex<0))
				{
				slidex += -objectx[i];
				}
			if ((objectx[i] > (5*birdxoffset))&&(slidex>0))
				{
				slidex -= (objectx[i]-(5*birdxoffset));
				}
			if ((objecty[i] < 0)&&(slidey<0))
				{
				slidey += -objecty[i];
				}
			if ((objecty[i] > (4*birdyoffset))&&(slidey>0))
				{
				slidey -= (objecty[i]-(4*birdyoffset));
				}
			}
		}
	wigglesound = 0;
	for (i=0;i<256;i++)
		{
		if (objectslidex[i]==1)
			{
			objectx[i]=pobjectx[i]+slidex;
			}
		else
			{
			if (objectslidey[i]==1)
				{
				objecty[i]=pobjecty[i]+slidey;
				}
			else
				{
				if (objectslidex[i]==2)
					{
					objectx[i]=pobjectx[i];
					objectslidex[i]=0;
					}
				else if (objectslidey[i]==2)
					{
					objecty[i]=pobjecty[i];
					objectslidey[i]=0;
					}
				}
			}
		switch (objectid[i])
			{
			case BIRD:
			case EGG:
				objectblink[i]--;if (objectblink[i]<0){objectblink[i]=160+(int)(Math.random()*160);}
				objectbob[i]--;if (objectbob[i]<0){objectbob[i]=160+(int)(Math.random()*160);}
				break;
			default:
				break;
			}
		}

}




void doPuzzleComplete()
{
   	for (int i=0;i<256;i++)
		{
		objectid[i] = 0;
		}
	levelcomplete = 0;
	firstslide = false;
	puzzlelevel++;
	if (puzzlelevel > puzzlelevelreached) puzzlelevelreached++;
	if (puzzlelevel == 20)
	  	{

		puzzlelevel = 0;
		initScreenFade(4);

	  	}
	else
	  	{
	  	puzzlelevel = puzzlelevel % 20;
	  	initNextPuzzle();
	  	initFluffy();
	  	}

}

		

	
	
	
	void updateStatus(GL10 gl)
		{
		int sx=0;
		
		if(gamemode==2)
			drawSprite(gl,24,sx+60,134,bitmapwidth[24],bitmapheight[24],255,255,255,255);
		
		if(gamemode==1)
			drawSprite(gl,498,sx+96,204,bitmapwidth[498],bitmapheight[498],0,255,255,255,255);
		
		
		if(levelcomplete>0 && gamemode!=2)
			{
			if(eggmatches==3)
				drawSprite(gl,433,(canvas_width/2)+60,canvas_height/2,bitmapwidth[433],bitmapheight[433],0,255,255,255,255);//'level complete'
			else
				drawSprite(gl,434,(canvas_width/2)+60,canvas_height/2,bitmapwidth[434],bitmapheight[434],0,255,255,255,255);//'game over'
			}
		
		
		if(gamemode==2)
			{
			//draw level
			for(int j=0;j<6;j++)
				{
				for(int i=0;i<7;i++)
					{
					drawSprite(gl,puzzles[puzzlelevel][(j*7)+i]+200,(taskstartx+(taskgapx*i))+sx,taskstarty-27+(taskgapy*j),20,20,0,255,255,255,255);
					}
				}
			
			drawSprite(gl,551,sx+29,0,bitmapwidth[551],bitmapheight[551],255,255,255,255);//level
			}
		else if(totaleggs<4 && gamemode<2)
			{
			int ts=0;
			while(ts<totaltasks)
				{
				for(int s=0;s<taskamounts[ts];s++)
					{
					if(s<taskcolsgotshow[ts])
						drawSprite(gl,taskcols[ts]+200,(taskstartx+(taskgapx*s))+sx,taskstarty+(taskgapy*ts),20,20,0,255,255,255,taskfade[ts]);
					else if(s==0)
						drawSprite(gl,taskcols[ts]+200,(taskstartx+(taskgapx*s))+sx,taskstarty+(taskgapy*ts),20,20,0,255,255,255,155);
					else
						drawSprite(gl,200,(taskstartx+(taskgapx*s))+sx,taskstarty+(taskgapy*ts),20,20,0,255,255,255,100);
					}
				if(taskcolsgotshow[ts]==taskamounts[ts] && taskfade[ts]>0)
					{
					taskfade[ts]-=10;
					if(taskfade[ts]<0)taskfade[ts]=0;
					}
				
				ts++;
				}
			}
		
		
		if(totaleggs>3 && gamemode<2)
			{
			drawSprite(gl,20,sx+29,17,bitmapwidth[20],bitmapheight[20],255,255,255,255);//egg box
			doeggshine=1;
			}
		else
			if(gamemode<2)drawSprite(gl,totaleggs+16,sx+29,0,bitmapwidth[16],bitmapheight[16],255,255,255,255);//eggs left	
		
		if(totaleggs<=3 && gamemode<2)
			{
			if(fluffy.hires)
				drawSprite(gl,21,sx+46,39,bitmapwidth[21],bitmapheight[21],255,255,255,255);//no eggs left
			else
				drawSprite(gl,21,sx+30,39,bitmapwidth[21],bitmapheight[21],255,255,255,255);//no eggs left
			}
		
		if(gamemode==2)
			{
			drawNumberCentered(gl,puzzlelevel+1,sx+91,158);
			drawNumberCentered(gl,puzzlemoves,sx+91,198);
			}
		else
			drawNumberCentered(gl,totalscore,sx+91,158);
		
		if(gamemode==1)
			{
		  updateGameTime();
			}
		
		if(gamemode==0)
			{
			if(levelcomplete==0)
			 updateGameTime();
		
			if(gametimeleft<=10)
				drawSprite(gl,48,sx+29,188,bitmapwidth[48],bitmapheight[48],255,255,255,(int)(255*elecglow[(timer<<1)%20]));//'time'
			
			otime[1]=(char)(gametimeleft/60);
			otime[2]=(char)(((gametimeleft-(otime[1]*60))/10));
			otime[3]=(char)((gametimeleft-(otime[1]*60))%10);
			drawSprite(gl,37+otime[0],sx+62,196,bitmapwidth[37],bitmapheight[37],255,255,255,255);//time
			drawSprite(gl,37+otime[1],sx+76,196,bitmapwidth[37],bitmapheight[37],255,255,255,255);//time
			drawSprite(gl,47,sx+86,196,bitmapwidth[37],bitmapheight[37],255,255,255,255);//time
			drawSprite(gl,37+otime[2],sx+96,196,bitmapwidth[37],bitmapheight[37],255,255,255,255);//time
			drawSprite(gl,37+otime[3],sx+110,196,bitmapwidth[37],bitmapheight[37],255,255,255,255);//time
			}
		
		
		if(doeggshine>0)
		 	{
			eggshinecount++;
			
			if(eggshinecount>28)
			 	{
			 	if(eggpingscale<1)
			 		{
			 		eggpingscale+=0.01;
			 		eggpingtrans+=0.01;
			 		
			 		if(eggpingtrans>1)eggpingtrans=1;
			 		}
				else 
					if(eggpingtrans>0)
						{
						eggpingtrans-=0.05;
						if(eggpingtrans<0)eggpingtrans=0;
						}
			  }
			if(eggshinecount==150)
			  {
			  eggshinecount=0;
			  eggpingtrans=eggpingscale=0.5f;
			  }
			}
		}
	
	
	
	
	
	
	void testAchievements(GL10 gl)
  	{	
	 	if(showachievement>=0)
	  		{
			drawSprite(gl,648,(canvas_width/2)+60,showachievey-44,112,72,0,0,0,0,showachievealpha);//empty then tick		
	  		drawSprite(gl,showachievement+487,(canvas_width/2)+60,showachievey-31,64,64,0,255,255,255,showachievealpha);//mascot
	  		drawSprite(gl,497,(canvas_width/2)+60,showachievey,bitmapwidth[497],bitmapheight[497],0,255,255,255,showachievealpha);//achievement over layover
	  		drawStringNum(gl,0,30,99+showachievement,(canvas_width/2)+60,showachievey+10,16,0xffffff+(showachievealpha<<24));
	  		if((timer&1)==1)
	  			{
	  			float tx=((canvas_width/2)+60)-128+(int)(Math.random()*256);
	  			float ty=showachievey-32;
	  			createNewObject(EGGSTAR,tx,ty+(int)(Math.random()*64),0,true);
	  			}
	  		
	  		if(showachieveon<60)
	  		 {
	  		 showachievey+=((canvas_height/2)-showachievey)/10.0f;
	  		 if(showachievealpha<250)showachievealpha+=10;
	  		 }
	  		else if(showachievealpha>0)showachievealpha-=10;
	  		
	  		showachieveon++;
	  		if(showachieveon==90)showachievement=-1;
	  		}
	  	else
	  		for(int i=0;i<10;i++)
	  		 	{
	  		 	if(gamemode==2 && i<8)continue;
	  		 	
	  		 	if(achievementsgot[i]==0)
		   			{
		   			//test here for requirements
		   			
		   			switch(i)
		   				{
		   				case 0:if(playtimes==10)initAchievement(i);
		   				break;
		   				
		   				case 1:if(totalscore>=25000)initAchievement(i);
		   				break;
		   				
		   				case 2:if(totalscore>=45000)initAchievement(i);
		   				break;
		   				
		   				case 3:if(totalscore>=80000)initAchievement(i);
		   				break;
		   				
		   				case 4:if(totaleggscollected==12)initAchievement(i);
		   				break;
		   				
		   				case 5:if(totaleggscollected==11)initAchievement(i);
		   				break;
		   				
		   				case 6:if(totalbigbirds==5)initAchievement(i);
		   				break;
		   				
		   				case 7:if(playtimes==100)initAchievement(i);
		   				break;
		   				
		   				case 8:
		   					int temp=0;
		   					for(int s=0;s<20;s++)
		   						if(puzzlelevelratings[s]>0)temp++;
		   					if(temp==9 && puzzlecomplete>0 && levelcomplete==0)
		   						initAchievement(i);
		   					break;
		   					
		   				case 9:
		   					temp=0;
		   					for(int s=0;s<20;s++)
		   						if(puzzlelevelratings[s]>0)temp++;
		   					if(temp==19 && puzzlecomplete>0 && levelcomplete==0)
		   						initAchievement(i);
		   					break;
		   				}
		   			}
	  		 	}
		}
	  
	void initAchievement(int i)
		{
		achievementsgot[i]=1;
		showachievement=i;
		showachievealpha=0;
		showachievey=canvas_height;
		showachieveon=0;
		submitAchievement=i;
		totalscore+=50;
		SD_Save();
		}
	
	void drawNumberCentered(GL10 gl,int num,float x,float y)
	  {
    //draw number centered around x,y for score
    int max=100000000;
    int dnums[]=new int[10];
    int drawzeros=0,totdnums=0;
   
    if(num==0)
      {
      //must draw a zero anyway
      totdnums=1;
      dnums[0]=0;
      }
    else
      while(max>0)
        {
        int temp=num/max;
      
        if(temp>0 || drawzeros>0 || max==0)
          {
          dnums[totdnums]=temp;
          totdnums++;  
          drawzeros=1;
          num-=temp*max;
          }
        if(max==0)
          {
          max=-1;
          continue;
          }
        max/=10;
        }
    
    //centre numbers
    float dis=0;
    for(int i=0;i<totdnums;i++)
      dis+=(numgaps[dnums[i]]);
    x-=(dis/2);
    for(int i=0;i<totdnums;i++)
      {
      drawSprite(gl,6+dnums[i],x,y,bitmapwidth[6],bitmapheight[6],255,255,255,255);
      
      x+=(numgaps[dnums[i]]);  
      }
    }
	
	
	void updateGameTime()
		{
		if(gametimer<=timeinmillis)
			{
			if(gamemode==1)
				{
				hinttime--;
				if(hinttime<=0)initShowHint();
				}
			else if(gametimeleft>0)
				{//countdown
				if(eggsbreakopen==0)//dont count down while shown
					gametimeleft--;
				hinttime--;
				if(hinttime<=0)
					initShowHint();
				if(gametimeleft<=5)PlaySFX(15);
				}
			else if(timesup==0)//out of time
				{
				timesup=1;
				playtimes++;
				highscoretested=0;
				menuypos=-canvas_height;
				int i=0;
				while(i<20)
					if(totalscore>rankpoints[i])	i++;
					else break;
				ranknumber=i;
				totalscore+=totaleggscollected*1000;	
				
				}
			
			gametimer=timeinmillis+1000L;
			}
		}
	
	

	
	int saveCasualGame(int s)
		{
		int p=s;
		for(int i=0;i<42;i++)
			{
			savedata[p]=objectid[i];
			p++;
			savedata[p]=objectcol[i];
			p++;
			savedata[p]=objectbigbird[i];
			p++;
			savedata[p]=objectelectrify[i];
			p++;
			}
		
		savedata[p]=totaltasks;
		p++;
		savedata[p]=tasknumber;
		p++;
		savedata[p]=totaleggs;
		p++;
		savedata[p]=totalscore&0xff;
		p++;
		savedata[p]=(totalscore>>8)&0xff;
		p++;
		savedata[p]=(totalscore>>16)&0xff;
		p++;
		savedata[p]=gametimeleft&0xff;
		p++;
		savedata[p]=gametimeleft/256;
		p++;		
		for(int i=0;i<16;i++)
			{
			savedata[p]=taskcols[i];
			p++;
			savedata[p]=taskamounts[i];
			p++;
			savedata[p]=taskcolsgot[i];
			p++;
			savedata[p]=taskcolsgotshow[i];
			p++;
			}
		savedata[p]=nextlcbird;
		p++;
		savedata[p]=nextlcbirdx;
		p++;
		for(int i=0;i<12;i++)
			{
			savedata[p]=(int)lcbirdx[i];
			p++;
			savedata[p]=(int)lcbirdy[i];
			p++;
			savedata[p]=lcbirdon[i];
			p++;
			}
		
		return(p);
		}


	int loadCasualGame(int s)
		{
		int p=s;
		for(int i=0;i<42;i++)
			{
			objectid[i]=savedata[p];
			p++;
			objectcol[i]=savedata[p];
			p++;
			objectbigbird[i]=savedata[p];
			p++;
			objectelectrify[i]=savedata[p];
			p++;
			}
		
		totaltasks=savedata[p];
		p++;
		tasknumber=savedata[p];
		p++;
		totaleggs=savedata[p];
		p++;
		totalscore=savedata[p];
		p++;
		totalscore+=savedata[p]<<8;
		p++;
		totalscore+=savedata[p]<<16;
		p++;
		gametimeleft=savedata[p];
		p++;
		gametimeleft+=savedata[p]*256;
		p++;		
		for(int i=0;i<16;i++)
			{
			taskcols[i]=savedata[p];
			p++;
			taskamounts[i]=savedata[p];
			p++;
			taskcolsgot[i]=savedata[p];
			p++;
			taskcolsgotshow[i]=savedata[p];
			p++;
			}
		nextlcbird=savedata[p];
		p++;
		nextlcbirdx=savedata[p];
		p++;
		for(int i=0;i<12;i++)
			{
			lcbirdx[i]=savedata[p];
			p++;
			lcbirdy[i]=savedata[p];
			p++;
			lcbirdon[i]=savedata[p];
			p++;
			}
		
		return(p);
		}
	
	
	int saveRelaxGame(int s)
		{
		int p=s;
		return(p);	
		}
	
	int loadRelaxGame(int s)
		{
		int p=s;
		return(p);
		}
	
	//ratings gained for each level
	
	
	int savePuzzleGame(int s)
		{
		if(puzzlecomplete>0 && levelcomplete>0)
			{
			doPuzzleComplete();
			}
		
		int p=s;

		for(int i=0;i<42;i++)
			{
			savedata[p]=objectid[i];
			p++;
			savedata[p]=objectcol[i];
			p++;
			}
		
		savedata[p]=puzzlemoves;
		p++;
		savedata[p]=puzzlelevel;
		p++;
		savedata[p]=puzzlelevelreached;
		p++;
		savedata[p]=totalscore&0xff;
		p++;
		savedata[p]=(totalscore>>8)&0xff;
		p++;
		savedata[p]=(totalscore>>16)&0xff;
		p++;
		
		return(p);
		}
	
	int loadPuzzleGame(int s)
		{
		int p=s;

		for(int i=0;i<42;i++)
			{
			objectid[i]=savedata[p];
			p++;
			objectcol[i]=savedata[p];
			p++;
			}

		puzzlemoves=savedata[p];
		p++;
		puzzlelevel=savedata[p];
		p++;
		puzzlelevelreached=savedata[p];
		p++;
		totalscore=savedata[p];
		p++;
		totalscore+=savedata[p]<<8;
		p++;
		totalscore+=savedata[p]<<16;
		p++;
		
		return(p);
		}
	

	void findBB()
		{//search for big bird, to ensure correct ones get removed
		int bbpos=-1;
		for(int i=0;i<42;i++)
			if(objectbigbird[i]==2)
				{
				bbpos=i;
				break;
				}
		
		if(bbpos!=-1)
			{
			for(int i=0;i<42;i++)
				if(objectbigbird[i]>0)
					if(!(i==bbpos || i==bbpos+1 || i==bbpos+7 || i==bbpos+8))
						{
						objectbigbird[i]=0;
						objectcol[i]&=7;
						}  
			
			objectbigbird[bbpos+1]=1;
			objectbigbird[bbpos+7]=1;
			objectbigbird[bbpos+8]=1;
			objectcol[bbpos+1]=objectcol[bbpos];
			objectcol[bbpos+7]=objectcol[bbpos];
			objectcol[bbpos+8]=objectcol[bbpos];
			}			
		}
	
	
	
	
	
	
	//the amount got so far toward achieving each group amount
						
	
	

		
	
	

	
	
	
	

	
	
	
	
	
}
