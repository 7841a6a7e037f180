/*
 * Background task that opens a restaurant detail screen from the overlay's activity once the
 * detail request returns a non-empty, non-null result.
 */
package com.telnorix.hotel;

import android.content.Context;
import android.os.Bundle;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.data.RestaurantDetail_data;

// 餐厅详细加载任务
class RestaurantDetailTask extends DensityTask {

	final PoiOverlay overlay;
	
	
	/**
	 * Holds the value loadRestaurantDetail passes as distancemeters, and it picks which screen
	 * opens.
	 */
	private final int requestMode;
	
	
	
	RestaurantDetailTask(PoiOverlay overlay, Context context, int requestMode) {
		super(context);
		this.overlay = overlay;

		this.requestMode = requestMode;
	}
	
	@Override
	protected void onResult(Object result, int size) {

		// 判断餐厅详情结果
		if (size != 0) {
			RestaurantDetail_data restaurant = (RestaurantDetail_data) result;
			if (restaurant != null) {

				Bundle b = new Bundle();
				b.putSerializable("restaurantdetail", restaurant);

				// A value of 1 launches RestaurantDetailActivity with the id alone; any other
				// value sends the serialized detail in a bundle through JumpActivity.
				if (requestMode == 1) {
					RestaurantDetailActivity.launch(overlay.activity,
							restaurant.id);
				} else {
					JumpActivity.jumpActivity(overlay.activity,
							109, b);
				}

			}
		}

	}

}
