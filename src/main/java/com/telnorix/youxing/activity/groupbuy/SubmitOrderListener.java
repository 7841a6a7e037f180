/*
 * Handles the order-submission reply. A returnCode of 0, which is also what optInt gives when the
 * key is absent, builds an OrderInfo from the reply, the groupon details, the total price and the
 * quantity, stores it on the activity, opens the pay screen and closes this one. Any other code
 * shows the server's returnDesc text.
 */
package com.telnorix.youxing.activity.groupbuy;

import com.telnorix.youxing.model.OrderInfo;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class SubmitOrderListener implements OnRequestResultObjectListener {

	@Override
	public void requestFailure(String strErrMsg) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject resultObject) {
		int returnCode = resultObject.optInt("returnCode");
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "提交订单成功！");
			String orderId = resultObject.optString("orderid");
			String mark = resultObject.optString("url");
			String itemName = activity.grouponDetail.optString("name");
			String itemId = activity.grouponDetail.optString("flag");
			// Kept on the activity so SubmitOrderClickListener can reuse it rather than submit the
			// order again.
			activity.orderInfo = new OrderInfo(orderId, mark, itemName,
					itemId, activity.totalPrice, activity.currentQuantity);
			GroupBuyPayOrderActivity.launch(activity.mContext,
					activity.orderInfo);
			activity.finish();
		} else {
			String message = resultObject.optString("returnDesc");
			ToastUtil.show(activity.mContext, message);
		}
	}

	final GroupBuySubmitOrderActivity activity;

	SubmitOrderListener(GroupBuySubmitOrderActivity activity) {
		this.activity = activity;
	}

}
