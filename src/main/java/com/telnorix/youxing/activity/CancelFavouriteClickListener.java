/*
 * Handles a tap on a favourite row's cancel control by showing a confirm dialog. Confirm hands the
 * row position to CancelFavouritePositiveListener, which does the removal; cancel only closes the
 * dialog.
 */
package com.telnorix.youxing.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 取消收藏的按钮点击监听器
 * 
 */
class CancelFavouriteClickListener implements View.OnClickListener {

	final d_myfavorite_activity.FavouriteAdapter adapter;

	private final int position;

	CancelFavouriteClickListener(
			d_myfavorite_activity.FavouriteAdapter favouriteAdapter,
			int position) {
		this.adapter = favouriteAdapter;
		// The position is fixed when the listener is built, so each row needs its own instance.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.context)
				.setTitle("提示")
				.setMessage("您确定取消收藏么？")
				.setPositiveButton("确定",
						new CancelFavouritePositiveListener(this, position))
				.setNegativeButton("取消", new CancelFavouriteNegativeListener(this))
				.create().show();
	}

}
