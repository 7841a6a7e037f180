package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

/**
 * 打开团购所属餐厅
 */
class GroupBuyRestaurantClickListener implements View.OnClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyRestaurantClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.restaurantId > 0) {
			RestaurantDetailActivity.launch(activity.mContext, activity.restaurantId);
		}
	}

}
