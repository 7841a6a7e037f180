/*
 * Drives paging of the favourite restaurants list from pull gestures, changing the fragment's
 * pageIndex, totalRecord and adapter before calling getRestaurantList.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnorix.youxing.util.ToastUtil;

class RestaurantRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CollectionRestaurantListFragment restaurantListFragment;
    RestaurantRefreshListener(CollectionRestaurantListFragment restaurantListFragment) {
        this.restaurantListFragment = restaurantListFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase washBar) {
        restaurantListFragment.pageIndex = 1;
        restaurantListFragment.totalRecord = 0;
        // Clearing the adapter makes RestaurantListLoadListener build a fresh one from page 1
        // instead of appending to the old rows.
        restaurantListFragment.restaurantListAdapter = null;
        restaurantListFragment.isDataLoaded = false;
        restaurantListFragment.getRestaurantList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase washBar) {
        // More rows exist while the pages loaded so far hold fewer than totalRecord; e.g. with
        // pageSize 10 and 25 records, pages 2 and 3 load, then 3*10=30 is not below 25, so loading
        // stops.
        if (restaurantListFragment.pageIndex * restaurantListFragment.pageSize < restaurantListFragment.totalRecord) {
            restaurantListFragment.pageIndex += 1;
            restaurantListFragment.getRestaurantList();
        } else {
            // 最后一页
            restaurantListFragment.prlRestaurantList.onRefreshComplete();//刷新完成
            ToastUtil.show(restaurantListFragment.getActivity(), "已经加载到最后一页数据！");
        }
    }
}
