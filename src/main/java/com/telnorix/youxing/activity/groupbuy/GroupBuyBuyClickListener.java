package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.LoginActivity;

/**
 * 这就买：未登录先登录，否则进入提交订单
 */
class GroupBuyBuyClickListener implements View.OnClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyBuyClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.grouponBuyEvent();
		if (MyApplication.USER_ID <= 0) {
			LoginActivity.launch(activity.mContext);
		} else if (activity.grouponDetail != null) {
			GroupBuySubmitOrderActivity.launch(activity.mContext, activity.grouponDetail);
		}
	}

}
