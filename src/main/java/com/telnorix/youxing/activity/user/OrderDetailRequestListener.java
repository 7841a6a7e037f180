/*
 * Stores the fetched order detail JSON on the activity and then renders it, so initOrderDetail
 * runs only after the field is set. A failed request only shows a toast.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class OrderDetailRequestListener implements OnRequestResultObjectListener {
	final MyOrderDetailActivity activity;

	OrderDetailRequestListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		activity.orderDetail = result;
		activity.initOrderDetail();
	}
}
