/*
 * Fetches all styles on a background thread and stores them in the shared Constants.STYLES_BOX. It
 * tells GroupDinner_Handler the outcome: what 0 means data arrived, and what 1 means the fetch
 * returned null.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.StylesAll_data;

class StylesLoaderThread extends Thread {
	final a_chihuo_groupdinner_activity activity;

	StylesLoaderThread(a_chihuo_groupdinner_activity a_chihuo_groupdinner_activity) {
		super();
		this.activity = a_chihuo_groupdinner_activity;
	}

	@Override
	public void run() {
		activity.stopProgressDialog();
		Message msg = activity.GroupDinner_Handler.obtainMessage();
		Constants.STYLES_BOX = StylesAll_data.getStylesAllResult(1, 10);
		if (Constants.STYLES_BOX != null) {
			// The child data is derived before the message is sent, so the handler already finds
			// it in place.
			activity.getChildsData();
			msg.what = 0;
		} else {
			msg.what = 1;
		}
		activity.GroupDinner_Handler.sendMessage(msg);
	}
}
