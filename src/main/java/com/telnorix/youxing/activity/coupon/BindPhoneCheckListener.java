/*
 * Decides whether a coupon download may go ahead. It reads the profile reply requested by
 * validIsBindPhone and then either opens the phone-binding page or calls
 * CouponDetailActivity.downloadCoupon.
 */
package com.telnorix.youxing.activity.coupon;

import android.text.TextUtils;

import com.telnorix.youxing.activity.user.BindPhoneActivity;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 验证是否已绑定手机
 */
class BindPhoneCheckListener implements OnRequestResultObjectListener {

	final CouponDetailActivity activity;

	BindPhoneCheckListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String message) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject jo) {

		String mobile = jo.optString("mobile");
		// optString gives "" when "mobile" is absent, so a missing key and an empty value both
		// count as no bound phone, and no download is sent in that branch.
		if (TextUtils.isEmpty(mobile)) {
			BindPhoneActivity.launch(activity.mContext);
		} else {
			activity.downloadCoupon();
		}
	}
}
