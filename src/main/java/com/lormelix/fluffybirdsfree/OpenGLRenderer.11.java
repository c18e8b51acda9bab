package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals{
	
	static int HINTAPPEARTIME=5;
	
	static int puzzlelevel=0, puzzlelevelreached=2, puzzlemoves=0, puzzleoptimummoves=0,puzzlecomplete=0;

	static int birdxoffset=42;
	static int birdyoffset=44;
	
	static int totalpossibleachievements=10;
	static int achievementsgot[]=new int[20];
	static int tasknumber=0;
	static int eggsbreakopen=0;
	static int totaleggs=0;
	static int eggslot=-1;
	
	static float partx[];
	static float party[];
	static float partdx[];
	static int parton[];
	static int parttype[];
	static int partdir[];
	static int partsize[];
	static int partred[];
	static int partgreen[];
	static int partblue[];
	int partcols[];
	
	static int casualsavesize;
	
	static boolean foundmatches=false;
	static int matchremoval=0;
	//----------------------------
	static float slidex=0, slidey=0;
	static int sliding=0;
	
	static int matchBoard[];
	
	static int objectid[];
	static int objecttrans[];
	static int objectremove[];
	static int objectpara1[];
	static int objectpara2[];
	static int objectpara3[];
	static float objectrotate[];
	static float objectx[];
	static float objecty[];
	static float objectfall[];
	static float objectscale[];
	static float objectscalew[];
	static float objectscaleh[];
	static int pobjectx[];
	static int pobjecty[];
	static int objectcol[];
	static int objectmatch[];
	
	static int objectmatchkill[];
	static int objectbigbird[];
	static int objectelectrify[];
	static int objectmatchwigglepnt[];
	static int objectdir[];
	static int objectblink[];
	static int objectbob[];
	static int objectflyframe[];
	
	static int totalmoves=0;
	static int showelectrify=0;
	static int electrifyblockframe=0;
	
	static int BCOLORS[][];
	static int BCOLORSLEN[];
	
	static int totaltasks;
	
	static int taskcols[];	
	static int taskamounts[];
	static int taskcolsgot[];
	static int taskcolsgotshow[];
	static int taskfade[];	
	
	static int repeatmatchcount;
	static int doeggshine;
	static int eggshinecount;
	
	static int tasks[][];
	
	static int boardRows[];
	
	static int followString[];
	
	int hintangle;
	int hintlength;
	int hintx;
	int hinty;
	int x;
	int y;
	Fluffy fluffy=null;
	int testvar=0;
	int timesup;
	int levelcomplete;
	int musicvolumex;
	int fxvolumex;
	int allfally;
	int howtoplayshown;
	int hinttime;
	int showhint;
	int savethegame;
	int loadthegame;
	int savedgame[];
	int gamestarts;
	int playtimes;
	boolean collectingegg;
	int playerbestscores[];
	int puzzlelevelratings[];
	int puzzles[][];
	int puzzlesstart[][];
	int dragX[];
	int dragY[];
	int soundon;
	int gamemode;
	int temp;
	
	void PlaySFX(int sfxnum){
		// Sound numbers start at 1 here and at 0 in Fluffy.
		fluffy.playSound(sfxnum-1);
	}
	
	void StopSFX(int sfxnum){
		fluffy.stopSound(sfxnum-1);
	}
	
	int savedata[]=new int[2000];
	
	void SD_Load(){
		if (fluffy.SD_Load()==true){
			testvar=2;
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
			
			// The fields above take 43 slots (3 scores, 5 settings, 10 achievements, 2 puzzle
			// values, 20 ratings, 3 flags), so k is 43 here. Each mode's game block starts at 43
			// plus the mode times casualsavesize.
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
 
			
			// Volumes outside 0 to 128 fall back to 128.
			if (musicvolumex<0 || musicvolumex>128)
				musicvolumex=128;
			if (fxvolumex<0 || fxvolumex>128)
				fxvolumex=128;			
	
		}
		else{
			// When nothing could be loaded, the current values are written out first.
			SD_Save();
			testvar=1;
		}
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
		
		// The current mode's flag is set before the flags are written, so this same save records
		// that a game exists.
		if (savethegame>0)
			savedgame[gamemode]=1;
		
		// Field order and count must match SD_Load exactly, because it reads the same slots by
		// position.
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
				// Each slot faces 22.5 degrees further round than the one before, so 16
				// neighbouring slots cover the full circle.
				partdir[i]=(int)((float)i*22.5f);
				parttype[i]=type;
				// Colours come from four groups of four entries in partcols, chosen by i&3; slot 5
				// uses entries 4, 5 and 6.
				partred[i]=partcols[(i&3)<<2];
				partgreen[i]=partcols[((i&3)<<2)+1];
				partblue[i]=partcols[((i&3)<<2)+2];
				
				// Speed lies between 0.5 and 2.48 per frame, and size between 16 and 47.
				partdx[i]=0.5f+(int)(Math.random()*100)*0.02f;
				partsize[i]=(int)(Math.random()*32)+16;
				parton[i]=1;				
				addparts--;
				// An amount of 0 or less never reaches zero here, so every free slot is used.
				if (addparts==0)
					break;
			}
		}
	}

	void doParticles(){
		for(int i=0;i<256;i++){
			if (parton[i]>0){
				// Degrees are turned into radians.
				partx[i]+=Math.cos(partdir[i]*0.017453292519943295)*partdx[i];
				party[i]+=Math.sin(partdir[i]*0.017453292519943295)*partdx[i];
				parton[i]++;
				
				// parton doubles as the particle's age, so a particle lives about 127 frames.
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
			case 9: // bird
				// set blink / bob
				objectblink[i]=(int)(Math.random()*160);
				objectbob[i]=(int)(Math.random()*160);
				break;	
				
			case 51:
				// para1 ends up from -4 to 5 after truncation toward zero, and para2 from -13 to
				// -4.
				objectpara1[i]=(int)((10-(int)(Math.random()*20))*0.5f);
				objectpara2[i]=-(int)(Math.random()*20*0.5);
				objectpara2[i]-=4;
				break;				
				
			case 55:
			case 58:
			case 59:
				// These objects start with zero height.
				objectscaleh[i]=0; 
				break;				
				
			case 56:
				// After the 8-unit side offset and the ±8 jitter, x ends within 16 of xpos.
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
				
			case 57:
				objectscale[i]=0.2f;
				break;
				
			case 70:
				objectdir[i]=(int)(Math.random()*360); // random angle
				// Scale lies between 0.5 and 0.75.
				objectscale[i]=0.5f+(float)(Math.random()*5)*0.05f; // random scale / depth
				break;	
				
			default:
				break;
			}	
		i++;
		
		// Returns the slot that was filled.
		return i-1;
	}
			
	 void createRandomSet() {
	 	boolean matchesfound=true;
	  
	 	// Every 4 tasks move to the next palette, capped at palette 2; tasknumber 9 gives 2.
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
				// objectcol mirrors the new board before the match check.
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
		
		// Puzzle mode replaces the random board with the scrambled puzzle but keeps the random
		// followString.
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
		// Each level gets (puzzlelevel/2)+1 scramble rounds, and each round turns one row and one
		// column. Level 4 gives 3 rounds and 6 optimum moves.
		for (int j=0;j<(puzzlelevel/2)+1;j++){		
			boolean puzzlejumbled=false;
			// jumble puzzle
			while(puzzlejumbled==false){
				int rx=(int)(Math.random()*7);
				int ry=(int)(Math.random()*6);				
				
				// Index 0 is mapped to 1, so row 0 and column 0 are never scrambled and index 1 is
				// picked twice as often.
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
				// A round that lands back on the solution is repeated and its two moves are taken
				// back, so the start never equals the solution.
				if (i==42){
					puzzlejumbled=false;
					puzzleoptimummoves-=2;
				}
				else
					puzzlejumbled=true;
			}
		}
	}
	 
	 /**
	  * initNextPuzzle runs before createRandomSet, which in puzzle mode copies puzzlesstart onto
	  * the board.
	  */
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
 
			 // All 256 slots are cleared first because createNewObject takes the first slot whose
			 // id is 0.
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
				// Colour 8 becomes a type 11 object instead of a bird. Cells sit 42 by 44 apart,
				// so column 6, row 5 is at 252,220.
				if (boardRows[y*7+x]==8){
					createNewObject(11,x*birdxoffset,y*birdyoffset, boardRows[y*7+x], false);
				}
				else
					createNewObject(9,x*birdxoffset,y*birdyoffset, boardRows[y*7+x], false);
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
		 
		 // A hint already on screen is kept.
		 if (showhint==1){
			 return;
		 }
		 // No hint is shown while matches are being removed or once the level is done; the timer
		 // restarts.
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
	 		 // matchBoard starts as the identity slot map. A big bird (value 2) locks its row and
	 		 // column and the next ones, so those lines are not shifted.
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
					// n equals j*7+i, so this rotates row cy left by cx cells; cx 0 tests the
					// unchanged board.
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
						// Setting j and cy to 6 ends both loops, and a match here also skips the
						// column search.
						j=6;
						cy=6;
						hintlength=birdxoffset*cx;
						hintangle=90;
						
						// check for edge?
						if (x==0&&cx<4)
							hintangle=270;
						
						// The arrow is shortened one cell at a time so it does not start left of
						// column 0.
						while((birdxoffset*(x)-hintlength<birdxoffset*0&&hintlength>0)	)
							hintlength-=birdxoffset;							
						
						
						// Shifts of 4 or more are shown as the shorter move the other way; cx 5
						// gives 2 cells, 84 units at 270 degrees.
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
							// Column shifts over 3 are likewise shown as 6-cy cells the other way;
							// cy 4 gives 88 units at 0 degrees.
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

 		// A match found with zero shift still gets a 16-unit arrow.
 		if (hintlength==0){
 			hintlength=16;
 		}
 		
 		// The search must leave no match state behind, so the flag and the 42 board match marks
 		// are reset.
 		foundmatches=false;
 	 	for(int i=0;i<7*6;i++)
		 objectmatch[i]=0; 

	 }

}
