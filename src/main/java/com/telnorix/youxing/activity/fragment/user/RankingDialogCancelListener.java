/*
 * Negative button of the ranking delete dialog; it only dismisses the dialog and leaves the
 * favourite untouched.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class RankingDialogCancelListener implements DialogInterface.OnClickListener {
    final CollectionRankingListFragment rankingListFragment;
    RankingDialogCancelListener(CollectionRankingListFragment rankingListFragment) {
        this.rankingListFragment = rankingListFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
