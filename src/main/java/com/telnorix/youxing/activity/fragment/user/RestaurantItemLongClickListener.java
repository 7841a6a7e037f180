/*
 * Long-pressing a restaurant row shows the fragment's delete dialog for that row id; returning
 * true marks the press as handled so no item click follows.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;

class RestaurantItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectionRestaurantListFragment restaurantListFragment;
    RestaurantItemLongClickListener(CollectionRestaurantListFragment restaurantListFragment) {
        this.restaurantListFragment = restaurantListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        restaurantListFragment.showDeleteDialog((int)id);
        return true;
    }
}
