/*
 * Worker that submits a restaurant recommendation with the activity's name, address, reason,
 * phone, video URL, image file and current location, then posts code 0 for success or 1 for
 * failure to D_Recommend_Handler.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.data.UserRecommend_data;

class RecommendThread extends Thread {

	final d_recommend_activity activity;

	RecommendThread(d_recommend_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = activity.D_Recommend_Handler.obtainMessage();
		switch (activity.THREADTYPE) {
		case 0:
			// Without a location both coordinates are sent as empty strings; note longitude is
			// passed before latitude.
			String latitude = "";
			String longitude = "";
			if (activity.location != null) {
				latitude = String.valueOf(activity.location.getLatitude());
				longitude = String.valueOf(activity.location.getLongitude());
			}

			activity.recommend_data = UserRecommend_data
					.getUserRecommendResult(MyApplication.USER_ID,
							activity.restaurantName, longitude, latitude,
							activity.restaurantLocation, activity.remmendReason,
							activity.restaurantPhone,
							activity.restaurantVedioUrl,
							activity.currentImageFile);

			// A reply counts as success only when it exists and carries a non-null id.
			if (activity.recommend_data != null) {
				if (activity.recommend_data.id != null) {
					// 成功
					message.what = 0;
				} else {
					// 失败
					message.what = 1;
				}
			} else {
				message.what = 1;
			}
			break;
		default:
			break;
		}
		activity.D_Recommend_Handler.sendMessage(message);
	}
}
