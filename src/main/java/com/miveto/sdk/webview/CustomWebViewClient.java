package com.miveto.sdk.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links followed inside the ad open in the browser, not in the player.
 */
class CustomWebViewClient extends WebViewClient {
	private final ASVCustomWebView webView;

	CustomWebViewClient(ASVCustomWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		webView.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
