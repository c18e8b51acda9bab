package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
	static int birdxoffset = 42;
	static int birdyoffset = 44;
	
	/**
	 * Parallel with febirdanimsy, so both arrays must keep four entries.
	 */
	static int[] febirdanims = {0,42,10,42};
	static int[] febirdanimsy = {0,1,2,1};
	static int[] messageon = new int[8];
	static int[] messagey = new int[8];
	static int[] messagecount = new int[8];
	static int bigtextscrolly = 0;
	static int[] bigtextscrollyhigh = new int[12];
	static int pbigtextscrolly = 0;
	static float bigtextscrollyspeed = 0;
	static int totalwrappedtext = 0;
	static int restart = 0;
	static int gotonextlevel = 0;
	static boolean fromgame = false, fromfacebookquestion = false, fromentername = false;
	static boolean gameinprogress = false, facebookquestionasked = false;
	static char[]snum = new char[8];
	static char[]playername = new char[14];
	static char[]playernumber = new char[14];
	static char[]playerword = new char[14];
	static int playernamepos=0, playernumberpos=0;
	static float[]scrolllayerx = new float[16];
	static float[]scrolllayery = new float[16];
	static long intro2timer = 0;
	static boolean restarttheme = false;
	/**
	 * The names, positions and scores are parallel arrays of ten, with scores in descending order.
	 */
	static String[]shighscorenames = {"PUFFIN","SPARROW","FINCH","TERN","PLOVER","HERON","EGRET","LARK","SWIFT","OWL"};
	static int hspos = 0;
	static String[]highscorepos = {"1","2","3","4","5","6","7","8","9","10"};
	static int[]shighscores = {1000,780,640,500,440,320,280,266,240,200};
	/**
	 * There are 27 entries: the letters in keyboard order, then an empty string.
	 */
	static String[]alpha = {"Q","W","E","R","T","Y","U","I","O","P","A","S","D","F","G","H","J","K","L","Z","X","C","V","B","N","M",""};
	
	static int canvas_midx = 240;
	static int canvas_midy = 160;
	static int highscorescrolly = 0;
	
	static long time_current = 0;
	static long time_adjust = 0;
	static long time_saved = 0;
	static int fading = 255;
	static int fadeto = 0;	
	static int fadeud = 1;	
	static int fadespeed = 20;
	
	/**
	 * The qwerty tables are parallel with 28 entries each, in on-screen key order. For a letter
	 * key, qwertytab holds its zero-based alphabet index, so Q gives 16 and W gives 22.
	 */
	static int[]qwertytab = {16,22,4,17,19,24,20,8,14,15,0,18,3,5,6,7,9,10,11,25,23,2,21,1,13,12,99,100};
	static int[]qwertyx = {0,47,96,144,191,240,288,336,384,432,23,72,119,168,216,264,311,360,408,71,120,167,216,264,312,360,414,383};
	static int[]qwertyy = {96,96,96,96,96,96,96,96,96,96,137,137,137,137,137,137,137,137,137,177,177,177,177,177,177,177,177,217};
	static int[]qwertyw = {48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,67,95};
	static int[]qwertyh = {37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37,37};
	/**
	 * Entries 48 to 57 are the ASCII codes of '0' to '9', listed in keypad order from '1' to '0'.
	 */
	static int[]numbertab = {49,50,51,52,53,54,55,56,57,48,100,101};
	static int highscoretableoffset = 0;
	static int scrolltogametype = 0;
	static float highscoretablescrollx = 0;
	static int restartgametype = -1;
	// particle attributes
	static float[]partx = new float[256];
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
	 * These are computed once at class load from canvas_midx: left 240>>1=120, right 240+120=360,
	 * middle 240. Changing canvas_midx later does not move them.
	 */
	static int TEXTLEFTPOS =(canvas_midx>>1);
	static int TEXTRIGHTPOS =(canvas_midx+TEXTLEFTPOS);
	static int TEXTMIDPOS = (canvas_midx);
	static int TEXTYPOS1 = 240;
	static int TEXTYPOS2 = 300;
	static int TEXTYPOS3 = 360;
	static int TEXTYPOS4 = 420;
	/**
	 * There are 16 steps. Red drops by 0x10 each step, from 0xff to 0x0f, while green and blue
	 * stay at 0xff.
	 */
	static int[]colourflow = {0xffffff,0xefffff,0xdfffff,0xcfffff,0xbfffff,0xafffff,0x9fffff,0x8fffff,0x7fffff,0x6fffff,0x5fffff,0x4fffff,0x3fffff,0x2fffff,0x1fffff,0x0fffff};
	static int ppage = 0;
	static char[][]nameret = new char[10][32];
	static int casualsavesize = 240;
	static boolean foundmatches = false;
	static boolean matchrepeat = false;
	static int matchremoval = 0;
	static float slidex = 0;
	static float slidey = 0;
	static int sliding = 0;
	static int[]matchBoard = new int[143];
	static int[]matchBoard2 = new int[143];
	static int[][]boardRefill = new int[7][6];
	/**
	 * The object arrays and their cp copies are parallel with 256 slots each.
	 */
	static int[]objectid = new int[256];
	static int[]objecttrans = new int[256];
	static int[]objectremove = new int[256];
	static int[]objectcount = new int[256];
	static int[]objectpara1 = new int[256];
	static int[]objectpara2 = new int[256];
	static int[]objectpara3 = new int[256];
	static float[]objectrotate = new float[256];
	static float[]objectx = new float[256];
	static float[]objecty = new float[256];
	static float[]objectdx = new float[256];
	static float[]objectdy = new float[256];
	static float[]objectfall = new float[256];
	static float[]objectscale = new float[256];
	static float[]objectscalew = new float[256];
	static float[]objectscaleh = new float[256];
	static int[]pobjectx = new int[256];
	static int[]pobjecty = new int[256];
	static int[]objectcol = new int[256];
	static int[]objectslidex = new int[256];
	static int[]objectslidey = new int[256];
	static int[]objectmatch = new int[256];
	static int[]objectmatchkill = new int[256];
	static int[]objectbigbird = new int[256];
	static int[]objectelectrify = new int[256];
	static int[]objectmatchwigglepnt = new int[256];
	static int[]objectelecmove = new int[256];
	static int[]objectexplode = new int[256];
	static int[]objectdir = new int[256];
	static int[]objectblink = new int[256];
	static int[]objectbob = new int[256];
	static int[]objectflyframe = new int[256];
	static int followcol = 0;
	static int totalmoves = 0;
	static int bigbirdtot = 0;
	/**
	 * All eight slots start at -1.
	 */
	static int[]bigbirdcolumn = {-1,-1,-1,-1,-1,-1,-1,-1};
	static int[]bigbirdcolour = {-1,-1,-1,-1,-1,-1,-1,-1};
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
	static int boardx = 180;
	static int boardy = 45;
	static int gridstartx = boardx-(birdxoffset>>1);
	static int gridstarty = boardy-(birdyoffset>>1);
	/**
	 * With the offsets of 42 and 44, the grid starts half a bird before the board: x 180-21=159, y
	 * 45-22=23. It ends seven birds right and six birds down: x 159+294=453, y 23+264=287.
	 */
	static int gridendx = gridstartx + (birdxoffset*7);
	static int gridendy = gridstarty + (birdyoffset*6);
	static int showelectrify = 0;	
	static int electrifyblockframe = 0;
	/**
	 * Each BCOLORSLEN entry must equal the length of the matching BCOLORS row: 7, 7 and 8.
	 */
	static int[][]BCOLORS = {{0,1,3,4,5,6,7},{0,1,7,3,4,5,6},{0,1,2,3,4,5,6,7}};
	static int[]BCOLORSLEN = {7,7,8};
	static int totaltasks = 0;
	static int[]taskcols = new int[16];
	static int[]taskamounts = new int[16];
	static int[]taskcolsgot = new int[16];
	static int[]taskcolsgotshow = new int[16];
	static int[]taskfade = new int[16];
	static int taskstartx = 57,taskstarty=68,taskgapx=12,taskgapy=16, taskmovespeed = 20, removespeed = 20;
	static int eggstartx = 53,eggstarty=15;
	static boolean slidehor=false, slidever=false;
	static int slidehdiff=0, slidevdiff=0;
	static int repeatmatchcount = 0, totalcombos=0, doeggshine=0, eggshinecount=0;
	static float eggpingscale=0.5f, eggpingtrans=0.5f;
	/**
	 * Every row ends with -1, and the last two rows hold only -1.
	 */
	static int[][]tasks = {
			{7,4,1,4,4,4,-1},{3,5,5,5,6,5,-1},{0,5,1,5,4,5,-1},{5,6,6,6,7,6,-1},{7,5,1,5,4,5,-1},
			{3,6,5,6,6,6,-1},{0,6,1,6,4,6,7,6,-1},{5,7,6,7,0,7,3,7,-1},{0,6,1,6,2,6,-1},
			{3,6,4,6,5,6,6,6,-1},{7,6,0,6,1,6,2,6,-1},{3,7,4,7,5,7,6,7,-1},{-1},{-1}};
	/**
	 * The wave swings from 0 to -3, up to +3 and back to 0 over 13 steps, then holds at 0 for the
	 * last five.
	 */
	static int[]matchwiggle = {0,-1,-2,-3,-2,-1,0,1,2,3,2,1,0,0,0,0,0,0};

	// board rows, follow string, colour ids, eye offsets and bird bob heights
	static {
		// 42 equals 7 columns times 6 rows, the same grid as boardRefill.
		boardRows = new int[42];
		followString = new int[70];
		COLORS = new int[]{0,1,2,3,4,5,6,7,8};
		eyesx = new int[][]{{-3,-3,-3,-3,-2,-1,0,1},{-1,0,1,2,3,3,3,3},{-3,-3,-3,-3,-2,-1,0,1},{-1,0,1,2,3,3,3,3},{-3,-3,-3,-3,-2,-1,0,1},{-3,-3,-3,-3,-2,-1,0,1},{-3,-3,-3,-3,-2,-1,0,1},{-3,-3,-3,-3,-2,-1,0,1}};
		eyesy = new int[][]{{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3},{-3,-2,-1,0,1,2,3,3}};
		// The bob sinks from -1 to -4 and climbs back to 0 over eight frames.
		birdbob = new float[]{-1,-2,-3,-4,-3,-2,-1,0};
	}
}
