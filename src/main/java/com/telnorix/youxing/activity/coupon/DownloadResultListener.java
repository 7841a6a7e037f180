/*
 * Turns the coupon download reply into a toast and changes no activity state.
 */
package com.telnorix.youxing.activity.coupon;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 下载优惠券请求回调
 */
class DownloadResultListener implements OnRequestResultObjectListener {

	final CouponDetailActivity activity;

	DownloadResultListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String message) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject jo) {
		int returnCode = jo.optInt("returnCode");
		// 0 gives the success message asking the user to check for an SMS. 10119 gets its own
		// message saying the coupon was already downloaded. Any other code shows the generic
		// failure message.
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "下载成功，请注意查收短信！");
		} else if (returnCode == 10119) {
			ToastUtil.show(activity.mContext, "你已经下载过本优惠券咯！");
		} else {
			ToastUtil.show(activity.mContext, "下载失败，稍后再试！");
		}
	}

}
