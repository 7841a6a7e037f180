package com.telnorix.youxing.tools;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位：包装百度定位，保存最近一次定位结果
 */
public class LocationManager implements BDLocationListener {

	private static LocationManager instance;

	private final LocationClient client;
	private final List<LocationResultListener> listeners = new ArrayList<LocationResultListener>();
	private Location location;

	public static synchronized LocationManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManager(context.getApplicationContext());
		}
		return instance;
	}

	private LocationManager(Context context) {
		client = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		client.setLocOption(option);
		client.registerLocationListener(this);
	}

	public void requestLocation() {
		requestLocation(null);
	}

	/**
	 * 请求一次定位，结果回调一次；定位失败时回调 null
	 */
	public void requestLocation(LocationResultListener listener) {
		synchronized (listeners) {
			if (listener != null) {
				listeners.add(listener);
			}
		}
		client.start();
		client.requestLocation();
	}

	/**
	 * 最近一次定位结果，未定位时为 null
	 */
	public Location getLocation() {
		return location;
	}

	public void stopLocation() {
		client.stop();
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		Location result = null;
		if (bdLocation != null && isValidLocation(bdLocation.getLocType())) {
			result = new Location(bdLocation);
			location = result;
		}
		List<LocationResultListener> waiting;
		synchronized (listeners) {
			waiting = new ArrayList<LocationResultListener>(listeners);
			listeners.clear();
		}
		for (LocationResultListener listener : waiting) {
			listener.locationResult(result);
		}
	}

	@Override
	public void onReceivePoi(BDLocation poi) {
	}

	private static boolean isValidLocation(int locType) {
		return locType == BDLocation.TypeGpsLocation
				|| locType == BDLocation.TypeNetWorkLocation
				|| locType == BDLocation.TypeOffLineLocation
				|| locType == BDLocation.TypeCacheLocation;
	}

	public interface LocationResultListener {
		void locationResult(Location location);
	}

	/**
	 * 定位结果
	 */
	public static class Location {
		private final double latitude;
		private final double longitude;
		private final String address;
		private final float radius;
		private final float derect;

		Location(BDLocation bdLocation) {
			latitude = bdLocation.getLatitude();
			longitude = bdLocation.getLongitude();
			address = bdLocation.getAddrStr();
			radius = bdLocation.getRadius();
			derect = bdLocation.getDerect();
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public String getAddress() {
			return address;
		}

		public float getRadius() {
			return radius;
		}

		public float getDerect() {
			return derect;
		}
	}
}
