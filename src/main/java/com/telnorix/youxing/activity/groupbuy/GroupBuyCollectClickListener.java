package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

/**
 * 收藏或取消收藏
 */
class GroupBuyCollectClickListener implements View.OnClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyCollectClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addGrouponCollection();
	}

}
