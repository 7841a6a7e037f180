package com.telnorix.youxing.activity.groupbuy;

import org.selsalio.easyandroid.ui.widget.Refreshable;

/**
 * 下拉刷新团购详情
 */
class GroupBuyRefreshListener implements Refreshable {

	final GroupBuyDetailActivity activity;

	GroupBuyRefreshListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.getGrouponDetail(true);
	}

}
