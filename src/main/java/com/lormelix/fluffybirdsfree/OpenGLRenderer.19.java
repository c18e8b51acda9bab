package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer,Globals
	{		

	int ranknumber=0;
	
	/**
	 * Twenty thresholds, matching the loop bound of 20 in updateGameTime. The last entry is far
	 * above any normal score, so the rank search nearly always stops by index 19.
	 */
	int rankpoints[]={500,1000,3000,5000,8000,10000,15000,20000,25000,30000,35000,40000,45000,50000,60000,70000,85000,90000,100000,9999999};
	
	int timer=0;
	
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
		
		
		// The puzzle board is 6 rows of 7 cells, stored row-major in 42 entries.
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
				// Once a task's count is full, its icons fade by 10 per frame down to 0.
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
			
			// The time is split as minutes, tens of seconds, then units; 100 seconds shows as
			// 1:40. otime[0] is drawn but not set here.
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
			 	// After frame 28 the shine grows by 0.01 per frame up to scale 1, then fades out.
			 	// At frame 150 the cycle restarts from 0.5.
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
	
	
	static int gametimeleft=100;
	
	
	static int puzzlelevel=0,puzzlelevelreached=2,puzzlemoves=0,puzzlecomplete=0;
	
	static int achievementsgot[]=new int[20];
	
	void testAchievements(GL10 gl)
  	{	
	 	// While an achievement is on screen, no new ones are tested. The banner shows for 90
	 	// frames: it eases toward the centre and fades in for 60 frames, then fades out by 10 per
	 	// frame.
	 	if(showachievement>=0)
	  		{
			drawSprite(gl,648,(canvas_width/2)+60,showachievey-44,112,72,0,0,0,0,showachievealpha);//empty then tick		
	  		drawSprite(gl,showachievement+487,(canvas_width/2)+60,showachievey-31,64,64,0,255,255,255,showachievealpha);//mascot
	  		drawSprite(gl,497,(canvas_width/2)+60,showachievey,bitmapwidth[497],bitmapheight[497],0,255,255,255,showachievealpha);//achievement over layover
	  		// Alpha is packed into the top byte of the colour.
	  		drawStringNum(gl,0,30,99+showachievement,(canvas_width/2)+60,showachievey+10,16,0xffffff+(showachievealpha<<24));
	  		if((timer&1)==1)
	  			{
	  			float tx=((canvas_width/2)+60)-128+(int)(Math.random()*256);
	  			float ty=showachievey-32;
	  			createNewObject(70,tx,ty+(int)(Math.random()*64),0,true);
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
	  		 	// In puzzle mode only achievements 8 and 9 are checked.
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
		   					// These checks need an exact count of rated levels, 9 here and 19
		   					// below.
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
	  
	/**
	 * Marking the achievement as got stops it being awarded again. Each award adds 50 to the score
	 * and saves straight away.
	 */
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
	
	/**
	 * Draws up to 9 digits with no leading zeros. Zeros after the first non-zero digit are kept:
	 * 305 gives digits 3,0,5. The sum of each digit's numgaps width is halved and taken off x, so
	 * the number is centred on x.
	 */
	void drawNumberCentered(GL10 gl,int num,float x,float y)
	  {
    //draw number centered around x,y for score
    int max=100000000;
    int dnums[]=new int[10];
    int drawzeros=0,totdnums=0;
   
    // Without this, 0 would give no digits and nothing would be drawn.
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
	
	long gametimer;
	int timesup;
	int testhigh;
	int levelcomplete;
	float menuypos;
	
	/**
	 * Runs at most once per second of timeinmillis. The next tick is set from the current time, so
	 * late calls do not catch up missed seconds.
	 */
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
				// The clock pauses while eggs are breaking open, but the hint timer keeps running.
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
				testhigh=0;
				menuypos=-canvas_height;
				// The rank is the first index whose threshold is at least the score; a score of
				// 4000 gives rank 3. It is worked out before the egg bonus, so the bonus of 1000
				// per egg does not change the rank.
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
	
	int hinttime;
	int playtimes;
	int totaleggscollected,totalbigbirds;
	float lcbirdx[];
	float lcbirdy[];
	int lcbirdon[];
	int nextlcbird,nextlcbirdx;
	

	int savedata[]=new int[2000];
	
	/**
	 * Writes the casual game into savedata from index s and returns the next free index, so
	 * sections can be chained. That is 42*4 + 8 + 16*4 + 2 + 12*3 = 278 slots. loadCasualGame must
	 * read the same fields in the same order.
	 */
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
		// The score is kept as three bytes, so only the low 24 bits survive. For example, 45000 is
		// stored as 200,175,0.
		savedata[p]=totalscore&0xff;
		p++;
		savedata[p]=(totalscore>>8)&0xff;
		p++;
		savedata[p]=(totalscore>>16)&0xff;
		p++;
		savedata[p]=gametimeleft&0xff;
		p++;
		// The time is split into a low byte and a high part; the load rebuilds it as low +
		// high*256.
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
			// Bird positions are truncated to whole numbers when saved.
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
	
	int puzzlelevelratings[];//ratings gained for each level
	int puzzles[][];
	
	
	/**
	 * A finished level is handled before the board is saved. The layout is 42*2 + 6 = 90 slots and
	 * must match loadPuzzleGame.
	 */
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
	

	/**
	 * A big bird fills a 2x2 block in the 7-wide grid: bbpos, +1, +7 and +8. Value 2 marks the
	 * top-left cell and 1 marks the others. Big-bird marks outside this block are cleared, and
	 * their colour is cut to the low 3 bits.
	 */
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
	
	
	static float elecglow[]={0.5f,0.55f,0.6f,0.65f,0.7f,0.75f,0.8f,0.85f,0.9f,0.95f,1.0f,0.95f,0.9f,0.85f,0.8f,0.75f,0.7f,0.65f,0.6f,0.55f,};
	
	static int objectid[],
						 objectcol[],
						 objectbigbird[],
						 objectelectrify[];
	
	
	static int totaltasks;
	
	static int taskcols[],
						taskamounts[],
						taskcolsgot[];//the amount got so far toward achieving each group amount
						
	static int taskcolsgotshow[];
	static int taskfade[];
	
	static int taskstartx,taskstarty,taskgapx,taskgapy;
	
	int canvas_width,canvas_height;

	int totalscore;
	int gamemode;
		
	int submitAchievement;
	
	long timeinmillis;
	char otime[];
	
	int temp;

	
	int showachievement;
	float showachievey;
	int showachievealpha;
	int showachieveon;
	
	static int tasknumber=0;
	
	static int eggsbreakopen=0;
	static int eggmatches=0;
	
	static int totaleggs=0;
	int numgaps[];

	static int doeggshine=0;
	static int eggshinecount=0;
	static float eggpingscale;
	static float eggpingtrans;
	
	Fluffy fluffy=null;
	
	int bitmapwidth[]=new int[700],bitmapheight[]=new int[700];
	
	
	}
