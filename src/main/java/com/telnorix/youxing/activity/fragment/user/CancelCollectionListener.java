/*
 * Handles the server reply to a request that removes a ranking from the user's favourites, keyed
 * by collectionId. Failure only shows a toast; success shows a toast, removes the item from the
 * fragment's list and notifies other screens.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class CancelCollectionListener implements CommonHttpRequest.OnRequestResultObjectListener {
    private final int collectionId;
    final CollectionRankingListFragment rankingListFragment;
    CancelCollectionListener(CollectionRankingListFragment rankingListFragment, int collectionId) {
        this.rankingListFragment = rankingListFragment;
        this.collectionId = collectionId;
    }
    @Override
    public void requestFailure(String msg) {
        ToastUtil.show(rankingListFragment.getActivity(), "取消收藏失败，稍后再试！");
    }

    @Override
    public void requestSuccess(JSONObject data) {
        ToastUtil.show(rankingListFragment.getActivity(), "取消收藏成功！");
        // The adapter is null until the list has loaded, so the removal is skipped then; the
        // broadcast below is still sent.
        if (rankingListFragment.rankingListAdapter != null) {
            rankingListFragment.rankingListAdapter.deleteItem(collectionId);
        }
        // Sent through LocalBroadcastManager, so only receivers in this app process that are
        // registered for this action get the removed id under the rankingsId extra.
        Intent intent = new Intent();
        intent.setAction("com.telnorix.youxing.ranking.cancellove");
        intent.putExtra("rankingsId", collectionId);
        LocalBroadcastManager.getInstance(rankingListFragment.getActivity()).sendBroadcast(intent);
    }
}
