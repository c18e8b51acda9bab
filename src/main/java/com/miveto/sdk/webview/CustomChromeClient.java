/*
 * The web view holds the shared state: showing stores the page's view and callback, adds the view
 * to the container and hides the web content, and hiding undoes each step. A FrameLayout whose
 * focused child is a VideoView has that video started, and its end posts hideTask so the hide runs
 * on the handler's thread.
 */
package com.miveto.sdk.webview;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Shows a custom view of the page (such as HTML5 video) in customViewContainer over the web view,
 * and hides it again. A video in it hides the view when it ends.
 */
class CustomChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener {
	private final ASVCustomWebView webView;

	CustomChromeClient(ASVCustomWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Only one custom view at a time: a second request is refused at once by telling its
		// callback the view is hidden.
		if (webView.customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		webView.customView = view;
		webView.customViewCallback = callback;
		webView.customViewContainer.addView(view);
		webView.customViewAdded = true;
		webView.webContainer.setVisibility(View.GONE);
		if (view instanceof FrameLayout
				&& ((FrameLayout) view).getFocusedChild() instanceof VideoView) {
			webView.videoView = (VideoView) ((FrameLayout) view).getFocusedChild();
			webView.videoActive = true;
			webView.videoView.setOnCompletionListener(this);
			webView.videoView.start();
		}
	}

	@Override
	public void onHideCustomView() {
		// Hiding with nothing shown does nothing, so a repeated hide is harmless.
		if (webView.customView == null)
			return;
		if (webView.videoActive) {
			webView.videoView.stopPlayback();
			webView.videoActive = false;
		}
		webView.customViewContainer.removeView(webView.customView);
		webView.customView = null;
		webView.customViewAdded = false;
		webView.webContainer.setVisibility(View.VISIBLE);
		webView.customViewCallback.onCustomViewHidden();
	}

	public void onCompletion(MediaPlayer mp) {
		webView.handler.post(webView.hideTask);
	}
}
