/*
 * Stops the animations on two image views when a dialog is dismissed, so neither keeps running
 * after the dialog closes.
 */
package com.telnorix.youxing.util;

import android.content.DialogInterface;
import android.widget.ImageView;

class AnimationClearListener implements DialogInterface.OnDismissListener {
	private final ImageView firstView;
	private final ImageView secondView;

	AnimationClearListener(ImageView firstView, ImageView secondView) {
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		firstView.clearAnimation();
		secondView.clearAnimation();
	}
}
