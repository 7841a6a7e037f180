/*
 * Opens the restaurant map screen from the address row. After reporting the click through
 * addressEvent, it packs the restaurant's id, name, address and coordinates into a POI.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.model.POI;
import com.telnorix.youxing.util.ToastUtil;

class RestaurantAddressClickListener implements OnClickListener {
	final RestaurantDetailActivity activity;

	RestaurantAddressClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addressEvent();
		// A coordinate of exactly 0 on either axis counts as missing. In that case no map opens
		// and a no-location toast is shown.
		if (activity.restaurantLon != 0 && activity.restaurantLat != 0) {
			POI poi = new POI();
			poi.setId(activity.restaurantId);
			poi.setTitle(activity.restaurantName);
			poi.setAddress(activity.restaurantAddress);
			poi.setLongitude(activity.restaurantLon);
			poi.setLatitude(activity.restaurantLat);
			RestaurantDetailMapActivity.launch(activity.mContext, poi);
		} else {
			ToastUtil.show(activity.mContext, "抱歉，暂无位置信息！");
		}
	}

}
