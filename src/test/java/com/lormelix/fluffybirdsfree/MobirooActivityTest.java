/*
 * Runs MobirooActivity against a local LicenceServer whose address is passed in through the
 * mobiroo.downloadUrl system property. The test drives the lifecycle by hand, so it can see the
 * loading dialog before the main looper runs. It then pumps the looper until the background answer
 * closes the dialog, and checks the error screen's title, message and Exit button. The finally
 * block clears the property and stops the server, so later tests in the same JVM don't reach it.
 */
package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import licence.LicenceServer;

@RunWith(RobolectricTestRunner.class)
public class MobirooActivityTest {

	@Test
	public void refusedLicenceShowsTheConnectionErrorAndExitFinishes() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		HttpServer server = LicenceServer.start(0);
		System.setProperty("mobiroo.downloadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/appLibrary.aspx?");
		try {
			// Up to resume, before the looper runs: the thread's answer waits in the queue
			ActivityController<MobirooActivity> launch = Robolectric.buildActivity(MobirooActivity.class).create().start().postCreate(null).resume();
			MobirooActivity activity = launch.get();
			ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(loading == activity.loadingDialog && loading.isShowing());
			launch.visible();
			// Sleeping and idling in turns lets the licence thread post its answer, and the main
			// looper then runs it. The ten-second cap turns a hang into a failure at the
			// assertFalse below instead of an endless loop.
			long deadline = System.currentTimeMillis() + 10000;
			while (loading.isShowing() && System.currentTimeMillis() < deadline) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertFalse(loading.isShowing());

			// The content view's first child is the activity's own layout. In it, child 0 is the
			// title, 1 the message and 3 the Exit button.
			ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals("Initialization Error", ((TextView) screen.getChildAt(0)).getText().toString());
			assertEquals(activity.connectionErrorMessage, ((TextView) screen.getChildAt(1)).getText().toString());
			Button exit = (Button) screen.getChildAt(3);
			assertEquals("Exit", exit.getText().toString());
			exit.performClick();
			assertTrue(activity.isFinishing());
		} finally {
			System.clearProperty("mobiroo.downloadUrl");
			server.stop(0);
		}
	}
}
