/*
 * Keeps one accelerometer registration for the whole process in static fields. startListening gets
 * the sensor service through Fluffy's context, registers the single anonymous SensorEventListener
 * at game rate and stores the AccelerometerListener that each reading is forwarded to.
 * stopListening clears the running flag and unregisters that same listener object.
 */
package com.lormelix.fluffybirdsfree;

import java.util.List;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the device's accelerometer for Fluffy: every reading goes to onAccelerationChanged,
 * and a change of acceleration past the threshold between two readings goes to onShake with its force.
 */
public class AccelerometerManager {

	/**
	 * Shake limit on the change of the summed three axes between two readings, in the m/s² units
	 * Android reports.
	 */
	private static float threshold = 15.0f;

	private static Sensor sensor;
	private static SensorManager sensorManager;
	private static AccelerometerListener listener;

	private static boolean running = false;

	public static boolean isListening() {
		return running;
	}

	public static void stopListening() {
		running = false;
		if (sensorManager != null) sensorManager.unregisterListener(sensorEventListener);
	}

	public static boolean isSupported() {
		if (Fluffy.getContext() == null) return false;
		sensorManager = (SensorManager) Fluffy.getContext().getSystemService(Context.SENSOR_SERVICE);
		return sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() > 0;
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		sensorManager = (SensorManager) Fluffy.getContext().getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			sensor = sensors.get(0);
			// running is true only if the service accepted the registration; with no accelerometer
			// nothing is registered and running keeps its old value.
			running = sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
			listener = accelerometerListener;
		}
	}

	private static SensorEventListener sensorEventListener = new SensorEventListener() {

		private boolean first = true;
		private float lastX, lastY, lastZ;

		public void onAccuracyChanged(Sensor sensor, int accuracy) {}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			// The first reading has nothing to compare with, so it never counts as a shake.
			if (!first) {
				// Example: last (0, 0, 9.8) and now (10, 0, 9.8) give force 10, under 15, so no
				// shake; opposite changes cancel, as x up 8 and y down 8 give 0.
				float force = Math.abs(x + y + z - lastX - lastY - lastZ);
				if (force > threshold) listener.onShake(force);
			}
			first = false;
			lastX = x;
			lastY = y;
			lastZ = z;
			listener.onAccelerationChanged(x, y, z);
		}
	};
}
