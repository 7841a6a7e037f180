/*
 * Long-pressing a ranking row opens the fragment's delete dialog for that row id; returning true
 * consumes the press so no ordinary click follows.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;

class RankingItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectionRankingListFragment rankingListFragment;
    RankingItemLongClickListener(CollectionRankingListFragment rankingListFragment) {
        this.rankingListFragment = rankingListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        rankingListFragment.showDeleteDialog((int)id);
        return true;
    }
}
