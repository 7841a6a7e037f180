/*
 * Handles the reply to an add-favourite request started from the restaurant result list. Only a
 * non-zero status with a non-null FavoritesCreate_data marks the row at the captured position as a
 * favourite, raises its count shown as level by one, and redraws the list through the activity's
 * adapter.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.FavoritesCreate_data;

class AddFavoriteTask extends DensityTask {
	final c_search_resultlist_activity activity;

	/**
	 * Index into activity.restaurants, fixed when the task is built, so the list must not be
	 * reordered or cleared before the reply arrives.
	 */
	private final int position;

	AddFavoriteTask(c_search_resultlist_activity activity, Context context,
			int position) {
		super(context);
		this.activity = activity;

		this.position = position;
	}

	@Override
	protected void onResult(Object object, int status) {
		if (status != 0) {
			FavoritesCreate_data response = (FavoritesCreate_data) object;
			if (response != null) {
				Toast.makeText(context, "添加收藏成功！", Toast.LENGTH_SHORT).show();
				// enabled is what RestaurantListAdapter reads to choose the filled favourite icon
				// and what FavoriteClickListener reads to choose add or cancel.
				activity.restaurants.get(position).enabled = true;
				activity.restaurants.get(position).level = activity.restaurants
						.get(position).level + 1;
				activity.resultAdapter.notifyDataSetChanged();

			}
		}
	}
}
