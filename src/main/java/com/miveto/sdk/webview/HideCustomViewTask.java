package com.miveto.sdk.webview;

/**
 * Hides the web view's custom view (posted when its video ends).
 */
class HideCustomViewTask implements Runnable {
	private final ASVCustomWebView webView;

	HideCustomViewTask(ASVCustomWebView webView) {
		this.webView = webView;
	}

	public void run() {
		webView.hideCustomView();
	}
}
