/*
 * Submit tap on the refund form: when validate passes, a confirm dialog appears, and the request
 * goes out from that dialog's confirm button.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class RefundSubmitClickListener implements View.OnClickListener {

	final RefundApplicationActivity activity;

	RefundSubmitClickListener(RefundApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validate()) {
			activity.showConfirmDialog();
		}
	}

}
