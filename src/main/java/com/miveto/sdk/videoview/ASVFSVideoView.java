package com.miveto.sdk.videoview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.miveto.sdk.cache.ImageCacheManager;
import com.miveto.sdk.session.PlaybackCallback;
import com.miveto.sdk.session.SessionHelper;
import com.miveto.sdk.storage.BitmapStore;
import com.miveto.sdk.utils.ASVRingModeReceiver;
import com.miveto.sdk.utils.ASVScreenReceiver;
import com.miveto.sdk.utils.SdkUtils;

/**
 * Displays the video in Full Screen mode.
 *
 */

public class ASVFSVideoView extends Activity implements
		PlaybackCallback, Runnable {
	ASVCustomVideoView videoView;

	String videoTopPad;
	String videoHeight;
	String videoLeftPad;
	String videoWidth;
	TableLayout controlsLayout;
	/**
	 * Static, and set to this activity in onCreate. getContext returns null before the first
	 * onCreate and afterwards holds the most recent instance.
	 */
	private static Context sContext;
	ProgressBar progressBar;
	TextView loadingText;
	private ImageButton maxButton, learnMoreButton;
	ImageButton skipButton;
	ImageView backgroundImage;
	String androidWifiUrl;
	String towebUrl;
	// Variables used to maintain aspect ratio
	float scale;
	Display display;
	private RelativeLayout mainlayout;
	TextView infoText;
	private String backgroundImageUrl;
	private String skippable;
	String skipCuePoint;
	String android3GUrl;
	String text;
	private String fontColor;
	private String fontPadding;
	private String backgroundHeight;
	private String fontSize;
	private String backgroundColor;
	private String backgroundOpacity;
	private int seekPosition;
	String videoStartUrl;
	private Button skipTextButton;
	private RelativeLayout.LayoutParams backgroundParams;
	RelativeLayout.LayoutParams videoParams;
	private RelativeLayout.LayoutParams textParams;
	private RelativeLayout.LayoutParams controlsParams;
	private BroadcastReceiver ringModeReceiver;
	private RelativeLayout.LayoutParams progressParams;
	int playcounter;
	private RelativeLayout.LayoutParams loadingParams;
	boolean videoIsReady;
	boolean backgroundShown;
	private RelativeLayout.LayoutParams skipTextParams;
	boolean videoDidComplete;
	boolean failed;
	String envUrl;
	String[] eventValues;
	String extraUrl;
	// method used to scale the width and height of background image
	private RelativeLayout.LayoutParams loadBackground(String backgroundUrl) {
				// A new params object is built on each call and kept in backgroundParams. The bitmap
				// arrives later from BackgroundImageLoader, and FIT_START anchors it top-left with
				// its aspect ratio kept.
				backgroundParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		new BackgroundImageLoader(this).execute(backgroundUrl);
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_START);
		backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return backgroundParams;
	}

	public static Context getContext() {
		return sContext;
	}

	/*
	 * method to resume the video if activity moves to background
	 */
	public final void resumeVideo() {
		// VideoView.resume exists from API level 8, so it is only called there.
		if (Build.VERSION.SDK_INT >= 8) {
			videoView.resume();
		}
	}

	
	
	/**
	 * These handlers are created with the activity, so they and their runnables run on the UI
	 * thread. onDestroy clears their what-0 messages.
	 */
	Handler seekHandler = new Handler();
	Runnable seekRunnable = new SeekRunnable(this);

	Handler playHandler = new Handler();
	Runnable playRunnable = new PlayRunnable(this);

	private Handler messageHandler = new MessageHandler(this);

	Handler timerHandler = new Handler();

	Runnable timerRunnable = new TimerRunnable(this);

	/**
	 * Shifts the progress bar left of the centre point where the loading text starts. For example,
	 * a centre at x=400 puts the bar's left margin at 320.
	 */
	private int progressOffset = 80;
	private int loadingOffset = 0;

	/**
	 * Empty on purpose: the Back key is swallowed and does not close the player.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Method in order to stop the video from rotating
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// Forces the activity back to landscape whenever it turns portrait.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// The window feature must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		display = getWindowManager().getDefaultDisplay();
		
		// Turns pixel values from the ad document into screen pixels, and is used for every pad,
		// size and height below.
		scale=SdkUtils.computeScale(display.getWidth(), display.getHeight());

		// Creates a relative layout object to align components in the
		// respective format
		mainlayout = new RelativeLayout(this);
		setContentView(mainlayout);
		sContext = this;

		// Retriving values from the intent that help in displaying the video
		// with
		// required properties
		Bundle extras = getIntent().getExtras();

		// Without extras every value stays null, so no background is shown and the video fills the
		// display.
		if (extras != null) {

			backgroundImageUrl = extras.getString("BackgroundImageUrl");
			videoTopPad = extras.getString("VideoTopPad");
			videoHeight = extras.getString("VideoHeight");
			videoLeftPad = extras.getString("VideoLeftPad");
			videoWidth = extras.getString("VideoWidth");

			towebUrl = extras.getString("TapToWebUrl");
			videoStartUrl = extras.getString("VideoStartUrl");
			androidWifiUrl = extras.getString("AndroidWiFiUrl");
			skippable = extras.getString("Skippable");
			skipCuePoint = extras.getString("SkipCuePoint");
			android3GUrl = extras.getString("Android3GUrl");
			text = extras.getString("Text");
			fontColor = extras.getString("FontColor");
			fontPadding = extras.getString("FontPadding");
			backgroundHeight = extras.getString("BackgroundHeight");
			fontSize = extras.getString("FontSize");
			backgroundColor = extras.getString("BackgroundColor");
			backgroundOpacity = extras.getString("BackgroundOpacity");
			envUrl = extras.getString("envURL");
			eventValues = extras.getStringArray("eventValue");

		}
		// Starts a thread that notifies the message handler

		Thread thread = new Thread(this);
		// The worker only posts message 0 to messageHandler. Because onCreate runs on the same looper, that
		// message is handled after onCreate returns.
		thread.start();

		// Register to receive intents for checking the current state of the
		// ringer mode
		ringModeReceiver = new ASVRingModeReceiver();

		IntentFilter intentFilter = new IntentFilter(
				AudioManager.RINGER_MODE_CHANGED_ACTION);
		// Paired with unregisterReceiver in onDestroy. An unpaired unregister throws
		// IllegalArgumentException.
		registerReceiver(ringModeReceiver, intentFilter);

		// Place holder for the background image
		backgroundImage = new ImageView(this);
		infoText = new TextView(this);
		videoView = new ASVCustomVideoView(
				this);

		// Place holder for the controls that would be displayed on the video,
		// like
		// skip button, learn more, Max button
		controlsLayout = new TableLayout(this);

		progressBar = new ProgressBar(this);

		loadingText = new TextView(this);

		skipTextButton = new Button(this);
		skipTextButton.setVisibility(View.INVISIBLE);
		
		//initializing image cache manager
		ImageCacheManager.instance.initialize();

		// Loads the background image, from the cache when enabled

		if (backgroundImageUrl != null) {

			// initSettings must run before cacheEnabled is read.
			SdkUtils.initSettings(getApplicationContext());
			if (SdkUtils.cacheEnabled) {
				// A cached image is shown from its local file. Otherwise it is loaded from the
				// network, and a copy is also downloaded off the UI thread and stored for later runs.
				if (ImageCacheManager.instance.isCached(backgroundImageUrl)) {

					String cachedUrl = BitmapStore.getCachedPath(
							getApplicationContext(), backgroundImageUrl);
					String fileUrl = SdkUtils.toFileUrl(cachedUrl);

					mainlayout.addView(backgroundImage,
							loadBackground(fileUrl));

				} else {

					mainlayout.addView(backgroundImage,
							loadBackground(backgroundImageUrl));

					SdkUtils.initSettings(getApplicationContext());
					new Thread(new Runnable() {
						public void run() {
							Bitmap bitmap = SdkUtils
									.downloadBitmap(backgroundImageUrl);

							BitmapStore.cacheBitmap(getApplicationContext(),
									backgroundImageUrl, bitmap);
						}
					}).start();

				}

			} else

			// When the cacheEnabled field is set to false
			mainlayout.addView(backgroundImage, loadBackground(backgroundImageUrl));

			// Set only when a background URL was supplied.
			backgroundShown = true;

		}

		// video params to adjust parameters of the video view
		videoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pads must be integer strings, because parseInt throws NumberFormatException otherwise.
		// For example, a pad of 20 at scale 1.5 gives a 30 px margin.
		if (videoTopPad != null && videoLeftPad != null) {

			videoParams.setMargins((int) (Integer.parseInt(videoLeftPad) * scale),
					(int) (Integer.parseInt(videoTopPad) * scale), 0, 0);

		} else

			videoParams.setMargins(0, 0, 0, 0);
		// Adjust the surfaceview to adjust colors to full screen mode
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// Set the size using height and width retrieved from the ads document
		if (videoWidth != null && videoHeight != null && backgroundImageUrl != null)

			videoView.setVideoSize((int) (Integer.parseInt(videoWidth) * scale),
					(int) (Integer.parseInt(videoHeight) * scale));

		else

			videoView.setVideoSize(display.getWidth(), display.getHeight());

		videoView.requestFocus();

		// Id 3 anchors the info text's ALIGN_TOP and ALIGN_LEFT rules, so it must be set before
		// textParams reads getId.
		videoView.setId(3);

		// Add the video view to the display with its specified parameters
		videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The order of addView calls sets z-order: the background sits below the video, and later
		// views draw on top.
		mainlayout.addView(videoView, videoParams);

		// progress bar setup to be displayed when the Video is being loaded
		progressParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (videoTopPad != null && videoLeftPad != null && videoWidth != null
				&& videoHeight != null) {

			// This is the centre of the video area. For example, left pad 100, width 400 and scale
			// 1 give left 300, so the bar's margin is 220.
			int left = ((int) (Integer.parseInt(videoLeftPad) * scale) + (int) (Integer
					.parseInt(videoWidth) * scale) / 2);
			int top = (int) (Integer.parseInt(videoTopPad) * scale)
					+ (int) (Integer.parseInt(videoHeight) * scale) / 2;
			progressParams.setMargins(left - progressOffset, top, 0, 0);

		} else {
			int left = display.getWidth() / 2;
			int top = display.getHeight() / 2;
			progressParams.setMargins(left - progressOffset, top, 0, 0);
		}
		// Fixed at 40 by 40 px; scale is not applied.
		progressParams.height = 40;
		progressParams.width = 40;
		progressBar.setVisibility(View.VISIBLE);
		mainlayout.addView(progressBar, progressParams);

		// Parameters for the text view object dislplayed during the
		// buffering/loading of the video
		loadingParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (videoTopPad != null && videoLeftPad != null && videoWidth != null
				&& videoHeight != null) {

			int left = ((int) (Integer.parseInt(videoLeftPad) * scale) + (int) (Integer
					.parseInt(videoWidth) * scale) / 2);
			int top = (int) (Integer.parseInt(videoTopPad) * scale)
					+ (int) (Integer.parseInt(videoHeight) * scale) / 2;
			// loadingOffset is 0, so the right margin is 0.
			loadingParams.setMargins(left, top, -loadingOffset, 0);

		} else {
			int left = display.getWidth() / 2;
			int top = display.getHeight() / 2;
			loadingParams.setMargins(left, top, -loadingOffset, 0);
		}
		loadingText.setText("Loading Video ...");
		mainlayout.addView(loadingText, loadingParams);

		// parameters of the info text
		textParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.ALIGN_TOP, videoView.getId());
		textParams.addRule(RelativeLayout.ALIGN_LEFT, videoView.getId());

		if (fontSize != null) {

			// An int passed to setTextSize is taken as scaled pixels (sp).
			infoText.setTextSize(Integer.parseInt(fontSize));

		}
		if (backgroundColor != null) {

			// parseColor accepts #RRGGBB, #AARRGGBB or a colour name, and throws
			// IllegalArgumentException otherwise.
			infoText.setBackgroundColor(Color.parseColor(backgroundColor));

		}

		if (backgroundHeight != null) {

			infoText.setHeight((int) (Integer.parseInt(backgroundHeight) * scale));

		}

		if (fontPadding != null) {

			// Only left padding is set, and unlike the height it is not scaled.
			infoText.setPadding(Integer.parseInt(fontPadding), 0, 0, 0);

		}

		if (fontColor != null) {

			infoText.setTextColor(Color.parseColor(fontColor));

		}
		// Acts on the background drawable set from BackgroundColor above. The value is an alpha
		// from 0 (transparent) to 255 (opaque).
		if (backgroundOpacity != null && backgroundColor != null) {

			// Setting the transparency for the text displayed on the top of the
			// video.
			infoText.getBackground().setAlpha(Integer.parseInt(backgroundOpacity));

		}

		mainlayout.addView(infoText, textParams);

		// Parameters of the layout in which the controls will be placed on the
		// display
		int quarterWidth = display.getWidth() / 4;
		controlsParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		controlsLayout.setWeightSum(1);
		controlsLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		controlsLayout.setOrientation(LinearLayout.HORIZONTAL);

		TableRow tableRow = new TableRow(this);
		tableRow.setBackgroundResource(SdkUtils.getResourceId(
				getBaseContext(), "toolbarlandscape"));

		TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		rowParams.gravity = Gravity.CENTER_HORIZONTAL;

		tableRow.setLayoutParams(rowParams);

		skipButton = new ImageButton(this);
		TableRow.LayoutParams skipButtonParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		skipButtonParams.gravity = Gravity.CENTER_VERTICAL;

		skipButton.setLayoutParams(skipButtonParams);

		// Boolean.parseBoolean treats null, and any text other than "true" ignoring case, as
		// false.
		if (Boolean.parseBoolean(skippable)) {
			skipButton.setBackgroundResource(SdkUtils.getResourceId(
					getBaseContext(), "skipdisabled"));
		} else {
			skipButton.setBackgroundResource(SdkUtils.getResourceId(
					getBaseContext(), "skipenabled"));

		}

		tableRow.addView(skipButton);

		learnMoreButton = new ImageButton(this);
		TableRow.LayoutParams learnMoreButtonParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		learnMoreButtonParams.setMargins(quarterWidth - 20, 0, 0, 0);

		learnMoreButton.setLayoutParams(learnMoreButtonParams);

		// Gravity is set on the same params object after setLayoutParams and takes effect at the
		// next layout pass.
		learnMoreButtonParams.gravity = Gravity.CENTER;
		learnMoreButton.setBackgroundResource(SdkUtils.getResourceId(
				getBaseContext(), "learnmore"));
		tableRow.addView(learnMoreButton);

		maxButton = new ImageButton(this);
		TableRow.LayoutParams maxButtonParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT);

		maxButtonParams.setMargins(quarterWidth / 2, 0, 0, 0);
		maxButton.setLayoutParams(maxButtonParams);
		maxButtonParams.gravity = Gravity.RIGHT;
		maxButton
				.setBackgroundResource(SdkUtils.getResourceId(
						getBaseContext(), "max"));

		tableRow.addView(maxButton);

		TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);

		controlsLayout.addView(tableRow, tableRowParams);

		mainlayout.addView(controlsLayout, controlsParams);
		// The controls and info text start hidden and are revealed later by the listeners.
		controlsLayout.setVisibility(View.INVISIBLE);

		infoText.setVisibility(View.INVISIBLE);

		// Check if the SkipText button needs to be displayed on screen
		if (SdkUtils.showSkipButton) {

			skipTextButton.setVisibility(View.VISIBLE);

			// A fixed pixel size; scale is not applied.
			skipTextButton.setHeight(60);
			skipTextButton.setWidth(80);

			skipTextButton.setText("Skip");
			skipTextParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			skipTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			skipTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mainlayout.addView(skipTextButton, skipTextParams);

		}

		// Listeners for the video view for a range of activities
		// ranging from showing the contols on the screen to navigating to web
		// browser handled through a set of listeners
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));

		skipTextButton
				.setOnClickListener(new SkipTextClickListener(this));
		skipButton.setOnClickListener(new SkipClickListener(this));
		learnMoreButton.setOnClickListener(new LearnMoreClickListener(this));
		maxButton.setOnClickListener(new MaxButtonClickListener(this));
		videoView.setOnTouchListener(new VideoTouchListener(this));
		backgroundImage.setOnTouchListener(new BackgroundTouchListener(this));



	}
	// end of onCreate method

	/**
	 * Releases the receiver, the image cache and the handlers
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Must match the registerReceiver call in onCreate.
		unregisterReceiver(ringModeReceiver);

		if (ImageCacheManager.instance != null)
			ImageCacheManager.instance.release();
		// Clears pending what-0 messages so no queued callback runs against the destroyed
		// activity.
		seekHandler.removeMessages(0);
		messageHandler.removeMessages(0);
		playHandler.removeMessages(0);

		timerHandler.removeMessages(0);
		SdkUtils.trackEvent(109);
		if (SessionHelper.isActive()){
			SessionHelper.stop();
		}


	}

	/**
	 * Pauses the video and unmutes the music stream
	 */
	@Override
	protected void onPause() {
		// The music stream is unmuted on the way out, so a mute set by ASVRingModeReceiver does
		// not outlast the player.
		if (ASVScreenReceiver.wasScreenOn) {
			videoView.pause();
		}
		super.onPause();
		videoView.pause();
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);

	}

	@Override
	protected void onRestoreInstanceState(Bundle icicle) {
		super.onRestoreInstanceState(icicle);
		seekPosition = icicle.getInt("videoSeek");

	}

	/**
	 * Executed on returning from background mode
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (ASVScreenReceiver.wasScreenOn) {
			resumeVideo();
		}
		if (SessionHelper.isActive()){
			// start the session if it is already active in the case
			// of open and close
			SessionHelper.start(this);
		}
		// A negative seek position closes the player
		if (seekPosition < 0)
			finish();

		videoView.requestFocus();

		resumeVideo();

		// seekPosition is 0 on a new player's first resume, so playback starts from the beginning.
		// Later, and in a player recreated from its saved state, it holds the position saved in
		// onSaveInstanceState.
		videoView.seekTo(seekPosition);

		videoView.start();

	}

	// meant to be called in case the Screen/Activity orientation changes
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// onResume seeks to this field; a recreated player reads it back in onRestoreInstanceState.
		seekPosition = videoView.getCurrentPosition();
		outState.putInt("videoSeek", seekPosition);
		super.onSaveInstanceState(outState);

	}

	/**
	 * Executed when the activity comes to foreground
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Landscape is reasserted every time the activity becomes visible.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		if (SessionHelper.isActive()){
			// Restart the session if it is already active
			SessionHelper.start(this);
		}
		SdkUtils.trackEvent(107);

	}

	/**
	 * Notifies the message handler
	 */
	@Override
	public void run() {
		// Runs on the worker thread started in onCreate. It only posts to messageHandler, which handles the
		// message on the UI thread.
		messageHandler.sendEmptyMessage(0);
	}

}
