/*
 * Switches the group-buy fragment between its latest, hot and nearby tabs. The tab index becomes
 * the fragment's dataType, which picks the matching GroupBuyPageInfo from groupBuyPageInfoList.
 * The list is cleared, and the next-page link follows that page's hasMore. Then either the tab's
 * kept items are redrawn or its first load is requested, and the nearby tab first needs a
 * location.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.widget.CustomTabView;

/**
 *
 * 注释：tab点击切换数据
 */
class GroupBuyTabChangeListener implements CustomTabView.OnTabChangeListener {
	final MainGroupBuyFragment groupBuyFragment;

	GroupBuyTabChangeListener(MainGroupBuyFragment g) {
		this.groupBuyFragment = g;
	}

	@Override
	public void onTabChange(int index) {
		// Set before anything else, because the page lookup below uses dataType as its index.
		this.groupBuyFragment.dataType = index;

		switch (index) {
		case 0: //最新团餐事件
			this.groupBuyFragment.grouponLatelyEvent();
			break;
		case 1: //热门团餐事件
			this.groupBuyFragment.grouponHotEvent();
			break;
		case 2: //附近团餐事件
			this.groupBuyFragment.grouponNearbyEvent();
			break;
		}

		this.groupBuyFragment.groupBuyListLayout.clear();

		GroupBuyPageInfo pageInfo = this.groupBuyFragment.groupBuyPageInfoList
				.get(this.groupBuyFragment.dataType);
		//判断是否有下一页显示
		this.groupBuyFragment.tvLoadNextPage.setVisibility(pageInfo.hasMore() ? View.VISIBLE
				: View.GONE);
		// The locate prompt is hidden by default and shown again only on the nearby tab when no
		// location is known.
		this.groupBuyFragment.locateLayout.setVisibility(View.GONE);

		// A tab loads from the server only until its page info is marked loaded; after that, its
		// kept items are redrawn with append off.
		if (!pageInfo.loaded) {
			if (this.groupBuyFragment.dataType == 2) {
				//dataType == 2 是“附近”团餐tab选中的时候，需重新刷新LBS附近商家数据，此时需先获取定位信息
				this.groupBuyFragment.location = LocationManager.getInstance(
						groupBuyFragment.getActivity()).getLocation();
				// Without a location the prompt is shown and no request is made;
				// LocateResultListener starts the load once a location arrives.
				if (this.groupBuyFragment.location == null) {
					this.groupBuyFragment.locateLayout.setVisibility(View.VISIBLE);
					return;
				} else {
					this.groupBuyFragment.locateLayout.setVisibility(View.GONE);
				}
			}
			this.groupBuyFragment.getGrouponList(false, false);
		} else {
			this.groupBuyFragment.groupBuyListLayout.renderData(pageInfo.loadedItems,
					false);
		}
	}
}
