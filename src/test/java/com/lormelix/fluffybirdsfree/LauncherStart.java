/*
 * Starts the local licence server on a free port, points MobirooActivity's download address at it
 * through a system property and launches the activity by hand. It prints the visible text and
 * buttons of the screen and of the loading dialog, pumps the main looper until the dialog closes,
 * then prints the screen again.
 */
package com.lormelix.fluffybirdsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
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

/**
 * The start command (see README): launches MobirooActivity with the licence server's stand-in
 * and prints each screen. Not part of the test suite (its name is outside surefire's includes).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

	@Test
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the server's address.
		HttpServer server = LicenceServer.start(0);
		System.setProperty("mobiroo.downloadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/appLibrary.aspx?");
		try {
			ActivityController<MobirooActivity> launch = Robolectric.buildActivity(MobirooActivity.class).create().start().postCreate(null).resume();
			MobirooActivity activity = launch.get();
			Dialog dialog = ShadowDialog.getLatestDialog();
			System.out.println("--- screen ---");
			print(activity.getWindow().getDecorView());
			System.out.println("--- dialog ---");
			print(dialog.getWindow().getDecorView());
			launch.visible();
			// The dialog is dismissed from handler messages, so the loop idles the main looper
			// between short sleeps until it closes; the loop has no time limit.
			while (dialog.isShowing()) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("--- screen ---");
			print(activity.getWindow().getDecorView());
		} finally {
			// The server is stopped even when the launch or the wait throws.
			server.stop(0);
		}
	}

	private static void print(View view) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof Button)
			System.out.println("[" + ((Button) view).getText() + "]");
		else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
