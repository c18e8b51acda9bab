package com.lormelix.fluffybirdsfree;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer , Globals 
{	
	// Constants
	
	static final double D2R = Math.PI / 180;
    /**
     * Colour codes 0 to 7 are the eight real colours and NO_COLOR follows them at 8, so a table
     * with one entry per code needs 9 slots.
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
    	 * Object type ids start at 9, right after NO_COLOR, so no type id equals a colour code.
    	 * EGGSTAR sits apart at 70.
    	 */
    	static final int BIRD=9;
    	static final int ELECTRO_BIRD=10;
    	static final int EGG=11;
    	static final int BIG_BIRD=12;
    	static final int EGGSTAR=70;
    	
    	/**
    	 * The board is 7 columns by 6 rows, 42 cells in all.
    	 */
    	static final int GRIDWIDTH=7, GRIDHEIGHT=6;
    	
        /**
         * Effect ids fill 50 to 60 with each value used exactly once. A new effect needs a value
         * outside that range that is also not 70, which EGGSTAR uses.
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
        static int qwertykeyboardx,qwertykeyboardy;
    	/**
    	 * These are static but not final, so the pause position can change at run time despite the
    	 * constant-style names.
    	 */
    	static int PAUSEX=0,PAUSEY=262;
    	static int HINTAPPEARTIME=5;
		
        static int flipon=0;
    
    // Game related globals:
    static int optionselected=-1,optionhighlight=0,gametypechosen=0,gameover=0,gamecomplete=0;
    static int gametimeleft=100;
    static int highscoreopacity=255;

    static int puzzlelevel=0,puzzlelevelreached=2,puzzlemoves=0,puzzleoptimummoves=0,puzzlecomplete=0;
    
    static int birdxoffset=42,birdyoffset=44;

    /**
     * One entry for each of three slots.
     */
    static int[] totallevelcompletebirdies=new int[3];
    static int totalpossibleachievements=10;
    /**
     * Room for 20 entries, twice totalpossibleachievements, so raising that total up to 20 needs
     * no resize.
     */
    static int[] achievementsgot=new int[20];
    static boolean firstslide=false;
    static int tasknumber=0;
    static int eggsbreakopen=0;
    static int eggmatches=0;

	/**
	 * The four menucycle arrays run in parallel with 8 entries each. Index i in one belongs with
	 * index i in the others.
	 */
	static float[] menucyclex=new float[8],menucycley=new float[8];static int[] menucyclec=new int[8];static float[] menucycleopacity=new float[8];

	/**
	 * The tut arrays run in parallel with 16 entries each. The sets ending in 2 mirror the first
	 * set one for one, so resizing one array means resizing all of them.
	 */
	static float[] tutx=new float[16],tuty=new float[16];static int[] tutalpha=new int[16];static int[] tutcol=new int[16];
	static float tutxm[]=new float[16],tutym[]=new float[16];
	static float[]  tutdx=new float[16],tutdy=new float[16];
	static float tutscaledown[]=new float[16],tutscalediff[]=new float[16];
	static float tutx2[]=new float[16],tuty2[]=new float[16];static int tutalpha2[]=new int[16];static int tutcol2[]=new int[16];
	static float  tutxm2[]=new float[16],tutym2[]=new float[16];
	static float  tutdx2[]=new float[16],tutdy2[]=new float[16];
	static float  tutscaledown2[]=new float[16],tutscalediff2[]=new float[16];

	static int tutorialphase=0,tutorialcount=0;
	static int tutglow=0;
	static float tutstartx=50.0f,tutstarty=180.0f,tutgapx=142.0f;

	/**
	 * The first panel starts fully opaque at 255 and the other two at 155 of 255.
	 */
	static int[] tutpanelalpha=new int[]{255,155,155};

	static float tuthandx=0,tuthandy=0,tuthandframe=-1;
	static int tuthandalpha=0;

	/**
	 * The feather arrays run in parallel with 32 entries each.
	 */
	static int[] tutfeatheron=new int[32];
	static float[] tutfeatherx=new float[32],tutfeathery=new float[32];
	static int[] tutfeathercol=new int[32],tutfeatheralpha=new int[32];

	/**
	 * The zed arrays run in parallel with 8 entries each.
	 */
	static float[] zedx=new float[8],zedy=new float[8],zedalpha=new float[8],zedscale=new float[8];
	static int[] zedrot=new int[8],zedcount=new int[8];

	static float birdloadframe=0;
	static int birdloadalpha=255;
	static int birdloadblink=10;
	static int totaleggs=0;
	static int eggslot=-1;
	static boolean loadinit=false;

	/**
	 * There are 20 entries. They rise from 0.5 in steps of 0.05 to 1.0 at index 10, then fall back
	 * to 0.55 at index 19. Stepping the index modulo 20 therefore pulses without a jump, because
	 * 0.55 wraps to 0.5.
	 */
	static float[] elecglow={0.5f,0.55f,0.6f,0.65f,0.7f,0.75f,0.8f,0.85f,0.9f,0.95f,1.0f,0.95f,0.9f,0.85f,0.8f,0.75f,0.7f,0.65f,0.6f,0.55f};

	/**
	 * Fields declared without an initializer start as null, 0 or false until something assigns
	 * them.
	 */
	static int[] febirdanims,febirdanimsy;
	static int[] messageon,messagey,messagecount;
	static int bigtextscrolly;
	static int[] bigtextscrollyhigh;
	static int pbigtextscrolly;
	static float bigtextscrollyspeed;
	static int totalwrappedtext;
	static int restart;
	static int gotonextlevel;
	static boolean fromgame;
	static boolean fromfacebookquestion,fromentername;
	static boolean gameinprogress;
	static boolean facebookquestionasked;
	static char[] snum;
	static char[] playername,playernumber,playerword;
	static int playernamepos,playernumberpos;
	static float[] scrolllayerx,scrolllayery;
	static long intro2timer;
	static boolean restarttheme;
	static String[] shighscorenames;
	static int hspos;
	static String[] highscorepos;
	static int[] shighscores;
	static String[] alpha;
	static int canvas_midx,canvas_midy;
	static int highscorescrolly;
	static long time_current,time_adjust,time_saved;
	static int fading;
	static int fadeto,fadeud;
	static int fadespeed;

	static int[] qwertytab;
	static int[] qwertyx,qwertyy,qwertyw,qwertyh;
	static int[] numbertab;
	static int highscoretableoffset;

	static int scrolltogametype;
	static float highscoretablescrollx;
	static int restartgametype;

	static float[] partx,party,partdy,partdx;
	static int[] parton,parttype,partdir,partsize,partspeed;
	static int[] partred,partgreen,partblue;
	static int partpos;

	static long demotimer;

	// remember that as menus go down in size the text entries are moved up, so current pointers are saved here so calculation can be done correctly
	static int TEXTLEFTPOS;
	static int TEXTRIGHTPOS;
	static int TEXTMIDPOS;
	static int TEXTYPOS1;
	static int TEXTYPOS2;
	static int TEXTYPOS3;
	static int TEXTYPOS4;

	static int[] colourflow;
	static int ppage;
	static char[][] nameret;
	static int casualsavesize;

	// Match-3 board state
	static boolean foundmatches;
	static boolean matchrepeat;
	static int matchremoval;
	static float slidex,slidey;
	static int sliding;
	static int[] matchBoard;
	static int[] matchBoard2;
	static int[][] boardRefill;
	static int[] objectid,objecttrans,objectremove,objectcount;
	static int[] objectpara1,objectpara2,objectpara3;
	static float[] objectrotate;
	static float[] objectx,objecty,objectdx,objectdy,objectfall;
	static float[] objectscale,objectscalew,objectscaleh;
	static int[] pobjectx,pobjecty;
	static int[] objectcol;
	static int[] objectslidex,objectslidey;
	static int[] objectmatch,objectmatchkill,objectbigbird,objectelectrify,objectmatchwigglepnt,objectelecmove,objectexplode;
	static int[] objectdir,objectblink,objectbob,objectflyframe;
	static int followcol;
	static int totalmoves;
	static int bigbirdtot;
	static int[] bigbirdcolumn,bigbirdcolour;
	static int[] cppobjectx,cppobjecty;
	static int[] cpobjectcol,cpobjectid,cpobjectmatch,cpobjectmatchkill,cpobjectbigbird,cpobjectelectrify,cpobjectexplode,cpobjectelecmove;
	static int boardx,boardy;

	static int gridstartx,gridstarty,gridendx,gridendy;

	static int showelectrify;
	static int electrifyblockframe;

	static int[][] BCOLORS;
	static int[] BCOLORSLEN;

	static int totaltasks;
	static int[] taskcols,taskamounts,taskcolsgot,taskcolsgotshow,taskfade;
	static int taskstartx,taskstarty,taskgapx,taskgapy;
	static int taskmovespeed;
	static int removespeed;
	static int eggstartx,eggstarty;
	static boolean slidehor,slidever;
	static int slidehdiff,slidevdiff;
	static int repeatmatchcount;
	static int totalcombos;
	static int doeggshine;
	static int eggshinecount;
	static float eggpingscale,eggpingtrans;
	static int[][] tasks;
	static int[] matchwiggle;
	static int[] boardRows;
	static int[] followString;

	static int[] COLORS;

	static int[][] eyesx,eyesy;

	static float birdbob[];

	/**
	 * Unlike the static fields above, these fields belong to each renderer instance.
	 */
	int bdragY,bpdragY;
	ByteBuffer buffer;
	int correctmessage;
	float correctscale;
	int hintangle,hintlength,hintx,hinty;
	boolean initClock;
	int letterhighlight,letterhighlightcount,letterselect;
	float levelcompletedropdown;
	Resources mRes;

	//Buffers to contain vertex and uv coordinates		
	FloatBuffer mTextureBuffer;
	FloatBuffer mTextureBuffer3;
	FloatBuffer mVerticesBuffer;

	float norot;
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

	boolean freeversion=false;
	boolean advertson=true;

	// Holding images as textures
	Bitmap []bitmaps = new Bitmap[700];
	Fluffy fluffy=null;
	int bitmapwidth[]=new int[700];
	int bitmapheight[]=new int[700];
	int isbigsprite[]=new int[700];

	// Store data after textures loaded
	int savedata[]=new int[2000];

	int ranknumber=0,taptime=0,touching=0;
	int device_width=0,device_height=0,test=0;
	/**
	 * 698 images fit inside the 700-slot image tables. Going past 700 requires enlarging bitmaps,
	 * bitmapwidth, bitmapheight, isbigsprite, textures and mTextureId together.
	 */
	int totalimages=698;
	int threadtype=0;

	/**
	 * A value of 1.0 means no scaling and xAdjust 0 means no horizontal shift.
	 */
	float scaleX=1.0f,scaleY=1.0f,scale=1.0f;
	float xAdjust=0.0f;
	float touchscaleX=1.0f,touchscaleY=1.0f,touchscale=1.0f;
	boolean keepaspect=false;
	boolean waspaused=false;
	boolean exitgame=false;
	int showadvert=0;
	int showachievedesc=-1;
	int testvar=0;

	int totalfacebookscores=0,totalfacebookfriends=0;
	
	int nofacebook=0;

	/**
	 * There are 20 thresholds in ascending order, from 500 to 100000, followed by 9999999 as a
	 * final entry far above the rest. New thresholds must keep the ascending order.
	 */
	int[] rankpoints={500,1000,3000,5000,8000,10000,15000,20000,25000,30000,35000,40000,45000,50000,60000,70000,85000,90000,100000,9999999};

	public int[] textures= new int [700];
	public int[] mTextureId= new int [700];	

	int timer=0;

	/**
	 * Holds 4 corners as x,y pairs, 8 floats in all.
	 */
	float[] spriteVertices={0,0,0,0,0,0,0,0};
	/**
	 * Texture corners are listed in the order (0,0), (1,0), (0,1), (1,1). Corners written into
	 * spriteVertices must follow the same order so each one gets its matching texture coordinate.
	 */
	float[] spriteTexcoords={0,0,1,0,0,1,1,1};
	short[] spriteTexcoords2;
	float[] spriteTexcoords3;
	float[] spriteVertices2;

	long gamephasedelay;
	long gametimer;
	int timesup;
	int testhigh;
	int timetaken;
	int correctlevelcount;
	boolean yesnoinit;
	int levelcomplete,levelcompletephase;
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
	float menuypos,menuxpos;
	float backxoffset;
	int menutransitionto,menutransitioncount;
	int menuintransition;
	int transitionback;
	float loadbarpos;
	int loadbarfade;
	int globalscores;
	int allfally;
	float modetransition,modescrollx,modescale,modescale2;int modealpha,modecurve;
	float pmodetransition,pmodescrollx,pmodescale,pmodescale2;int pmodealpha,pmodecurve;
	int howtoplayshown;
	int hinttime;
	int showhint;
	int flyframe;
	int pausephase;
	int savethegame,loadthegame;
	int[] savedgame;
	int gamestarts;
	int logoblink;
	int playtimes;
	int totaleggscollected;
	int totalbigbirds;
	boolean collectingegg;
	int[] linebounce,linebouncetype;
	int[] birdsybouncepnt;
	float[] lcbirdx,lcbirdy,lcbirdxgoto,lcbirdygoto,lcbirddx,lcbirddy;
	int[] lcbirdanim,lcbirdon,lcbirdcount,lcbirdblink;
	int nextlcbird,nextlcbirdx;
	float enternameopacity,enternamescale;
	float scorescrollx[];int[] scorescrollxdelay;int[] scorescrollopacity,menubuttonopacity;float[] menubuttonscale;float[] fullmenubuttonopacity;
	char[] chrtemp;
	float clockanglegoto;
	char[] initword;

	int [][] hsorder;
	int[] playerbestscores;
	String [][] highscorenames;
	char[][] testit;
	int numtextlines;
	char[][] textlines;
	int[] fontxy;
	int[] puzzlelevelratings,puzzlelevelmaxmoves;
	int[][] puzzles,puzzlesstart;
	int[] highscorestotal;
	int[][] highscores;

	// Light and Material properties
	float lightPosition[];

	float lightShininess;

	// Perspective variables
	float zNear;
	float zFar;
	float fieldOfView;

	int tapX;
	int tapY;
	int tapStartX;
	int tapStartY;

	int dragX[];
	int dragY[];
	int dragXDistance;
	int dragYDistance;
	int pdragX[];
	int pdragY[];
	int touchhold;

	int soundon,soundfxon,vibrationon;
	int playsfx,stopsfx;
	int loadallgraphics;
	int popupon;
	int distance;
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
	int setMusicVolume,setFXVolume;
	int publishchallenge;
	int gametype;
	int publishnetworkscore;
	int grabHighScoreTable;
	int sprloadnum;
	int loadbigbird;
	int canvas_width,canvas_height;
	int goGameCenter;
	int gamemode;
	int scorestype;
	boolean gotLeaderBoard;
	int tapReleaseX,tapReleaseY;
	boolean gamecenteravailable;
	int submitAchievement;
	boolean flipped;
	int currentloadedLevel;
	int invalidwait;
	int setScoreloopHighScore;
	long timeinmillis,stimeinmillis;
	long settime;
	long time,ptime;
	long seconds,minutes;

	float saccelx,saccely,daccelx,daccely,psaccelx,psaccely;

	int unpausepage;
	int psoundon,psoundfxon,pvibrationon;
	int ntouchhold;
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

	float menustartpulse[];int menustartpulsepnt;

	float[] training_icons_startx,training_icons_starty;int[] training_icons_startc;
	float[] mainmenu_icons_startx,mainmenu_icons_starty;int[] mainmenu_icons_startc;

	float[] vertexBuffer;
	String[] testnames;
	int[] partcols;
	int[] testset;
	int wigglesound;
	float[] pointssquishopen;
	String[] ranks;
	String[] ranknames;
	int[] birdsybounce;

	int[] bigbirdreds1,bigbirdgreens1,bigbirdblues1;
	int[] bigbirdreds2,bigbirdgreens2,bigbirdblues2;

	int[] coltottab;
	int coltottabpnt;
	int[] cmatchtable;
	int cmatches;

	int showachievement;
	float showachievey;
	int showachievealpha;
	int showachieveon;
	int[] numgaps;
}
