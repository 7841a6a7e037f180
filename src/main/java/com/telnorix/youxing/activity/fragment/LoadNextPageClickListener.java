/*
 * Advances the shown tab's GroupBuyPageInfo from pageNo n to n+1, then asks the fragment to load
 * the group-buy list again.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

/**
 * 注释：下一页按钮事件处理
 */ 
class LoadNextPageClickListener implements View.OnClickListener {
	final MainGroupBuyFragment groupBuyFragment;

	LoadNextPageClickListener(MainGroupBuyFragment g) {
		this.groupBuyFragment = g;
	}

	@Override
	public void onClick(View v) {
		GroupBuyPageInfo pageInfo = this.groupBuyFragment.groupBuyPageInfoList
				.get(this.groupBuyFragment.dataType);
		pageInfo.pageNo++ ;   //当前页数：标签叠加
		this.groupBuyFragment.getGrouponList(false, false);
	}
}
