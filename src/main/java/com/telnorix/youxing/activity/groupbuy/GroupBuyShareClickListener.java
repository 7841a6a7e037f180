package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

/**
 * 分享
 */
class GroupBuyShareClickListener implements View.OnClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyShareClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showShareDialog();
	}

}
