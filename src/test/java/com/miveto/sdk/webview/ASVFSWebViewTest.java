/*
 * Builds ASVFSWebView from ad HTML and frame-style extras, then finds the ASVCustomWebView by its
 * place in the view tree. The test checks that the loaded HTML wraps the ad in an element carrying
 * that style. It then covers three paths in order: Back hides an HTML5 custom view instead of
 * closing; the JavaScript bridge's action opens a link; dismiss finishes the activity.
 */
package com.miveto.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ASVFSWebViewTest {

	@Test
	public void showsTheFramedAdOpensItsLinkAndCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ASVFSWebView.class)
				.putExtra("adResponse", "<p>the ad</p>").putExtra("sdkFrameStyle", "border:2px solid red");
		ASVFSWebView player = Robolectric.buildActivity(ASVFSWebView.class, intent).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		// The path is root, then child 0 three times. A change in the layout's nesting breaks this
		// cast.
		ASVCustomWebView web = (ASVCustomWebView) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// The style attribute's closing quote and tag must come right before the ad markup.
		assertTrue(html.contains("border:2px solid red\"><p>the ad</p>"));

		// Back hides a custom view (HTML5 video) before it would close the player.
		final boolean[] hidden = new boolean[1];
		shadowOf(web).getWebChromeClient().onShowCustomView(new View(player), new WebChromeClient.CustomViewCallback() {
			public void onCustomViewHidden() {
				hidden[0] = true;
			}
		});
		assertEquals(1, web.customViewContainer.getChildCount());
		// Returning true means Back was used up in hiding the custom view, and the player stays
		// open, as the later isFinishing check confirms.
		assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(hidden[0] && web.customViewContainer.getChildCount() == 0 && !web.hasCustomView());

		JsInterface bridge = (JsInterface) shadowOf(web).getJavascriptInterface("jsinterface");
		// The bridge's work reaches the activity through the main looper, so the looper is idled
		// before reading the started intent, here and after dismiss.
		bridge.action("http://127.0.0.1/ad");
		shadowOf(Looper.getMainLooper()).idle();
		Intent link = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://127.0.0.1/ad", link.getDataString());
		assertFalse(player.isFinishing());

		bridge.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.isFinishing());
	}
}
