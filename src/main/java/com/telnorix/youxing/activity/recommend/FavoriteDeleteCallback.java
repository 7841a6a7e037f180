/*
 * Task callback for removing a restaurant from favorites. On a non-zero status with a result, it
 * shows a success toast, lowers the favorite count and marks the page as not favorited.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.FavoritesDestroy_data;
import com.telnorix.youxing.util.ToastUtil;

class FavoriteDeleteCallback extends DensityTask {

	final RestaurantDetailActivity activity;

	FavoriteDeleteCallback(RestaurantDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object result, int statusCode) {
		// Status 0 returns at once, so no toast appears and the count is unchanged.
		if (statusCode == 0)
			return;
		FavoritesDestroy_data mFavoritesDestroyData = (FavoritesDestroy_data) result;
		if (mFavoritesDestroyData != null) {
			ToastUtil.show(activity.mContext, "取消收藏成功！");
			activity.favCount--;
			activity.setIsFav(0);
		}
	}

}
