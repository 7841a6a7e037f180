/*
 * Drives paging for the pull-to-refresh restaurant list. Pulling down resets the page, total, list
 * and adapter and searches again. Pulling up fetches the next page only while earlier pages have
 * not yet covered total.
 */
package com.telnorix.youxing.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnorix.youxing.util.ToastUtil;

class RestaurantListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final c_search_resultlist_activity activity;

	RestaurantListRefreshListener(c_search_resultlist_activity activity) {
		this.activity = activity;
	}

	// 下拉刷新：从第一页重新加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		activity.current_page = 1;
		activity.total = 0;
		activity.restaurants.clear();
		// Clearing restaurants and dropping the adapter reference together leaves no adapter
		// pointing at the emptied list.
		activity.resultAdapter = null;
		activity.searchRestaurants();
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		// current_page is already the next page: RestaurantListResultListener advances it after each page.
		if ((activity.current_page - 1) * activity.page_count < activity.total) {
			activity.searchRestaurants();
		} else {
			// The refresh indicator must be completed here, because no search will finish it.
			activity.prlRestaurantList.onRefreshComplete();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}
	}
}
