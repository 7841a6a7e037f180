/*
 * Mirror of AddFavoriteTask for cancelling a favourite. Only a non-zero status with a non-null
 * FavoritesDestroy_data clears the row's enabled flag, lowers its level count by one and redraws
 * the list.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.FavoritesDestroy_data;

class RemoveFavoriteTask extends DensityTask {
	final c_search_resultlist_activity activity;

	/**
	 * Row index captured when the task is built, and still used when the reply arrives. Removing
	 * or reordering rows in between would update the wrong entry.
	 */
	private final int position;

	RemoveFavoriteTask(c_search_resultlist_activity activity,
			Context context, int position) {
		super(context);
		this.activity = activity;

		this.position = position;
	}

	@Override
	protected void onResult(Object object, int status) {
		if (status != 0) {
			FavoritesDestroy_data response = (FavoritesDestroy_data) object;
			if (response != null) {
				Toast.makeText(context, "取消收藏成功！", Toast.LENGTH_SHORT).show();
				activity.restaurants.get(position).enabled = false;
				// No lower bound is enforced here, so the count can go below zero if the shown
				// value was already 0.
				activity.restaurants.get(position).level = activity.restaurants
						.get(position).level - 1;

				activity.resultAdapter.notifyDataSetChanged();
			}
		}
	}
}
