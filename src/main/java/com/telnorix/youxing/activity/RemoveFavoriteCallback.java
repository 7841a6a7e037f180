/*
 * Handles the reply to a remove-favorite request from the restaurant detail screen. A nonzero
 * result code with non-null data counts as success, and the other cases are ignored.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.FavoritesDestroy_data;

class RemoveFavoriteCallback extends DensityTask {
	final a_chihuo_otherdetail_activity activity;

	RemoveFavoriteCallback(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity, Context context) {
		super(context);
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	protected void onResult(Object data, int resultCode) {
		if (resultCode != 0) {
			FavoritesDestroy_data des_favorite = (FavoritesDestroy_data) data;
			if (des_favorite != null) {
				Toast.makeText(context, "取消收藏成功！", Toast.LENGTH_SHORT).show();
				activity.addlove
						.setBackgroundResource(R.drawable.btn_near_love_selector);
				// The count is lowered before message 1 is posted, so that LoveCountHandler shows
				// the new value. is_fav becomes 0 so the next tap adds again.
				activity.current_lovecount--;
				activity.han.sendEmptyMessage(1);
				activity.is_fav = 0;
			}
		}
	}
}
