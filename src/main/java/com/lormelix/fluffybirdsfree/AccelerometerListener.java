/*
 * Callback pair for three-axis acceleration readings and for shakes reported with a force.
 */
package com.lormelix.fluffybirdsfree;

public interface AccelerometerListener {
	public void onAccelerationChanged(float x, float y, float z);
	public void onShake(float force);
}
