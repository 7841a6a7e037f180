package com.telnorix.youxing.activity.groupbuy;

import com.telnorix.youxing.activity.user.MyOrderListActivity;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 支付结果上报的回应：已支付的订单转到“已付款”订单列表
 */
class OrderStatusListener implements OnRequestResultObjectListener {

	@Override
	public void requestFailure(String strErrMsg) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject resultObject) {
		// 未支付的订单留在本页，可再次支付
		if (success) {
			MyOrderListActivity.launch(activity.mContext, 1);
			activity.finish();
		}
	}

	final GroupBuyPayOrderActivity activity;
	private final boolean success;

	OrderStatusListener(GroupBuyPayOrderActivity activity, boolean success) {
		this.activity = activity;
		this.success = success;
	}
}
