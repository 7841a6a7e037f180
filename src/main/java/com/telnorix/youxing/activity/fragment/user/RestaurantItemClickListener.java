/*
 * Opens the restaurant detail screen for a tapped row, taking the adapter row id (narrowed to int)
 * as the restaurant id rather than the list position.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

class RestaurantItemClickListener implements AdapterView.OnItemClickListener{
    final CollectionRestaurantListFragment restaurantListFragment;
    RestaurantItemClickListener(CollectionRestaurantListFragment restaurantListFragment) {
        this.restaurantListFragment = restaurantListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RestaurantDetailActivity.launch(restaurantListFragment.getActivity(), (int)id);
    }
}
