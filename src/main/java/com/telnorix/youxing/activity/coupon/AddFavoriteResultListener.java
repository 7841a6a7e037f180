/*
 * Handles the server reply to the add-favorite request sent by
 * CouponDetailActivity.addCouponFavorite. On success it raises the activity's favorite count, sets
 * its flag and redraws both; otherwise it only shows a toast.
 */
package com.telnorix.youxing.activity.coupon;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 收藏优惠券请求回调
 */
class AddFavoriteResultListener implements OnRequestResultObjectListener {

	final CouponDetailActivity activity;

	AddFavoriteResultListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String message) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject jo) {
		int returnCode = jo.optInt("returnCode");
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "优惠券收藏成功！");
			// The count is changed locally instead of being fetched again, so a favorite_total of
			// 5 shows as 6 once initFav runs.
			activity.favorite_total = activity.favorite_total + 1;
			activity.is_fav = 1;
			activity.initFav();
		} else {
			ToastUtil.show(activity.mContext, "优惠券收藏失败，稍后再试！");
		}
	}
}
