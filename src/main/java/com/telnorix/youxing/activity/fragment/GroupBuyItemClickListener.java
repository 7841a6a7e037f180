/*
 * Handles taps in the group-buy list. The entity id supplied by the list layout is first logged
 * through the fragment's groupon event and then used to open that group buy's detail screen;
 * position and view are not used.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.widget.groupbuy.GroupBuyListLayout;

/**
 * Group-buying item click event .
 *
 */
class GroupBuyItemClickListener implements GroupBuyListLayout.OnItemClickListener {
    final MainGroupBuyFragment groupBuyFragment;

    GroupBuyItemClickListener(MainGroupBuyFragment g) {
        this.groupBuyFragment = g;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, int entityId) {
        this.groupBuyFragment.grouponEvent(entityId);
        GroupBuyDetailActivity.launch(this.groupBuyFragment.getActivity(), entityId);
    }
}
