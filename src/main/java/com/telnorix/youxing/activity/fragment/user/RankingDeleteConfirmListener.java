/*
 * Positive button of the ranking delete dialog: closes the dialog, then asks the fragment to
 * remove the favourite whose id was captured when the dialog was built.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class RankingDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final int collectionId;
    final CollectionRankingListFragment rankingListFragment;
    RankingDeleteConfirmListener(CollectionRankingListFragment rankingListFragment, final int collectionId) {
        this.rankingListFragment = rankingListFragment;
        this.collectionId = collectionId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //删除收藏
        rankingListFragment.deleleCollection(collectionId);
    }
}
