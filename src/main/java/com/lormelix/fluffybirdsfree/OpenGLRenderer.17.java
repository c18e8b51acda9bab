package com.lormelix.fluffybirdsfree;
import android.opengl.GLSurfaceView;

public class OpenGLRenderer implements GLSurfaceView.Renderer,Globals {

	/**
	 * Column of an id-11 object that was marked 2 below a big bird. It starts at -1, and
	 * findMatches never resets it.
	 */
	static int eggslot=-1;
	
	static int[] objectid;

	static float[] objectx;
	static float[] objecty;
	static int[] objectcol;
	static int [] matchBoard;
	static int [] matchBoard2;
	
	static int [] objectmatch;
	static int [] objectmatchkill;
	static int [] objectbigbird;
	
	static int [] bigbirdcolumn;
	static int [] bigbirdcolour;
	static int	bigbirdtot;
	
	static boolean foundmatches;
	static int birdxoffset=42;
	static int birdyoffset=44;	
	
	/**
	 * Rebuilds which object sits in each cell of the 7-wide, 6-high board, then fills objectmatch:
	 * 1 for matched birds and 2 for a partner pulled in below a big bird.
	 */
	void findMatches(boolean boardinit)
	{
		int [] cobjectx=new int [43];
		int [] cobjecty=new int [43];
		
		int counter;
		int maxwidth=birdxoffset*7;
		int maxheight=birdyoffset*6;
		foundmatches=false;
		for(int i=0;i<42;i++){
			// Centres are wrapped into the board. For example, x=-30 gives -30+21=-9, plus 294
			// gives 285, which is column 285/42=6.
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
			// With boardinit set, object i is taken to sit in cell i.
			matchBoard[i]=i;
		}
			
		counter=0;
		if(!boardinit){
			for(int i2=0;i2<6;i2++){
				for(int j=0;j<7;j++){
					// counter always equals i2*7+j, so this stores the cell of object counter. For
					// example, centre (285,100) gives 6+(100/44)*7=20.
					matchBoard2[i2*7+j]=(cobjectx[counter]/birdxoffset)+(cobjecty[counter]/birdyoffset)*7;
					counter++;
				}
			}
			for(int i=0;i<42;i++){
				// Inverts the map to cell -> object. This assumes one object per cell: if two land
				// in one cell, the later one wins and the other cell keeps its identity entry.
				matchBoard[matchBoard2[i]]=i;	
			}
		}
		
		for(int i=0;i<42;i++){
			objectmatch[i]=0;	
		}

		// The block scan must run before findMatch so bigbirdcolumn and bigbirdcolour are set from
		// the current board.
		bigbirdtot=0;
		//find 2by2 same colour
		for(int j=0;j<5;j++){
			for(int i=0;i<6;i++){
				int coltest=objectcol[matchBoard[j*7+i]];
				int coltest2=objectcol[matchBoard[j*7+i+1]];
				int coltest3=objectcol[matchBoard[(j+1)*7+i]];
				int coltest4=objectcol[matchBoard[(j+1)*7+i+1]];
				// Colours 16 and above never take part in a match.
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
					if(i<6){
						coltest7=objectcol[matchBoard[(j)*7+i+2]];
						coltest8=objectcol[matchBoard[(j+1)*7+i+2]];
					}	
					if(j<5){
						coltest9=objectcol[matchBoard[(j+2)*7+i]];
						coltest10=objectcol[matchBoard[(j+2)*7+i+1]];
					}
					if(i>0){
						coltest11=objectcol[matchBoard[(j+1)*7+i-1]];
						coltest12=objectcol[matchBoard[(j)*7+i-1]];
					}
					// Only the first isolated 2x2 block is recorded, because bigbirdtot must still
					// be 0. bigbirdcolumn holds its left column.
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
				// findMatch takes column first and then row, so j is the column here.
				findMatch(j,i);
			}
		}	
		

		for(int j=0;j<5;j++){
			for(int i=0;i<6;i++){
				if(objectbigbird[matchBoard[j*7+i]]==2){
					int num=0;
					// The mask lets a big bird coloured 16 or above compare as its base colour.
					// Neighbours at 16 or above still never equal bcol.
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
					if(i<6){
						bcol3=objectcol[matchBoard[(j)*7+i+2]];
					}
					if(i<5){
						bcol3b=objectcol[matchBoard[(j)*7+i+3]];
					}
					int bcol4=-1;
					int bcol4b=-1;
					if(i<6){
						bcol4=objectcol[matchBoard[(j+1)*7+i+2]];
					}
					if(i<5){
						bcol4b=objectcol[matchBoard[(j+1)*7+i+3]];
					}
					int bcol5=-1;
					int bcol5b=-1;
					if(j<5){
						bcol5=objectcol[matchBoard[(j+2)*7+i]];
					}
					if(j<4){
						bcol5b=objectcol[matchBoard[(j+3)*7+i]];
					}
					int bcol6=-1;
					int bcol6b=-1;
					if(j<5){
						bcol6=objectcol[matchBoard[(j+2)*7+i+1]];
					}
					if(j<4){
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
					// Each of the 8 cells touching the 2x2 block scores 1 when it has the same
					// colour.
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
					// The cell one further out scores only if the nearer one also matched. For
					// example, two same-coloured birds stacked above the left column give num=2.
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
						if(j<5){
							act=objectmatch[matchBoard[(j+2)*7+i]];
							// The left cell is checked first. Once it sets the right cell to 2,
							// the right cell is no longer 1, so the pair is never marked back the
							// other way.
							if(act==1 && objectmatch[matchBoard[(j+2)*7+i+1]]==0){
								objectmatch[matchBoard[(j+2)*7+i+1]]=2;
								if(objectid[matchBoard[(j+2)*7+i+1]]==11){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+2)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+2)*7+i]]==0){
								objectmatch[matchBoard[(j+2)*7+i]]=2;
								if(objectid[matchBoard[(j+2)*7+i]]==11){
									eggslot=i;
								}
							}
							// Only cells still at 1 are flagged in objectmatchkill. Partners set
							// to 2 are left out.
							if(objectmatch[matchBoard[(j+2)*7+i]]==1){
								objectmatchkill[matchBoard[(j+2)*7+i]]=1;
							}	
							if(objectmatch[matchBoard[(j+2)*7+i+1]]==1){
								objectmatchkill[matchBoard[(j+2)*7+i+1]]=1;
							}							
						}
						if(j<4){
							act=objectmatch[matchBoard[(j+3)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+3)*7+i+1]]==0){
								objectmatch[matchBoard[(j+3)*7+i+1]]=2;
								if(objectid[matchBoard[(j+3)*7+i+1]]==11){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+3)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+3)*7+i]]==0){
								objectmatch[matchBoard[(j+3)*7+i]]=2;
								if(objectid[matchBoard[(j+3)*7+i]]==11){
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
						if(j<3){
							act=objectmatch[matchBoard[(j+4)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+4)*7+i+1]]==0){
								objectmatch[matchBoard[(j+4)*7+i+1]]=2;
								if(objectid[matchBoard[(j+4)*7+i+1]]==11){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+4)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+4)*7+i]]==0){
								objectmatch[matchBoard[(j+4)*7+i]]=2;
								if(objectid[matchBoard[(j+4)*7+i]]==11){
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
						if(j<2){
							act=objectmatch[matchBoard[(j+5)*7+i]];
							if(act==1 && objectmatch[matchBoard[(j+5)*7+i+1]]==0){
								objectmatch[matchBoard[(j+5)*7+i+1]]=2;
								if(objectid[matchBoard[(j+5)*7+i+1]]==11){
									eggslot=i+1;
								}
							}
							act=objectmatch[matchBoard[(j+5)*7+i+1]];
							if(act==1 && objectmatch[matchBoard[(j+5)*7+i]]==0){
								objectmatch[matchBoard[(j+5)*7+i]]=2;
								if(objectid[matchBoard[(j+5)*7+i]]==11){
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

	/**
	 * Marks the cell at column i and row j, with every same-coloured orthogonal neighbour, when at
	 * least two such neighbours exist.
	 */
	void findMatch(int i,int j){
		int match=0;
		int act=i+j*7;
		int actd=matchBoard[act];
		// A cell has at most 4 orthogonal neighbours.
		int[] matchtable=new int[4];
		// -1 marks a side that is off the board.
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

}
