/*
 * A WebView that builds its own container hierarchy. initLayout places it in a web container
 * stacked under a custom-view container inside a wrapper frame, all under a root frame that the
 * host sets as content through getRootContainer. It installs its own chrome and web clients and
 * sets JavaScript-enabled, no-cache settings. Custom-view and video state sit in package fields
 * shared with those clients. Back goes through page history unless a custom view is showing, and
 * getSavedState pauses an active video and returns it under "vView".
 */
package com.miveto.sdk.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

public class ASVCustomWebView extends WebView
{
  Handler handler = new Handler();
  
  /**
   * Created at construction with a reference to this view so it can be posted on the handler.
   */
  Runnable hideTask = new HideCustomViewTask(this);
  
  /** Frame Container/Root View. */
  private FrameLayout rootContainer;
  
  /** Frame Container, holds this WebView. */
  FrameLayout webContainer;
  
  /** Frame Container, wrapper. */
  private FrameLayout containerWrapper;
  
  /** Frame Container, layered above webContainer. */
  FrameLayout customViewContainer;

  Context context;
  
  boolean customViewRequested;
  
  boolean customViewAdded;
  
  /** Custom view currently shown, null if none. */
  View customView;
  
  /** Custom view callback. */
  WebChromeClient.CustomViewCallback customViewCallback;
  
  int videoPosition;
  
  ProgressDialog progressDialog;
  
  boolean videoActive;
  
  int savedVideoWidth;
  
  boolean videoViewAdded;

  VideoView videoView;
  
  /** ChromeClient for this class. */
  private CustomChromeClient chromeClient;
  
  String envUrl;
  String[] eventValues;

  /**
   * A static fill-parent parameter set shared by every instance, used when the wrapper is added to
   * the root.
   */
  static private FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(
      LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
  
  public ASVCustomWebView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initLayout(context);
  }

  public ASVCustomWebView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initLayout(context);
  }
  
  public ASVCustomWebView(Context context,String envUrl, String[] eventValues) 
  {
	    super(context);
	    // initLayout runs before these two fields are assigned, so they are still null while the
	    // clients are being created.
	    initLayout(context);
	    this.envUrl = envUrl;
	    this.eventValues = eventValues;
  }

  private void initLayout(Context context) 
  {
    this.context = context;
    
    rootContainer = new FrameLayout(context);
    
    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    // Both inner frames get the same fill-parent, centred parameters, so they overlap fully; the
    // custom-view container draws above the web container because it is added second.
    frameParams.gravity = Gravity.CENTER;
    
    webContainer = new FrameLayout(this.context);
    webContainer.setVisibility(View.VISIBLE);
    webContainer.setLayoutParams(frameParams); 
    
    customViewContainer = new FrameLayout(this.context);
    customViewContainer.setVisibility(View.VISIBLE);
    customViewContainer.setLayoutParams(frameParams); 
    
    containerWrapper = new FrameLayout(this.context);
    containerWrapper.addView(webContainer);
    containerWrapper.addView(customViewContainer);

    
    rootContainer.addView(containerWrapper,matchParentParams);
   
    chromeClient = new CustomChromeClient(this);
    this.setWebChromeClient(chromeClient);
    this.setWebViewClient(new CustomWebViewClient(this));
    
    
    WebSettings settings = this.getSettings();
    settings.setBuiltInZoomControls(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSavePassword(true);
    settings.setSaveFormData(true);
    settings.setJavaScriptEnabled(true);
    settings.setSupportZoom(false);
    settings.setDomStorageEnabled(false);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Adding this view to webContainer last completes the hierarchy; callers must display
    // getRootContainer(), not the WebView itself.
    webContainer.addView(this);
  }

  public final boolean hasCustomView()
  {
    return customView != null;
  }
  
  public final FrameLayout getRootContainer()
  {
    return this.rootContainer;
  }
  
  public final int getVideoPosition()
  {
    return videoPosition;
  }
  
  public final void hideCustomView()
  {
    this.chromeClient.onHideCustomView();
  }
  
  public final Map getSavedState()
  {
    Map<String, Object> savedState = new HashMap();
    // Returns an empty map unless a video is active; each call pauses that video again before
    // putting it under "vView".
    if (videoActive) 
    {
      videoView.pause();

       
      savedState.put("vView", videoView);
    }
    return savedState;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) 
  {
      boolean result = false;
      // Back goes through page history only when no custom view is shown and history exists; any
      // other key, or back in other states, goes to default handling, which lets the hosting
      // activity react.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.customView == null) && (this.canGoBack())) 
      {
        this.goBack();
        result = true;
      }
      else 
      {
    	  result = super.onKeyDown(keyCode, event);
      }
      return result;
  }

}
