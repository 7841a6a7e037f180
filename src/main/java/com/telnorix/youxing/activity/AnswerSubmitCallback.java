/*
 * Handles the reply to an answer submission on the gameplay screen. A nonzero type with a Boolean
 * true shows a success toast and closes the activity, and any other nonzero-type result shows a
 * failure toast.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;

class AnswerSubmitCallback extends DensityTask {

	final b_channel_gameplay_activity activity;

	AnswerSubmitCallback(b_channel_gameplay_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		// Type 0 gives no toast and leaves the activity open.
		if (type != 0) {
			if (obj instanceof Boolean) {
				if ((Boolean) obj) {
					activity.showToast("答案提交完毕...");
					activity.finish();
				} else {
					activity.showToast("数据请求失败...");
				}
			} else {
				activity.showToast("数据请求失败...");
			}
		}
	}

}
