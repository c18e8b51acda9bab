package com.lormelix.fluffybirdsfree;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.util.Log;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {
		
	GL10 pGL10;	

		Bitmap[] bitmaps = new Bitmap[700];
		Fluffy fluffy = null;
		int[] bitmapwidth = new int[700];
		int[] bitmapheight = new int[700];
		int[] isbigsprite = new int[700];

		int device_width = 0;
		int device_height = 0;

		int threadtype=0;
		
		float scaleX=1;
		float scaleY=1;
		float scale=1;
		float xAdjust=0;
		
		float touchscaleX=1;
		float touchscaleY=1;
		float touchscale=1;
		
		boolean keepaspect=false;
		
		boolean waspaused=false;
		
		int showadvert=0;
		
		int totalfacebookscores=0;
		int totalfacebookfriends=0;
		int nofacebook=0;
		
		
	    public int[] textures = new int[700];
	    public int[] mTextureId = new int[700];
		
	    static float[] menucyclex = new float[8];
	    static float[] menucycley = new float[8];
	    static float[] menucycleopacity = new float[8];
	    static int fading = 0;
	    
	    int timer=0;

	    ByteBuffer buffer;
	    ByteBuffer tbuffer;
	    FloatBuffer mVerticesBuffer;
	    FloatBuffer mTextureBuffer;
	    FloatBuffer mTextureBuffer3;

	    float[] spriteVertices = {
	            0.0f, 0.0f, 0.0f,
	            0.0f, 0.0f, 0.0f,
	            0.0f, 0.0f};

	    float[] spriteTexcoords = {
	            0.0f, 0.0f,
	            1.0f, 0.0f,
	            0.0f, 1.0f,
	            1.0f, 1.0f};

	    float[] spriteTexcoords3;

	    int allfally;
	    int loadthegame;
	    int[] menubuttonopacity;
	    float[] menubuttonscale;
	    float[] fullmenubuttonopacity;
	    int[] playerbestscores;
	    int[] fontxy;
	    int[] highscorestotal;
	    int tapX;
	    int tapY;
	    int totalscore;
	    int page;
	    int gametype;
	    int grabHighScoreTable;
	    int canvas_width;
	    int canvas_height;
	    int gamemode;
	    boolean gotLeaderBoard;
	    boolean flipped;
	    long timeinmillis;
	    long stimeinmillis;
	    int[] fontxyoffset;
	    float[] fontchrspace;
	    float fontdiv;
			
		 @Override
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	        pGL10 = gl;
	    	
	        gl.glEnable(GL10.GL_TEXTURE_2D);
	        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        gl.glEnable(GL10.GL_BLEND);
	        
			// Wait until the activity has attached itself
			while (fluffy==null) {
				
			}
			
	    	for (int i = 0; i < 700; i++)
	    		mTextureId[i]=-1;
	    	
			// 4 * 4 * 2 bytes hold 8 floats, which is four vertices of x and y, as many as
			// spriteVertices has, so each put fills the buffer exactly.
			buffer = ByteBuffer.allocateDirect(4 * 4 * 2);
			buffer.order(ByteOrder.nativeOrder());
			mVerticesBuffer = buffer.asFloatBuffer();
			
			tbuffer = ByteBuffer.allocateDirect(4 * 4 * 2);
			tbuffer.order(ByteOrder.nativeOrder());
			mTextureBuffer = tbuffer.asFloatBuffer();
			// The put advances the position, so it is rewound to 0 before the buffer is handed to
			// GL; every later put follows the same put-then-rewind rule or the next put would
			// overflow.
			mTextureBuffer.put(spriteTexcoords);
			mTextureBuffer.position(0);
			
			mTextureBuffer3 = tbuffer.asFloatBuffer();
			mTextureBuffer3.put(spriteTexcoords3);
			mTextureBuffer3.position(0);
	        
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
	        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		    Log.v("Debug", "OnSurfaceCreated");
		    gl.glLoadIdentity();
		}
		 
				
		public void createTexture(int textureid) {
			LoadGLTexture(pGL10, textureid);
		}

		public void LoadGLTexture(GL10 gl, int resource) {
			// A value of -1 marks a slot with no GL texture yet, so repeated calls for one
			// resource upload it only once until the slots are reset to -1.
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
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_T,GL10.GL_REPEAT);

	        /*
	         * Create a texture from the resource
	         * Use GLUtils to load the image from the asset bitmap
	         */

	        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmaps[resource], 0);
	        // The bitmap is dropped once uploaded, so a second upload of the same slot needs
	        // bitmaps[resource] to be filled again first.
	        bitmaps[resource] = null;
		}
		
	    

		@Override
	    public void onDrawFrame(GL10 gl) {
			// showadvert 1 asks for an advert on the next frame, 2 means the advert is up and
			// frames draw nothing, and 0 is normal drawing; with no network the request is dropped
			// back to 0.
			if (showadvert==1) {
				if (fluffy.networkAvailable==true) {
					// The mode and restore flag are handed over here and read back when page 60
					// reinitialises the game.
					fluffy.gamemode=gamemode;
					fluffy.restoregame=loadthegame;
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
			// Textures are rebuilt when no GL object is stored yet, after a pause, or on page 60;
			// every slot goes back to -1 so LoadGLTexture creates it again.
			if (pGL10==null || waspaused==true || page==60) {
				Log.v("Debug", "Init Draw");
	 			gl.glDeleteTextures(1, textures, 0);
	 			for (int i = 0; i < 700; i++)
	 	    		mTextureId[i]=-1;
	 			
	 			// initload stays true only while the sprites are reloaded.
	 			fluffy.initload=true;
	 			fluffy.initSprites();
	 			fluffy.reinitLoadSprites();
	 			fluffy.initload=false;
	 			if (waspaused == true) {
	 				waspaused=false;
	 			}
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
				
					if (loadthegame>0) {
			    		SD_Load();
			    		allfally=0;
			    	}
					
					for (int i = 0; i < 12; i++) {
	    				highscorestotal[i]=0;
		    		}
					
					initTutorial();
					initFEBirds();
					PlaySFX(1);
	    		}
				// Nothing is drawn in the frame that reloads the textures
				exit=true;
			}
			if (exit==false) {
				pGL10=gl;
			try {
		    	
		    	gl.glLoadIdentity();
		    	
		    	timeinmillis = SystemClock.uptimeMillis();

		    	stimeinmillis=timeinmillis;
		    	
				threadtype=0;
				if (fluffy.facebookState==6 && nofacebook==0)
		    		nofacebook=70;
				
				// A value of 0 or more submits the best score of the current game type once and is
				// then reset to -1.
				if (grabHighScoreTable >= 0) {
					totalscore=playerbestscores[gametype];
					fluffy.submitScore();
					grabHighScoreTable=-1;
				}
				
				// While facebookState is neither 0 nor 6 the game logic is not stepped and the
				// screen is not cleared; a tap in the 128 by 64 box 50 units below the canvas
				// centre closes this state.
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
	        	// Frames are padded to at least 25 ms, at most 40 per second: a frame that took 10
	        	// ms sleeps 15 ms.
	        	if (stimeinmillis < 25)
	        		Thread.sleep(25-stimeinmillis);

	        } catch (Exception e) {
	        	e.printStackTrace();
		        Log.v("Debug", "Errorw");
	        }
			}
        }


		}
		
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
	        // Top and bottom are swapped so the origin is the top-left corner and y grows
	        // downwards, as in the sprite coordinates.
	        gl.glOrthof(0, width, height, 0, -1, 1);
	        
	        // The game is laid out on 480 by 320 units; an 800 by 480 surface gives scaleX 1.667
	        // and scaleY 1.5.
	        scaleX=width/480.0f;
	        scaleY=height/320.0f;
	        
	        touchscaleX=480.0f/width;
	        touchscaleY=320.0f/height;

			// With the aspect kept, the smaller factor is used on both axes and the picture is
			// centred horizontally: 800 by 480 gives scale 1.5 and xAdjust (800 - 720) / 2 = 40.
			if (keepaspect==true) {
	    		if (scaleX>scaleY) {
	    			scale=scaleY;
	    			touchscale=320.0f/height;
	    		} else {
	    			scale=scaleX;
	    			touchscale=480.0f/width;
	    		}
	    		xAdjust=((float)width-(scale*480.0f))/2.0f;
	    		// The translate and scale go into the projection matrix, so the glLoadIdentity
	    		// calls on the modelview matrix in the draw methods do not undo them.
	    		gl.glTranslatef(xAdjust, 0, 0);
	    		gl.glScalef(scale, scale, 1); //Scale the screen
	    		touchscaleX=touchscale;
	    		touchscaleY=touchscale;
	    	} else {
				gl.glScalef(scaleX, scaleY, 1); //Scale the screen
			}
	        gl.glMatrixMode( GL10.GL_MODELVIEW );
	        gl.glLoadIdentity();
	    }
	    
	    
			/**
			 * Only the first six vertex values are set and only three vertices are drawn, so the
			 * last two values left from earlier draws are not used.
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
			
			
			public void drawSprite(GL10 gl, int snum, float x, float y) {
				float w = bitmapwidth[snum];
				float h = bitmapheight[snum];
				// Big sprites are drawn at half their bitmap size, cut to whole units: a 129 by 64
				// bitmap is drawn 64 by 32.
				if (isbigsprite[snum]>0) {
					w = (int) (w / 2.0f);
					h = (int) (h / 2.0f);
				}
				// The strip order top-left, top-right, bottom-left, bottom-right matches the order
				// of the corners in spriteTexcoords.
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

		void drawSprite(GL10 gl, int snum, float x1, float y1, int width, int height, int r, int g, int b, int a) {
			  float x = x1;
			  float y = y1;
			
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

		
		void drawSprite(GL10 gl, int snum, float x, float y, int w, int h, float rot, int r, int g, int b, int a) {
			
			if (isbigsprite[snum]>0) {
				w /= 2;
				h /= 2;
			}
			// The quad is centred on the origin and then moved to (x, y), so the rotation in
			// degrees turns it about its centre; integer halving makes an odd width 33 span 32.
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
		
		void drawSpriteI4R(GL10 gl, int snum, float xx, float yy, int w, int h, float rot, int r, int g, int b, int a) {
			float x = xx;
			float y = yy;
			// The position is doubled and the size is used as given, with no halving for big
			// sprites: xx 100 moves the centre to 200.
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

			void setClip(GL10 gl,int x1, int y1, int w1, int h1) {
		    	int x = x1;
		    	int y = y1;
		    	int w = w1;
		    	int h = h1;
		    	
		    	if (keepaspect==true) {
		    		// The compound assignments cut each scaled value to a whole pixel: with scale
		    		// 1.5 and xAdjust 40, a clip at 10, 20 of 100 by 50 becomes 55, 30 of 150 by
		    		// 75.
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
		        	// glScissor counts y from the bottom of the surface, so on a 480 pixel high
		        	// surface the clip above starts at 480 - 30 - 75 = 375.
		        	gl.glScissor(x,  device_height-y-h, w, h);
		        }
			}
			
			void unsetClip(GL10 gl) {
				gl.glDisable(GL10.GL_SCISSOR_TEST);
			}
		
			int getStringWidthNum(int fonttype, int font, int snum) {
				int i = 0;
		    	int len = 0;
		    	int textlen =0;
		    	
		    	// The width of each character is scaled by the font size over fontdiv and by the
		    	// spacing of the font type.
		    	float div=(float)((float)font/(float)fontdiv);
		    	
		    	char[] text = alltext[snum].toCharArray();
			    		    	
					    	div *= fontchrspace[fonttype];
		    	  	
				    	// Texts are terminated by a '\0' character
				    	for (len = 0; text[len]!=0; len++) {	        		
				    	}
		
			    		for (i = 0; i < len; i++) {
			    			// Widths are stored in pairs starting at the space character, so each
			    			// character indexes (code - 32) * 2 plus the offset of the font type;
			    			// the running total is cut to a whole number after each character.
			    			textlen += (fontxy[((text[i]-32)<<1)+fontxyoffset[fonttype]]*div);
			    		}
		
		    	return textlen;
			}
		
}
