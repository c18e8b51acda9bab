/*
 * Gates the game behind a separately stored library package. onCreate accepts the package only if
 * the file exists in the app's files directory and its MD5 matches a hash kept in shared
 * preferences; the MD5 is computed after the first byte is replaced by the low byte of a stored
 * timestamp. If the package verifies and is under seven days old, loadLibrary loads its class with
 * a DexClassLoader and shows the splash views that class returns; otherwise showDownloadScreen
 * opens a loading dialog whose preparation starts a VerifyThread. The static libraryClass is
 * shared by callOnOpen and callOnClose, which the lifecycle hooks use to notify the library,
 * guarded by finishRequested.
 */
package com.lormelix.fluffybirdsfree;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class MobirooActivity extends Activity
{
	/**
     * Verifies the locally stored MobirooLibraries.apk, loads its classes and calls into them
     * via reflection.
     */
	
	
	/** Class loaded from MobirooLibraries.apk, used for all reflective calls. */
    static private Class<?> libraryClass;
    
    /** Reference to this Activity. */
    MobirooActivity self; 
    /**
     * Reset to false in onCreate; while true, onRestart finishes instead of notifying the library,
     * and onDestroy and onUserLeaveHint skip the close notification.
     */
    boolean finishRequested;
    /**
     * The activity that the splash continue button launches.
     */
    static final Class<?> fluffyClass = Fluffy.class;
    
    /**
     * Used when the library is missing, unverified or too old; the screen offers only Exit, and
     * showDialog leads to onCreateDialog and then onPrepareDialog, which is where the verification
     * thread is started.
     */
    private void showDownloadScreen()
    {
        LinearLayout linearLayout = new LinearLayout(self);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setBackgroundColor(0xFFFFFFFF);
    	
        Button exitButton = new Button(self);
        exitButton.setText("Exit");
        exitButton.setGravity(Gravity.CENTER);
        exitButton.setOnClickListener(new ExitClickListener(this));
        
        linearLayout.addView(exitButton);
        
        this.setContentView(linearLayout);
        
        showDialog(loadingDialogId);
    }
    
    
	
	
	
	/**
	 * Invokes the static MobirooOnOpen(Context) of the loaded class by reflection; it does nothing
	 * while no library class is loaded, and it logs any lookup or invocation failure instead of
	 * passing it on.
	 */
	private static void callOnOpen(Activity activity){
		if(libraryClass != null){
			Log.d("MobirooActivity","Starting application...");
			try
			{
				Method openMethod = libraryClass.getMethod("MobirooOnOpen", Context.class);
				// A null receiver is passed because the method is called as a static method.
				openMethod.invoke(null, activity);
			}
			catch (Exception ex)
			{
				Log.e("MobirooActivity", "Error reading MobirooLibraries");
				ex.printStackTrace();
			}
		}	
	}
	
	/**
	 * Counterpart of callOnOpen for the static MobirooOnClose(Context), with the same null guard
	 * and logged failures.
	 */
	private static void callOnClose(Activity activity){
		if(libraryClass != null){
			Log.d("MobirooActivity","Leaving application...");
			try
			{
			    Method closeMethod = libraryClass.getMethod("MobirooOnClose", Context.class);
			    closeMethod.invoke(null, activity);
			}
			catch (Exception e)
			{
				Log.e("MobirooActivity", "Error reading MobirooLibraries");
				e.printStackTrace();
			} 
		}
	}
	
    
    /** Click listener that finishes this MobirooActivity. */
    class ExitClickListener implements Button.OnClickListener
    {
        MobirooActivity parent;
        
        public ExitClickListener(MobirooActivity parent)
        {
            this.parent = parent;
        }
        
        public void onClick(View v)
        {
            parent.finish();
        }
    }
	
    
    
    
    
    /** Shows an initialization error screen with options to send error details or exit. */
    final void showInitError(String message, String errorMessage)
    {
        // Replaces the whole content view, so any earlier screen, including the splash, is
        // discarded; message is shown on screen, and message and errorMessage together form the
        // email body.
        LinearLayout layout = new LinearLayout(self);
        layout.setHorizontalGravity(Gravity.CENTER);
        layout.setVerticalGravity(Gravity.TOP);
        layout.setOrientation(LinearLayout.VERTICAL);
        
        
        final TextView mainTitle = new TextView(self);
        mainTitle.setText("Initialization Error");
        mainTitle.setTextScaleX(1.25F);
        mainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        mainTitle.setPadding(10,20,10, 10);
        
        TextView textMessage = new TextView(self);
        
        textMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        textMessage.setText(message);
        textMessage.setPadding(10, 10, 10, 40);
        
        Button emailButton = new Button(self);
        emailButton.setText(" Send Error Details ");
        emailButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring with zero specs (unspecified) gives the button its natural width before
        // layout; that width is then copied onto the Exit button so both buttons match.
        emailButton.measure(0,0);
        Button exitButton = new Button(self);
        exitButton.setText("Exit");
        exitButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        exitButton.setWidth(emailButton.getMeasuredWidth());
        exitButton.setOnClickListener(new ExitClickListener(this));
        
        
        class SendErrorClickListener implements Button.OnClickListener
        {
        	MobirooActivity parent;
        	String errorMessage;
        	private static final String libToEmail = "dev@library.example";
        	
        	public SendErrorClickListener(MobirooActivity parent, String message, String errorMessage)
        	{
        		this.parent = parent;
        		// The on-screen message and the detail text are joined with a newline, for example
        		// the save-error text followed by an exception message.
        		this.errorMessage = message + "\n"+ errorMessage;
        	}
        	
            public void onClick(View v)
            {
            	// ACTION_SEND with type text/plain lets the user choose any app that can send
            	// text; the version line in the body is always the fixed text "No Information".
            	Intent intent = new Intent(Intent.ACTION_SEND);
            	
            	intent.setType("text/plain");
            	intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{libToEmail});
            	intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Library App Error");
            	intent.putExtra(android.content.Intent.EXTRA_TEXT, "Error Message: "
            			+ this.errorMessage + "\n\nLibrary Application Version: "+"No Information");

            	parent.startActivity(intent);
            }
        }
        
        emailButton.setOnClickListener(new SendErrorClickListener(this, message, errorMessage));
        
        
        layout.addView(mainTitle);
        layout.addView(textMessage);
        layout.addView(emailButton);
        layout.addView(exitButton);
        
        
        this.setContentView(layout);
    }
    /**
     * Hashes the bytes with MD5 and writes each digest byte as two lowercase hex digits, so the
     * 16-byte digest becomes a 32-character string; if MD5 is unavailable it returns the empty
     * string.
     */
    static final String md5Hex (byte [] b) {
        MessageDigest m;
        String hash = "";
		try {
			m = MessageDigest.getInstance("MD5");
	        m.update (b);
	        byte messageDigest [] = m.digest ();
	        StringBuffer md5_return = new StringBuffer (); 
	        for (int i = 0; i < messageDigest.length; i++) { 
	           // The mask maps negative bytes to 0–255: (byte)0xF3 is -13, and toHexString(-13)
	           // would give "fffffff3" without it; a byte of 0x0A gives "a", which the loop pads
	           // to "0a".
	           String s = Integer.toHexString (0xFF & messageDigest[i]);
	           while (s.length() < 2)
	        	   s = "0" + s;
	        		
	           md5_return.append (s); 
	        }
	        hash = md5_return.toString();
	        
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}     
        return hash;
       }

    
    
    
    /**
     * The handler is created in the constructor, so it exists before onPrepareDialog passes it to
     * VerifyThread.
     */
    public  MobirooActivity(){
    	handler = new LoaderHandler(this);
    }

    //--------- FIELDS ------------
    private VerifyThread verifyThread;
    ProgressDialog loadingDialog;
    private Handler handler;
    final String connectionErrorMessage = "Could not connect to remote location, please check your connection and try again later.";
    final String saveErrorMessage = "Could not save required data to device.";
    String statusText = "";
    /**
     * Set only when the library verifies but is older than libraryMaxAgeMillis, which tells a
     * routine re-check apart from a forced download.
     */
    boolean periodicCheck; //If this is the periodic check
    
    //--------- VARIABLES & KEYS --------
    private final String libraryClassName = "com.mobiroo.Mobiroo";
    final String hashPrefsKey = "MobiLibHash";
    final String libraryFileName = "MobirooLibraries.apk";
    /**
     * A system property can override the download address; otherwise the built-in query URL is
     * used.
     */
    final String downloadUrl = System.getProperty("mobiroo.downloadUrl", "http://library.example/appLibrary.aspx?"); 
    /**
     * 7 × 24 × 3,600,000 = 604,800,000 ms, or seven days; the product still fits in an int before
     * it is widened to long.
     */
    private final long libraryMaxAgeMillis = 7*24*3600000;//day*hour*millis, 3600000 millis in hour.
    
	/** Loads the library file into the Dalvik environment and shows its splash screen. */
    final void loadLibrary(){
        try
        {
            // Loads from the library file in the app's files directory, uses the same directory
            // for optimized dex output and uses the system class loader as parent.
            DexClassLoader classloader = new DexClassLoader(self.getFilesDir().toString()+"/"+libraryFileName,
            		self.getFilesDir().toString(), null, ClassLoader.getSystemClassLoader());
            // Kept in a static field so the static callOnOpen and callOnClose can reach it; if
            // loadClass throws, the field keeps its earlier value.
            libraryClass = classloader.loadClass(libraryClassName);
        }
        catch (Exception ex)
        {
            Log.e("MobirooActivity", "Error reading MobirooLibraries File");
            showInitError(saveErrorMessage, ex.getMessage());
            return;
        }
  
        View[] views;
        try
        {
            // The library's static getMobirooSplash(Context) returns the views; the code expects
            // element 0 to be the splash root and element 1 to be the continue Button.
            Method splashMethod = libraryClass.getMethod("getMobirooSplash", Context.class);
            views = (View[]) splashMethod.invoke(null, this);
        }
        catch (Exception ex)
        {
            Log.e("MobirooActivity", "Error Reading MobirooLibraries");
            showInitError(saveErrorMessage, ex.getMessage());
            return;
        }
        
        class SplashButtonListener implements Button.OnClickListener
        {
            MobirooActivity parent;
            
            public SplashButtonListener(MobirooActivity parent)
            {
                this.parent = parent;
            }
            
            public void onClick(View v)
            {
            	
				try {
					// Starts the game activity and posts a runnable to the clicked view, so that
					// finishing this activity and notifying the library run on a later pass of the
					// UI loop, after startActivity has returned.
					Intent homeIntent = new Intent(self, fluffyClass);
					class NextActivityDestroyer implements Runnable
					{
						Activity nextActivity; 
						public void run()
						{
							try {
								nextActivity.unbindService(null);
							} catch (NoSuchMethodError ex){
								// ignored
							}catch (Exception ex) {
								Log.e("MobirooActivity", "unable to unbind AppService2");
							
							}

					            
				        	//Finish Current MobirooActivity Activity
				        	parent.finish();

					        // Runs after finish has been requested, and passes this activity
					        // rather than the newly started one.
					        callOnOpen(self);  
						}
					}

					v.post(new NextActivityDestroyer());
					// FLAG_ACTIVITY_FORWARD_RESULT passes any result this activity owes its caller
					// on to the game activity.
					homeIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);						
				    startActivity(homeIntent);
					
				} catch (Exception e) {
					showInitError(saveErrorMessage, e.getMessage());
				}
				

	
            }

        }
        
        Button continueBtn = (Button)views[1];
        continueBtn.setOnClickListener(new SplashButtonListener(this));

        setContentView(views[0]);
    	

    	// Tells the library the application opened once the splash is on screen.
    	callOnOpen(this); 
       }
    
    /** Returns false if this app's task holds more than one activity, true otherwise. */
    static boolean isOnlyActivityInTask(MobirooActivity activity)
    {
        // Scans up to 1024 running tasks and stops at the first whose base activity belongs to
        // this package, returning whether that task holds exactly one activity; an empty list or
        // no matching task yields true.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1024);
        if (!runningTasks.isEmpty())
        {
            String packageName = activity.getPackageName();
            int size = runningTasks.size();
            for (int i = 0; i < size; i++)
            {
                ActivityManager.RunningTaskInfo info = runningTasks.get(i);
                if (packageName.equals(info.baseActivity.getPackageName()))
                {
                    // For example, a task holding the splash and the game activity has
                    // numActivities 2, so the method returns false.
                    if (info.numActivities != 1)
                    {
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    
    //--------- ACTIVITY API HOOKS -----------
    /* Starts the verification and loading procedure. */
    @Override
    public void onCreate(Bundle savedInstanceState){
        // An Exit-only screen is set at once, so the user has a way out while the checks and any
        // download run.
        super.onCreate(savedInstanceState);
        finishRequested = false;
        self = this;
        
        LinearLayout linearLayout = new LinearLayout(self);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setBackgroundColor(0xFFFFFFFF);
    	
        Button exitButton = new Button(self);
        exitButton.setText("Exit");
        exitButton.setGravity(Gravity.CENTER);
        exitButton.setOnClickListener(new ExitClickListener(this));
        
        linearLayout.addView(exitButton);
        
        this.setContentView(linearLayout);
        
        if(isLibraryVerified())
        {
            long currentTime = System.currentTimeMillis();
            SharedPreferences prefs = getSharedPreferences(hashPrefsKey, 0);
            // A missing timestamp defaults to now, which makes the age about zero, so a missing
            // time alone never triggers the periodic check.
            long hashTime = prefs.getLong(hashPrefsKey+"Time", System.currentTimeMillis());
            
            Log.e("MobirooActivity", "TimeDifference = "+(currentTime - hashTime));
            
            // Example: a hash stored eight days ago gives a difference of about 691,200,000 ms,
            // which exceeds 604,800,000, so the download screen is shown with periodicCheck set.
            if(currentTime - hashTime > libraryMaxAgeMillis)
            {
            	Log.e("MobirooActivity", "Doing periodic check");
            	
            	periodicCheck = true;
            	showDownloadScreen();
            	
            }
            else
            {
            	Log.w("MobirooActivity", "All checks passed sucessfully");
            	loadLibrary();
            }
        }
        
        else
        {
        	Log.w("MobirooActivity", "Verification Failed, Forced Download");
        	
        	//Library could not be verified, show download screen.
        	showDownloadScreen();
        }
    
    }
    
    /**
     * Serves as the case label in both dialog hooks, so it must stay a compile-time constant.
     */
    private final static int loadingDialogId = 0;
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Any id other than loadingDialogId yields null.
        Dialog dialog = null;
        switch (id)
        {
            case loadingDialogId:
            {
        	    
            
    	    		// showDialog creates the dialog only once per id; the field keeps this
    	    		// instance so that onPrepareDialog can reset it.
    	    		loadingDialog = new ProgressDialog(self);
    	    		loadingDialog.setMessage("Loading...");
    	    		dialog = loadingDialog;
            }
            break; 
            
        }
        return dialog;
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        switch(id)
        {
            case loadingDialogId:
            {
                // onPrepareDialog runs each time the dialog is shown, so every showing resets
                // progress and starts a new VerifyThread on the shared handler.
                loadingDialog.setProgress(0);
                
                // Start the verification thread.
                verifyThread = new VerifyThread(this, handler);
                
                verifyThread.start();
            }
            break;
            
        }
    }
        
    //--------- ACTIVITY OVERRIDED HOOKS -----------
    
    /* Notifies the library of closing unless finishing was requested. */
    @Override
    protected void onDestroy(){
        // The close notification is sent only while finishing has not been requested.
        super.onDestroy();
        if(!finishRequested){
        	callOnClose(this);    

        }	
    }
    
    @Override
    protected void onUserLeaveHint(){
        // Runs when the user leaves by their own action, such as pressing Home, so the library may
        // receive a close notification both here and in onDestroy during one exit.
        super.onUserLeaveHint();
        if(!finishRequested){
        	callOnClose(this);    
        }        	
    }
    
    @Override
    protected void onRestart(){
    	// Returning to a stopped activity sends the open notification again, which pairs with the
    	// close sent when the user left.
    	super.onRestart();
    	
    	if(finishRequested){
    		this.finish();
    	}
    	else{
        	callOnOpen(this);    
    	}        	
    }

    /**
     * Recomputes the library hash and compares it with the stored one; a missing file, a missing
     * stored hash or a read failure counts as unverified.
     */
    private boolean isLibraryVerified(){
        File libFile = new File(self.getFilesDir().toString()+"/"+libraryFileName);
        
        if(!libFile.exists()){
            return false;
        }

        SharedPreferences prefs = getSharedPreferences(hashPrefsKey, 0);
        String hash = prefs.getString(hashPrefsKey, "None");
        if(hash == "None")
            return false;
        
        
        try {
            FileInputStream fis = new FileInputStream(libFile);
            byte[] encodedArray = new byte[fis.available()];
            fis.read(encodedArray);
            fis.close();
            //Mix the low byte of the stored hash time into the data before hashing
            encodedArray[0] = (byte)(prefs.getLong(hashPrefsKey+"Time",System.currentTimeMillis()) & 0xFF) ;

            // Example: a stored time of 1000 ms has low byte 1000 & 0xFF = 232, so the first file
            // byte becomes (byte)232, which is -24, before hashing; the same stored time must
            // therefore accompany the stored hash for the two to match.
            String calcHash = md5Hex(encodedArray);

            // compareTo returns 0 only when the two hex strings are identical, including letter
            // case.
            return calcHash.compareTo(hash) == 0;
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        
        
    }
}
