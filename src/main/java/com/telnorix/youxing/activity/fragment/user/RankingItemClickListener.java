/*
 * Opens the ranking detail screen for a tapped row, using the adapter row id (cast to int) as the
 * ranking id; the position is not used.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;

class RankingItemClickListener implements AdapterView.OnItemClickListener{
    final CollectionRankingListFragment rankingListFragment;
    RankingItemClickListener(CollectionRankingListFragment rankingListFragment) {
        this.rankingListFragment = rankingListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RankingsDetailActivity.launch(rankingListFragment.getActivity(), (int)id);
    }
}
