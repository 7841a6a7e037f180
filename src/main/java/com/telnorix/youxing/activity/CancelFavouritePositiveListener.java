/*
 * Confirm handler that removes a favourite, choosing the path by the activity's SHOWTYPE: coupons
 * go through delCouponFavorite, rankings and restaurants through a background
 * FavouriteActionThread.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

/**
 * 取消收藏对话框的确认按钮监听器
 * 
 */
class CancelFavouritePositiveListener implements DialogInterface.OnClickListener {

	final CancelFavouriteClickListener clickListener;

	private final int position;

	CancelFavouritePositiveListener(CancelFavouriteClickListener clickListener,
			int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (clickListener.adapter.activity.SHOWTYPE == 2) {
			// 取消优惠卷收藏
			clickListener.adapter.activity.delCouponFavorite(position);
		} else {
			// currentPosition and THREADTYPE must be set before the thread starts, since its run()
			// reads both to pick the delete branch (THREADTYPE 1) and the item to delete.
			clickListener.adapter.activity.currentPosition = position;
			clickListener.adapter.activity.showProgressDialog();
			clickListener.adapter.activity.THREADTYPE = 1;
			new FavouriteActionThread(clickListener.adapter.activity)
					.start();
		}
	}
}
