/*
 * Checks that an accelerometer shake sends the front-end birds away. The shadow sensor is
 * registered before GameDriver is built, so the game finds an accelerometer when it starts. The
 * test waits until the first bird has flown in, sends two readings, runs one frame, and expects
 * that bird's state to be 3.
 */
package com.lormelix.fluffybirdsfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

	@Test
	public void aShakeScattersTheFrontEndBirds() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		GameDriver d = new GameDriver();
		d.bootToMainMenu();
		d.until("a bird flying in", 400, () -> d.renderer.febirdon[0] == 1);

		// The test relies on the jump on x, from 0 in the first sample to 30 in the second, with
		// gravity held at 9.8 on z.
		for (float x : new float[] {0, 30})
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] {x, 0, 9.8f}).setTimestamp(1).build());
		d.frame();
		assertEquals(3, d.renderer.febirdon[0]);	// flying off, up and away
	}
}
