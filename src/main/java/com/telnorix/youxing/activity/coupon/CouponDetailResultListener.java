/*
 * Receives the reply to getCouponDetail, stores it on the activity and fills the views. A failure
 * only shows an error toast, and the views keep their current content.
 */
package com.telnorix.youxing.activity.coupon;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 优惠券详情请求回调
 */
class CouponDetailResultListener implements OnRequestResultObjectListener {

	final CouponDetailActivity activity;

	CouponDetailResultListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String message) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject jo) {

		// Must be assigned before initCouponDetail, which reads couponDetail.
		activity.couponDetail = jo;
		activity.initCouponDetail();
	}
}
