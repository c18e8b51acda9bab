package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals
{
   static int optionselected=-1;
   static int optionhighlight=0;
   static int bigtextscrolly;
   static int totalwrappedtext;
   static boolean fromgame,fromentername;
   static boolean restarttheme;
   static int hspos;
   static String[] highscorepos;
   static int fading;
   boolean freeversion=false;
   
   int []bitmapwidth=new int[700];
   int []bitmapheight=new int[700];
   
   Fluffy fluffy=null;
   
   float scale=1;
   float xAdjust=0;
   
   int totalfacebookscores=0;
   int totalfacebookfriends=0;
 
   float menuypos,menuxpos,backxoffset;
   int menutransitionto,menuintransition,transitionback,globalscores;
   

   int howtoplayshown,logoblink;

   int []menubuttonopacity;
   float []menubuttonscale;
   float []fullmenubuttonopacity;
   
   int playerbestscores[];
   
   String highscorenames[][];
   int highscores[][];
   int totalscore;
   
   int page,gametype,publishnetworkscore,canvas_width,canvas_height,gamemode,scorestype;
   boolean gotLeaderBoard;
   
   int[] htypes;
   
   float[] menustartpulse;
   
   int menustartpulsepnt;
   
   // Draws the high score page; on the name entry page (19) the list is moved so the new entry shows.
   void drawHighScores(GL10 gl,int type,float x)
   {
      int i=0;
      int highscoreystart=120+bigtextscrolly;
      int highscoreygap=25;
      // Three htypes entries per type, nine further on when globalscores is 1. For example, type 1
      // with globalscores 1 gives 3+9=12 and reads htypes[12..14].
      int tpnt=(type)*3+globalscores*9;
      // For example, scorestype 1 reads htypes[3..5].
      int gpnt=scorestype*3;
      float xoffset=menuxpos;
      int totalhighscores=totalfacebookscores;

      if (scorestype==1)
      {
         totalhighscores=totalfacebookfriends;
      }
      
      // At most 10 rows are shown, and highscorepos needs a label for each shown row.
      if (totalhighscores>10) totalhighscores=10;
      
      x=canvas_width/2;
      
      if (page==19)
      {
         // Moves the list up one row gap per rank so row hspos lands at the start position. hspos
         // 4 moves it up 4*25=100 pixels.
         highscoreystart-=hspos*highscoreygap;
         // The start position above already added the old scroll, so only later frames draw
         // without it.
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
     
      if (page==10)
      {
         if ((globalscores==1) && (!gotLeaderBoard))
         {
            drawString(gl,0,32,"Getting high scores.",canvas_width/2+menuxpos+8,canvas_height/2+menuypos-32,16,-1);
            drawString(gl,0,32,"Please wait...",canvas_width/2+menuxpos+8,canvas_height/2+menuypos,16,-1);
            drawSprite(gl,660,canvas_width/2+menuxpos,canvas_height/2+menuypos+50,bitmapwidth[660],bitmapheight[660],0.0f,255,255,255,255);
            // Returns before the clip is set, so no unsetClip is needed, and totalwrappedtext
            // keeps its earlier value.
            return;
         }
         if ((globalscores==1) && (gotLeaderBoard) && (totalhighscores==0))
         {
            drawString(gl,0,32,"No scores available",canvas_width/2+menuxpos+8,canvas_height/2+menuypos,16,-1);
            return;
         }
      }
      // Rows are cut to the 140 pixel band from y 106 to 246. The two rules drawn after unsetClip
      // mark its edges.
      setClip(gl,0,106+(int)menuypos,canvas_width,140);
      if (scorestype==0)
      {
         drawStringNum(gl,0,32,115,canvas_width/2+menuxpos+8,canvas_height/2+menuypos-20,16,-1);
         drawStringNum(gl,0,32,116+gametype,canvas_width/2+menuxpos+8,canvas_height/2+menuypos+10,16,-1);
         // scorestype 0 shows only the player's best for the current gametype instead of a table.
         drawString(gl,0,32,""+playerbestscores[gametype],canvas_width/2+menuxpos+8,canvas_height/2+menuypos+50,16,-1);
      }
      else
      {
         for(i=0;i<totalhighscores;i++)
         {
           // Even rows get a wide band plus a stronger shade behind the score, odd rows only the
           // score shade, so rows alternate.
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
           // The row being entered shows the current total in place of a stored name and score.
           if ((page==19) && (i==hspos))
           {
              drawString(gl,0,32,""+totalscore,333+xoffset,highscoreystart+menuypos+highscoreygap*i,16,-1);
           }
           else 
           {
              drawString(gl,0,24,highscorenames[type+3][i],133+xoffset,highscoreystart+menuypos+highscoreygap*i,1,-1);
              drawString(gl,0,32,""+highscores[type+3][i],353+xoffset,highscoreystart+menuypos+highscoreygap*i,16,-1);
           }
         }
      }
      unsetClip(gl);
      drawSprite(gl,194,62+xoffset,106+menuypos,352,3,54,  32,30,255);
      drawSprite(gl,194,62+xoffset,245+menuypos,352,3,54,  32,30,255);

      // i is the number of rows drawn, and it stays 0 when scorestype is 0. Ten rows from start
      // 120 give 250+120+25=395.
      totalwrappedtext=(i*highscoreygap)+highscoreystart+highscoreygap;

   }
   
   // Finds where the score ranks in the table; if it ranks, makes room for it and fades to name entry (page 19).
   void testHighScore()
   {
      hspos=10;
      // gametype equals gamemode from here on, so the rank check and the shift work on the same
      // table.
      gametype=gamemode;
      publishnetworkscore=gametype;
      // Saves before the table is changed below.
      SD_Save();
      
      for(int i=0;i<10;i++)
      {
         // Because of >= a tie ranks above the stored equal score. hspos stays 10 when nothing
         // ranks.
         if (totalscore>=highscores[gamemode][i]) {hspos=i;break;}
      }
      restarttheme=true;
      fromgame=false;
      if (hspos<10)
      {

         // Shift from the bottom up so each row is copied before it is overwritten. Row 9 drops
         // off, and row hspos keeps a copy of its old entry until the new one is written.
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
      // Unlike testHighScore, this does not shift the table.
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
      // menu[0] is the item count, and items start at index 1.
      int totmenuitems=menu[0];
      int menupnt=1;
      float xoffset;
      float yoffset=0;
      int i;
      // These local copies hold 8 entries, so a menu may list at most 8 items.
      float []mbutscale=new float[8];
      int []mbutopac=new int[8];
      float []fbutopac=new float[8];

      int temp=1;

      // temp is the menuintransition value at which the menu is drawn settled, at full scale and
      // opacity and offset by menuxpos and menuypos.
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
    	  // In any other state the menu is drawn one screen width left of menuxpos: menuxpos 100
    	  // on a 480 wide canvas gives -380. Buttons then use their animated scale and opacity.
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
               // The pulse table has 40 entries stepped at half the counter rate, so counter 85
               // gives 42%40=2. This pulsing button ignores the slide offsets.
               drawSprite(gl,menu[menupnt],menu[menupnt+2],menu[menupnt+3],(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),0.0f,255,255,255,(int)(menubuttonopacity[i]*fullmenubuttonopacity[i]));
         	   if (!fluffy.hires)
               {
                  // The second layer takes the remaining opacity, 255 minus the button's, so the
                  // two layers cross-fade. Low resolution uses the next sprite id, high resolution
                  // redraws the same sprite tinted green.
                  drawSprite(gl,menu[menupnt]+1,menu[menupnt+2],menu[menupnt+3]        ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),0.0f,255,255,255,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));
               }
               else 
                 
               {
            	   drawSprite(gl,menu[menupnt],menu[menupnt+2],menu[menupnt+3]        ,(int)(bitmapwidth[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),(int)(bitmapheight[menu[menupnt]]*menubuttonscale[i]*menustartpulse[(menustartpulsepnt>>1)%40]),0.0f,0,155,0,(int)((255-menubuttonopacity[i])*fullmenubuttonopacity[i]));

               }
            }
            else if ((page==52) && (i==0) && (menuintransition==0))
            {
               // Page 52 steps the pulse at the full counter rate, twice as fast as page 4.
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
                  // Sprite 511 follows backxoffset instead of the menu slide and is shifted left
                  // by xAdjust/scale: xAdjust 40 at scale 2 moves it 20 pixels. It ignores
                  // yoffset.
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
               // Drawn at 60% of the pulsed size, without yoffset.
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
         // Each item takes 5 entries, so the array must hold 1+5*menu[0] values.
         menupnt+=5;
      }
      // Once set, optionhighlight counts up every frame.
      if (optionhighlight>0) optionhighlight++;
   }

   
   
}
