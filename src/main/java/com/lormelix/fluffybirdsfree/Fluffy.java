/*
 * Runs an OpenGL game inside one Android activity. It builds the GL view and renderer and maps
 * touches, shakes and the Back key onto renderer fields. It decodes drawables into numbered
 * renderer sprite slots, plays sixteen MediaPlayer sounds and keeps 2000 renderer ints in a
 * private file. A banner ad screen can replace the game view, and leaving it builds a fresh view
 * and renderer. Leaderboard work is a state machine in facebookState: each request encodes a
 * protobuf into pbData and POSTs it through requestHTTP, which picks the parser by state, and
 * without a Facebook session the pending action waits in that state until login finishes.
 */
package com.lormelix.fluffybirdsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.smaato.SOMA.SOMABanner;
import com.smaato.SOMA.SOMAMedRectBanner;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyLog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The renderer gets a reference to this activity through setFluffy, and most methods here read or
 * write renderer fields directly. The FB_ constants are used without qualification, and Activity
 * does not declare them, so they come through one of the implemented interfaces.
 */
public class Fluffy extends Activity implements Globals, AccelerometerListener, SOMABanner.AdListener { 
	
    	public LinearLayout adlayout;
    
    	
	public ViewGroup.LayoutParams laypar;
    
	/**
	 * Set to the activity in onCreate and returned by getContext. A later onCreate replaces it
	 * with the new instance.
	 */
	private static Context CONTEXT;
        /**
         * Application id handed to the Facebook constructor in onCreate.
         */
        private final String APP_ID = "YOUR_FACEBOOK_APP_ID";
        Facebook pFacebook;
        /**
         * Compared against the FB_ constants to decide what requestHTTP parses, whether
         * getAllFacebookNames fetches names and which action facebookLoggedIn resumes. It is
         * written both from the UI thread and from the worker threads below.
         */
        int facebookState;		// state of facebook state machine
        /**
         * Written only by networkError, as the uptime in milliseconds three seconds after the
         * failure.
         */
        float pbErrorTime;			// time at which to clear the error
        		
        /**
         * Entry of the score list currently being copied by getAllFacebookNames.
         */
        IPhoneScoreService.IPhoneScore iScore;
        /**
         * Most recently built leaderboard requests. Their encoded bytes are what goes into pbData.
         */
        IPhoneScoreService.GetTopScoresRequest pbTopScoresRequest;
        IPhoneScoreService.GetHighScoresRequest pbHighScoresRequest;
        /**
         * Body of the next POST. Each request method encodes its protobuf here just before calling
         * requestHTTP, which sends whatever this holds at that moment.
         */
        private byte[] pbData;
        
        /**
         * Null until the getUID worker parses the "me" response. submitScore fetches it first
         * while it is still null.
         */
        String myFacebookUID;
        int shouldSubmitScoreFlag;
        
        GoogleAnalyticsTracker tracker;

        /**
         * Parallel to friendsNames: index f in both vectors refers to the same friend. Null means
         * the list has not been fetched yet, which is how downloadFriendsHighScores decides to
         * fetch it first.
         */
        Vector<String> friendsList;        
        Vector<String> friendsNames;
        
        /**
         * Cleared at the start of each getAllFacebookNames call. Afterwards only highScoreScores
         * and facebookUIDs are refilled, and only for top-score results.
         */
        Vector<String> highScoreNames;
        Vector<String> highScoreScores;
        /**
         * Index i holds the user id whose score went into renderer slot i, so the name worker can
         * write each name back to the matching slot.
         */
        Vector<String> facebookUIDs;

        /**
         * Activity passed to Facebook.authorize from inside the Handler, where this would name the
         * Handler instead.
         */
        Activity activity;
    
       
	/** MediaPlayer id */
		private MediaPlayer[] mMediaPlayer = new MediaPlayer[16];
		
	/** Buffer for the save file */
		public byte[] savedata = new byte[8000];

    /** Used to flag that the initial load screen is sorted out */
		public boolean initload= false;
    
    /** Are we loading big sprites? */
    	public int loadbig= 0;

    /** Is there an accelerometer available? */
        public boolean hasaccelerometer= false;
        
    	
    	public Activity act = this;
    	
    	/**
    	 * Null until showAd inflates the banner layout. The lifecycle methods check it before
    	 * toggling auto refresh.
    	 */
    	SOMAMedRectBanner mBanner = null;

        boolean iphone4 = false;
        /**
         * Chooses between the i4-prefixed drawables, loaded with loadbig set, and the plain ones
         * in every sprite loader.
         */
        boolean hires = true;
        boolean goadvert = false;
        public int gamemode = 0;
        public int restoregame = 0;
        public boolean networkAvailable = false;
        public long setbut = 0;

    /** Handler that opens the Facebook login dialog */
	    Handler pHandler;
	    	
    /** The OpenGL view */
        GLSurfaceView view;

    /** The GL renderer */
	    OpenGLRenderer mRenderer = null;
	    /**
	     * Button taken from the banner layout. showAd hides it and reveals it ten seconds later,
	     * and a click returns to the game.
	     */
	    public Button next;

	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL in either surface view.
	 */
	boolean touching = false;

	/**
	 * Byte cursor into savedata. SD_Load and SD_Save reset it to 0, and saveInt and restoreInt
	 * advance it by 4, so 2000 ints end at 8000, the full buffer.
	 */
	int savedatapos = 0;

        /**
         * Self reference for use inside anonymous classes such as the Handler, where this names
         * the inner object.
         */
        Fluffy fluf = this;

	/**
	 * Pauses the GL thread, banner refresh, theme music and accelerometer, and tells the renderer
	 * that a pause happened.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the GL rendering thread, so no frame runs while the renderer fields below are
		// changed.
		view.onPause();

    /** Pause the ad */
        if (mBanner != null)
            mBanner.setAutoRefresh(false);
			
		// A stopped MediaPlayer cannot start again without being prepared. That is why onResume
		// builds new players instead of restarting this one.
		if ( mMediaPlayer[0] != null ) mMediaPlayer[0].stop();
        	// The renderer's GL10 handle is dropped because the GL context can be lost while
        	// paused. waspaused lets the renderer notice the pause on its next frame.
        	if ( mRenderer != null ) { mRenderer.pGL10 = null;

                             if (mRenderer.page == 3) mRenderer.initScreenFade(18); // screenfade off
                             mRenderer.waspaused = true; }
        // Checking isListening first skips the stop when no listener was started, for example on a
        // device without an accelerometer.
        if( AccelerometerManager.isListening() )
            AccelerometerManager.stopListening(); // onResume starts it again
        Log.v("Debug", "OnPause");
	}

        /**
         * Opens a fixed web address in whichever app handles ACTION_VIEW. This activity is paused
         * underneath it.
         */
        public void goURL() {
        Uri uri = Uri.parse("http://bit.ly/fluffy-for-pc");
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
  	    startActivity(intent);
        }

	/**
	 * Resumes the GL thread and banner, rebuilds the sounds stopped in onPause and restarts the
	 * accelerometer listener when the device has one.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the GL rendering thread paused in onPause.
		view.onResume();

    /** Restart the ad */
        if (mBanner != null)
            mBanner.setAutoRefresh(true);

		// Runs only if sounds were created before. All 16 players are recreated, given the
		// renderer's current volumes, and the theme is restarted, because onPause left slot 0
		// stopped.
		if ( mMediaPlayer[0] != null ) { initSounds(); setVolume(); playSound(0); } // re-init sounds
        Log.v("Debug", "OnResume");    	

        // Listening restarts on every resume because onPause stops it. This activity is the
        // listener, so shakes arrive in onShake.
        if( AccelerometerManager.isSupported() ){
			
            //start the accelerometer listener
            AccelerometerManager.startListening(this);
            // Set once support is seen. Nothing in this class sets it back to false.
            Log.v("Debug", "Accelerometer supported");
            hasaccelerometer= true;
        }
        else
        	Log.v("Debug", "Accelerometer NOT supported");
	}

/** The Back button only sets the renderer's exit flag */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A first Back press returns true without finishing the activity. Repeats of a held Back
		// (repeat count above 0) and every other key go to Activity's default handling, and its
		// result is returned.
		boolean consumed = true;
	
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
    	   mRenderer.exitgame = true;
    	   }
    	else {
       		consumed = super.onKeyDown(keyCode, event);
	   }
	   return consumed;
    }

    /**
     * Called when accelerometer detects a shake.
     */
    @Override
    public void onShake(float force) {
    	// A shake only sets febirdsscatter to 1 for the renderer to act on. The null check drops
    	// shakes that arrive while no renderer exists.
    	if (mRenderer != null)
            	mRenderer.febirdsscatter = 1;
    	}

    /**
     * Called when accelerometer change
     */
        @Override
        public void onAccelerationChanged(float x, float y, float z) {
      	}


	/**
	 * Returns the instance stored by the latest onCreate, or null before any onCreate has run.
	 */
	public static Context getContext() {
		return CONTEXT;
	}

	/**
	 * Releases Tapjoy, stops the analytics tracker started in onCreate, and stops the
	 * accelerometer listener if it is still running.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
                // Fetches the same application-context instance that onCreate connected, then
                // finalizes it.
                TapjoyConnect.getTapjoyConnectInstance(this.getApplicationContext()).finalize();
                tracker.stop();       
		if( AccelerometerManager.isListening() )
            	AccelerometerManager.stopListening(); 

        Log.v("Debug", "OnDestroy");
	}


    	/**
    	 * Forwards login results to the Facebook object. Other request codes get only the default
    	 * handling.
    	 */
    	@Override
    	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        	super.onActivityResult(requestCode, resultCode, data);
        
        	if (requestCode == 32665) { // any result: the SDK reports a cancel or error to the listener
                if (pFacebook != null) pFacebook.authorizeCallback(requestCode, resultCode, data);
        		}
    	}

    /**
     * Sets up a full-screen landscape window, starts Tapjoy and analytics, creates the Facebook
     * object and the login Handler, then shows the GL surface.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CONTEXT = this;

        // requestWindowFeature must run before any setContentView, so it comes ahead of building
        // the view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 

        // The full-screen flag hides the status bar, so the GL surface covers the whole landscape
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Turns Tapjoy logging on, then creates the shared connect instance for the application
        // context. onDestroy finalizes the same instance.
        TapjoyLog.enableLogging(true);
        TapjoyConnect.getTapjoyConnectInstance(this.getApplicationContext());
        
        // Get the Google Analytics singleton and start the tracker
        tracker = GoogleAnalyticsTracker.getInstance();
        // Starts the tracker with this property id. onDestroy calls stop on it.
        tracker.start("UA-00000000-0", this);

        // Leaderboard state starts idle. The three vectors start empty with room for 10 entries
        // each, and they grow if more are added.
        facebookState = FB_IDLE; // neutral
		highScoreNames = new Vector<String>(10);
    	highScoreScores = new Vector<String>(10);
        facebookUIDs = new Vector<String>(10);

        activity = this;
		// Created once per onCreate. Every session check and Graph request below goes through this
		// object.
		pFacebook = new Facebook(APP_ID);
		
		// Creation of a handler to open the Facebook dialog
        pHandler = new Handler() {
        	// Runs on the UI thread, where pHandler was built, even when forceFacebookLogin sends
        	// from a worker thread such as the one in getUID. The message contents are ignored.
        	@Override
        	public void handleMessage(Message msg) {
                Log.v("Debug", "handleMessage");

        		// Every message opens the login dialog asking for the publish_stream permission.
        		// AuthorizeListener receives this activity through fluf.
        		pFacebook.authorize(activity, new String[] {"publish_stream"},new AuthorizeListener(fluf));
            }
        };
        // Creation of the GLSurface for openGL
        view = new ClearGLSurfaceView(this);
        // The surface's constructor has already created the renderer, reset its sprite tables and
        // started its GL thread, so mRenderer is non-null from here on.
        setContentView(view);
    }



        /**
         * Game surface shown at start-up. It creates the first renderer and turns touches into
         * renderer tap and drag fields.
         */
        class ClearGLSurfaceView extends GLSurfaceView {
		/**
		 * Set by ACTION_MOVE and checked on release to decide whether a drag distance is recorded.
		 */
		boolean dragged = false;
		float sx,sy;
        public ClearGLSurfaceView(Context context) {
            super(context);
            mRenderer = new OpenGLRenderer();
            // Zeroes the width and big flag of all 700 slots before the GL thread starts, so the
            // new renderer begins with these tables empty.
            for (int sp=0;sp<700;sp++) { mRenderer.bitmapwidth[sp]=0; mRenderer.isbigsprite[sp]= 0; } // RESET SPRITES!
			// Page 0 is set before setRenderer, so the first frame already sees it.
			mRenderer.page = 0; // RESET MAIN PAGE!
            // Needs mRenderer assigned above, because it writes the activity reference into it.
            setFluffy(); // give the renderer a reference to this activity
            // Starts the GL rendering thread with this renderer.
            setRenderer(mRenderer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
			// Touches that arrive before a renderer exists are ignored but still reported as
			// consumed.
			if (mRenderer != null) { 
				sx = event.getX();
				sy = event.getY();
				
				// Screen pixels become game coordinates by removing the horizontal offset before
				// scaling. Example: raw x 240, xAdjust 40 and touchscaleX 0.5 give (240 - 40) *
				// 0.5 = 100.
				sx -= mRenderer.xAdjust;
				sx *= mRenderer.touchscaleX;
				sy *= mRenderer.touchscaleY;
			
				switch(event.getAction()) {
					// A press records the same point as the current tap and as the drag origin,
					// and clears the previous gesture's drag distances.
					case MotionEvent.ACTION_DOWN:
						mRenderer.tapX = (int)sx; mRenderer.tapY = (int)sy; 
						mRenderer.tapStartX = (int)sx; mRenderer.tapStartY = (int)sy; 
						mRenderer.dragXDistance = 0; 
						mRenderer.dragYDistance = 0; 
						dragged = false;
						touching = true;
						break;

					// Cancel is handled like a release, so an interrupted gesture leaves no tap
					// behind.
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						// Only a gesture that moved stores a distance: origin minus last drag
						// point. Example: a start at x 300 ending at x 200 gives dragXDistance
						// 100, so a leftward swipe is positive.
						if (dragged) {
							mRenderer.dragXDistance = mRenderer.tapStartX - mRenderer.dragX[0]; 
							mRenderer.dragYDistance = mRenderer.tapStartY - mRenderer.dragY[0];
							dragged = false;
						}
						// The release point reported is the press point, because ACTION_MOVE never
						// updates tapX and tapY.
						mRenderer.tapReleaseX = mRenderer.tapX; mRenderer.tapReleaseY = mRenderer.tapY; 
						// -1 in tapX, tapY and drag slot 0 means no finger is down.
						mRenderer.tapX = -1; mRenderer.tapY = -1;
						mRenderer.dragX[0] = -1; mRenderer.dragY[0] = -1;
						touching = false;
						break;
			
					// Moves update only drag slot 0 and leave the press point in tapX and tapY
					// unchanged.
					case MotionEvent.ACTION_MOVE:
						mRenderer.dragX[0] = (int)sx; mRenderer.dragY[0] = (int)sy;
						dragged = true;
						break;
				}
			}
          // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
          // coming to this view.
          return true;
		}
	}

        /**
         * Surface built by removeAd when leaving the ad screen. It replaces the previous renderer
         * with a fresh one that has empty sprite tables and page 60.
         */
        class ResetGLSurfaceView extends GLSurfaceView {
				boolean dragged = false;
        public ResetGLSurfaceView(Context context) {
            super(context);
			
			// The previous renderer and all of its fields are dropped here.
			mRenderer = null;
            mRenderer = new OpenGLRenderer();
            for (int sp=0;sp<700;sp++) { mRenderer.bitmapwidth[sp]=0; mRenderer.isbigsprite[sp]= 0; } // RESET SPRITES!
            setFluffy(); // give the renderer a reference to this activity
            setRenderer(mRenderer);
			// The page is written after setRenderer has started the GL thread, whereas
			// ClearGLSurfaceView writes it before.
			mRenderer.page = 60; // RESET MAIN PAGE to blank screen!

        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
          	// Same coordinate mapping and tap and drag handling as ClearGLSurfaceView, with the
          	// mapped coordinates kept in locals instead of fields.
          	if (mRenderer != null) { 
				float sx = event.getX();
				float sy = event.getY();
				
				sx -= mRenderer.xAdjust;
				sx *= mRenderer.touchscaleX;
				sy *= mRenderer.touchscaleY;
			
				switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mRenderer.tapX = (int)sx; mRenderer.tapY = (int)sy; 
						mRenderer.tapStartX = (int)sx; mRenderer.tapStartY = (int)sy; 
						mRenderer.dragXDistance = 0; 
						mRenderer.dragYDistance = 0; 
						dragged = false;
						touching = true;
					break;

					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						if (dragged) {
							mRenderer.dragXDistance = mRenderer.tapStartX - mRenderer.dragX[0]; 
							mRenderer.dragYDistance = mRenderer.tapStartY - mRenderer.dragY[0];
							dragged = false;
						}
						mRenderer.tapReleaseX = mRenderer.tapX; mRenderer.tapReleaseY = mRenderer.tapY; 
						mRenderer.tapX = -1; mRenderer.tapY = -1;
						mRenderer.dragX[0] = -1; mRenderer.dragY[0] = -1;
						touching = false;
					break;
			
					case MotionEvent.ACTION_MOVE:
						mRenderer.dragX[0] = (int)sx; mRenderer.dragY[0] = (int)sy;
						dragged = true;
					break;
				}
			}
		  return true;
		}
	}

	/**
	 * Reports whether Wi-Fi or mobile data is connected. Example: Wi-Fi off with mobile connected
	 * returns true.
	 */
	public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean ret = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // null on a wifi-only device
		       ret |= mobile != null && mobile.isConnected();
		return ret;
    }	

        /**
         * Must run after mRenderer is assigned. Both surface view constructors call it right
         * before setRenderer.
         */
        public void setFluffy() {
	  mRenderer.fluffy= this;
        }

	/**
	 * Replaces the game view with the banner layout, fetches an ad and stops the theme. After ten
	 * seconds it offers a Next button that returns to the game through removeAd.
	 */
	public synchronized void showAd() {
        // Detaches the GL view from the window. removeAd later builds a new surface instead of
        // reattaching this one.
        setContentView(R.layout.bannerview);

        // Views can be looked up only after setContentView has inflated bannerview.
        mBanner = (SOMAMedRectBanner)findViewById(R.id.BannerView);

        mBanner.setPubID("YOUR_SOMA_PUBLISHER_ID");
        mBanner.setAdID("YOUR_SOMA_AD_SPACE_ID"); 
        
        next = (Button)findViewById( R.id.NextButton );
        // Hidden at first, so the ad stays on screen until the delayed Runnable below shows the
        // button.
        next.setVisibility(Button.INVISIBLE);
        
        mBanner.setSOMABackgroundColor(Color.BLACK);
        mBanner.setAutoRefresh(true);
		mBanner.setAnimationOn(false);
		// This activity receives the ad callbacks, so a failed fetch goes through
		// onFailedToReceiveAd straight back to removeAd.
		mBanner.setAdListener(this);
		mBanner.fetchDrawableOnThread();
		mBanner.nextAd(60);
		
		Runnable brun = new Runnable() { public void run() { next.setVisibility(Button.VISIBLE); }};
		// The button becomes visible 10000 ms after this call, through the button's own message
		// queue on the UI thread.
		next.postDelayed(brun, 10000); // Delay in ms so make sure they see the advert

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewParam){
				removeAd();
            }
		});
        
		// Only slot 0 is stopped. removeAd recreates every player before starting the theme again.
		stopSound(0); // stop the theme music
        
       	// If a download error is already reported, the ad screen closes at once instead of waiting
       	// for the button.
       	if (mBanner.isDownloadError())removeAd(); 
	}
	
    /**
     * Turns banner refresh off and shows a new ResetGLSurfaceView with its own renderer, so view
     * now refers to the new surface. It then restarts the theme on freshly created players.
     */
    public void removeAd() {
        mBanner.setAutoRefresh(false);
		view = new ResetGLSurfaceView(this);	
        setContentView(view); // reset the view to the game before any other common operations
        // New players are needed because showAd stopped slot 0, and a stopped MediaPlayer cannot
        // simply start again.
        initSounds();
		playSound(0); // Start the background music
    }

  	/**
  	 * Nothing happens when an ad arrives. The Next button timer runs regardless.
  	 */
  	@Override
	public void onReceiveAd(SOMABanner newAd) {
  	}
  	/**
  	 * A failed ad returns straight to the game.
  	 */
  	@Override
	public void onFailedToReceiveAd(SOMABanner newAd) {
	  removeAd();
  	}


/* Load in normal graphics */
    public void loadSprite( int num, int resource) {
    // Loads only when num equals the renderer's sprloadnum, unless initload is set. So a long call
    // list like initSprites does real work only for the matching entry. Example: with sprloadnum
    // 210 and initload false, only loadSprite(210, ...) decodes anything.
    if (num == mRenderer.sprloadnum || initload) {
	
		// Dropping the old bitmap first means it is no longer referenced while the replacement is
		// decoded.
		mRenderer.bitmaps[num] = null;
		mRenderer.bitmaps[num] = BitmapFactory.decodeResource(getResources(), resource);
        // Copies the activity's loadbig flag, which the loaders set to 1 around the i4 drawables
        // and back to 0 afterwards. It is written even when decoding fails.
        mRenderer.isbigsprite[num]= loadbig;        
		// decodeResource returns null when the resource cannot be decoded. In that case width,
		// height and texture keep their previous values.
		if (mRenderer.bitmaps[num] != null) {
	    	mRenderer.bitmapwidth[num] = mRenderer.bitmaps[num].getWidth();
	    	mRenderer.bitmapheight[num] = mRenderer.bitmaps[num].getHeight();
        	// The texture is created only after this slot's width and height are stored.
        	mRenderer.createTexture(num);
		}

		}
    }
    
/* Initial Sprite loading */
public void initLoadSprites() {
	  // Setting initload lets every call below load regardless of sprloadnum. Clearing it at the
	  // end returns later loads to the one-slot rule.
	  initload = true;
      loadbig = 0;

        // Slot 194 loads at normal size before either branch.
        loadSprite(194, R.drawable.white);
	  
      // The hi-res branch loads slot 59 at normal size, switches loadbig to 1 for the rest, and
      // resets it before slot 627. The low-res branch loads the plain equivalents at normal size
      // and leaves slots 500 and 564 to initSprites.
      if (hires) {
		  loadSprite(59, R.drawable.ipadloadingbg2); loadbig=1;
		  loadSprite(61, R.drawable.i4gameduel);
          loadSprite(625, R.drawable.i4loadingbar);
          loadSprite(626, R.drawable.i4loadingbarpanel);
          loadSprite(500, R.drawable.i4logo);
		  loadSprite(564, R.drawable.i4line5);
          loadbig=0;
		  }
	  else {
		  loadSprite(61, R.drawable.gameduel);
          loadSprite(625, R.drawable.loadingbar);
          loadSprite(626, R.drawable.loadingbarpanel);
          loadSprite(59, R.drawable.loadingbg);
	  }
          loadSprite(627, R.drawable.z);

      // The big-bird set follows the same hires choice. Each helper sets loadbig itself, so it is
      // reset to 0 after it returns.
      if (hires) loadBigBirdi4();
      else       loadBigBird();
      loadbig = 0;
      initload = false;
}

/* Reload of the initial sprites */
public void reinitLoadSprites() {
	  // Same as initLoadSprites, except that the hi-res branch reloads only slots 500 and 564 and
	  // leaves 59, 61, 625 and 626 as they are.
	  initload = true;
      loadbig = 0;

        loadSprite(194, R.drawable.white);
	  
      if (hires) {
		  loadbig=1;
		  loadSprite(500, R.drawable.i4logo);
		  loadSprite(564, R.drawable.i4line5);
          loadbig=0;
		  }
	  else {
		  loadSprite(61, R.drawable.gameduel);
          loadSprite(625, R.drawable.loadingbar);
          loadSprite(626, R.drawable.loadingbarpanel);
          loadSprite(59, R.drawable.loadingbg);
	  }
          loadSprite(627, R.drawable.z);

      if (hires) loadBigBirdi4();
      else       loadBigBird();
      loadbig = 0;
      initload = false;
}

/**
 * Runs without initload, so each call loads only the entry whose slot equals the renderer's
 * sprloadnum. loadbig is 1 inside the hi-res blocks and 0 elsewhere. The two resolution branches
 * fill mostly the same slots.
 */
public void initSprites() {
      loadbig = 0;

         loadSprite(16, R.drawable.tabegg1);
         loadSprite(17, R.drawable.tabegg2);
         loadSprite(18, R.drawable.tabegg3);
         loadSprite(19, R.drawable.tabegg4);
      
	// Title Screens
         loadSprite(20, R.drawable.info_connect3);

      // In the hi-res set, the highlight slots such as 502 and 504 are not loaded, although the
      // low-res set loads them. Slot 90 appears only in this set.
      if (hires) {
      loadbig = 1;
         loadSprite(21, R.drawable.i4collectbirds);
         loadSprite(2, R.drawable.i4panell);
         loadSprite(3, R.drawable.i4panelr);

         loadSprite(210, R.drawable.i4birdwhite);
         loadSprite(211, R.drawable.i4birdorange);
         loadSprite(212, R.drawable.i4birdcyan);
         loadSprite(213, R.drawable.i4birdgreen);
         loadSprite(214, R.drawable.i4birdblue);
         loadSprite(215, R.drawable.i4birdred);
         loadSprite(216, R.drawable.i4birdyellow);
         loadSprite(217, R.drawable.i4birdpurple);

         loadSprite(220, R.drawable.i4birdwhite_select);
         loadSprite(221, R.drawable.i4birdorange_select);
         loadSprite(222, R.drawable.i4birdcyan_select);
         loadSprite(223, R.drawable.i4birdgreen_select);
         loadSprite(224, R.drawable.i4birdblue_select);
         loadSprite(225, R.drawable.i4birdred_select);
         loadSprite(226, R.drawable.i4birdyellow_select);
         loadSprite(227, R.drawable.i4birdpurple_select);

         loadSprite(228, R.drawable.i4birdwhiteeyes);
         loadSprite(229, R.drawable.i4birdorangeeyes);
         loadSprite(230, R.drawable.i4birdcyaneyes);
         loadSprite(231, R.drawable.i4birdgreeneyes);
         loadSprite(232, R.drawable.i4birdblueeyes);
         loadSprite(233, R.drawable.i4birdredeyes);
         loadSprite(234, R.drawable.i4birdyelloweyes);
         loadSprite(235, R.drawable.i4birdpurpleeyes);

         loadSprite(236, R.drawable.i4birdwhiteblink);
         loadSprite(237, R.drawable.i4birdorangeblink);
         loadSprite(238, R.drawable.i4birdcyanblink);
         loadSprite(239, R.drawable.i4birdgreenblink);
         loadSprite(240, R.drawable.i4birdblueblink);
         loadSprite(241, R.drawable.i4birdredblink);
         loadSprite(242, R.drawable.i4birdyellowblink);
         loadSprite(243, R.drawable.i4birdpurpleblink);

         loadSprite(244, R.drawable.i4birdwhitefeet);
         loadSprite(245, R.drawable.i4birdorangefeet);
         loadSprite(246, R.drawable.i4birdcyanfeet);
         loadSprite(247, R.drawable.i4birdgreenfeet);
         loadSprite(248, R.drawable.i4birdbluefeet);
         loadSprite(249, R.drawable.i4birdredfeet);
         loadSprite(250, R.drawable.i4birdyellowfeet);
         loadSprite(251, R.drawable.i4birdpurplefeet);

         loadSprite(252, R.drawable.i4birdwhite02);
         loadSprite(253, R.drawable.i4birdorange02);
         loadSprite(254, R.drawable.i4birdcyan02);
         loadSprite(255, R.drawable.i4birdgreen02);
         loadSprite(256, R.drawable.i4birdblue02);
         loadSprite(257, R.drawable.i4birdred02);
         loadSprite(258, R.drawable.i4birdyellow02);
         loadSprite(259, R.drawable.i4birdpurple02);

         loadSprite(501, R.drawable.i4button_play);
         loadSprite(503, R.drawable.i4icon_options);
         loadSprite(505, R.drawable.i4icon_scores);
         loadSprite(507, R.drawable.i4icon_achieve);
         loadSprite(509, R.drawable.i4icon_moregames);
         loadSprite(511, R.drawable.i4back);
         loadSprite(513, R.drawable.i4button_continue);
         loadSprite(515, R.drawable.i4button_credits);
         loadSprite(517, R.drawable.i4button_howtoplay);
         loadSprite(519, R.drawable.i4button_options);
         loadSprite(521, R.drawable.i4button_restart);
         loadSprite(523, R.drawable.i4button_savequit);

		 loadSprite(629, R.drawable.i4button_friends);
         loadSprite(630, R.drawable.i4button_friends_h);
		 loadSprite(631, R.drawable.i4button_global);
         loadSprite(632, R.drawable.i4button_global_h);
		 loadSprite(633, R.drawable.i4button_sc_casual);
         loadSprite(634, R.drawable.i4button_sc_casual_h);
		 loadSprite(635, R.drawable.i4button_sc_puzzle);
         loadSprite(636, R.drawable.i4button_sc_puzzle_h);
		 loadSprite(637, R.drawable.i4button_sc_relax);
         loadSprite(638, R.drawable.i4button_sc_relax_h);
         
         loadSprite(641, R.drawable.i4icon_casual);
         loadSprite(642, R.drawable.i4icon_relax);
         loadSprite(643, R.drawable.i4icon_puzzle);

         loadSprite(195, R.drawable.i4pause);

         loadSprite(648, R.drawable.i4panelpuzzle);
         
         loadSprite(526, R.drawable.i4header_achieve);
         loadSprite(527, R.drawable.i4header_credits);
         loadSprite(528, R.drawable.i4header_howtoplay);
         loadSprite(529, R.drawable.i4header_moregames);
         loadSprite(530, R.drawable.i4header_options);
         loadSprite(531, R.drawable.i4header_pause);
         loadSprite(532, R.drawable.i4header_play);
		 loadSprite(533, R.drawable.i4header_puzzle);
         loadSprite(534, R.drawable.i4header_results);
         loadSprite(535, R.drawable.i4header_savegame);
         loadSprite(536, R.drawable.i4header_scores);
		 loadSprite(550, R.drawable.i4header_playmode);
         loadSprite(525, R.drawable.i4fxvolume);
         loadSprite(537, R.drawable.i4musicvolume);

         loadSprite(539, R.drawable.i4slider);
         loadSprite(540, R.drawable.i4sliderbar);

         loadSprite(48, R.drawable.i4paneltimeflash);

         loadSprite(65, R.drawable.i4exclamation);
         loadSprite(69, R.drawable.i4percent);
         loadSprite(70, R.drawable.i4ampersand);
         loadSprite(71, R.drawable.i4apostrophe);

         loadSprite(76, R.drawable.i4comma);
         loadSprite(77, R.drawable.i4dash);
         loadSprite(78, R.drawable.i4fullstop);
         loadSprite(79, R.drawable.i4fslash);

         loadSprite(80, R.drawable.i4n0);
         loadSprite(81, R.drawable.i4n1);
         loadSprite(82, R.drawable.i4n2);
         loadSprite(83, R.drawable.i4n3);
         loadSprite(84, R.drawable.i4n4);
         loadSprite(85, R.drawable.i4n5);
         loadSprite(86, R.drawable.i4n6);
         loadSprite(87, R.drawable.i4n7);
         loadSprite(88, R.drawable.i4n8);
         loadSprite(89, R.drawable.i4n9);

         loadSprite(90, R.drawable.i4colon);
         loadSprite(93, R.drawable.i4equals);
         loadSprite(95, R.drawable.i4question);
         loadSprite(96, R.drawable.i4at);

         loadSprite(97, R.drawable.i4acap);
         loadSprite(98, R.drawable.i4bcap);
         loadSprite(99, R.drawable.i4ccap);
         loadSprite(100, R.drawable.i4dcap);
         loadSprite(101, R.drawable.i4ecap);
         loadSprite(102, R.drawable.i4fcap);
         loadSprite(103, R.drawable.i4gcap);
         loadSprite(104, R.drawable.i4hcap);
         loadSprite(105, R.drawable.i4icap);
         loadSprite(106, R.drawable.i4jcap);
         loadSprite(107, R.drawable.i4kcap);
         loadSprite(108, R.drawable.i4lcap);
         loadSprite(109, R.drawable.i4mcap);
         loadSprite(110, R.drawable.i4ncap);
         loadSprite(111, R.drawable.i4ocap);
         loadSprite(112, R.drawable.i4pcap);
         loadSprite(113, R.drawable.i4qcap);
         loadSprite(114, R.drawable.i4rcap);
         loadSprite(115, R.drawable.i4scap);
         loadSprite(116, R.drawable.i4tcap);
         loadSprite(117, R.drawable.i4ucap);
         loadSprite(118, R.drawable.i4vcap);
         loadSprite(119, R.drawable.i4wcap);
         loadSprite(120, R.drawable.i4xcap);
         loadSprite(121, R.drawable.i4ycap);
         loadSprite(122, R.drawable.i4zcap);

         loadSprite(127, R.drawable.i4underscore);
         loadSprite(129, R.drawable.i4a);
         loadSprite(130, R.drawable.i4b);
         loadSprite(131, R.drawable.i4c);
         loadSprite(132, R.drawable.i4d);
         loadSprite(133, R.drawable.i4e);
         loadSprite(134, R.drawable.i4f);
         loadSprite(135, R.drawable.i4g);
         loadSprite(136, R.drawable.i4h);
         loadSprite(137, R.drawable.i4i);
         loadSprite(138, R.drawable.i4j);
         loadSprite(139, R.drawable.i4k);
         loadSprite(140, R.drawable.i4l);
         loadSprite(141, R.drawable.i4m);
         loadSprite(142, R.drawable.i4n);
         loadSprite(143, R.drawable.i4o);
         loadSprite(144, R.drawable.i4p);
         loadSprite(145, R.drawable.i4q);
         loadSprite(146, R.drawable.i4r);
         loadSprite(147, R.drawable.i4s);
         loadSprite(148, R.drawable.i4t);
         loadSprite(149, R.drawable.i4u);
         loadSprite(150, R.drawable.i4v);
         loadSprite(151, R.drawable.i4w);
         loadSprite(152, R.drawable.i4x);
         loadSprite(153, R.drawable.i4y);
         loadSprite(154, R.drawable.i4z);
      
         loadSprite(155, R.drawable.i4copyright);
         loadSprite(160, R.drawable.i4copyright);
         loadSprite(161, R.drawable.i4copyright);
         loadSprite(162, R.drawable.i4copyright);
         loadSprite(165, R.drawable.i4copyright);
         loadSprite(166, R.drawable.i4copyright);

         loadSprite(683, R.drawable.i4text_eggscollect);
         loadSprite(684, R.drawable.i4text_gameover);
         loadSprite(685, R.drawable.i4text_goodjob);
         loadSprite(686, R.drawable.i4text_timesup);

         loadSprite(672, R.drawable.i4sinc0);
         loadSprite(673, R.drawable.i4sinc1);
         loadSprite(674, R.drawable.i4sinc2);
         loadSprite(675, R.drawable.i4sinc3);
         loadSprite(676, R.drawable.i4sinc4);
         loadSprite(677, R.drawable.i4sinc5);
         loadSprite(678, R.drawable.i4sinc6);
         loadSprite(679, R.drawable.i4sinc7);
         loadSprite(680, R.drawable.i4sinc8);
         loadSprite(681, R.drawable.i4sinc9);
         loadSprite(682, R.drawable.i4sincslash);
         
         loadSprite(6, R.drawable.i4score0);
         loadSprite(7, R.drawable.i4score1);
         loadSprite(8, R.drawable.i4score2);
         loadSprite(9, R.drawable.i4score3);
         loadSprite(10, R.drawable.i4score4);
         loadSprite(11, R.drawable.i4score5);
         loadSprite(12, R.drawable.i4score6);
         loadSprite(13, R.drawable.i4score7);
         loadSprite(14, R.drawable.i4score8);
         loadSprite(15, R.drawable.i4score9);

         loadSprite(37, R.drawable.i4time0);
         loadSprite(38, R.drawable.i4time1);
         loadSprite(39, R.drawable.i4time2);
         loadSprite(40, R.drawable.i4time3);
         loadSprite(41, R.drawable.i4time4);
         loadSprite(42, R.drawable.i4time5);
         loadSprite(43, R.drawable.i4time6);
         loadSprite(44, R.drawable.i4time7);
         loadSprite(45, R.drawable.i4time8);
         loadSprite(46, R.drawable.i4time9);
         loadSprite(47, R.drawable.i4timecolon);

         loadSprite(498, R.drawable.i4timerinfinity);

         loadSprite(665, R.drawable.i4button_menu);
         loadSprite(667, R.drawable.i4button_playagain);
         loadSprite(669, R.drawable.i4button_scores);

      }
      else{
         // The low-res set also loads the logo into 500 and line5 into 564. The hi-res path gets
         // those slots from initLoadSprites instead.
         loadSprite(21, R.drawable.collectbirds);
         loadSprite(2, R.drawable.fgleft);
         loadSprite(3, R.drawable.fgright);
 
         loadSprite(210, R.drawable.birdwhite);
         loadSprite(211, R.drawable.birdorange);
         loadSprite(212, R.drawable.birdcyan);
         loadSprite(213, R.drawable.birdgreen);
         loadSprite(214, R.drawable.birdblue);
         loadSprite(215, R.drawable.birdred);
         loadSprite(216, R.drawable.birdyellow);
         loadSprite(217, R.drawable.birdpurple);

         loadSprite(220, R.drawable.birdwhite_select);
         loadSprite(221, R.drawable.birdorange_select);
         loadSprite(222, R.drawable.birdcyan_select);
         loadSprite(223, R.drawable.birdgreen_select);
         loadSprite(224, R.drawable.birdblue_select);
         loadSprite(225, R.drawable.birdred_select);
         loadSprite(226, R.drawable.birdyellow_select);
         loadSprite(227, R.drawable.birdpurple_select);

         loadSprite(228, R.drawable.birdwhiteeyes);
         loadSprite(229, R.drawable.birdorangeeyes);
         loadSprite(230, R.drawable.birdcyaneyes);
         loadSprite(231, R.drawable.birdgreeneyes);
         loadSprite(232, R.drawable.birdblueeyes);
         loadSprite(233, R.drawable.birdredeyes);
         loadSprite(234, R.drawable.birdyelloweyes);
         loadSprite(235, R.drawable.birdpurpleeyes);

         loadSprite(236, R.drawable.birdwhiteblink);
         loadSprite(237, R.drawable.birdorangeblink);
         loadSprite(238, R.drawable.birdcyanblink);
         loadSprite(239, R.drawable.birdgreenblink);
         loadSprite(240, R.drawable.birdblueblink);
         loadSprite(241, R.drawable.birdredblink);
         loadSprite(242, R.drawable.birdyellowblink);
         loadSprite(243, R.drawable.birdpurpleblink);

         loadSprite(244, R.drawable.birdwhitefeet);
         loadSprite(245, R.drawable.birdorangefeet);
         loadSprite(246, R.drawable.birdcyanfeet);
         loadSprite(247, R.drawable.birdgreenfeet);
         loadSprite(248, R.drawable.birdbluefeet);
         loadSprite(249, R.drawable.birdredfeet);
         loadSprite(250, R.drawable.birdyellowfeet);
         loadSprite(251, R.drawable.birdpurplefeet);

         loadSprite(252, R.drawable.birdwhite02);
         loadSprite(253, R.drawable.birdorange02);
         loadSprite(254, R.drawable.birdcyan02);
         loadSprite(255, R.drawable.birdgreen02);
         loadSprite(256, R.drawable.birdblue02);
         loadSprite(257, R.drawable.birdred02);
         loadSprite(258, R.drawable.birdyellow02);
         loadSprite(259, R.drawable.birdpurple02);

         loadSprite(500, R.drawable.logo);
         loadSprite(501, R.drawable.button_play);
         loadSprite(502, R.drawable.button_play_h);
         loadSprite(503, R.drawable.icon_options);
         loadSprite(504, R.drawable.icon_options_h);
         loadSprite(505, R.drawable.icon_scores);
         loadSprite(506, R.drawable.icon_scores_h);
         loadSprite(507, R.drawable.icon_achieve);
         loadSprite(508, R.drawable.icon_achieve_h);
         loadSprite(509, R.drawable.icon_moregames);
         loadSprite(510, R.drawable.icon_moregames_h);
         loadSprite(511, R.drawable.back);
         loadSprite(512, R.drawable.back_h);
         loadSprite(513, R.drawable.button_continue);
         loadSprite(514, R.drawable.button_continue_h);
         loadSprite(515, R.drawable.button_credits);
         loadSprite(516, R.drawable.button_credits_h);
         loadSprite(517, R.drawable.button_howtoplay);
         loadSprite(518, R.drawable.button_howtoplay_h);
         loadSprite(519, R.drawable.button_options);
         loadSprite(520, R.drawable.button_options_h);
         loadSprite(521, R.drawable.button_restart);
         loadSprite(522, R.drawable.button_restart_h);
         loadSprite(523, R.drawable.button_savequit);
         loadSprite(524, R.drawable.button_savequit_h);

		 loadSprite(629, R.drawable.button_friends);
         loadSprite(630, R.drawable.button_friends_h);
		 loadSprite(631, R.drawable.button_global);
         loadSprite(632, R.drawable.button_global_h);
		 loadSprite(633, R.drawable.button_sc_casual);
         loadSprite(634, R.drawable.button_sc_casual_h);
		 loadSprite(635, R.drawable.button_sc_puzzle);
         loadSprite(636, R.drawable.button_sc_puzzle_h);
		 loadSprite(637, R.drawable.button_sc_relax);
         loadSprite(638, R.drawable.button_sc_relax_h);
         
         loadSprite(641, R.drawable.icon_casual);
         loadSprite(642, R.drawable.icon_relax);
         loadSprite(643, R.drawable.icon_puzzle);

         loadSprite(195, R.drawable.pause);
         loadSprite(564, R.drawable.line5);

         loadSprite(648, R.drawable.panelpuzzle);
         
         loadSprite(526, R.drawable.header_achieve);
         loadSprite(527, R.drawable.header_credits);
         loadSprite(528, R.drawable.header_howtoplay);
         loadSprite(529, R.drawable.header_moregames);
         loadSprite(530, R.drawable.header_options);
         loadSprite(531, R.drawable.header_pause);
         loadSprite(532, R.drawable.header_play);
		 loadSprite(533, R.drawable.header_puzzle);
         loadSprite(534, R.drawable.header_results);
         loadSprite(535, R.drawable.header_savegame);
         loadSprite(536, R.drawable.header_scores);
		 loadSprite(550, R.drawable.header_playmode);

         loadSprite(525, R.drawable.fxvolume);
         loadSprite(537, R.drawable.musicvolume);

         loadSprite(539, R.drawable.slider);
         loadSprite(540, R.drawable.sliderbar);
 
         loadSprite(48, R.drawable.paneltimeflash);
         loadSprite(65, R.drawable.exclamation);
         loadSprite(69, R.drawable.percent);
         loadSprite(70, R.drawable.ampersand);
         loadSprite(71, R.drawable.apostrophe);
         loadSprite(76, R.drawable.comma);
         loadSprite(77, R.drawable.dash);
         loadSprite(78, R.drawable.fullstop);
         loadSprite(79, R.drawable.fslash);
         loadSprite(80, R.drawable.n0);
         loadSprite(81, R.drawable.n1);
         loadSprite(82, R.drawable.n2);
         loadSprite(83, R.drawable.n3);
         loadSprite(84, R.drawable.n4);
         loadSprite(85, R.drawable.n5);
         loadSprite(86, R.drawable.n6);
         loadSprite(87, R.drawable.n7);
         loadSprite(88, R.drawable.n8);
         loadSprite(89, R.drawable.n9);
         loadSprite(93, R.drawable.equals);
         loadSprite(95, R.drawable.question);
         loadSprite(96, R.drawable.at);

         loadSprite(97, R.drawable.acap);
         loadSprite(98, R.drawable.bcap);
         loadSprite(99, R.drawable.ccap);
         loadSprite(100, R.drawable.dcap);
         loadSprite(101, R.drawable.ecap);
         loadSprite(102, R.drawable.fcap);
         loadSprite(103, R.drawable.gcap);
         loadSprite(104, R.drawable.hcap);
         loadSprite(105, R.drawable.icap);
         loadSprite(106, R.drawable.jcap);
         loadSprite(107, R.drawable.kcap);
         loadSprite(108, R.drawable.lcap);
         loadSprite(109, R.drawable.mcap);
         loadSprite(110, R.drawable.ncap);
         loadSprite(111, R.drawable.ocap);
         loadSprite(112, R.drawable.pcap);
         loadSprite(113, R.drawable.qcap);
         loadSprite(114, R.drawable.rcap);
         loadSprite(115, R.drawable.scap);
         loadSprite(116, R.drawable.tcap);
         loadSprite(117, R.drawable.ucap);
         loadSprite(118, R.drawable.vcap);
         loadSprite(119, R.drawable.wcap);
         loadSprite(120, R.drawable.xcap);
         loadSprite(121, R.drawable.ycap);
         loadSprite(122, R.drawable.zcap);

         loadSprite(127, R.drawable.underscore);
         loadSprite(129, R.drawable.a);
         loadSprite(130, R.drawable.b);
         loadSprite(131, R.drawable.c);
         loadSprite(132, R.drawable.d);
         loadSprite(133, R.drawable.e);
         loadSprite(134, R.drawable.f);
         loadSprite(135, R.drawable.g);
         loadSprite(136, R.drawable.h);
         loadSprite(137, R.drawable.i);
         loadSprite(138, R.drawable.j);
         loadSprite(139, R.drawable.k);
         loadSprite(140, R.drawable.l);
         loadSprite(141, R.drawable.m);
         loadSprite(142, R.drawable.n);
         loadSprite(143, R.drawable.o);
         loadSprite(144, R.drawable.p);
         loadSprite(145, R.drawable.q);
         loadSprite(146, R.drawable.r);
         loadSprite(147, R.drawable.s);
         loadSprite(148, R.drawable.t);
         loadSprite(149, R.drawable.u);
         loadSprite(150, R.drawable.v);
         loadSprite(151, R.drawable.w);
         loadSprite(152, R.drawable.x);
         loadSprite(153, R.drawable.y);
         loadSprite(154, R.drawable.z);
         loadSprite(155, R.drawable.copyright);
         loadSprite(160, R.drawable.copyright);
         loadSprite(161, R.drawable.copyright);
         loadSprite(162, R.drawable.copyright);
         loadSprite(165, R.drawable.copyright);
         loadSprite(166, R.drawable.copyright);

         loadSprite(683, R.drawable.text_eggscollect);
         loadSprite(684, R.drawable.text_gameover);
         loadSprite(685, R.drawable.text_goodjob);
         loadSprite(686, R.drawable.text_timesup);

         loadSprite(672, R.drawable.sinc0);
         loadSprite(673, R.drawable.sinc1);
         loadSprite(674, R.drawable.sinc2);
         loadSprite(675, R.drawable.sinc3);
         loadSprite(676, R.drawable.sinc4);
         loadSprite(677, R.drawable.sinc5);
         loadSprite(678, R.drawable.sinc6);
         loadSprite(679, R.drawable.sinc7);
         loadSprite(680, R.drawable.sinc8);
         loadSprite(681, R.drawable.sinc9);
         loadSprite(682, R.drawable.sincslash);
 
         loadSprite(6, R.drawable.score0);
         loadSprite(7, R.drawable.score1);
         loadSprite(8, R.drawable.score2);
         loadSprite(9, R.drawable.score3);
         loadSprite(10, R.drawable.score4);
         loadSprite(11, R.drawable.score5);
         loadSprite(12, R.drawable.score6);
         loadSprite(13, R.drawable.score7);
         loadSprite(14, R.drawable.score8);
         loadSprite(15, R.drawable.score9);

         loadSprite(37, R.drawable.time0);
         loadSprite(38, R.drawable.time1);
         loadSprite(39, R.drawable.time2);
         loadSprite(40, R.drawable.time3);
         loadSprite(41, R.drawable.time4);
         loadSprite(42, R.drawable.time5);
         loadSprite(43, R.drawable.time6);
         loadSprite(44, R.drawable.time7);
         loadSprite(45, R.drawable.time8);
         loadSprite(46, R.drawable.time9);
         loadSprite(47, R.drawable.timecolon);

         loadSprite(498, R.drawable.timerinfinity);

         loadSprite(665, R.drawable.button_menu);
         loadSprite(666, R.drawable.button_menu_h);
         loadSprite(667, R.drawable.button_playagain);
         loadSprite(668, R.drawable.button_playagain_h);
         loadSprite(669, R.drawable.button_scores);
         loadSprite(670, R.drawable.button_scores_h);
     }
         // From here on both resolutions share the same plain drawables at normal size. The
         // exceptions are where a hires check picks an i4 version with loadbig 1.
         loadbig = 0;

         loadSprite(200, R.drawable.sbirdwhite);
         loadSprite(201, R.drawable.sbirdorange);
         loadSprite(202, R.drawable.sbirdcyan);
         loadSprite(203, R.drawable.sbirdgreen);
         loadSprite(204, R.drawable.sbirdblue);
         loadSprite(205, R.drawable.sbirdred);
         loadSprite(206, R.drawable.sbirdyellow);
         loadSprite(207, R.drawable.sbirdpurple);

         loadSprite(650, R.drawable.featherwhite);
         loadSprite(651, R.drawable.featherorange);
         loadSprite(652, R.drawable.feathercyan);
         loadSprite(653, R.drawable.feathergreen);
         loadSprite(654, R.drawable.featherblue);
         loadSprite(655, R.drawable.featherred);
         loadSprite(656, R.drawable.featheryellow);
         loadSprite(657, R.drawable.featherpurple);

     // When hires, slot 218 gets the hi-res shine frame. Otherwise it gets the same eggshine01
     // image that slot 284 also receives below.
     if (hires) {
      loadbig = 1;
         loadSprite(218, R.drawable.i4eggshine01);
     }
     else {
         loadSprite(218, R.drawable.eggshine01);
     }

      loadbig = 0;
         loadSprite(208, R.drawable.bird_glow);
         loadSprite(260, R.drawable.eggping);
         loadSprite(261, R.drawable.eggstar);

         loadSprite(32, R.drawable.elec1);
         loadSprite(33, R.drawable.elec2);

         loadSprite(538, R.drawable.panelbig);
         loadSprite(547, R.drawable.scorecombo);
         loadSprite(548, R.drawable.scorebiggo);
         loadSprite(549, R.drawable.scoreelectro);
         loadSprite(551, R.drawable.tabmatch);

         loadSprite(53, R.drawable.button_newgame);
         loadSprite(54, R.drawable.button_newgame_h);
         loadSprite(55, R.drawable.button_resume);
         loadSprite(56, R.drawable.button_resume_h);

         loadSprite(35, R.drawable.bird_locked);

         loadSprite(262, R.drawable.eggappear01);
         loadSprite(263, R.drawable.eggappear02);
         loadSprite(264, R.drawable.eggappear03);
         loadSprite(265, R.drawable.eggappear04);
         loadSprite(266, R.drawable.eggappear05);
         loadSprite(267, R.drawable.eggappear06);
         loadSprite(268, R.drawable.eggappear07);
         loadSprite(269, R.drawable.eggappear08);
         loadSprite(270, R.drawable.eggappear09);
         loadSprite(271, R.drawable.eggappear10);
         loadSprite(272, R.drawable.eggappear11);
         loadSprite(273, R.drawable.eggappear12);
         loadSprite(274, R.drawable.eggappear13);
         loadSprite(275, R.drawable.eggappear14);
         loadSprite(276, R.drawable.eggappear15);
         loadSprite(277, R.drawable.eggappear16);
         loadSprite(278, R.drawable.eggappear17);
         loadSprite(279, R.drawable.eggappear18);
         loadSprite(280, R.drawable.eggappear19);
         loadSprite(281, R.drawable.eggappear20);
         loadSprite(282, R.drawable.eggappear21);
         loadSprite(283, R.drawable.eggappear22);

         loadSprite(284, R.drawable.eggshine01);
         loadSprite(285, R.drawable.eggshine02);
         loadSprite(286, R.drawable.eggshine03);
         loadSprite(287, R.drawable.eggshine04);
         loadSprite(288, R.drawable.eggshine05);
         loadSprite(289, R.drawable.eggshine06);
         loadSprite(290, R.drawable.eggshine07);
         loadSprite(291, R.drawable.eggshine08);
         loadSprite(292, R.drawable.eggshine09);
         loadSprite(293, R.drawable.eggshine10);
         loadSprite(294, R.drawable.eggshine11);
         loadSprite(295, R.drawable.eggshine12);
         loadSprite(296, R.drawable.eggshine13);
         loadSprite(297, R.drawable.eggshine14);
         loadSprite(298, R.drawable.eggshine15);
         loadSprite(299, R.drawable.eggshine16);
         loadSprite(300, R.drawable.eggshine17);
         loadSprite(301, R.drawable.eggshine18);
         loadSprite(302, R.drawable.eggshine19);
         loadSprite(303, R.drawable.eggshine20);
         loadSprite(304, R.drawable.eggshine21);
         loadSprite(305, R.drawable.eggshine22);
         loadSprite(306, R.drawable.eggshine23);
         loadSprite(307, R.drawable.eggshine24);
         loadSprite(308, R.drawable.eggshine25);
         loadSprite(309, R.drawable.eggshine26);
         loadSprite(310, R.drawable.eggshine27);
         loadSprite(311, R.drawable.eggshine28);

         loadSprite(367, R.drawable.elecspark01);
         loadSprite(368, R.drawable.elecspark02);
         loadSprite(369, R.drawable.elecspark03);
         loadSprite(370, R.drawable.elecspark04);
         loadSprite(371, R.drawable.elecspark05);
         loadSprite(372, R.drawable.elecspark06);
         loadSprite(373, R.drawable.elecspark07);
         loadSprite(374, R.drawable.elecspark08);
         loadSprite(375, R.drawable.elecsparkring);
         loadSprite(376, R.drawable.electroglow);
         loadSprite(377, R.drawable.electroglowlight);
 
         loadSprite(378, R.drawable.eggbroken01);
         loadSprite(379, R.drawable.eggbroken02);
         loadSprite(380, R.drawable.eggbroken03);
         loadSprite(381, R.drawable.eggbroken04);
         loadSprite(382, R.drawable.eggbroken05);
         loadSprite(383, R.drawable.eggbroken06);
         loadSprite(384, R.drawable.eggbroken07);
         loadSprite(385, R.drawable.eggbroken08);
         loadSprite(386, R.drawable.eggbroken09);
         loadSprite(387, R.drawable.eggbroken10);
         loadSprite(388, R.drawable.eggbroken11);
         loadSprite(389, R.drawable.eggbroken12);
         loadSprite(390, R.drawable.eggbroken13);
         loadSprite(391, R.drawable.eggbroken14);
         loadSprite(392, R.drawable.eggbroken15);
         loadSprite(393, R.drawable.eggbroken16);
         loadSprite(394, R.drawable.eggbroken17);
         loadSprite(395, R.drawable.eggbroken18);
         loadSprite(396, R.drawable.eggbroken19);
         loadSprite(397, R.drawable.eggbroken20);
         loadSprite(398, R.drawable.eggbroken21);
         loadSprite(399, R.drawable.eggbroken22);
         loadSprite(400, R.drawable.eggbroken23);
         loadSprite(401, R.drawable.eggbroken24);
         loadSprite(402, R.drawable.eggbroken25);
         loadSprite(403, R.drawable.eggbroken26);
         loadSprite(404, R.drawable.eggbroken27);
         loadSprite(405, R.drawable.eggbroken28);
         loadSprite(406, R.drawable.eggbroken29);
         loadSprite(407, R.drawable.eggbroken30);
         loadSprite(408, R.drawable.eggbroken31);
         loadSprite(409, R.drawable.eggbroken32);
         loadSprite(410, R.drawable.eggbroken33);
         loadSprite(411, R.drawable.eggbroken34);
         loadSprite(412, R.drawable.eggbroken35);
         loadSprite(413, R.drawable.eggbroken36);
         loadSprite(414, R.drawable.eggbroken37);
         loadSprite(415, R.drawable.eggbroken38);
         loadSprite(416, R.drawable.eggbroken39);
         loadSprite(417, R.drawable.eggbroken40);
         loadSprite(418, R.drawable.eggbroken41);
         loadSprite(419, R.drawable.eggbroken42);
         loadSprite(420, R.drawable.eggbroken43);
         loadSprite(421, R.drawable.eggbroken44);
         loadSprite(422, R.drawable.eggbroken45);
         loadSprite(423, R.drawable.eggbroken46);
         loadSprite(424, R.drawable.eggbroken47);
         loadSprite(425, R.drawable.eggbroken48);
         loadSprite(426, R.drawable.eggbroken49);
         loadSprite(427, R.drawable.eggbroken50);
         loadSprite(428, R.drawable.eggbroken51);
         loadSprite(429, R.drawable.eggbroken52);
         loadSprite(430, R.drawable.eggbroken53);
         loadSprite(431, R.drawable.eggbroken54);

         loadSprite(433, R.drawable.levelclear9000);
         loadSprite(434, R.drawable.levelclear12000);

         loadSprite(552, R.drawable.cloud1);
         loadSprite(553, R.drawable.cloud2);
         loadSprite(554, R.drawable.cloud3);
         loadSprite(555, R.drawable.cloud4);
         loadSprite(556, R.drawable.cloud5);
         loadSprite(557, R.drawable.cloud6);

         loadSprite(558, R.drawable.bg2);

         loadSprite(560, R.drawable.line1);
         loadSprite(561, R.drawable.line2);
         loadSprite(562, R.drawable.line3);
         loadSprite(563, R.drawable.line4);
         loadSprite(565, R.drawable.line6);
         loadSprite(566, R.drawable.line7);
         loadSprite(567, R.drawable.creditsbar);

         loadSprite(568, R.drawable.howto1);
         loadSprite(569, R.drawable.howto2);
         loadSprite(570, R.drawable.howto3);
         loadSprite(571, R.drawable.hand1);
         loadSprite(572, R.drawable.hand2);
         loadSprite(573, R.drawable.hand3);

         loadSprite(628, R.drawable.scorebox);
         loadSprite(644, R.drawable.modebar);

         loadSprite(645, R.drawable.title_casual);
         loadSprite(646, R.drawable.title_relax);
         loadSprite(647, R.drawable.title_puzzle);

         loadSprite(639, R.drawable.arrow);
         loadSprite(640, R.drawable.arrow_h);
 
         loadSprite(22, R.drawable.puzzlelevelbar);
         loadSprite(23, R.drawable.puzzlestar);
         loadSprite(24, R.drawable.puzzleoverlay);

     if (hires) {
      loadbig = 1;
         loadSprite(482, R.drawable.i4tiparrow);
         loadSprite(480, R.drawable.i4tipcircle);
         loadSprite(481, R.drawable.i4tipline);
     }
     else {
      loadbig = 0;
         loadSprite(482, R.drawable.tiparrow);
         loadSprite(480, R.drawable.tipcircle);
         loadSprite(481, R.drawable.tipline);
     }

     loadbig = 0; 
         loadSprite(486, R.drawable.header_welldone);

         loadSprite(487, R.drawable.a1);
         loadSprite(488, R.drawable.a3);
         loadSprite(489, R.drawable.a8);
         loadSprite(490, R.drawable.a13);
         loadSprite(491, R.drawable.a16);
         loadSprite(492, R.drawable.a9);
         loadSprite(493, R.drawable.a15);
         loadSprite(494, R.drawable.a7);
         // Slots 495 and 496 both receive the ap1 image.
         loadSprite(495, R.drawable.ap1);
         loadSprite(496, R.drawable.ap1);

         loadSprite(497, R.drawable.popup_achieve);

         loadSprite(25, R.drawable.locked);

         loadSprite(26, R.drawable.more_bubble);
         loadSprite(27, R.drawable.more_jj);
         loadSprite(28, R.drawable.more_maya);
         loadSprite(29, R.drawable.more_cleo);
		 loadSprite(30, R.drawable.more_jjhd);

         loadSprite(691, R.drawable.taptostart);

         loadSprite(499, R.drawable.bgballoon);
         loadSprite(34, R.drawable.bgplane);
		 
     if (hires) {
		 loadbig=1;
         loadSprite(692, R.drawable.i4birdbig_beakloading01);
         loadSprite(693, R.drawable.i4birdbig_beakloading02);
	 }
     else {
		 loadbig=0;
         loadSprite(692, R.drawable.birdbig_beakloading01);
         loadSprite(693, R.drawable.birdbig_beakloading02);
	 }

         loadbig = 0;
         loadSprite(52, R.drawable.eggtally);

         loadSprite(660, R.drawable.button_cancel);
         loadSprite(661, R.drawable.button_cancel_h);
         loadSprite(662, R.drawable.button_rate);
         loadSprite(663, R.drawable.button_rate_h);
         loadSprite(664, R.drawable.header_rateus);

         loadSprite(196, R.drawable.button_local);
         loadSprite(197, R.drawable.button_local_h);

         loadSprite(671, R.drawable.paneltimesup);

		 loadSprite(687, R.drawable.button_next);
         loadSprite(688, R.drawable.button_next_h);

	 if (hires) {
		 loadbig = 1;
		 loadSprite(689, R.drawable.i4cornerfoll);
		 loadSprite(690, R.drawable.i4cornerfolr);
	 }
     else {
		 loadbig = 0;
		 loadSprite(689, R.drawable.cornerfoll);
		 loadSprite(690, R.drawable.cornerfolr);
	 }
		 loadbig = 0;
		 loadSprite(694, R.drawable.button_download);
         loadSprite(695, R.drawable.button_download_h);
}

/* Load in big normal graphics */
    public void loadBigBird() {
        // Low-res big-bird set at normal size. Both the a and b sequences load all 32 frames, into
        // slots 435 to 466 and 574 to 605.
        loadbig = 0;
         loadSprite(483, R.drawable.birdbig_beak);
         loadSprite(624, R.drawable.birdbigfly_beak);

         loadSprite(618, R.drawable.birdbigflyoff_beak01);
         loadSprite(619, R.drawable.birdbigflyoff_beak02);
         loadSprite(620, R.drawable.birdbigflyoff_beak03);
         loadSprite(621, R.drawable.birdbigflyoff_beak04);
         loadSprite(622, R.drawable.birdbigflyoff_beak05);
         loadSprite(623, R.drawable.birdbigflyoff_beak06);

         loadSprite(435, R.drawable.birdbiga01);
         loadSprite(436, R.drawable.birdbiga02);
         loadSprite(437, R.drawable.birdbiga03);
         loadSprite(438, R.drawable.birdbiga04);
         loadSprite(439, R.drawable.birdbiga05);
         loadSprite(440, R.drawable.birdbiga06);
         loadSprite(441, R.drawable.birdbiga07);
         loadSprite(442, R.drawable.birdbiga08);
         loadSprite(443, R.drawable.birdbiga09);
         loadSprite(444, R.drawable.birdbiga10);
         loadSprite(445, R.drawable.birdbiga11);
         loadSprite(446, R.drawable.birdbiga12);
         loadSprite(447, R.drawable.birdbiga13);
         loadSprite(448, R.drawable.birdbiga14);
         loadSprite(449, R.drawable.birdbiga15);
         loadSprite(450, R.drawable.birdbiga16);
         loadSprite(451, R.drawable.birdbiga17);
         loadSprite(452, R.drawable.birdbiga18);
         loadSprite(453, R.drawable.birdbiga19);
         loadSprite(454, R.drawable.birdbiga20);
         loadSprite(455, R.drawable.birdbiga21);
         loadSprite(456, R.drawable.birdbiga22);
         loadSprite(457, R.drawable.birdbiga23);
         loadSprite(458, R.drawable.birdbiga24);
         loadSprite(459, R.drawable.birdbiga25);
         loadSprite(460, R.drawable.birdbiga26);
         loadSprite(461, R.drawable.birdbiga27);
         loadSprite(462, R.drawable.birdbiga28);
         loadSprite(463, R.drawable.birdbiga29);
         loadSprite(464, R.drawable.birdbiga30);
         loadSprite(465, R.drawable.birdbiga31);
         loadSprite(466, R.drawable.birdbiga32);

         loadSprite(467, R.drawable.birdbigflyoffa01);
         loadSprite(468, R.drawable.birdbigflyoffa02);
         loadSprite(469, R.drawable.birdbigflyoffa03);
         loadSprite(470, R.drawable.birdbigflyoffa04);
         loadSprite(471, R.drawable.birdbigflyoffa05);
         loadSprite(472, R.drawable.birdbigflyoffa06);

         loadSprite(473, R.drawable.birdbigflya01);
         loadSprite(474, R.drawable.birdbigflya02);
         loadSprite(475, R.drawable.birdbigflya03);
         loadSprite(476, R.drawable.birdbigflya04);
         loadSprite(477, R.drawable.birdbigflya05);
         loadSprite(478, R.drawable.birdbigflya06);

         loadSprite(574, R.drawable.birdbigb01);
         loadSprite(575, R.drawable.birdbigb02);
         loadSprite(576, R.drawable.birdbigb03);
         loadSprite(577, R.drawable.birdbigb04);
         loadSprite(578, R.drawable.birdbigb05);
         loadSprite(579, R.drawable.birdbigb06);
         loadSprite(580, R.drawable.birdbigb07);
         loadSprite(581, R.drawable.birdbigb08);
         loadSprite(582, R.drawable.birdbigb09);
         loadSprite(583, R.drawable.birdbigb10);
         loadSprite(584, R.drawable.birdbigb11);
         loadSprite(585, R.drawable.birdbigb12);
         loadSprite(586, R.drawable.birdbigb13);
         loadSprite(587, R.drawable.birdbigb14);
         loadSprite(588, R.drawable.birdbigb15);
         loadSprite(589, R.drawable.birdbigb16);
         loadSprite(590, R.drawable.birdbigb17);
         loadSprite(591, R.drawable.birdbigb18);
         loadSprite(592, R.drawable.birdbigb19);
         loadSprite(593, R.drawable.birdbigb20);
         loadSprite(594, R.drawable.birdbigb21);
         loadSprite(595, R.drawable.birdbigb22);
         loadSprite(596, R.drawable.birdbigb23);
         loadSprite(597, R.drawable.birdbigb24);
         loadSprite(598, R.drawable.birdbigb25);
         loadSprite(599, R.drawable.birdbigb26);
         loadSprite(600, R.drawable.birdbigb27);
         loadSprite(601, R.drawable.birdbigb28);
         loadSprite(602, R.drawable.birdbigb29);
         loadSprite(603, R.drawable.birdbigb30);
         loadSprite(604, R.drawable.birdbigb31);
         loadSprite(605, R.drawable.birdbigb32);

         loadSprite(606, R.drawable.birdbigflyoffb01);
         loadSprite(607, R.drawable.birdbigflyoffb02);
         loadSprite(608, R.drawable.birdbigflyoffb03);
         loadSprite(609, R.drawable.birdbigflyoffb04);
         loadSprite(610, R.drawable.birdbigflyoffb05);
         loadSprite(611, R.drawable.birdbigflyoffb06);

         loadSprite(612, R.drawable.birdbigflyb01);
         loadSprite(613, R.drawable.birdbigflyb02);
         loadSprite(614, R.drawable.birdbigflyb03);
         loadSprite(615, R.drawable.birdbigflyb04);
         loadSprite(616, R.drawable.birdbigflyb05);
         loadSprite(617, R.drawable.birdbigflyb06);

         loadSprite(36, R.drawable.logo_blink);
}

/* Load in big high resolution graphics */
public void loadBigBirdi4() {
        // Hi-res set, flagged big. Only the first frame of the a and b sequences is loaded, into
        // slots 435 and 574, while the fly and fly-off frames use the same slots as the low-res
        // set.
        loadbig = 1;
         loadSprite(483, R.drawable.i4birdbig_beak);
         loadSprite(624, R.drawable.i4birdbigfly_beak);

         loadSprite(618, R.drawable.i4birdbigflyoff_beak01);
         loadSprite(619, R.drawable.i4birdbigflyoff_beak02);
         loadSprite(620, R.drawable.i4birdbigflyoff_beak03);
         loadSprite(621, R.drawable.i4birdbigflyoff_beak04);
         loadSprite(622, R.drawable.i4birdbigflyoff_beak05);
         loadSprite(623, R.drawable.i4birdbigflyoff_beak06);

         loadSprite(435, R.drawable.i4birdbiga01);

         loadSprite(467, R.drawable.i4birdbigflyoffa01);
         loadSprite(468, R.drawable.i4birdbigflyoffa02);
         loadSprite(469, R.drawable.i4birdbigflyoffa03);
         loadSprite(470, R.drawable.i4birdbigflyoffa04);
         loadSprite(471, R.drawable.i4birdbigflyoffa05);
         loadSprite(472, R.drawable.i4birdbigflyoffa06);

         loadSprite(473, R.drawable.i4birdbigflya01);
         loadSprite(474, R.drawable.i4birdbigflya02);
         loadSprite(475, R.drawable.i4birdbigflya03);
         loadSprite(476, R.drawable.i4birdbigflya04);
         loadSprite(477, R.drawable.i4birdbigflya05);
         loadSprite(478, R.drawable.i4birdbigflya06);

         loadSprite(574, R.drawable.i4birdbigb01);

         loadSprite(606, R.drawable.i4birdbigflyoffb01);
         loadSprite(607, R.drawable.i4birdbigflyoffb02);
         loadSprite(608, R.drawable.i4birdbigflyoffb03);
         loadSprite(609, R.drawable.i4birdbigflyoffb04);
         loadSprite(610, R.drawable.i4birdbigflyoffb05);
         loadSprite(611, R.drawable.i4birdbigflyoffb06);

         loadSprite(612, R.drawable.i4birdbigflyb01);
         loadSprite(613, R.drawable.i4birdbigflyb02);
         loadSprite(614, R.drawable.i4birdbigflyb03);
         loadSprite(615, R.drawable.i4birdbigflyb04);
         loadSprite(616, R.drawable.i4birdbigflyb05);
         loadSprite(617, R.drawable.i4birdbigflyb06);

         loadSprite(36, R.drawable.i4logo_blink);
}

	/**
	 * Fills all 16 slots: slot 0 is the theme, and slots 1 to 15 are effects indexed directly by
	 * playSound, stopSound and setVolume. Each create returns a new prepared player that replaces
	 * the object previously in the array.
	 */
	public void initSounds() {
		mMediaPlayer[0] = MediaPlayer.create(this, R.raw.theme);
		mMediaPlayer[1] = MediaPlayer.create(this, R.raw.match_birds1);
		mMediaPlayer[2] = MediaPlayer.create(this, R.raw.match_birds2);
		mMediaPlayer[3] = MediaPlayer.create(this, R.raw.match_birds3);
		mMediaPlayer[4] = MediaPlayer.create(this, R.raw.match_birds4);
		mMediaPlayer[5] = MediaPlayer.create(this, R.raw.match_birds5);
		mMediaPlayer[6] = MediaPlayer.create(this, R.raw.match_birds6);
		mMediaPlayer[7] = MediaPlayer.create(this, R.raw.match_birds7);
		mMediaPlayer[8] = MediaPlayer.create(this, R.raw.big_bird_match);
		mMediaPlayer[9] = MediaPlayer.create(this, R.raw.collect_egg);
		mMediaPlayer[10] = MediaPlayer.create(this, R.raw.electro_bird_built);
		mMediaPlayer[11] = MediaPlayer.create(this, R.raw.electro_bird_match);
		mMediaPlayer[12] = MediaPlayer.create(this, R.raw.match_3_eggs);
		mMediaPlayer[13] = MediaPlayer.create(this, R.raw.match_4_eggs);
		mMediaPlayer[14] = MediaPlayer.create(this, R.raw.time_up);
		mMediaPlayer[15] = MediaPlayer.create(this, R.raw.bird_shake);
	}

	/**
	 * Maps the renderer's 0 to 255 volume settings onto MediaPlayer's 0.0 to 1.0: music for slot
	 * 0, effects for slots 1 to 15. Example: setFXVolume 128 gives 128 / 255 ≈ 0.502 on both
	 * channels.
	 */
	public void setVolume() {
		mMediaPlayer[0].setVolume(mRenderer.setMusicVolume/255f, mRenderer.setMusicVolume/255f);
		for (int i=1;i<16;i++)
			mMediaPlayer[i].setVolume(mRenderer.setFXVolume/255f, mRenderer.setFXVolume/255f);
	}

	/**
	 * The theme is set to loop before it starts. Effects play once per call.
	 */
	public void playSound(int i) {
		if (i == 0) { mMediaPlayer[0].setLooping(true); mMediaPlayer[0].start(); } // theme
		else mMediaPlayer[i].start();
	}

	/**
	 * After stop a player must be prepared again, so a stopped slot stays silent until initSounds
	 * recreates it.
	 */
	public void stopSound(int i) {
		mMediaPlayer[i].stop();
	}

		/**
		 * Reads the private file into savedata, then unpacks 2000 ints into the renderer's
		 * savedata. On any IOException, including a missing file, it returns false before the
		 * renderer's array is touched.
		 */
		boolean SD_Load() {
			savedatapos = 0;
			try {
			FileInputStream fis = openFileInput("savedata");
			// A single read call fills the 8000-byte buffer from the file.
			fis.read(savedata);
			fis.close();

		for (int x=0;x<2000;x++) { mRenderer.savedata[x] = restoreInt(); } // Array 1D 2000 in length
		return true;
	} catch (IOException e) { return false; }
	}

		/**
		 * Packs the renderer's 2000 ints into savedata first, then overwrites the private file
		 * with all 8000 bytes. Write failures are swallowed, so callers get no sign of them.
		 */
		void SD_Save() {
		savedatapos = 0;
		for (int x=0;x<2000;x++) { saveInt(mRenderer.savedata[x]); } // Array 1D 2000 in length

		try {
		FileOutputStream fos = openFileOutput("savedata", Context.MODE_PRIVATE);
		// finally closes the stream even when write throws.
		try { fos.write(savedata); } finally { fos.close(); }
	} catch (IOException e) { }
	}

		/**
		 * Stores val at savedatapos with the lowest byte first. Example: 0x01020304 becomes bytes
		 * 04 03 02 01.
		 */
		void saveInt(int val) {
		savedata[savedatapos]=(byte)(val&0xff); savedata[savedatapos+1]=(byte)((val>>8)&0xff); // little endian format
		savedata[savedatapos+2]=(byte)((val>>16)&0xff); savedata[savedatapos+3]=(byte)((val>>24)&0xff);
		savedatapos += 4;
	}

		/**
		 * Reverses saveInt. Java bytes are signed, so each negative byte gets 256 added to read it
		 * as 0 to 255 before shifting. Example: bytes FF FF FF FF give 65535 + 16711680 + (255 <<
		 * 24), which wraps to -1, so negative ints round-trip.
		 */
		int restoreInt() {
		int value; int b;
		value = savedata[savedatapos];
		if (value<0) value+=256;
		b=savedata[savedatapos+1];
		if (b<0) b+=256;
		value += b<<8;
		b=savedata[savedatapos+2];
		if (b<0) b+=256;
		value += b<<16;
		b=savedata[savedatapos+3];
		if (b<0) b+=256;
		value += b<<24;
		savedatapos += 4;
		return value;
	}  

		/**
		 * POSTs pbData to the score server path endPoint with the game parameter g=flu, then
		 * parses the reply according to facebookState. The base address can be overridden through
		 * the score.server system property.
		 */
		void requestHTTP(String endPoint){
        Log.v("Debug","requestHTTP");
		try {
				URI uri = new URI(System.getProperty("score.server", "http://scores.example/iphone/rpc")+endPoint+"?g=flu");
				HttpClient httpclient = new DefaultHttpClient();

				HttpPost post = new HttpPost();
				post.setURI(uri);
				post.setHeader("Content-type", "text/plain");

				ByteArrayEntity entity = new ByteArrayEntity(pbData);
				post.setEntity(entity);

				InputStream in;

				if (entity != null){
					try {
						// Executes synchronously, so the calling thread waits until the server
						// answers.
						HttpResponse response = httpclient.execute(post);
						in = response.getEntity().getContent();
						// Friends' scores and top scores both end in getAllFacebookNames. A saved
						// score triggers downloadScores, so the board is fetched again with the
						// new entry. In any other state the reply is not read.
						if (facebookState == FB_GET_HIGH_SCORES){ // getting friends' high scores
                            Log.v("Debug","FB_GET_HIGH_SCORES");
							IPhoneScoreService.GetHighScoresResponse highScoresResponse =
									IPhoneScoreService.GetHighScoresResponse.parseFrom(in);
							// A null parse result sets the error state and leaves the renderer's
							// tables alone.
							if (highScoresResponse != null)
								getAllFacebookNames(highScoresResponse.getHighScoresList());
							else
								networkError();
						} else if (facebookState == FB_GET_TOP_SCORES){ // getting top scores
                            Log.v("Debug","FB_GET_TOP_SCORES");
							IPhoneScoreService.GetTopScoresResponse topScoresResponse =
									IPhoneScoreService.GetTopScoresResponse.parseFrom(in);
							if (topScoresResponse != null)
								getAllFacebookNames(topScoresResponse.getTopScoresList());
							else
								networkError();
                        
                        } else if (facebookState == FB_SET_HIGH_SCORE) { // saving a score
                            Log.v("Debug","FB_SET_HIGH_SCORE");
							IPhoneScoreService.SaveScoreResponse scoreResponse = IPhoneScoreService.SaveScoreResponse.parseFrom(in);
							if (scoreResponse != null) {
								downloadScores();
							} else {
							  networkError();
							}
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						Log.e("HTTP request error", e.toString());
						// Transport failures go through networkError, which sets FB_ERROR and the
						// error time.
						networkError();
					} catch (IOException e) {
						e.printStackTrace();
						networkError();
					} finally {
						// The client is created per request and shut down in finally, whatever the
						// outcome.
						httpclient.getConnectionManager().shutdown(); // closes the connection
					}
				}
			} catch (URISyntaxException e) {
			// A malformed address only prints the trace, and facebookState stays as the caller set
			// it.
			e.printStackTrace();
		}
	}
        /**
         * Without a session it stores FB_FORCED_LOG_IN_TO_GET_HIGH_SCORES and starts login. With a
         * session but no friends list it fetches the list, whose handler calls back here.
         * Otherwise it sends every friend id with the score type of the current gametype.
         */
        void downloadFriendsHighScores(){
        if (pFacebook.isSessionValid())
        {
			if (friendsList == null){
				downloadFriendsList();
			} else {
                    
				facebookState = FB_GET_HIGH_SCORES; // getting friends' high scores

			IPhoneScoreService.GetHighScoresRequest.Builder hs =
				IPhoneScoreService.GetHighScoresRequest.newBuilder();
			hs.addAllUid(friendsList);

			// Same gametype-to-type mapping as getScoreType.
			if (mRenderer.gametype == 1) {
			hs.setType(IPhoneScoreService.IPhoneScoreType.RELAXATION);
			} else if (mRenderer.gametype == 2) {
			hs.setType(IPhoneScoreService.IPhoneScoreType.SCORE_ATTACK);
			} else {
			hs.setType(IPhoneScoreService.IPhoneScoreType.CLASSIC);
			}
			pbHighScoresRequest = hs.build();
			pbData = pbHighScoresRequest.toByteArray();

                    
				// The endpoint path comes from a GetHighScores builder rather than being written
				// here.
				IPhoneScoreService.GetHighScores.Builder ghs = IPhoneScoreService.GetHighScores.newBuilder();
				String ep = ghs.getEndpoint();
					requestHTTP(ep);

			}
		} else {
			forceFacebookLogin(FB_FORCED_LOG_IN_TO_GET_HIGH_SCORES); // download friends' scores after login
		}
	}

		/**
		 * Storing the pending action in facebookState is what lets facebookLoggedIn resume it
		 * after the dialog. The message only triggers the dialog.
		 */
		private void forceFacebookLogin(int type){
        Log.v("Debug","Force Facebook Login");
		facebookState = type;
		sendMessage(type);
	}

		/**
		 * Asks for the ten best scores of the current mode's type. Without a session it stores
		 * FB_FORCED_LOG_IN_TO_GET_TOP_SCORES and starts login instead.
		 */
		void downloadTopScores(){
        if (pFacebook.isSessionValid()) {
            Log.v("Debug","Facebook Session is Valid");
			facebookState = FB_GET_TOP_SCORES; // getting top scores

			IPhoneScoreService.GetTopScoresRequest.Builder hs = IPhoneScoreService.GetTopScoresRequest.newBuilder();
		
			hs.setLimit(10);

			if (mRenderer.gametype == 1) {
			hs.setType(IPhoneScoreService.IPhoneScoreType.RELAXATION);
			} else if (mRenderer.gametype == 2) {
			hs.setType(IPhoneScoreService.IPhoneScoreType.SCORE_ATTACK);
			} else {
			hs.setType(IPhoneScoreService.IPhoneScoreType.CLASSIC);
			}
			pbTopScoresRequest = hs.build();

			pbData = pbTopScoresRequest.toByteArray();
			IPhoneScoreService.GetTopScores.Builder ghs = IPhoneScoreService.GetTopScores.newBuilder();
			String ep = ghs.getEndpoint();
                
				requestHTTP(ep);
			} else {
			forceFacebookLogin(FB_FORCED_LOG_IN_TO_GET_TOP_SCORES); // download top scores after login
		}
	}
	/**
	 * Needs both a session and the user's id. A missing id starts getUID, whose worker calls this
	 * again once the id is known. The score is sent as its decimal string, so totalscore 4200
	 * becomes "4200". Returns true on every path.
	 */
	boolean submitScore(){
		if (pFacebook.isSessionValid())
		{
			if (myFacebookUID == null){
				getUID();
			} else {
				
				facebookState = FB_SET_HIGH_SCORE; // saving a score

				String scoreString = ""+mRenderer.totalscore;
				IPhoneScoreService.SaveScoreRequest.Builder hs = IPhoneScoreService.SaveScoreRequest.newBuilder();
				if (mRenderer.gametype == 1) {
				hs.setType(IPhoneScoreService.IPhoneScoreType.RELAXATION);
				} else if (mRenderer.gametype == 2) {
				hs.setType(IPhoneScoreService.IPhoneScoreType.SCORE_ATTACK);
				} else {
				hs.setType(IPhoneScoreService.IPhoneScoreType.CLASSIC);
				}
				hs.setScore(scoreString);
				hs.setUid(myFacebookUID);
				IPhoneScoreService.SaveScoreRequest req = hs.build();

				pbData = req.toByteArray();
				IPhoneScoreService.SaveScore.Builder ss = IPhoneScoreService.SaveScore.newBuilder();
                
					requestHTTP(ss.getEndpoint());
			}
		} else {
		forceFacebookLogin(FB_FORCED_LOG_IN_TO_SET_HIGH_SCORE); // submit the score after login

		}
		return true;
	}

	/**
	 * gametype 1 gives RELAXATION, 2 gives SCORE_ATTACK, and any other value gives CLASSIC.
	 */
	IPhoneScoreService.IPhoneScoreType getScoreType(){
		if (mRenderer.gametype == 1)
			return IPhoneScoreService.IPhoneScoreType.RELAXATION;
		else if (mRenderer.gametype == 2)
			return IPhoneScoreService.IPhoneScoreType.SCORE_ATTACK;
		else
			return IPhoneScoreService.IPhoneScoreType.CLASSIC;
	}

	/**
	 * Copies a score list into row gametype+3 of the renderer's tables, so gametype 1 uses row 4.
	 * The count is capped by the shortest of the list and the two rows. Example: 15 scores into
	 * rows of length 10 gives count 10.
	 */
	void getAllFacebookNames(List<IPhoneScoreService.IPhoneScore> scores) {
		Log.v("Debug", "getAllFacebookNames");
		highScoreNames.removeAllElements();
   		Log.v("Debug", "highScoreNamesremoveAllElements");
		highScoreScores.removeAllElements();
   		Log.v("Debug", "highScoreScoresremoveAllElements");
        facebookUIDs.removeAllElements();
        Log.v("Debug", "facebookUIDsremoveAllElements");
        int count = Math.min(scores.size(), Math.min(mRenderer.highscores[mRenderer.gametype+3].length,
                                                     mRenderer.highscorenames[mRenderer.gametype+3].length));
        // totalfacebookscores holds the capped count. totalfacebookfriends counts only the friend
        // entries whose id matched below.
        mRenderer.totalfacebookscores = count;
        mRenderer.totalfacebookfriends = 0;

  		for (int i=0;i<count;i++) {
            Log.v("Debug", "getScores");
			 iScore = scores.get(i);
             String uid = iScore.getUid();

			 // Names come from friendsNames through a linear search for the uid. An entry with no
			 // matching friend leaves slot i unchanged but still counts toward
			 // totalfacebookscores.
			 if (facebookState == FB_GET_HIGH_SCORES){ // friends' scores: names come from the friends list
					for (int f = 0 ; f < friendsList.size();f++){
						if (friendsList.elementAt(f).compareTo(uid) == 0){
                            mRenderer.highscorenames[mRenderer.gametype+3][i] = friendsNames.elementAt(f);
							mRenderer.highscores[mRenderer.gametype+3][i] = Integer.parseInt(iScore.getScore()); // simply BODGE to reload
							mRenderer.totalfacebookfriends++;
							break;
						}
					}

            } else {
            	 // Top scores keep each uid at the same index as slot i, so the name worker can
            	 // fill the matching name.
            	 highScoreScores.add(iScore.getScore());
				 mRenderer.highscores[mRenderer.gametype+3][i] = Integer.parseInt(iScore.getScore()); // simply BODGE to reload
            	 facebookUIDs.add(iScore.getUid());
            }
		}

		// Only top scores need extra requests: a worker thread sends one Graph request per uid and
		// sets gotLeaderBoard when the loop ends.
		if (facebookState == FB_GET_TOP_SCORES){ // top scores: names must be fetched per user
            facebookState = FB_GETTING_NAMES; // downloading names
        new Thread() {
            public void run() {
            	for (int i = 0 ; i < facebookUIDs.size(); i++){
            		try {
						// Each profile's name goes into slot i. A FacebookError gives "Anon", and
						// an I/O failure prints and leaves the old name. An unparseable reply sets
						// the error state and stops without setting gotLeaderBoard.
						String s = pFacebook.request("/"+facebookUIDs.elementAt(i));
						try {
							JSONObject j = Util.parseJson(s);
							mRenderer.highscorenames[mRenderer.gametype+3][i] = j.getString("name"); // BODGE to reload
						} catch (JSONException e) {  // REAL NETWORK ERROR
				          	networkError();
				          	return; // the error state stays for the renderer
				       	  } catch (FacebookError e)  {
				       	  	mRenderer.highscorenames[mRenderer.gametype+3][i] = "Anon"; // BODGE to reload
						  }
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
            	}
				facebookState = FB_IDLE;
				mRenderer.gotLeaderBoard = true;
    		}
        }.start();
		} else {  // No names needed
				// Friends' names were already filled above, so the board is marked ready at once.
				facebookState = FB_IDLE;
				mRenderer.gotLeaderBoard = true;
		}
	}

	/**
	 * Fetches me/friends on a worker thread. On an I/O exception resp stays empty and is still
	 * passed to handleFriendsListResponse.
	 */
	void downloadFriendsList(){
        facebookState = FB_GETTING_FRIENDS; // getting the friends list
        new Thread() {
            public void run() {
            	String resp = "";
            	try {
					resp =pFacebook.request("me/friends");
				} catch (MalformedURLException e) {
				} catch (IOException e) {
				}
				handleFriendsListResponse(resp);
    		}
        }.start();
	}

	/**
	 * Fetches the user's profile on a worker thread, stores its id and calls submitScore again,
	 * which now sends the score from this thread. Parse or Facebook errors go to networkError.
	 */
	void getUID(){
    facebookState = FB_GET_UID; // getting the user id
    new Thread() {
        public void run() {
			String resp = "";
			try {
				resp = pFacebook.request("me");
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
			try {
				JSONObject j = Util.parseJson(resp);
				myFacebookUID = j.getString("id");
				submitScore();
			} catch (JSONException e) {
				networkError();
			} catch (FacebookError e) {
				networkError();	
			}
		}
    }.start();
	}

	/**
	 * Rebuilds both friend vectors from the data array, keeping id and name at the same index. It
	 * then calls downloadFriendsHighScores, which now finds a list and sends the request. Parse
	 * failures set the error state.
	 */
	private void handleFriendsListResponse(String resp){
    try {
        JSONArray jsonFriends;
        jsonFriends = Util.parseJson(resp).getJSONArray("data");
        friendsList = new Vector<String>(jsonFriends.length());
        friendsNames = new Vector<String>(jsonFriends.length());
        for (int i = 0; i < jsonFriends.length(); i++) {
            JSONObject jsonFriend = jsonFriends.getJSONObject(i);
            friendsList.add(jsonFriend.getString("id"));
            friendsNames.add(jsonFriend.getString("name"));
            Log.v("Debug", "FRIEND");
            Log.v("Debug", jsonFriend.getString("name"));

        }
    	downloadFriendsHighScores();
    } 
    catch (JSONException e) { networkError(); } 
    catch (FacebookError e) { networkError(); }
	}

		/**
		 * Sets FB_ERROR and records a time 3000 ms after now on the uptime clock.
		 */
		void networkError(){
        Log.v("Debug", "Facebook Error");
		facebookState = FB_ERROR; // error
		pbErrorTime = SystemClock.uptimeMillis()+3000;
	}

	/**
	 * scorestype 1 selects friends' scores, and any other value selects the global top scores.
	 */
	void downloadScores(){
    	Log.v("Debug", "at downloadScores()");
		if (mRenderer.scorestype == 1)
			downloadFriendsHighScores();
		else
			downloadTopScores();
	}

    /**
     * The message carries the state number in obj, but pHandler's handleMessage does not read it.
     */
    public void sendMessage(int mess){
        Message m = new Message();
        m.obj = new Integer(mess);
        pHandler.sendMessage(m);
    }
    /**
     * Resumes whatever forceFacebookLogin stored in facebookState. Both forced download states go
     * through downloadScores, so the renderer's scorestype decides which board is fetched. Any
     * other state does nothing.
     */
    public void facebookLoggedIn(){
    	switch (facebookState){
	    	case FB_FORCED_LOG_IN_TO_GET_HIGH_SCORES: // download friends' scores
	    	case FB_FORCED_LOG_IN_TO_GET_TOP_SCORES: // download top scores
	    	downloadScores();
	    	break;
	    	case FB_FORCED_LOG_IN_TO_SET_HIGH_SCORE: // submit score
	    	submitScore();
	    	break;
			case FB_FORCED_LOG_IN_TO_POST: // post to the wall
			postToFacebook();
				break;
			default:
			break;
    	}
    }
    /**
     * Login failures are handled like network errors.
     */
    public void facebookError(){
		networkError();
    }
    
    /**
     * Cancelling returns to idle without setting an error time.
     */
    public void facebookCancelled(){
		facebookState = FB_IDLE;
    }

	/**
	 * Sets FB_POSTING_FEED before checking the session. Without one, forceFacebookLogin replaces
	 * it with FB_FORCED_LOG_IN_TO_POST, and the post happens after login.
	 */
	void postToFacebook(){
	facebookState = FB_POSTING_FEED; // posting
	if (pFacebook.isSessionValid()) {
        new Thread(){
            public void run(){
    	        Bundle params = new Bundle();
    	        params.putString("name", "Jungle Jewels for Android");
    	        params.putString("link", "http://www.facebook.com/JungleJewels");
    	        params.putString("caption", "I just scored "+mRenderer.totalscore+" points playing "+(mRenderer.gamemode == 1 ? "Relaxation" : mRenderer.gamemode == 2 ? "Puzzle" : "Classic")+" Mode.");
    	        params.putString("message", "Jungle Jewels is an awesome game available on the Android Marketplace. Check it out!");
    	        
    	        try {
    	        	// Blocking POST to the user's feed on this worker thread. Success returns to
    	        	// idle, and any of the caught exceptions sets the error state.
    	        	String resp = pFacebook.request("/me/feed", params, "POST"); 
					Log.v("FB Post response", resp);
					facebookState = FB_IDLE;
				}  
    	        catch (FileNotFoundException e) { networkError(); }
    	        catch (MalformedURLException e) { networkError(); }
    	        catch (IOException e)           { networkError(); }
			}
    	}.start();
	} else {
			forceFacebookLogin(FB_FORCED_LOG_IN_TO_POST); // post after login
		}
	}
}
