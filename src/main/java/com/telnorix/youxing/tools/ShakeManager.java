/*
 * Wraps the system SensorManager to detect shakes. registerShake attaches a ShakeDetector to the
 * default accelerometer at normal delay, and unregisterShake detaches it. The detector reads
 * onShakeListener on each shake, so the listener can be set before or after registering; while it
 * is null, shakes are ignored.
 */
package com.telnorix.youxing.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeManager
{	
	private SensorManager sensorManager;//检测摇一摇的管理器
	private SensorEventListener sensorEventListener = new ShakeDetector(this);//摇一摇的举动监听事件
	OnShakeListener onShakeListener;
	
	public ShakeManager(Context context)
	{
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
	}
	
	public void registerShake()
	{
		sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	public void unregisterShake()
	{
		if(sensorEventListener!= null)
			sensorManager.unregisterListener(sensorEventListener);
	}
	
	public void setOnShakeListener(OnShakeListener listener)
	{
		this.onShakeListener = listener;
	}

	public interface OnShakeListener
	{
		void onShake();
	}
}
