/*
 * Accelerometer listener registered by ShakeManager. It takes a sample at most every 100 ms, turns
 * the change in x+y into a speed, and calls the manager's shake listener when that speed passes
 * 800, at most once per 2 seconds.
 */
package com.telnorix.youxing.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeDetector implements SensorEventListener {
	float x, y;
	long lastTime;
	float lastX;
	float lastY;
	long lastShakeTime;
	final ShakeManager manager;

	ShakeDetector(ShakeManager manager) {
		this.manager = manager;
		lastX = 0;
		lastY = 0;
		lastShakeTime = 0;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		long diffTime;

		diffTime = currentTime - lastTime;
		// Events within 100 ms of the last sample are dropped. lastTime starts at 0, so the first
		// event always passes.
		if (diffTime > 100) {
			diffTime = currentTime - lastTime;
			lastTime = currentTime;
			x = event.values[0];
			y = event.values[1];

			float speed;
			// Example: x+y moving from 3 to 12 over 100 ms gives 9/100*10000 = 900, which counts
			// as a shake. A lastX of 0 is treated as no previous sample and gives speed 0.
			if (lastX != 0)
				speed = Math.abs(x + y - lastX - lastY) / diffTime * 10000;
			else
				speed = 0;
			if (speed > 800) {
				if (currentTime - lastShakeTime > 2000) {
					lastShakeTime = currentTime;
					if (manager.onShakeListener != null)
						manager.onShakeListener.onShake();
				}
			}
			lastX = x;
			lastY = y;
		}
	}
}
