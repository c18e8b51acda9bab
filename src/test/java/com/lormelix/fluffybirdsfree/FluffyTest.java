package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FluffyTest {

	@Test
	public void createsTheGameViewAndItsRenderer() {
		Fluffy fluffy = Robolectric.buildActivity(Fluffy.class).setup().get();
		assertTrue(fluffy.view instanceof GLSurfaceView);
		assertNotNull(fluffy.mRenderer);
		assertTrue(fluffy.mRenderer.fluffy == fluffy);
	}
}
