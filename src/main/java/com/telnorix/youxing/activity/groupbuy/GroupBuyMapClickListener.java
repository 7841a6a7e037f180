package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

import com.telnorix.youxing.activity.recommend.RestaurantDetailMapActivity;
import com.telnorix.youxing.model.POI;
import com.telnorix.youxing.util.ToastUtil;

/**
 * 在地图上显示餐厅；没有经纬度时提示
 */
class GroupBuyMapClickListener implements View.OnClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyMapClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.resLongitude != 0 && activity.resLatitude != 0) {
			POI poi = new POI();
			poi.setId(activity.restaurantId);
			poi.setTitle(activity.restaurantName);
			poi.setAddress(activity.restaurantAddress);
			poi.setLongitude(activity.resLongitude);
			poi.setLatitude(activity.resLatitude);
			RestaurantDetailMapActivity.launch(activity.mContext, poi);
		} else {
			ToastUtil.show(activity.mContext, "抱歉，暂无位置信息！");
		}
	}

}
