/*
 * Negative-button handler of the cancel-favourite dialog; onClick does nothing, so choosing cancel
 * just lets the dialog close and leaves the favourite in place.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

/**
 * 取消收藏对话框的取消按钮监听器
 * 
 */
class CancelFavouriteNegativeListener implements
		DialogInterface.OnClickListener {

	final CancelFavouriteClickListener clickListener;

	CancelFavouriteNegativeListener(CancelFavouriteClickListener cancelFavouriteClickListener) {
		this.clickListener = cancelFavouriteClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
