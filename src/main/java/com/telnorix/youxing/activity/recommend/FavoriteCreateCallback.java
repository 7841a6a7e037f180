/*
 * Task callback for adding a restaurant to favorites. On a non-zero status with a result, it shows
 * a success toast, raises the favorite count and marks the page as favorited.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.FavoritesCreate_data;
import com.telnorix.youxing.util.ToastUtil;

class FavoriteCreateCallback extends DensityTask {

	final RestaurantDetailActivity activity;

	FavoriteCreateCallback(RestaurantDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object result, int statusCode) {
		// Status 0 returns at once, so no toast appears and the count is unchanged.
		if (statusCode == 0)
			return;
		FavoritesCreate_data mFavoritesCreateData = (FavoritesCreate_data) result;
		if (mFavoritesCreateData != null) {
			ToastUtil.show(activity.mContext, "添加收藏成功！");
			activity.favCount++;
			activity.setIsFav(1);
		}
	}

}
