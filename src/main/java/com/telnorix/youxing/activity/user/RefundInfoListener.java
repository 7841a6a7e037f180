/*
 * Loads the data for the refund application form. The reply is logged, stored as refundInfo and
 * applied by initRefundInfo, and then the main view is shown. A failed request only toasts an
 * error.
 */
package com.telnorix.youxing.activity.user;

import android.util.Log;
import android.view.View;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RefundInfoListener implements OnRequestResultObjectListener {

	final RefundApplicationActivity activity;

	RefundInfoListener(RefundApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		Log.i("RefundApplication", "result=" + result);

		// refundInfo must be set before initRefundInfo runs, because that method is handed no
		// argument.
		activity.refundInfo = result;
		activity.initRefundInfo();
		activity.mainView.setVisibility(View.VISIBLE);
	}

}
