/*
 * Drives the game through GameDriver: booting to the main menu on page 4, opening each main menu
 * button's page and going back, and booting with a connected Wi-Fi network as the only network.
 */
package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void bootsThroughSplashAndLoadingToTheMainMenu() {
		GameDriver d = new GameDriver();
		// Page 46 is the pre-splash and page 1 the loading screen; until fails if either is not
		// reached within its frame count.
		d.until("pre-splash", 50, () -> d.renderer.page == 46);
		d.until("loading screen", 400, () -> d.renderer.page == 1);
		d.bootToMainMenu();
		assertEquals(4, d.renderer.page);
	}

	@Test
	public void eachMainMenuButtonOpensItsPageAndBackReturns() {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		// options, scores, achievements, more games, then play (mode choice)
		int[][] buttons = {{90, 272, 7}, {190, 272, 10}, {290, 272, 50}, {390, 272, 51}, {240, 190, 48}};
		// Each entry is x, y and the page it opens; (40, 285) is back, and the menu must settle on
		// page 4 before the next button is tapped.
		for (int[] b : buttons) {
			d.tap(b[0], b[1]);
			d.waitPage(b[2]);
			d.tap(40, 285);	// back
			d.waitPage(4);
		}
	}

	@Test
	public void aWifiOnlyDeviceBootsToTheMainMenuWithTheNetworkUp() {
		GameDriver d = new GameDriver();
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) d.fluffy.getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// With the mobile entry null, only the Wi-Fi entry can make networkAvailable true.
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);	// no mobile network at all
		d.bootToMainMenu();	// the tap that leaves the loading screen checks the network
		assertTrue(d.fluffy.networkAvailable);
	}
}
