/*
 * Opens the detail screen for a tapped favourite: SHOWTYPE 0 launches a ranking detail, 1 a
 * restaurant detail and 2 a coupon detail, each by the item's id.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.HistoryBean;
import com.telnorix.model.RecordBean;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

import org.json.JSONObject;

/**
 * 我的收藏列表的Item项的点击监听器
 * 
 */
class FavouriteItemClickListener implements AdapterView.OnItemClickListener {

	final d_myfavorite_activity activity;

	FavouriteItemClickListener(d_myfavorite_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps at positions not below currentObjects.size() are ignored for every SHOWTYPE,
		// coupons included.
		if (position < activity.currentObjects.size()) {
			switch (activity.SHOWTYPE) {
			case 0:
				HistoryBean historyBean = (HistoryBean) activity.currentObjects
						.get(position);
				RankingsDetailActivity.launch(activity.mContext,
						historyBean.id);
				break;
			case 1:
				RecordBean recordBean = (RecordBean) activity.currentObjects
						.get(position);
				RestaurantDetailActivity.launch(activity.mContext,
						recordBean.id);
				break;
			case 2:
				// Coupons are read from couponList instead of currentObjects.
				JSONObject couponJSONObject = activity.couponList
						.optJSONObject(position);
				// A coupon without an "id" field opens the detail screen with id 0.
				int couponId = couponJSONObject.optInt("id", 0);
				CouponDetailActivity.launch(activity.mContext, couponId);
				break;
			default:
				break;
			}
		}

	}
}
