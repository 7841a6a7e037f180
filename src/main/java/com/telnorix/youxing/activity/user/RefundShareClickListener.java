/*
 * Opens a fixed share web page through an ACTION_VIEW intent, so the system picks an app that can
 * handle the address.
 */
package com.telnorix.youxing.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RefundShareClickListener implements View.OnClickListener {

	final RefundDetailActivity activity;

	RefundShareClickListener(RefundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("http://v125.app-share.example/share/tui/");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		
	}

}
