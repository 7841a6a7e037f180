/*
 * Handles the reply to the home page data request. On success the JSON is stored as the fragment's
 * indexInfo and the page is rebuilt with initIndex; on failure an error toast is shown. Both paths
 * end the pull-to-refresh so that its indicator stops.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * Request the main page data to get results after the event processing .
 *
 */
class IndexRequestListener implements CommonHttpRequest.OnRequestResultObjectListener {

    IndexRequestListener(MainHomeFragment h) {
        this.homeFragment = h;
    }

    final MainHomeFragment homeFragment;

    @Override
    public void requestFailure(String error) {
        ToastUtil.show(homeFragment.context, "抱歉，服务器错误，稍后再试！");
        this.homeFragment.psvIndex.onRefreshComplete();
    }

    @Override
    public void requestSuccess(JSONObject jsonObject) {
        this.homeFragment.indexInfo = jsonObject;
        this.homeFragment.initIndex();
        this.homeFragment.psvIndex.onRefreshComplete();
    }
}
