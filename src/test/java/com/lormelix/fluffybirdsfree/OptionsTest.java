package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	static float volume(Fluffy fluffy, int player) throws Exception {
		Field f = Fluffy.class.getDeclaredField("mMediaPlayer");
		f.setAccessible(true);
		return shadowOf(((MediaPlayer[]) f.get(fluffy))[player]).getLeftVolume();
	}

	@Test
	public void slidersSetTheVolumesWhichTheNextStartApplies() throws Exception {
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		d.tap(90, 272);		// options
		d.waitPage(7);
		d.drag(372, 113, 300, 113);	// music knob from 128 to 56
		d.drag(372, 163, 264, 163);	// fx knob from 128 to 20
		assertEquals(112 / 255f, volume(d.fluffy, 0), 1e-6);
		assertEquals(40 / 255f, volume(d.fluffy, 15), 1e-6);
		d.tap(40, 285);		// back saves them
		d.waitPage(4);

		GameDriver again = new GameDriver();
		again.bootToMainMenu();
		assertEquals(56, again.renderer.musicvolumex);
		assertEquals(20, again.renderer.fxvolumex);
		assertEquals(112 / 255f, volume(again.fluffy, 0), 1e-6);
		assertEquals(40 / 255f, volume(again.fluffy, 1), 1e-6);

		// the players rebuilt after the banner, and on resume, take the saved volumes too
		BannerTest.startFirstGame(again);
		BannerTest.nextAfterTheBanner(again);
		again.waitPage(3);
		assertEquals(112 / 255f, volume(again.fluffy, 0), 1e-6);
		assertEquals(40 / 255f, volume(again.fluffy, 1), 1e-6);
		again.controller.pause().resume();
		again.attach();		// the surface is made again, as on a device
		again.waitPage(18);	// the pause menu, as a pause in play puts up
		assertEquals(112 / 255f, volume(again.fluffy, 0), 1e-6);
		assertEquals(40 / 255f, volume(again.fluffy, 15), 1e-6);
	}
}
