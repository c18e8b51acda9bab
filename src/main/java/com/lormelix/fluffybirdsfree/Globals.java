/*
 * Holds the game's fixed lookup data as compile-time constants: one table of display strings plus
 * integer ids for text, layout flags, fonts, screens, graphics, sounds, network states and
 * sprites. The TXT_ ids select entries of alltext. The other groups are plain integer codes: their
 * values, not their names, identify a screen, image, sound or state. alltext is kept in step with
 * the TXT_ ids only by position, so inserting or removing a string moves every later entry.
 * Several groups are laid out arithmetically, so a member can be reached by adding an offset to a
 * base id.
 */
package com.lormelix.fluffybirdsfree;

/**
 * As an interface, every field is implicitly public, static and final. A class that implements it
 * can use the names unqualified, and nothing here is per-instance, so every user sees the same
 * values.
 */
interface Globals
{
	public static final String 	VERSION		= "v 0.0.7";

	/**
	 * Text table indexed by the TXT_ ids below, holding 139 entries, 0 to 138. The reference is
	 * implicitly final, but Java still lets any code overwrite single elements. Entries are
	 * matched to ids only by position, so removing or inserting one shifts every later string and
	 * would need the same shift in each TXT_ constant after it. Blank and single-space entries
	 * hold their slots for this reason. Multi-line texts carry their own line breaks, and each
	 * inline TXT_ marker names the id of the entry after it.
	 */
	public static String		alltext[]	= {"ENGLISH",
											   "SELECT",
											   "EXIT",
											   "BACK",
											   "CONTINUE",
											   "RETRY",
											   "BUY",
											   "NO",
											   "YES",
											   "Paused",
											   "Continue",
											   "Loading",
											   "Game Suspended - Touch screen to continue.",
											   "GAME PAUSED",
											   "DEMO",
											   "MAIN MENU",
											   "DELETE",
											   "PLAY",
											   "Options",
											   "Help",
											   "Quit Game",
											   "About",
											   "MORE GAMES",
											   "BUY FULL VERSION",
											   "Exit Game",
											   "Exit",
											   "Music",
											   "ENABLE SOUND?",
											   "OFF",
											   "ON",
											   "ENABLE VIBRATION?",
											   "VIBRATION ON",
											   "VIBRATION OFF",
											   "This will reset the highscores and collectables. Are you sure?",
											   "Exit Game",
											   "Your game has been reset.",
											   "Are you sure?",
											   "Are you sure you want to exit Fluffy?",
											   "Thank you for playing this demo of Drift Away. Press BUY to purchase the full version of this beautiful game.",
											   "Thank you for playing this DEMO.\n\nBuy the full version now from your operators games channel.",
											   "",
											   "\n\n\nCopyright 2010 Acmesoft Ltd. \nAll rights reserved.\n\nCREDITS\n\n--Designed By--\nAlan Reed\n\n--Programming--\nBen Carter\n\n--Graphics--\nChris Hale\n\n--Music & FX--\nAcmesoft\n\n--QA Team--\nDana Reed\nErin Moss\nFay Lund\nGreg Reed\n\nTM & Copyright 2010 Acmesoft Ltd. \nAll rights reserved.\n\nwww.acmesoft.example\n\nsupport@acmesoft.example",
											   " ",
											   "TUTORIAL",
											   "VIBRATION",
											   "Difficulty",
											   "Reset",
											   "CREDITS",
											   "CANCEL",
											   "Congratulations!\nYou got a new high score playing",
											   "Scores",
											   "How To Play",
											   "USING MAIN MENU",
											   "DEMO VERSION",
											   "TUTORIAL",
											   "USING PAUSE MENU",
											   "\n\nHOW TO PLAY\n\nMoney In The Bank\n\nA piggy bank will be displayed on screen. Coins of various denominations will drop from the top of the screen intro the piggy bank. Coins will also drop out. The aim of the game is for the player to state the amount remaining inside the piggy bank at the end of the sequence.\n\nCheck Your Balance\n\nA number of grocery bags will appear at the top of the screen with the weight of each one written on them.The player must place all the grocery bags on the seesaw making sure that when it finally rests it is balanced evenly with each side's total amounts the same.\n\nMemory Recall\n\nA number of objects will move across the screen from right to left on a conveyor belt. Once the last object has moved off screen, a grid containing the objects that appeared on the conveyor belt will appear on screen. The player must then tap the objects in the order that they appeared on the conveyor belt.\n\nFlip & Pin\n\nThe player flips differently shaped tiles around a 12 x 12 grid by tilting the handset in the direction required. One the grid there are highlighted areas which the player must cover with the available shapes. The level is complete when the area is completely covered by the shapes. The player can use pins to fix the tiles into position and prevent them from moving by tapping the tile they want to pin down. Tapping the pin again removes it from the tile. \n\nGOOD LUCK! ",
											   " -\nExit application and go to wap page (if available)\n\n",
											   " -\nExit application and purchase full version (if available)\n\n",
											   " ",
											   " ",
											   "Would you like to run the tutorial?",
											   /*TXT_LANGUAGE5*/
											   "ENGLISH",
											   /*TXT_SELECT5*/
											   "Select",
											   /*TXT_EXIT*/
											   "Exit",
											   /*TXT_BACK*/
											   "Back",
											   /*TXT_CONTINUE5*/
											   "Continue",
											   /*TXT_RETRY5*/
											   "Retry?",
											   /*TXT_BUY5*/
											   "BUY",
											   /*TXT_NO5*/
											   "No",
											   /*TXT_YES5*/
											   "Yes",
											   /*TXT_PAUSE5*/
											   "Paused",
											   /*TXT_CONTINUE6*/
											   "Continue",
											   /*TXT_LOADING5*/
											   "LOADING",
											   /*TXT_GAMESUSPENDED5*/
											   "Game Suspended - Touch screen to continue.",
											   /*TXT_RESUME*/
											   "You have a saved game in progress.",
											   /*TXT_CHANGEMUSIC*/
											   "Ipod",
											   /*TXT_GOTOFACEBOOK*/
											   "FACEBOOK",
											   /*TXT_GOTOMAIL*/
											   "EMAIL",
											   /*TXT_GOTPOINTS*/
											   "I scored",
											   /*TXT_PLAYING*/
											   " scored",
											   /*TXT_PUBLISH*/
											   "Do you want to publish your results ?",
											   /*TXT_SOUNDFX*/
											   "Sound",
											   /*TXT_SOUNDFX_OFF*/
											   "Sound Off",
											   /*TXT_SOUNDFX_ON*/
											   "Sound On",
											   /*TXT_FREESTUFF*/
											   "FREE STUFF",
											   /*TXT_SIGNUP*/
											   "Sign up to Acmesoft's free bulletin.",
											   /*TXT_PLEASEWAIT*/
											   "Please Wait",
											   /*TXT_SIGNUPSUCCESSFUL*/
											   "Thank you for signing up to Acmesofts iPhone Games Bulletin!",
											   /*TXT_ALREADYSIGNEDUP*/
											   "You are already registered with Acmesofts iPhone Games Bulletin!",
											   /*TXT_UNABLETOSIGNUP*/
											   "We were unable to sign you to Acmesofts iPhone Games Bulletin at this time. Please try again later!",
											   /*TXT_INVALIDEMAIL*/
											   "Invalid Email. Please enter your email address again.",
											   /*TXT_UNABLETOCONNECT*/
											   "Unable to connect. Please try later.",
											   /*TXT_ENTERNAME*/
											   "Enter Name",
											   /*TXT_MUSICOFF*/
											   "Music",
											   /*TXT_MUSICON*/
											   "Music",
											   /*TXT_WAYPOINT*/
											   "Waypoint ",
											   /*TXT_WAYPOINTBONUS*/
											   "BONUS",
											   /*TXT_GAMEOVER*/
											   "GAME OVER",
											   /*TXT_ACHIEVEMENTS*/
											   "Flown Away!",
											   "As light as a feather!",
											   "45,000 wings!",
											   "80,000 x chirp,chirp!",
											   "A full nest!",
											   "11 Cuckoo kids!",
											   "Big fat birdy!",
											   "Gone cuckoo!",
											   "Fluffy puzzled!",
											   "Puzzle king!",
											   /*TXT_MOREGAMESDESC*/
											   "Give it a go! Bubble Popp is an underwater bubble shooter game with great slingshot controls.",
											   "Jungle Jewels is pure addictive fun! Form groups of 3 valuable jewels in the mysterious Asian temple.",
											   "If you like card games you'll love Maya Pyramid. It's a variation of the 'Pyramid' solitaire game.",
											   "Cleopatra's Pyramid is a unique Pyramid Solitaire card game. Great graphics & 212 levels!",
											   "Jungle Jewels HD is a colorful match 3 puzzle game for your iPad. Enjoy the beautiful HD artwork.",
											   /*TXT_RATENOW*/
											   "Are you enjoying playing Fluffy?\n\nIf so,please support us\nby rating it on the\nApp Store.",
											   /*TXT_YOURHIGHESTSCOREIN*/
											   "You're highest score in",
											   /*TXT_SCOREMODES*/
											   "Casual mode is",
											   "Relaxation mode is",
											   "Puzzle mode is",
											   /*TXT_ACHIEVE_DESCRIPTIONS*/
											   "Play Fluffy Birds 10 times!",
											   " ",
											   "Score more than",
											   "25,000 points!",
											   "Score more than 45,000",
											   "points in Casual mode!",
											   "Score more than 80,000",
											   "points in Casual mode!",
											   "Collect all 12 eggs",
											   "in one game!",
											   "Collect 11 eggs",
											   "in one game!",
											   "Match 5 big birds",
											   "in one game!",
											   "Play Fluffy Birds",
											   "100 times!",
											   "Complete 10 puzzles!",
											   " ",
											   "Complete 20 puzzles!",
											   " "
											  };

//ids for text (all game)

	public static final int TXT_LANGUAGE	= 0;
	/**
	 * Sentinel for no text. It lies outside alltext's range, so alltext[TXT_NONE] throws
	 * ArrayIndexOutOfBoundsException; test for it before any lookup.
	 */
	public static final int TXT_NONE		= -1;

	/**
	 * The first block, entries 0 to 61, holds mostly capitalised labels. TXT_CONTINUE to TXT_YES
	 * point to 4 to 8 here. The exit and back labels used by TXT_EXIT and TXT_BACK come from the
	 * later block at 64 and 65, not from entries 2 and 3.
	 */
	public static final int TXT_CONTINUE	= 4;
	public static final int TXT_RETRY		= 5;
	public static final int TXT_BUY			= 6;
	public static final int TXT_NO			= 7;
	public static final int TXT_YES			= 8;

	/**
	 * 9 and 10 hold "Paused" and "Continue" in mixed case; the all-capitals pause text is
	 * TXT_GAMEPAUSED at 13.
	 */
	public static final int TXT_PAUSE		= 9;
	public static final int TXT_CONTINUE2	= 10;

	public static final int TXT_LOADING		= 11;
	/**
	 * Entry 12 has the same text as entry 74, TXT_GAMESUSPENDED5, in the second block.
	 */
	public static final int TXT_GAMESUSPENDED		= 12;
	public static final int TXT_GAMEPAUSED		= 13;
	public static final int TXT_DEMO		= 14;
	public static final int TXT_MAIN_MENU	= 15;
	public static final int TXT_DELETECAPS  = 16;

	/**
	 * 17 to 25 are menu labels in array order: PLAY, Options, Help, Quit Game, About, MORE GAMES,
	 * BUY FULL VERSION, Exit Game and Exit.
	 */
	public static final int TXT_PLAY		= 17;
	public static final int TXT_OPTIONS		= 18;
	public static final int TXT_HELP		= 19;
	public static final int TXT_QUIT_MENU	= 20;
	public static final int TXT_ABOUT		= 21;
	public static final int TXT_BUYMORE		= 22;
	public static final int TXT_BUYGAME		= 23;
	public static final int TXT_EXIT_GAME	= 24;
	public static final int TXT_EXIT2		= 25;
	/**
	 * TXT_SOUNDS is entry 26, whose text is "Music"; the sound-effect labels are TXT_SOUNDFX and
	 * its on and off forms at 82 to 84.
	 */
	public static final int TXT_SOUNDS		= 26;
	public static final int TXT_ENABLE_SOUND	= 27;
	public static final int TXT_OFF			= 28;
	public static final int TXT_ON			= 29;
	public static final int TXT_ENABLE_VIBRATION	= 30;
	public static final int TXT_VIBRATION_ON	= 31;
	public static final int TXT_VIBRATION_OFF	= 32;
	/**
	 * By position, 33 is the reset warning, 34 is "Exit Game", 35 is the notice that the game was
	 * reset, 36 is "Are you sure?" and 37 is the question about exiting. TXT_CONFIRMEXIT holds 34
	 * and TXT_CON_BUYMORE holds 37.
	 */
	public static final int TXT_CONFIRM_RESET	= 33;
	public static final int TXT_CONFIRMEXIT		= 34;
	public static final int TXT_GAME_WAS_RESET	= 35;
	public static final int TXT_ARE_YOU_SURE	= 36;
	public static final int TXT_CON_BUYMORE		= 37;
	public static final int TXT_DEMO_MESSAGE	= 38;
	public static final int TXT_DEMO_MESSAGE2	= 39;
	/**
	 * 41 is the full credits block. It opens with three line breaks and is split by further breaks
	 * into headed sections. 42 is a single space.
	 */
	public static final int TXT_ABOUT_TEXT		= 40;
	public static final int TXT_CREDITS_TEXT	= 41;
	public static final int TXT_ABOUT_URL		= 42;
	/**
	 * 43 and 54 both hold "TUTORIAL", and 24 and 34 both hold "Exit Game", so two equal strings
	 * here can still have different ids.
	 */
	public static final int TXT_TUTORIAL		= 43;
	public static final int TXT_VIBRATION		= 44;
	public static final int TXT_DIFFICULTY		= 45;
	public static final int TXT_RESET			= 46;
	public static final int TXT_CREDITS			= 47;
	public static final int TXT_CANCEL			= 48;
	/**
	 * Entry 49 ends in "playing" with no trailing space, so anything joined after it needs its own
	 * leading separator.
	 */
	public static final int TXT_CONGRATS		= 49;
	public static final int TXT_HIGHSCORES		= 50;
	/**
	 * The five help titles are consecutive, so TXT_HTITLE_0 + n gives title n. For example, n = 2
	 * gives 53, "DEMO VERSION", and n = 4 gives 55, "USING PAUSE MENU".
	 */
	public static final int TXT_HTITLE_0		= 51;
	public static final int TXT_HTITLE_1		= 52;
	public static final int TXT_HTITLE_2		= 53;
	public static final int TXT_HTITLE_3		= 54;
	public static final int TXT_HTITLE_4		= 55;
	/**
	 * 56 is the multi-paragraph help text. 57 and 58 each begin with a space, a dash and a line
	 * break, then describe an exit action. 59 and 60 are single spaces, which keep 61 and
	 * everything after it in place.
	 */
	public static final int TXT_HELP_0			= 56;
	public static final int TXT_HELP_2_MORE		= 57;
	public static final int TXT_HELP_2_FULL		= 58;
	public static final int TXT_HELP_2_END		= 59;
	public static final int TXT_HELP_3			= 60;
	public static final int TXT_DOYOUWANTTUTORIAL	= 61;

	/**
	 * The second block repeats entries 0 to 12 at 62 to 74, in the same order with different
	 * capitalisation or wording. Each id here is the matching first-block id plus 62: TXT_RETRY5 =
	 * 5 + 62 = 67, whose text is "Retry?" where entry 5 has "RETRY".
	 */
	public static final int TXT_LANGUAGE5	= 62;
	public static final int TXT_SELECT5		= 63;
	public static final int TXT_EXIT		= 64;
	public static final int TXT_BACK		= 65;
	public static final int TXT_CONTINUE5	= 66;
	public static final int TXT_RETRY5		= 67;
	public static final int TXT_BUY5		= 68;
	public static final int TXT_NO5			= 69;
	public static final int TXT_YES5		= 70;
	public static final int TXT_PAUSE5		= 71;
	public static final int TXT_CONTINUE6	= 72;
	public static final int TXT_LOADING5	= 73;
	public static final int TXT_GAMESUSPENDED5	= 74;
	/**
	 * From 75 to 98 ("GAME OVER") each id names a single entry; the ids from 99 on mark the first
	 * entry of a run.
	 */
	public static final int TXT_RESUME	= 75;
	public static final int TXT_CHANGEMUSIC	= 76;
	public static final int TXT_GOTOFACEBOOK	= 77;
	public static final int TXT_GOTOMAIL	= 78;
	/**
	 * 80 begins with a space, so it can be appended directly after other text; 79 does not.
	 */
	public static final int TXT_GOTPOINTS	= 79;
	public static final int TXT_PLAYING	= 80;
	public static final int TXT_PUBLISH	= 81;

	public static final int TXT_SOUNDFX			= 82;
	public static final int TXT_SOUNDFX_OFF		= 83;
	public static final int TXT_SOUNDFX_ON		= 84;

	public static final int TXT_FREESTUFF		= 85;
	public static final int TXT_SIGNUP			= 86;
	public static final int TXT_PLEASEWAIT		= 87;
	/**
	 * Sign-up outcomes occupy 88 to 92 in this order: success, already registered, failure,
	 * invalid address, no connection.
	 */
	public static final int TXT_SIGNUPSUCCESSFUL	= 88;
	public static final int TXT_ALREADYSIGNEDUP	= 89;
	public static final int TXT_UNABLETOSIGNUP	= 90;
	public static final int TXT_INVALIDEMAIL	= 91;
	public static final int TXT_UNABLETOCONNECT	= 92;
	public static final int TXT_ENTERNAME		= 93;
	/**
	 * 94 and 95 both hold "Music", so choosing between them does not change the text shown.
	 */
	public static final int TXT_MUSICOFF		= 94;
	public static final int TXT_MUSICON			= 95;
	/**
	 * "Waypoint " keeps a trailing space, which separates it from whatever is appended.
	 */
	public static final int TXT_WAYPOINT		= 96;
	public static final int TXT_WAYPOINTBONUS	= 97;
	public static final int TXT_GAMEOVER		= 98;
	/**
	 * First of ten achievement titles at 99 to 108, reached as TXT_ACHIEVEMENTS + i for i from 0
	 * to 9; i = 9 gives 108, "Puzzle king!".
	 */
	public static final int TXT_ACHIEVEMENTS	= 99;
	/**
	 * Five description strings, 109 to 113. Their count matches the five SPRITE_MOREGAMES ids, 26
	 * to 30, and TXT_RATENOW follows at 114.
	 */
	public static final int TXT_MOREGAMESDESC	= 109;
	public static final int TXT_RATENOW			= 114;
	public static final int TXT_YOURHIGHESTSCOREIN	= 115;
	/**
	 * Three mode phrases at 116 to 118, in the order casual, relaxation, puzzle.
	 */
	public static final int TXT_SCOREMODES			= 116;
	/**
	 * Descriptions come as two lines per achievement, ten pairs from 119 to 138, which are the
	 * last entries of the array. Achievement i uses TXT_ACHIEVE_DESCRIPTIONS + 2i and the index
	 * after it, and its title is TXT_ACHIEVEMENTS + i. For i = 2: the title is 101, "45,000
	 * wings!", and the lines are 123 and 124, "Score more than 45,000" and "points in Casual
	 * mode!". Pairs whose second line is a single space read as one line.
	 */
	public static final int TXT_ACHIEVE_DESCRIPTIONS			= 119;

//------------------------------------------------------------------------------------

//positioning
	public static final int TOPLEFT		= 1;	//xy coords represent top left of area
	/**
	 * The nine anchors are distinct powers of two, 1 to 256, in bits 0 to 8. Several can be OR'd
	 * into one int and each tested with &; for example, TOPCENTRE | MIDRIGHT is 2 + 32 = 34.
	 */
	public static final int TOPCENTRE	= 2;
	public static final int TOPRIGHT	= 4;
	public static final int MIDLEFT		= 8;
	public static final int MIDCENTRE	= 16;
	public static final int MIDRIGHT	= 32;
	public static final int BOTTOMLEFT	= 64;
	public static final int BOTTOMCENTRE	= 128;
	public static final int BOTTOMRIGHT	= 256;

	/**
	 * The H anchors are the same nine shifted left by nine bits: HTOPLEFT = 1 << 9 = 512 and
	 * HBOTTOMRIGHT = 256 << 9 = 131072. They use bits 9 to 17, so they never overlap the first
	 * set, and (flags >> 9) & 511 gives a value in the first set's encoding.
	 */
	public static final int HTOPLEFT	= 512;	//xy coords represent top left of area
	public static final int HTOPCENTRE	= 1024;
	public static final int HTOPRIGHT	= 2048;
	public static final int HMIDLEFT	= 4096;
	public static final int HMIDCENTRE	= 8192;
	public static final int HMIDRIGHT	= 16384;
	public static final int HBOTTOMLEFT	= 32768;
	public static final int HBOTTOMCENTRE	= 65536;
	public static final int HBOTTOMRIGHT	= 131072;

	/**
	 * HXFLIP and HXFLIPABLE take bits 18 and 19, so all twenty flags from 1 to 524288 fit in one
	 * int without collision. TRANSLUCENT below has the same value as TOPCENTRE, so it is not part
	 * of this bit set.
	 */
	public static final int HXFLIP		= 262144;
	public static final int HXFLIPABLE	= 524288;

//general purpose alpha
	public static final int TRANSLUCENT	= 2;

//main totals
	public static final int totalobjects	= 256;
	/**
	 * Both totals are 256. As counts, they allow indices from 0 to 255.
	 */
	public static final int totalparts	= 256;

//------------------------------------------------------------------------------------

	public static final int FONT_GAME_CHARSPACE = -2;

	/**
	 * Signed spacing values grouped by font, giving a character figure, a line figure or both. Of
	 * those shown, only the menu line spacing is positive, and the large font's line spacing is
	 * zero.
	 */
	public static final int FONT_MNU_LINESPACE	= 6;

	public static final int FONT_MED_LINESPACE	= -6;

	public static final int FONT_SML_CHARSPACE	= -4;
	public static final int FONT_SML_LINESPACE	= -10;

	public static final int FONT_LRG_CHARSPACE	= -3;
	public static final int FONT_LRG_LINESPACE	= 0;

//colours
	public static final int SMLFONT			= 1;
	/**
	 * Several font names share a value. SMLFONT, SMLFONT_YELLOW and SMLFONT_WHITE are all 1, and
	 * LRGFONT and MENUFONT are both 3, so each such set selects one font. MNUFONT is 4, a
	 * different value from MENUFONT despite the similar name.
	 */
	public static final int SMLFONT_YELLOW	= 1;
	public static final int SMLFONT_WHITE	= 1;
	public static final int MEDFONT			= 2;
	public static final int LRGFONT			= 3;
	public static final int MENUFONT		= 3;
	public static final int MNUFONT			= 4;
	public static final int MEDFONT2		= 6;
	public static final int SMLFONT2		= 5;
	public static final int GIANTFONT		= 7;

//databases
	public static final int RTDEPACK		= 0;
	public static final int SCREENRES		= 1;

//game screens, or blocks
	public static final int SCREEN_INITIALISE		= 0;
	/**
	 * Screen ids run from 0 to 60 with no gaps and no repeats, 61 in all. A new screen needs a
	 * value not yet taken, such as 61.
	 */
	public static final int SCREEN_INTRO			= 1;
	public static final int SCREEN_SPLASH			= 2;
	public static final int SCREEN_GAMEPLAY			= 3;
	public static final int SCREEN_MAINMENU			= 4;
	public static final int SCREEN_HOWTOPLAY		= 5;
	public static final int SCREEN_GAMEOPTIONS		= 6;
	public static final int SCREEN_OPTIONS			= 7;
	public static final int SCREEN_HELP				= 8;
	public static final int SCREEN_ABOUT			= 9;
	public static final int SCREEN_HIGHSCORES		= 10;
	public static final int SCREEN_SOUNDSONOFF		= 11;
	public static final int SCREEN_VIBRATIONONOFF	= 12;
	public static final int SCREEN_RESET			= 13;
	public static final int SCREEN_USING_MAINMENU	= 14;
	public static final int SCREEN_USING_PAUSEMENU	= 15;
	public static final int SCREEN_DOYOUWANTTUTORIAL	= 16;
	public static final int SCREEN_TOTUP	= 17;
	public static final int SCREEN_PAUSE		= 18;
	public static final int SCREEN_ENTERNAME			= 19;
	public static final int SCREEN_TUTORIALSTART	= 20;
	public static final int SCREEN_RESUME_GAME	= 21;
	public static final int SCREEN_FACEBOOK		= 22;
	public static final int SCREEN_TUNES			= 23;
	public static final int SCREEN_MAIL				= 24;
	public static final int SCREEN_PUBLISH				= 25;
	public static final int SCREEN_BUYMORE				= 26;
	public static final int SCREEN_GOTOMAIL			= 27;
	public static final int SCREEN_SOUNDFXONOFF		= 28;
	public static final int SCREEN_ENTERWORD			= 29;
	public static final int SCREEN_FLIPBOOK			= 30;
	public static final int SCREEN_SCORELOOP		= 31;
	public static final int SCREEN_SCORELOOPSCORE	= 32;
	public static final int SCREEN_GAMECHOICE		= 33;
	public static final int SCREEN_TRAINING			= 34;
	public static final int SCREEN_CLASSIC_FINAL_SCORE			= 35;
	/**
	 * From 35 to 44 the declarations are out of numeric order: 37 comes before 40, 39, 36 and 38,
	 * and the last publish pair is 44 then 43. Each value in that span is used exactly once.
	 */
	public static final int SCREEN_BRAINSTRAIN_FINAL_SCORE		= 37;
	public static final int SCREEN_DO_YOU_WANT_TO_PUBLISH_TO_FACEBOOK		= 40;
	public static final int SCREEN_PUBLISH_TO_FACEBOOK						= 39;
	public static final int SCREEN_CASHBACK					= 36;
	public static final int SCREEN_FACEBOOK_QUESTION		= 38;
	public static final int SCREEN_PLAYAGAIN		= 41;
	public static final int SCREEN_QUITYESNO	= 42;
	public static final int SCREEN_DO_YOU_WANT_TO_PUBLISH_TO_TWITTER	= 44;
	public static final int SCREEN_PUBLISH_TO_TWITTER		= 43;
	public static final int SCREEN_PUBLISH_NETWORK_SCORE	= 45;
	public static final int SCREEN_INTRO2					= 46;
	public static final int SCREEN_PAUSE_OPTIONS			= 47;
	public static final int SCREEN_GAMEMODES				= 48;
	public static final int SCREEN_PUZZLESELECT				= 49;
	public static final int SCREEN_ACHIEVEMENTS		= 50;
	public static final int SCREEN_MOREGAMES		= 51;
	public static final int SCREEN_RATENOW			= 52;
	public static final int SCREEN_GORATENOW		= 53;
	public static final int SCREEN_RESTARTGAMEPLAY	= 54;
	public static final int SCREEN_NEXTPUZZLE		= 55;
	public static final int SCREEN_DOWNLOAD		= 56;
	public static final int SCREEN_EXITGAME		= 57;
	public static final int SCREEN_GOEXIT		= 58;
	public static final int SCREEN_GOBACK		= 59;
	/**
	 * SCREEN_RESTORE, at 60, is the highest screen id.
	 */
	public static final int SCREEN_RESTORE		= 60;		//to the current game

//graphic ids
	public static final int GFX_PLACEHOLDER		= 0;
	/**
	 * Graphic ids run 0 to 22 without gaps.
	 */
	public static final int GFX_TITLE			= 1;
	public static final int GFX_SPLASH1			= 2;
	public static final int GFX_ARROWS			= 3;
	public static final int GFX_OPTIONBUTTONS	= 4;
	public static final int GFX_PANEL			= 5;
//standard font stuff
	public static final int GFX_LETTERS			= 6;
	public static final int GFX_LETTERS2		= 7;
	public static final int GFX_LETTERS3		= 8;
	public static final int GFX_LETTERS4		= 9;
	public static final int GFX_LETTERS5		= 10;
	public static final int GFX_LETTERS6		= 11;
	public static final int GFX_LETTERS7		= 12;
//game objects
	public static final int GFX_LSELECT			= 13;
	public static final int GFX_POWERPLAY2		= 14;
	public static final int GFX_POWERPLAY3		= 15;
	public static final int GFX_GAMECORNER		= 16;
	public static final int GFX_GAMETOP			= 17;
	public static final int GFX_BLOBLARGE		= 18;
	public static final int GFX_BLOBMEDIUM		= 19;
	public static final int GFX_BLOBSMALL		= 20;
	public static final int GFX_INGAMELOGO		= 21;

	public static final int GFX_MENUBG	= 22;
	/**
	 * NUM_GFXS is one more than the highest GFX_ id, so an array of this length has a slot for
	 * every id. Adding a graphic at 23 would mean raising NUM_GFXS to 24.
	 */
	public static final int NUM_GFXS		= 23;

//SFX
	public static final int SFX_MATCHBIRDS1		= 2;
	public static final int SFX_MATCHBIRDS2		= 3;
	public static final int SFX_MATCHBIRDS3		= 4;
	public static final int SFX_MATCHBIRDS4		= 5;
	public static final int SFX_MATCHBIRDS5		= 6;
	public static final int SFX_MATCHBIRDS6		= 7;
	public static final int SFX_MATCHBIRDS7		= 8;
	public static final int SFX_THEMETUNE		= 1;
	public static final int SFX_BIGBIRDMATCH	= 9;
	public static final int SFX_COLLECTEGG		= 10;
	public static final int SFX_ELECTROBIRDBUILT= 11;
	public static final int SFX_ELECTROBIRDMATCH= 12;
	public static final int SFX_MATCH3EGGS		= 13;
	public static final int SFX_MATCH4EGGS		= 14;
	public static final int SFX_TIMEUP			= 15;
	public static final int SFX_BIRDSHAKE		= 16;

//------------------------------------------------------------------------------------

	public static final int 	IMG_FONT_SMALL			= 0;
	public static final int 	IMG_FONT_LARGE			= 1;
	public static final int 	NUM_FONTS				= 5;
	/**
	 * The HF_ font ids repeat the IMG_FONT_ values: 0 for small and 1 for large.
	 */
	public static final int		HF_FONT_SMALL			= 0;
	public static final int		HF_FONT_LARGE			= 1;

//------------------------------------------------------------------------------------
//
// FACEBOOK STATES
//
//------------------------------------------------------------------------------------
	public static final int FB_IDLE			= 0;
	/**
	 * Network states 0 to 12, each distinct, with FB_IDLE as 0.
	 */
	public static final int FB_SET_HIGH_SCORE	= 1;
	public static final int FB_GET_HIGH_SCORES	= 2;
	public static final int FB_GET_TOP_SCORES	= 3;
	public static final int FB_GETTING_NAMES	= 4;
	public static final int FB_GETTING_FRIENDS	= 5;
	public static final int FB_ERROR			= 6;
	public static final int FB_GET_UID	= 7;
	public static final int FB_POSTING_FEED	= 8;
	/**
	 * The four forced-log-in states, 9 to 12, each share a suffix with an earlier state:
	 * FB_POSTING_FEED (8), FB_GET_HIGH_SCORES (2), FB_GET_TOP_SCORES (3) and FB_SET_HIGH_SCORE
	 * (1).
	 */
	public static final int FB_FORCED_LOG_IN_TO_POST	= 9;
	public static final int FB_FORCED_LOG_IN_TO_GET_HIGH_SCORES	= 10;
	public static final int FB_FORCED_LOG_IN_TO_GET_TOP_SCORES	= 11;
	public static final int FB_FORCED_LOG_IN_TO_SET_HIGH_SCORE	= 12;

//------------------------------------------------------------------------------------
//
// GAME STATES
//
//------------------------------------------------------------------------------------
	public static final int	GAMESTATE_RESULTS	= 1;

//------------------------------------------------------------------------------------
//
// GAME SPRITES  Front end screen + misc level + game objects
//
//------------------------------------------------------------------------------------
	public static final int SPRITE_GAMEBACKDROP	= 1;
	/**
	 * Sprite ids are frame numbers. Declaration order does not follow value, and two names can
	 * share a value, so check the whole list before assigning a new id.
	 */
	public static final int SPRITE_GAMEBACKDROPOVERLAY= 2;
	public static final int SPRITE_GAMEBACKDROPOVERLAY2	= 3;
	public static final int SPRITE_SEESAWBOT	= 4;
	public static final int SPRITE_SACK			= 5;
	/**
	 * The score digits are consecutive, so SPRITE_NUM0 + d gives digit d from 0 to 9; d = 7 gives
	 * 13.
	 */
	public static final int SPRITE_NUM0			= 6;
	public static final int SPRITE_NUM1			= 7;
	public static final int SPRITE_NUM2			= 8;
	public static final int SPRITE_NUM3			= 9;
	public static final int SPRITE_NUM4			= 10;
	public static final int SPRITE_NUM5			= 11;
	public static final int SPRITE_NUM6			= 12;
	public static final int SPRITE_NUM7			= 13;
	public static final int SPRITE_NUM8			= 14;
	public static final int SPRITE_NUM9			= 15;

	/**
	 * The four tab egg frames are 16 to 19, so SPRITE_TABEGG1 + k - 1 gives the k-th.
	 */
	public static final int SPRITE_TABEGG1			= 16;
	public static final int SPRITE_TABEGG2			= 17;
	public static final int SPRITE_TABEGG3			= 18;
	public static final int SPRITE_TABEGG4			= 19;

	public static final int SPRITE_INFOCONNECT3			= 20;
	public static final int SPRITE_COLLECTBIRDS			= 21;
	/**
	 * PUZZLESTAR is 23 and PUZZLELEVELBAR is 22, declared in reverse value order.
	 */
	public static final int SPRITE_PUZZLESTAR			= 23;
	public static final int SPRITE_PUZZLELEVELBAR		= 22;
	public static final int SPRITE_PUZZLEOVERLAY		= 24;
	public static final int SPRITE_PUZZLELOCKED			= 25;
	/**
	 * Five consecutive ids, 26 to 30. SPRITE_MOREGAMES1 + i and TXT_MOREGAMESDESC + i step
	 * together for i from 0 to 4.
	 */
	public static final int SPRITE_MOREGAMES1			= 26;
	public static final int SPRITE_MOREGAMES2			= 27;
	public static final int SPRITE_MOREGAMES3			= 28;
	public static final int SPRITE_MOREGAMES4			= 29;
	public static final int SPRITE_MOREGAMES5			= 30;

	public static final int SPRITE_ELEC1			= 32;
	public static final int SPRITE_ELEC2			= 33;
	public static final int SPRITE_PLANE			= 34;
	public static final int SPRITE_BIRDLOCKED			= 35;
	public static final int SPRITE_LOGOBLINK			= 36;

	/**
	 * The timer digits are consecutive from 37, so SPRITE_TIMENUM0 + d gives digit d (d = 9 gives
	 * 46); the colon follows at 47.
	 */
	public static final int SPRITE_TIMENUM0		= 37;
	public static final int SPRITE_TIMENUM1		= 38;
	public static final int SPRITE_TIMENUM2		= 39;
	public static final int SPRITE_TIMENUM3		= 40;
	public static final int SPRITE_TIMENUM4		= 41;
	public static final int SPRITE_TIMENUM5		= 42;
	public static final int SPRITE_TIMENUM6		= 43;
	public static final int SPRITE_TIMENUM7		= 44;
	public static final int SPRITE_TIMENUM8		= 45;
	public static final int SPRITE_TIMENUM9		= 46;
	public static final int SPRITE_TIMECOLON	= 47;
	public static final int SPRITE_TIMEFLASH	= 48;
	public static final int SPRITE_LEFTPANEL2	= 49;
	/**
	 * SPRITE_NONE is 50, an ordinary positive id inside the sprite range, unlike the negative
	 * TXT_NONE.
	 */
	public static final int SPRITE_NONE			= 50;
	public static final int SPRITE_RESULTS_PANEL	= 51;
	public static final int SPRITE_EGGTALLY	= 52;
	public static final int SPRITE_NEWGAME	= 53;
	public static final int SPRITE_NEWGAMEH	= 54;


	public static final int SPRITE_SPLASHBACK= 58;
	public static final int SPRITE_MENUBACK= 57;
	public static final int SPRITE_BLUEBECK= 59;
	/**
	 * SPRITE_LOGO has the same value, 59, as SPRITE_BLUEBECK, so both names select one sprite.
	 */
	public static final int SPRITE_LOGO= 59;
	public static final int SPRITE_LORMELIX= 61;
	public static final int SPRITE_LEFTPANEL3= 62;
	public static final int SPRITE_LEFTPANEL4= 63;

	public static final int SPRITE_RESUME	= 55;
	public static final int SPRITE_RESUMEH	= 56;

	/**
	 * Each per-colour bird group uses one colour order: white, orange, cyan, green, blue, red,
	 * yellow, purple. For a colour index c from 0 to 7, the body is SPRITE_BIRD_WHITE + c, and
	 * each other group adds c to its white entry.
	 */
	public static final int SPRITE_BIRD_WHITE		= 210;
	public static final int SPRITE_BIRD_ORANGE		= 211;
	public static final int SPRITE_BIRD_CYAN		= 212;
	public static final int SPRITE_BIRD_GREEN		= 213;
	public static final int SPRITE_BIRD_BLUE		= 214;
	public static final int SPRITE_BIRD_RED			= 215;
	public static final int SPRITE_BIRD_YELLOW		= 216;
	public static final int SPRITE_BIRD_PURPLE		= 217;

	public static final int SPRITE_EGG				= 218;

	/**
	 * Worked for red, c = 5: body 215, eyes 228 + 5 = 233, blink 236 + 5 = 241, feet 244 + 5 =
	 * 249, select 220 + 5 = 225, select2 252 + 5 = 257, and small bird 200 + 5 = 205.
	 */
	public static final int SPRITE_BIRD_WHITE_EYES	= 228;
	public static final int SPRITE_BIRD_ORANGE_EYES	= 229;
	public static final int SPRITE_BIRD_CYAN_EYES	= 230;
	public static final int SPRITE_BIRD_GREEN_EYES	= 231;
	public static final int SPRITE_BIRD_BLUE_EYES	= 232;
	public static final int SPRITE_BIRD_RED_EYES	= 233;
	public static final int SPRITE_BIRD_YELLOW_EYES	= 234;
	public static final int SPRITE_BIRD_PURPLE_EYES	= 235;

	public static final int SPRITE_BIRD_WHITE_BLINK	= 236;
	public static final int SPRITE_BIRD_ORANGE_BLINK	= 237;
	public static final int SPRITE_BIRD_CYAN_BLINK	= 238;
	public static final int SPRITE_BIRD_GREEN_BLINK	= 239;
	public static final int SPRITE_BIRD_BLUE_BLINK	= 240;
	public static final int SPRITE_BIRD_RED_BLINK	= 241;
	public static final int SPRITE_BIRD_YELLOW_BLINK	= 242;
	public static final int SPRITE_BIRD_PURPLE_BLINK	= 243;

	public static final int SPRITE_BIRD_WHITE_FEET	= 244;
	public static final int SPRITE_BIRD_ORANGE_FEET	= 245;
	public static final int SPRITE_BIRD_CYAN_FEET		= 246;
	public static final int SPRITE_BIRD_GREEN_FEET	= 247;
	public static final int SPRITE_BIRD_BLUE_FEET	= 248;
	public static final int SPRITE_BIRD_RED_FEET	= 249;
	public static final int SPRITE_BIRD_YELLOW_FEET	= 250;
	public static final int SPRITE_BIRD_PURPLE_FEET	= 251;

	public static final int SPRITE_BIRD_WHITE_SELECT	= 220;
	public static final int SPRITE_BIRD_ORANGE_SELECT	= 221;
	public static final int SPRITE_BIRD_CYAN_SELECT	= 222;
	public static final int SPRITE_BIRD_GREEN_SELECT	= 223;
	public static final int SPRITE_BIRD_BLUE_SELECT	= 224;
	public static final int SPRITE_BIRD_RED_SELECT	= 225;
	public static final int SPRITE_BIRD_YELLOW_SELECT	= 226;
	public static final int SPRITE_BIRD_PURPLE_SELECT	= 227;
	public static final int SPRITE_BIRD_WHITE_SELECT2	= 252;
	public static final int SPRITE_BIRD_ORANGE_SELECT2	= 253;
	public static final int SPRITE_BIRD_CYAN_SELECT2	= 254;
	public static final int SPRITE_BIRD_GREEN_SELECT2	= 255;
	public static final int SPRITE_BIRD_BLUE_SELECT2	= 256;
	public static final int SPRITE_BIRD_RED_SELECT2		= 257;
	public static final int SPRITE_BIRD_YELLOW_SELECT2	= 258;
	public static final int SPRITE_BIRD_PURPLE_SELECT2	= 259;

	public static final int SPRITE_EGGPING	= 260;
	public static final int SPRITE_EGGSTAR	= 261;
	public static final int SPRITE_EGGAPPEAR	= 262;
	public static final int SPRITE_LOCAL= 196;
	public static final int SPRITE_LOCALH= 197;

	/**
	 * The small birds at 200 to 207 follow the same colour order, with SPRITE_BIRDGLOW directly
	 * after at 208.
	 */
	public static final int SPRITE_SBIRD_WHITE		= 200;
	public static final int SPRITE_SBIRD_ORANGE		= 201;
	public static final int SPRITE_SBIRD_CYAN			= 202;
	public static final int SPRITE_SBIRD_GREEN		= 203;
	public static final int SPRITE_SBIRD_BLUE		= 204;
	public static final int SPRITE_SBIRD_RED			= 205;
	public static final int SPRITE_SBIRD_YELLOW		= 206;
	public static final int SPRITE_SBIRD_PURPLE		= 207;
	public static final int SPRITE_BIRDGLOW		= 208;
	public static final int SPRITE_WHITE		= 194;
	public static final int SPRITE_PAUSE		= 195;

	public static final int SPRITE_TIMERINFINITY= 498;
	public static final int SPRITE_BALLOON		= 499;
	public static final int SPRITE_INGAMELOGO	= 500;

	public static final int SPRITE_LEVELCLEARED9000			= 433;
	public static final int SPRITE_LEVELCLEARED12000			= 434;

	public static final int SPRITE_EGGSHINE= 284;

	public static final int SPRITE_EGGBROKEN= 312;

	/**
	 * Eight spark frames, 367 to 374, so SPRITE_ELECSPARK1 + k - 1 gives frame k. The ring and the
	 * two glow ids follow at 375 to 377.
	 */
	public static final int SPRITE_ELECSPARK1		= 367;
	public static final int SPRITE_ELECSPARK2		= 368;
	public static final int SPRITE_ELECSPARK3		= 369;
	public static final int SPRITE_ELECSPARK4		= 370;
	public static final int SPRITE_ELECSPARK5		= 371;
	public static final int SPRITE_ELECSPARK6		= 372;
	public static final int SPRITE_ELECSPARK7		= 373;
	public static final int SPRITE_ELECSPARK8		= 374;
	public static final int SPRITE_ELECSPARKRING	= 375;
	public static final int SPRITE_ELECTROGLOW		= 376;
	public static final int SPRITE_ELECTROGLOWLIGHT	= 377;

	/**
	 * Fifty-five egg-break frames run from 378 to 432 with no gaps. SPRITE_EGGBREAK is frame 1 and
	 * SPRITE_EGGBREAKn is 377 + n, so frame 20 is 397. SPRITE_LEVELCLEARED9000 takes the next
	 * value, 433, so the run cannot grow in place.
	 */
	public static final int SPRITE_EGGBREAK		= 378;
	public static final int SPRITE_EGGBREAK2	= 379;
	public static final int SPRITE_EGGBREAK3	= 380;
	public static final int SPRITE_EGGBREAK4	= 381;
	public static final int SPRITE_EGGBREAK5	= 382;
	public static final int SPRITE_EGGBREAK6	= 383;
	public static final int SPRITE_EGGBREAK7	= 384;
	public static final int SPRITE_EGGBREAK8	= 385;
	public static final int SPRITE_EGGBREAK9	= 386;
	public static final int SPRITE_EGGBREAK10	= 387;
	public static final int SPRITE_EGGBREAK11	= 388;
	public static final int SPRITE_EGGBREAK12	= 389;
	public static final int SPRITE_EGGBREAK13	= 390;
	public static final int SPRITE_EGGBREAK14	= 391;
	public static final int SPRITE_EGGBREAK15	= 392;
	public static final int SPRITE_EGGBREAK16	= 393;
	public static final int SPRITE_EGGBREAK17	= 394;
	public static final int SPRITE_EGGBREAK18	= 395;
	public static final int SPRITE_EGGBREAK19	= 396;
	public static final int SPRITE_EGGBREAK20	= 397;
	public static final int SPRITE_EGGBREAK21	= 398;
	public static final int SPRITE_EGGBREAK22	= 399;
	public static final int SPRITE_EGGBREAK23	= 400;
	public static final int SPRITE_EGGBREAK24	= 401;
	public static final int SPRITE_EGGBREAK25	= 402;
	public static final int SPRITE_EGGBREAK26	= 403;
	public static final int SPRITE_EGGBREAK27	= 404;
	public static final int SPRITE_EGGBREAK28	= 405;
	public static final int SPRITE_EGGBREAK29	= 406;
	public static final int SPRITE_EGGBREAK30	= 407;
	public static final int SPRITE_EGGBREAK31	= 408;
	public static final int SPRITE_EGGBREAK32	= 409;
	public static final int SPRITE_EGGBREAK33	= 410;
	public static final int SPRITE_EGGBREAK34	= 411;
	public static final int SPRITE_EGGBREAK35	= 412;
	public static final int SPRITE_EGGBREAK36	= 413;
	public static final int SPRITE_EGGBREAK37	= 414;
	public static final int SPRITE_EGGBREAK38	= 415;
	public static final int SPRITE_EGGBREAK39	= 416;
	public static final int SPRITE_EGGBREAK40	= 417;
	public static final int SPRITE_EGGBREAK41	= 418;
	public static final int SPRITE_EGGBREAK42	= 419;
	public static final int SPRITE_EGGBREAK43	= 420;
	public static final int SPRITE_EGGBREAK44	= 421;
	public static final int SPRITE_EGGBREAK45	= 422;
	public static final int SPRITE_EGGBREAK46	= 423;
	public static final int SPRITE_EGGBREAK47	= 424;
	public static final int SPRITE_EGGBREAK48	= 425;
	public static final int SPRITE_EGGBREAK49	= 426;
	public static final int SPRITE_EGGBREAK50	= 427;
	public static final int SPRITE_EGGBREAK51	= 428;
	public static final int SPRITE_EGGBREAK52	= 429;
	public static final int SPRITE_EGGBREAK53	= 430;
	public static final int SPRITE_EGGBREAK54	= 431;
	public static final int SPRITE_EGGBREAK55	= 432;


	public static final int SPRITE_NEXTH = 688;
	public static final int SPRITE_NEXT	= 687;

	public static final int SPRITE_FOLIAGER = 690;
	public static final int SPRITE_FOLIAGEL = 689;
	public static final int SPRITE_CONTINUEH = 514;
	public static final int SPRITE_CONTINUE = 513;

	/**
	 * In the fly-off, fly and big-bird groups, each A id is its plain id plus 139:
	 * SPRITE_BIRDBIGFLYOFF1A = 467 + 139 = 606, and SPRITE_BIRDBIGFLY6A = 478 + 139 = 617. The
	 * beak ids do not follow this offset.
	 */
	public static final int SPRITE_BIRDBIGFLYOFF1	= 467;
	public static final int SPRITE_BIRDBIGFLYOFF2	= 468;
	public static final int SPRITE_BIRDBIGFLYOFF3	= 469;
	public static final int SPRITE_BIRDBIGFLYOFF4	= 470;
	public static final int SPRITE_BIRDBIGFLYOFF5	= 471;
	public static final int SPRITE_BIRDBIGFLYOFF6	= 472;
	public static final int SPRITE_BIRDBIGFLYOFF1A	= 606;
	public static final int SPRITE_BIRDBIGFLYOFF2A	= 607;
	public static final int SPRITE_BIRDBIGFLYOFF3A	= 608;
	public static final int SPRITE_BIRDBIGFLYOFF4A	= 609;
	public static final int SPRITE_BIRDBIGFLYOFF5A	= 610;
	public static final int SPRITE_BIRDBIGFLYOFF6A	= 611;

	public static final int SPRITE_BIRDBIGFLY1	= 473;
	public static final int SPRITE_BIRDBIGFLY2	= 474;
	public static final int SPRITE_BIRDBIGFLY3	= 475;
	public static final int SPRITE_BIRDBIGFLY4	= 476;
	public static final int SPRITE_BIRDBIGFLY5	= 477;
	public static final int SPRITE_BIRDBIGFLY6	= 478;

	public static final int SPRITE_BIRDBIGFLY1A	= 612;
	public static final int SPRITE_BIRDBIGFLY2A	= 613;
	public static final int SPRITE_BIRDBIGFLY3A	= 614;
	public static final int SPRITE_BIRDBIGFLY4A	= 615;
	public static final int SPRITE_BIRDBIGFLY5A	= 616;
	public static final int SPRITE_BIRDBIGFLY6A	= 617;

	public static final int SPRITE_BIRDBIGBEAK	= 483;
	public static final int SPRITE_BIRDBIGBEAKFLY	= 624;
	public static final int SPRITE_BIRDBIGBEAKFLYOFF	= 618;

	/**
	 * The 32 big-bird frames run from 435 to 466, so SPRITE_BIRDBIGn is 434 + n and its A form is
	 * 573 + n; n = 10 gives 444 and 583.
	 */
	public static final int SPRITE_BIRDBIG1		= 435;
	public static final int SPRITE_BIRDBIG1A	= 574;
	public static final int SPRITE_BIRDBIG2		= 436;
	public static final int SPRITE_BIRDBIG2A	= 575;
	public static final int SPRITE_BIRDBIG3		= 437;
	public static final int SPRITE_BIRDBIG3A	= 576;
	public static final int SPRITE_BIRDBIG4		= 438;
	public static final int SPRITE_BIRDBIG4A	= 577;
	public static final int SPRITE_BIRDBIG5		= 439;
	public static final int SPRITE_BIRDBIG5A	= 578;
	public static final int SPRITE_BIRDBIG6		= 440;
	public static final int SPRITE_BIRDBIG6A	= 579;
	public static final int SPRITE_BIRDBIG7		= 441;
	public static final int SPRITE_BIRDBIG7A	= 580;
	public static final int SPRITE_BIRDBIG8		= 442;
	public static final int SPRITE_BIRDBIG8A	= 581;
	public static final int SPRITE_BIRDBIG9		= 443;
	public static final int SPRITE_BIRDBIG9A	= 582;
	public static final int SPRITE_BIRDBIG10	= 444;
	public static final int SPRITE_BIRDBIG10A	= 583;
	public static final int SPRITE_BIRDBIG11	= 445;
	public static final int SPRITE_BIRDBIG11A	= 584;
	public static final int SPRITE_BIRDBIG12	= 446;
	public static final int SPRITE_BIRDBIG12A	= 585;
	public static final int SPRITE_BIRDBIG13	= 447;
	public static final int SPRITE_BIRDBIG13A	= 586;
	public static final int SPRITE_BIRDBIG14	= 448;
	public static final int SPRITE_BIRDBIG14A	= 587;
	public static final int SPRITE_BIRDBIG15	= 449;
	public static final int SPRITE_BIRDBIG15A	= 588;
	public static final int SPRITE_BIRDBIG16	= 450;
	public static final int SPRITE_BIRDBIG16A	= 589;
	public static final int SPRITE_BIRDBIG17	= 451;
	public static final int SPRITE_BIRDBIG17A	= 590;
	public static final int SPRITE_BIRDBIG18	= 452;
	public static final int SPRITE_BIRDBIG18A	= 591;
	public static final int SPRITE_BIRDBIG19	= 453;
	public static final int SPRITE_BIRDBIG19A	= 592;
	public static final int SPRITE_BIRDBIG20	= 454;
	public static final int SPRITE_BIRDBIG20A	= 593;
	public static final int SPRITE_BIRDBIG21	= 455;
	public static final int SPRITE_BIRDBIG21A	= 594;
	public static final int SPRITE_BIRDBIG22	= 456;
	public static final int SPRITE_BIRDBIG22A	= 595;
	public static final int SPRITE_BIRDBIG23	= 457;
	public static final int SPRITE_BIRDBIG23A	= 596;
	public static final int SPRITE_BIRDBIG24	= 458;
	public static final int SPRITE_BIRDBIG24A	= 597;
	public static final int SPRITE_BIRDBIG25	= 459;
	public static final int SPRITE_BIRDBIG25A	= 598;
	public static final int SPRITE_BIRDBIG26	= 460;
	public static final int SPRITE_BIRDBIG26A	= 599;
	public static final int SPRITE_BIRDBIG27	= 461;
	public static final int SPRITE_BIRDBIG27A	= 600;
	public static final int SPRITE_BIRDBIG28	= 462;
	public static final int SPRITE_BIRDBIG28A	= 601;
	public static final int SPRITE_BIRDBIG29	= 463;
	public static final int SPRITE_BIRDBIG29A	= 602;
	public static final int SPRITE_BIRDBIG30	= 464;
	public static final int SPRITE_BIRDBIG30A	= 603;
	public static final int SPRITE_BIRDBIG31	= 465;
	public static final int SPRITE_BIRDBIG31A	= 604;
	public static final int SPRITE_BIRDBIG32	= 466;
	public static final int SPRITE_BIRDBIG32A	= 605;

	/**
	 * Each id in this file ending in H or _H is its partner plus one, as with 521 and 522 here.
	 * New pairs that keep this rule let the second id be reached by adding 1.
	 */
	public static final int SPRITE_RESTART	= 521;
	public static final int SPRITE_RESTARTH	= 522;
	public static final int SPRITE_SAVEQUIT	= 523;
	public static final int SPRITE_SAVEQUITH	= 524;
	public static final int SPRITE_TIPARROW	= 482;
	public static final int SPRITE_KEYBOARD	= 484;
	public static final int SPRITE_KEYBOARDH= 485;
	public static final int SPRITE_WELLDONE	= 486;
	public static final int SPRITE_ACHIEVEGOT	= 487;
	public static final int SPRITE_MENUBACKDROP	= 558;
	public static final int SPRITE_TIPCIRCLE= 480;
	public static final int SPRITE_TIPLINE	= 481;

	public static final int SPRITE_MODEBAR = 644;

	/**
	 * Mode buttons come in the order casual, puzzle, relax (633, 635, 637). The icons, the sprites
	 * at 541 to 545 and the titles at 645 to 647 use casual, relax, puzzle instead, so one mode
	 * index cannot be applied to every base in the same way.
	 */
	public static final int SPRITE_BUTTON_CASUAL = 633;
	public static final int SPRITE_BUTTON_CASUAL_H = 634;
	public static final int SPRITE_BUTTON_PUZZLE = 635;
	public static final int SPRITE_BUTTON_PUZZLE_H = 636;
	public static final int SPRITE_BUTTON_RELAX = 637;
	public static final int SPRITE_BUTTON_RELAX_H = 638;

	/**
	 * Icon values run casual 641, relax 642, puzzle 643, which differs from the order they are
	 * declared in.
	 */
	public static final int SPRITE_ICON_CASUAL = 641;
	public static final int SPRITE_ICON_PUZZLE = 643;
	public static final int SPRITE_ICON_RELAX = 642;

	public static final int SPRITE_BUTTON_FRIENDS = 629;
	public static final int SPRITE_BUTTON_FRIENDS_H = 630;
	public static final int SPRITE_BUTTON_GLOBAL = 631;
	public static final int SPRITE_BUTTON_GLOBAL_H = 632;

	public static final int SPRITE_SCOREBOX	= 628;

	public static final int SPRITE_LOADBEAK1	= 692;
	public static final int SPRITE_LOADBEAK2	= 693;
	public static final int SPRITE_BUTTON_DOWNLOAD	= 694;
	public static final int SPRITE_BUTTON_DOWNLOADH	= 695;
	public static final int SPRITE_HOWTOTEXT	= 696;

	public static final int SPRITE_OPTIONS_ICON = 503;
	public static final int SPRITE_OPTIONS_ICONH = 504;
	public static final int SPRITE_SCORES_ICON = 505;

	public static final int SPRITE_SCORES_ICONH = 506;
	public static final int SPRITE_MOREGAMES_ICON = 509;
	public static final int SPRITE_MOREGAMES_ICONH = 510;

	public static final int SPRITE_ACHIEVEMENTS_ICON = 507;
	public static final int SPRITE_ACHIEVEMENTS_ICONH = 508;


	public static final int SPRITE_BUTTON_MENU = 665;
	public static final int SPRITE_BUTTON_MENUH = 666;
	public static final int SPRITE_BUTTON_PLAYAGAIN = 667;
	public static final int SPRITE_BUTTON_PLAYAGAINH = 668;
	public static final int SPRITE_BUTTON_SCORES = 669;
	public static final int SPRITE_BUTTON_SCORESH = 670;
	public static final int SPRITE_EGGSCOLLECT = 683;
	public static final int SPRITE_CASUAL = 541;
	public static final int SPRITE_CASUALH = 542;
	public static final int SPRITE_PUZZLE = 545;
	public static final int SPRITE_PUZZLEH = 546;
	public static final int SPRITE_RELAX = 543;
	public static final int SPRITE_RELAXH = 544;

	public static final int SPRITE_SCORECOMBO = 547;
	public static final int SPRITE_SCOREBIGGO = 548;
	public static final int SPRITE_SCOREELECTRO = 549;

	public static final int SPRITE_HEADER_ACHIEVE = 526;
	public static final int SPRITE_HEADER_CREDITS = 527;
	public static final int SPRITE_HEADER_HOWTOPLAY = 528;
	public static final int SPRITE_HEADER_MODES = 550;
	public static final int SPRITE_HEADER_MOREGAMES = 529;
	public static final int SPRITE_HEADER_OPTIONS = 530;

	public static final int SPRITE_HEADER_PAUSE = 531;
	public static final int SPRITE_HEADER_PLAY = 532;
	public static final int SPRITE_HEADER_PUZZLE = 533;
	public static final int SPRITE_HEADER_RATEUS = 664;
	public static final int SPRITE_HEADER_RESULTS = 534;
	public static final int SPRITE_HEADER_SAVEGAME = 535;
	public static final int SPRITE_HEADER_SCORES = 536;

	public static final int SPRITE_MUSICVOLUME = 537;
	public static final int SPRITE_FXVOLUME = 525;
	public static final int SPRITE_PANELBIG = 538;
	public static final int SPRITE_PANELBIG2 = 559;
	public static final int SPRITE_SLIDER = 539;
	public static final int SPRITE_SLIDERBAR = 540;

	public static final int SPRITE_TABMATCH = 551;
	public static final int SPRITE_CLOUD1 = 552;
	public static final int SPRITE_CLOUD2 = 553;
	public static final int SPRITE_CLOUD3 = 554;
	public static final int SPRITE_CLOUD4 = 555;
	public static final int SPRITE_CLOUD5 = 556;
	public static final int SPRITE_CLOUD6 = 557;
	public static final int SPRITE_LINE1 = 560;
	public static final int SPRITE_LINE2 = 561;
	public static final int SPRITE_LINE3 = 562;
	public static final int SPRITE_LINE4 = 563;
	public static final int SPRITE_LINE5 = 564;
	public static final int SPRITE_LINE6 = 565;
	public static final int SPRITE_LINE7 = 566;
	public static final int SPRITE_CREDITSBAR = 567;
	public static final int SPRITE_HOWTO1 = 568;
	public static final int SPRITE_HOWTO2 = 569;
	public static final int SPRITE_HOWTO3 = 570;
	public static final int SPRITE_HAND1 = 571;
	public static final int SPRITE_HAND2 = 572;
	public static final int SPRITE_HAND3 = 573;
	public static final int SPRITE_CREDITSH = 516;
	public static final int SPRITE_CREDITS = 515;
	public static final int SPRITE_HOWTOPLAYH = 518;
	public static final int SPRITE_HOWTOPLAY = 517;
	public static final int SPRITE_OPTIONSH = 520;
	public static final int SPRITE_OPTIONS = 519;
	public static final int SPRITE_BACKH = 512;
	public static final int SPRITE_BACK = 511;
	public static final int SPRITE_PLAYH = 502;
	public static final int SPRITE_PLAY = 501;
	public static final int SPRITE_POPUPACHIEVE = 497;
	/**
	 * The SINC digits run from 672 to 681, with the slash at 682, so SPRITE_SINC0 + d gives digit
	 * d; d = 3 gives 675.
	 */
	public static final int SPRITE_SINC0 = 672;
	public static final int SPRITE_SINC1 = 673;
	public static final int SPRITE_SINC2 = 674;
	public static final int SPRITE_SINC3 = 675;
	public static final int SPRITE_SINC4 = 676;
	public static final int SPRITE_SINC5 = 677;
	public static final int SPRITE_SINC6 = 678;
	public static final int SPRITE_SINC7 = 679;
	public static final int SPRITE_SINC8 = 680;
	public static final int SPRITE_SINC9 = 681;
	public static final int SPRITE_SINCSLASH = 682;
	public static final int SPRITE_TAPTOSTART = 691;

	public static final int SPRITE_TITLE_RELAX = 646;
	public static final int SPRITE_GOODJOB = 685;
	public static final int SPRITE_TITLE_PUZZLE = 647;
	public static final int SPRITE_PANEL_PUZZLE = 648;
	/**
	 * Feathers are declared out of order, but their values keep the bird colour order, so
	 * SPRITE_FEATHER_WHITE + c gives colour c; red, c = 5, is 655.
	 */
	public static final int SPRITE_FEATHER_CYAN = 652;
	public static final int SPRITE_FEATHER_GREEN = 653;
	public static final int SPRITE_FEATHER_BLUE = 654;
	public static final int SPRITE_FEATHER_PURPLE = 657;
	public static final int SPRITE_FEATHER_RED = 655;
	public static final int SPRITE_FEATHER_ORANGE = 651;
	public static final int SPRITE_FEATHER_YELLOW = 656;
	public static final int SPRITE_FEATHER_WHITE = 650;
	public static final int SPRITE_BUTTON_CANCEL = 660;
	public static final int SPRITE_BUTTON_CANCELH = 661;
	public static final int SPRITE_BUTTON_RATE = 662;
	public static final int SPRITE_BUTTON_RATEH = 663;
	public static final int SPRITE_ARROW = 639;
	public static final int SPRITE_ARROW_H = 640;

	/**
	 * The three loading-bar ids are consecutive, 625 to 627.
	 */
	public static final int SPRITE_LOADINGBAR = 625;
	public static final int SPRITE_LOADINGBARPANEL = 626;
	public static final int SPRITE_LOADINGBARZ = 627;

	public static final int SPRITE_GAMEOVER = 684;
	public static final int SPRITE_TIMESUP = 686;
	public static final int SPRITE_TITLE_CASUAL = 645;
	public static final int SPRITE_PANEL_TIMESUP = 671;

//------------------------------------------------------------------------------------
//
// Game values and settings
//
//------------------------------------------------------------------------------------

	public static final int DEMOTIMELENGTH = 30000;

	/**
	 * These last values are layout numbers, not ids. Changing them moves whatever uses them
	 * without shifting any index above.
	 */
	public static final int HORIZON			= 162;
	public static final int SOFT_YOFF			= 31;	//soft key text
	public static final int SOFT_YOFF_SML		= 20;	//soft key text
}
