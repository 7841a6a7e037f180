/*
 * Positive button of the restaurant delete dialog: dismisses it, then asks
 * CollectionRestaurantListFragment to remove the favourite whose id was fixed when the dialog was
 * created.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class RestaurantDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final int collectionId;
    final CollectionRestaurantListFragment restaurantListFragment;
    RestaurantDeleteConfirmListener(CollectionRestaurantListFragment restaurantListFragment, final int collectionId) {
        this.restaurantListFragment = restaurantListFragment;
        this.collectionId = collectionId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //删除收藏
        restaurantListFragment.deleleCollection(collectionId);
    }
}
