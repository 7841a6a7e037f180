package com.telnorix.youxing.activity.groupbuy;

import android.view.View;
import android.view.ViewGroup;

import com.telnorix.youxing.widget.groupbuy.GroupBuyListLayout;

/**
 * 推荐团购：记录点击后打开该团购
 */
class GroupBuyRecommendItemClickListener implements GroupBuyListLayout.OnItemClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyRecommendItemClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position, int entityId) {
		activity.grouponRecommendEvent();
		GroupBuyDetailActivity.launch(activity.mContext, entityId);
	}

}
