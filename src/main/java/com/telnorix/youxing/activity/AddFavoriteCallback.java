/*
 * Handles the reply to an add-favorite request from the restaurant detail screen. A nonzero result
 * code with non-null data counts as success, and the other cases are ignored.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.FavoritesCreate_data;

class AddFavoriteCallback extends DensityTask {
	final a_chihuo_otherdetail_activity activity;

	AddFavoriteCallback(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity, Context context) {
		super(context);
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	protected void onResult(Object data, int resultCode) {
		if (resultCode != 0) {
			FavoritesCreate_data add_favorite = (FavoritesCreate_data) data;
			if (add_favorite != null) {
				Toast.makeText(context, "添加收藏成功！", Toast.LENGTH_SHORT).show();
				activity.addlove
						.setBackgroundResource(R.drawable.btn_near_loveed_selector);
				activity.current_lovecount++;
				// The count is raised first, because message 1 makes LoveCountHandler copy
				// current_lovecount into the label. is_fav becomes 1 so the next tap cancels.
				activity.han.sendEmptyMessage(1);
				activity.is_fav = 1;
			}
		}

	}
}
