package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;

// Puzzle-board state, the block and combo match searches, the slide and match handling
// for the board, and the code that finishes a puzzle.
public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
static  int puzzlelevel = 0, puzzlelevelreached = 2, puzzlemoves = 0, puzzleoptimummoves = 0, puzzlecomplete = 0;
static int birdxoffset = 42,birdyoffset = 44;
static boolean firstslide = false;
static int eggmatches = 0;
static boolean foundmatches,matchrepeat;
static float slidex,slidey;
static int sliding;
static int[] matchBoard,objectid,objectmatch,objectmatchkill,objectbigbird,objectelectrify,objectelecmove,objectexplode,objectblink,objectbob,pobjectx,pobjecty;
static float[] objectx,objecty;
static int[] objectcol, objectslidex,objectslidey;
static int totalmoves;
static int[] cpobjectcol,cpobjectid,cpobjectmatch,cpobjectbigbird,cpobjectelectrify,cpobjectexplode,cpobjectelecmove;
static int boardx,boardy,gridstartx,gridstarty,showelectrify,electrifyblockframe;
static boolean slidehor,slidever;
static int slidehdiff,slidevdiff;
static int repeatmatchcount,totalcombos;

int threadtype = 0;
int levelcomplete;
int allfally;
int[] puzzlelevelratings;

int[][] puzzles;

    int[] dragX, dragY, pdragX, pdragY;
    int totalscore;
    int temp;
    int  menu_puzzlecomplete[];
    int wigglesound;

int[] cmatchtable;
int cmatches;


/**
 * Flood-fills the first group, in row-major order, whose cell has objectmatch > 0 and the given
 * colour; cells are row*7+col on a 6x7 board.
 */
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

		// gmatchpnt grows inside the loop, so this runs until no new cell is queued; the duplicate
		// check keeps it within the 42 cells.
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
			// Set to the group size when any member has id 11.
			if (objectid[matchBoard[allmatchestable[i]]]==11)
				{
				eggmatches = gmatchpnt;
				}
			// A group of 5 or more marks every member with 1; one random member not being killed
			// becomes 2 and records the move number.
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
		// Stores board cell indices, not matchBoard values; at most 4 entries, one per orthogonal
		// neighbour.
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

/**
 * Same flood fill as findBlockMatches; only the first group found is tested, and a group of 3 or
 * more counts one combo.
 */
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

		// With an optimum of 4 moves, 4 or fewer earn 3, 5 to 8 earn 2 and 9 or more earn 1; each
		// point adds 100 to totalscore.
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

		// The saved value is one level ahead of the one kept in memory; doPuzzleComplete makes the
		// matching increment later.
		puzzlelevelreached++;
		SD_Save();
		puzzlelevelreached--;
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
		// levelcomplete is positive here, so the board stays frozen while the completion menu
		// runs.
		if (levelcomplete > 0) {return;}
		}
	}

if (threadtype==0)
	{
	//start or steer a slide from the drag
	if (sliding == 0)
		{
		// dragX of -1 means no touch; a drag starts only at or right of and below the board corner
		// less half a cell.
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
		// Movements under 2 pixels on both axes cancel the drag; otherwise the larger axis wins,
		// ties going horizontal.
		if ((slidehdiff < 2) && (slidevdiff <2))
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
				// Picks the first row whose bottom edge lies below the touch, clamped to 5, then
				// turns it into that row's first cell index.
				if (dragY[0] < (gridstarty+(birdyoffset*(sliderow+1)))){break;}
				}
			if (sliderow >= 6){sliderow = 5;}

			sliderow *= 7;

			for (int j = 0;j<7;j++)
				{
				pobjectx[sliderow+j] = (int) objectx[sliderow+j];
				objectslidex[sliderow+j] = 1;
			    // Only the first big bird in the row counts: value 1 drags the row above along,
			    // any other value the row below; a negative result (row 0 with value 1) is
			    // ignored.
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
			// The drag may already have ended above, leaving sliding at 0.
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
				// State 2 marks the moved blocks to snap back to their stored position in the loop
				// below.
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
				// The copies are read rather than the live arrays, so rewriting a cell never reads
				// one that was already overwritten; matchBoard maps each cell to the source index,
				// so all properties of a block move together.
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
					// Cell 9 is column 2, row 1: (84, 44) with the default offsets.
					objectx[i]=birdxoffset*col;objecty[i]=birdyoffset*row;
					pobjectx[i]=birdxoffset*col;pobjecty[i]=birdyoffset*row;
					i++;
					}
				}
			foundmatches = false;
			//the puzzle is complete when every colour matches the target board
   			for (i=0;i<42;i++)
				{
				// i reaches 42 only when every colour matches the target board; the move counts
				// either way.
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

	// A leftward slide is limited to 7 cells, 294 pixels with the default width.
	if (slidex < -(birdxoffset*7)){slidex=-(birdxoffset*7);}

	for (i=0;i<256;i++)
		{
		if ((objectid[i]==9)&&(objectbigbird[i]==2))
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
				// Clamps the shared slidex itself, so every block in the slid row stops with the
				// big bird: its x stays within 0..5 cells and y within 0..4 cells.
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
			case  9:
			case 11:
				// Blink and bob timers restart at a random 160..319 frames.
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
	puzzlelevelreached++;
	// Level 20 wraps to 0 and starts screen fade 4 instead of loading a next puzzle.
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
}
