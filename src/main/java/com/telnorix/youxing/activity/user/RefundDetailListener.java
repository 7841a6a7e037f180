/*
 * Loads refund details. The reply is stored on the activity, initRefundDetail fills the views from
 * it, and only then is the main view made visible. A successful reply is used as is, with no
 * returnCode check, and a failure only toasts an error.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RefundDetailListener implements OnRequestResultObjectListener {

	final RefundDetailActivity activity;

	RefundDetailListener(RefundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		activity.refundDetail = result;
		activity.initRefundDetail();
		activity.mainView.setVisibility(View.VISIBLE);
	}

}
