/*
 * Opens the coupon detail screen when an item in the restaurant page's coupon gallery is tapped.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.widget.ecogallery.EcoGalleryAdapterView;
import com.telnorix.youxing.widget.ecogallery.EcoGalleryAdapterView.OnItemClickListener;

class CouponGalleryClickListener implements OnItemClickListener {
	final RestaurantDetailActivity activity;

	CouponGalleryClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(EcoGalleryAdapterView<?> parent, View arg1, int position, long id) {
		// The adapter's row id, narrowed to int, is used as the coupon id and the position is
		// ignored, so the gallery adapter has to supply real coupon ids.
		CouponDetailActivity.launch(activity.mContext, (int) id);
	}

}
