/*
 * A full-screen, title-less activity that shows ad HTML in an ASVCustomWebView. onCreate reads the
 * frame style, ad response, environment URL and event values from intent extras, records tracking
 * events and builds the page HTML. It then loads the HTML either from the image cache or directly,
 * storing it when caching is on and no copy exists. A "jsinterface" bridge passes page actions to
 * two listeners built around this activity, and a ringer-mode receiver is registered for the
 * activity's lifetime. The other hooks restore, pause or refocus a video the web view reports, and
 * back closes a custom view before the activity.
 */
package com.miveto.sdk.webview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.VideoView;

import com.miveto.sdk.cache.ImageCacheManager;
import com.miveto.sdk.utils.ASVRingModeReceiver;
import com.miveto.sdk.utils.ASVScreenReceiver;
import com.miveto.sdk.utils.SdkTracker;
import com.miveto.sdk.utils.SdkUtils;

public class ASVFSWebView extends Activity
{
	  private String frameStyle;
	  private String adResponse;
	  private String htmlContent;
	  private String[] eventValues;
	  private ASVCustomWebView webView;
	  private boolean videoPlaying;
	  private VideoView videoView;
	  private BroadcastReceiver ringModeReceiver;
	  private String envUrl;

	  private static void loadHtml(WebView webview, String htmlData)
	  {
	    // The HTML is passed as inline data with UTF-8 encoding and no base or history URL.
	    webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
	  }

	  @Override
	  public void onConfigurationChanged(Configuration configuration)
	  {
	    super.onConfigurationChanged(configuration);
	    // After rotation the root container is set again, and the page's updateOrientation
	    // function is called with 0 for portrait or 90 for landscape; any other orientation only
	    // resets the content.
	    setContentView(this.webView.getRootContainer());
	    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
	    {
	      this.webView.loadUrl("javascript:updateOrientation(0);");
	      // getSavedState pauses an active video and returns it, so here the video is restarted
	      // and moved back to the position the web view recorded.
	      if (this.webView.getSavedState().containsKey("vView"))
	      {
	        this.videoView = ((VideoView)this.webView.getSavedState().get("vView"));
	        this.videoPlaying = true;
	        this.videoView.start();
	        this.videoView.seekTo(this.webView.getVideoPosition());
	      }
	    }
	    else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
	    {
	      this.webView.loadUrl("javascript:updateOrientation(90);");
	      if (this.webView.getSavedState().containsKey("vView"))
	      {
	        this.videoView = ((VideoView)this.webView.getSavedState().get("vView"));
	        this.videoPlaying = true;
	        this.videoView.start();
	        this.videoView.seekTo(this.webView.getVideoPosition());
	      }
	    }
	  }

	  @Override
	  public void onCreate(Bundle bundle)
	  {
	    super.onCreate(bundle);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // The no-title and fullscreen window settings come before any setContentView, because
	    // window features must be requested before content is set.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    Bundle extras = getIntent().getExtras();
	    if (extras != null)
	    {
	      this.frameStyle = extras.getString("sdkFrameStyle");
	      this.adResponse = extras.getString("adResponse");
	      this.envUrl = extras.getString("envURL");
	      this.eventValues = extras.getStringArray("eventValue");
	    }
	    // Without extras all four fields stay null, and the web view is built with a null envUrl
	    // and null eventValues.
	    this.webView = new ASVCustomWebView(this,envUrl,eventValues);
	    this.webView.setBackgroundColor(Color.TRANSPARENT);
	    this.webView.setVerticalScrollBarEnabled(false);
	    this.webView.setHorizontalScrollBarEnabled(false);
	    this.webView.clearCache(true);
	    JsInterface jsInterface = new JsInterface(this.webView);
	    // The page reaches this object as window.jsinterface; its listeners are attached only at
	    // the end of onCreate, after the content view is set.
	    this.webView.addJavascriptInterface(jsInterface, "jsinterface");
	    this.ringModeReceiver = new ASVRingModeReceiver();
	    IntentFilter intentFilter = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
	    // Registered here and unregistered in onDestroy; the two calls must stay paired, because
	    // unregisterReceiver throws for a receiver that is not registered.
	    registerReceiver(this.ringModeReceiver, intentFilter);
	    try
	    {
	      SdkUtils.trackEvent(107);
	      Log.i("event:",SdkUtils.buildEventUrl("6", envUrl, getBaseContext(), eventValues));
	      SdkTracker.record(SdkUtils.buildEventUrl("6", envUrl, getBaseContext(), eventValues));
	      // When a frame style is given, buildHtml wraps the ad response in it; otherwise the
	      // response is used as the page unchanged.
	      if (this.frameStyle != null)
	        this.htmlContent = SdkUtils.buildHtml(this.frameStyle, this.adResponse);
	      else
	        this.htmlContent = this.adResponse;
	      // Cache setup happens before the cachingEnabled flag is read.
	      SdkUtils.initCache(getApplicationContext()); 
	      if (SdkUtils.cachingEnabled)
	      {
	        ImageCacheManager.instance.open();
	        // The key is derived from the HTML, so identical ad content maps to the same entry; a
	        // hit loads the stored copy, and a miss loads the live HTML and then writes it to the
	        // cache.
	        if (ImageCacheManager.instance.isCached(SdkUtils.cacheKey(this.htmlContent)))
	        {
	          loadHtml(this.webView, SdkUtils.loadCached(getApplicationContext(), this.htmlContent));
	        }
	        else
	        {
	          loadHtml(this.webView, this.htmlContent);
	          ImageCacheManager.instance.beginWrite();
	          SdkUtils.storeContent(getApplicationContext(), this.htmlContent);
	        }
	        if (ImageCacheManager.instance != null)
	          ImageCacheManager.instance.close();
	      }
	      else
	      {
	        SdkUtils.initCache(getApplicationContext());
	        loadHtml(this.webView, this.htmlContent);
	      }
	    }
	    catch (Exception e)
	    {
	      // A failure anywhere in tracking or loading is only logged; the activity still sets its
	      // content view, possibly with no page loaded.
	      e.printStackTrace();
	    }
	    setContentView(this.webView.getRootContainer());
	    jsInterface.addListener(new FsActionListener(this));
	    jsInterface.addListener(new FsDismissListener(this));
	  }

	  @Override
	  protected void onDestroy()
	  {
	    super.onDestroy();
	    unregisterReceiver(this.ringModeReceiver);
	    this.webView.destroy();
	    if (ImageCacheManager.instance != null)
	      ImageCacheManager.instance.close();
	    SdkUtils.trackEvent(109);
	  }

	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) 
	  {
	      boolean result = false;
	      // With a custom view such as full-screen video on screen, back only closes that view;
	      // otherwise default handling finishes the activity.
	      if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.hasCustomView())) 
	      {
	        this.webView.hideCustomView();
	        result = true;
	      }
	      else 
	      {
	    	  result = super.onKeyDown(keyCode, event);
	      }
	      return result;
	  }


	  @Override
	  protected void onPause()
	  {
	    super.onPause();
	    // videoPlaying is set only when a video is restored after rotation, so the pause applies
	    // only to that video and only while the screen receiver reports the screen as on.
	    if ((ASVScreenReceiver.screenActive) && (this.videoPlaying))
	      this.videoView.pause();
	    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	    // The music stream is unmuted every time the activity pauses.
	    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
	  }

	  @Override
	  protected void onResume()
	  {
	    super.onResume();
	    if ((ASVScreenReceiver.screenActive) && (this.videoPlaying))
	      this.videoView.requestFocus();
	    // Focus goes to the web view after the video, so the web view ends up holding focus.
	    this.webView.requestFocus();
	    this.webView.invalidate();
	  }

	  @Override
	  public void onSaveInstanceState(Bundle bundle)
	  {
	    super.onSaveInstanceState(bundle);
	    // The web view's state is saved into the same bundle as the activity's.
	    this.webView.saveState(bundle);
	  }

	  @Override
	  protected void onStart()
	  {
	    super.onStart();
	  }

	  @Override
	  public void onStop()
	  {
	    super.onStop();
	    // Any page still loading is stopped once the activity is no longer visible.
	    this.webView.stopLoading();
	  }

}
