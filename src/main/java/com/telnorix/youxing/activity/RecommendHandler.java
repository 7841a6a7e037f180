/*
 * Main-thread handler for the recommend screen: code 0 reports success, deletes the attached image
 * file if any and closes the screen; code 1 reports failure and stays open.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

class RecommendHandler extends Handler {

	final d_recommend_activity activity;

	RecommendHandler(d_recommend_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:
			activity.showToast("推荐成功...");
			if (activity.currentImageFile != null) {
				// The file is deleted only after success, so a failed attempt can still use the
				// same image.
				activity.currentImageFile.delete();
			}
			activity.finish();
			break;
		case 1:
			activity.showToast("推荐失败...");
			break;
		default:
			break;
		}
	}

}
