/*
 * Handles the reply to the unfavorite request sent by delCouponFavorite. On success it lowers the
 * count, clears the flag and redraws; any other returnCode only shows a failure toast.
 */
package com.telnorix.youxing.activity.coupon;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 取消收藏优惠券请求回调
 */
class DelFavoriteResultListener implements OnRequestResultObjectListener {

	final CouponDetailActivity activity;

	DelFavoriteResultListener(CouponDetailActivity activity) {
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
			// The decrement, flag reset and redraw run only while the count is above 0, so it
			// never goes negative. With a count of 0, is_fav stays as it was, though the success
			// toast still shows.
			if (activity.favorite_total > 0) {
				activity.favorite_total = activity.favorite_total - 1;
				activity.is_fav = 0;
				activity.initFav();
			}
			ToastUtil.show(activity.mContext, "取消优惠券收藏成功！");
		} else {
			ToastUtil.show(activity.mContext, "取消优惠券收藏失败，稍后再试！");
		}
	}
}
