/*
 * Opens the group-dinner screen for the restaurant shown in RestaurantDetailActivity, passing its
 * name, address, share URL and, when present, its images in a Bundle.
 */
package com.telnorix.youxing.activity.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;

class GroupDinnerClickListener implements View.OnClickListener {

	final RestaurantDetailActivity activity;

	GroupDinnerClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless both name and address are non-empty, so a click while either is
		// null or empty is ignored.
		if (!TextUtils.isEmpty(activity.restaurantName)
				&& !TextUtils.isEmpty(activity.restaurantAddress)) {
			Bundle bundle = new Bundle();
			// The images entry is left out of the Bundle when restaurantImage is null.
			if (activity.restaurantImage != null) {
				bundle.putSerializable("images", activity.restaurantImage);
			}
			bundle.putString("share_url", activity.restaurantShareUrl);
			bundle.putString("groupdinnerhotelname", activity.restaurantName);
			bundle.putString("groupdinnerhoteladdress",
					activity.restaurantAddress);
			a_chihuo_groupdinner_activity.launch(activity.mContext, bundle);
		}
	}

}
