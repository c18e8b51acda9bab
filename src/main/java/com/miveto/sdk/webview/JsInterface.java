package com.miveto.sdk.webview;

import android.webkit.JavascriptInterface;

/**
 * The "jsinterface" bridge the ad's HTML calls. The calls arrive on the bridge's own thread, so
 * they are passed to the listeners on the UI thread.
 */
public class JsInterface {
	private final ASVCustomWebView webView;
	private FsActionListener actionListener;
	private FsDismissListener dismissListener;

	public JsInterface(ASVCustomWebView webView) {
		this.webView = webView;
	}

	public void addListener(FsActionListener listener) {
		actionListener = listener;
	}

	public void addListener(FsDismissListener listener) {
		dismissListener = listener;
	}

	/** The ad was tapped: opens its link. */
	@JavascriptInterface
	public void action(final String url) {
		webView.post(new Runnable() {
			public void run() {
				if (actionListener != null)
					actionListener.onAction(url);
			}
		});
	}

	/** The ad's close button: closes the player. */
	@JavascriptInterface
	public void dismiss() {
		webView.post(new Runnable() {
			public void run() {
				if (dismissListener != null)
					dismissListener.onDismiss();
			}
		});
	}
}
