/*
 * Robolectric tests of AppSavvyActivity: with no active network it is finishing right after setup,
 * and with the network up it starts the ASVFSWebView player and is finishing only once that player
 * is destroyed.
 */
package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.miveto.sdk.webview.ASVFSWebView;
import com.miveto.sdk.webview.JsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppSavvyActivityTest {

	@Test
	public void finishesWhenNoAdCanBeFetched() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network is the only setup difference from the second test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AppSavvyActivity activity = Robolectric.buildActivity(AppSavvyActivity.class).setup().get();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void opensTheAdAndFinishesWhenItIsClosed() {
		AppSavvyActivity activity = Robolectric.buildActivity(AppSavvyActivity.class).setup().get();
		// Robolectric does not run the started activity, so the intent is read back and the player
		// is built from it by hand.
		Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ASVFSWebView.class.getName(), ad.getComponent().getClassName());
		ActivityController<ASVFSWebView> player = Robolectric.buildActivity(ASVFSWebView.class, ad).setup();
		assertFalse(activity.isFinishing());

		ViewGroup root = (ViewGroup) ((ViewGroup) player.get().findViewById(android.R.id.content)).getChildAt(0);
		// This walk to the WebView follows the player's layout: the content root's child, then
		// three first children down.
		WebView web = (WebView) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
		((JsInterface) shadowOf(web).getJavascriptInterface("jsinterface")).dismiss();
		// dismiss posts its work to the web view, so the main looper must run before the player is
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.get().isFinishing());
		// The activity's finish follows the player's destruction, so the player is driven through
		// to destroy first.
		player.pause().stop().destroy();
		assertTrue(activity.isFinishing());
	}
}
