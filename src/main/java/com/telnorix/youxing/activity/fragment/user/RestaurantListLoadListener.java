/*
 * Receives one page of favourite restaurants and updates the fragment's shared loading state. Both
 * outcomes clear isDataLoading and stop the pull-to-refresh spinner; only success sets
 * isDataLoaded and stores totalRecord, which RestaurantRefreshListener uses to decide whether
 * another page exists.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.adapter.user.CollectionRestaurantListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class RestaurantListLoadListener implements CommonHttpRequest.OnRequestResultArrayListener1 {
    final CollectionRestaurantListFragment restaurantListFragment;
    RestaurantListLoadListener(CollectionRestaurantListFragment restaurantListFragment) {
        this.restaurantListFragment = restaurantListFragment;
    }

    @Override
    public void requestFailure(String msg) {
        restaurantListFragment.isDataLoading = false;
        restaurantListFragment.prlRestaurantList.onRefreshComplete();//刷新完成
        ToastUtil.show(restaurantListFragment.getActivity(), "系统出错，稍后再试！");
    }

    @Override
    public void requestSuccess(JSONArray data, int totalRecord) {
        restaurantListFragment.isDataLoaded = true;
        restaurantListFragment.isDataLoading = false;
        restaurantListFragment.prlRestaurantList.onRefreshComplete();//刷新完成
        restaurantListFragment.totalRecord = totalRecord;
        // A null adapter means a first load or a pull-down reset, so a new adapter replaces the
        // list contents; otherwise the page is appended to the rows already shown.
        if (restaurantListFragment.restaurantListAdapter == null) {
            restaurantListFragment.restaurantListAdapter = new CollectionRestaurantListAdapter(restaurantListFragment.getActivity(), data);
            restaurantListFragment.lvRestaurantList.setAdapter(restaurantListFragment.restaurantListAdapter);
        } else {
            restaurantListFragment.restaurantListAdapter.appendData(data);
        }
    }
}
