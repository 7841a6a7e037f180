/*
 * Click listener that finishes the AboutActivity given to its constructor, which closes the
 * screen.
 */
package com.telnorix.youxing.activity.more;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final AboutActivity activity;

	FinishClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
