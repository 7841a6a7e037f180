package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.GuessPriceClaim_Data;

class PrizeClaimCallback extends DensityTask {

	final b_channel_getprizeresult_activity activity;

	PrizeClaimCallback(b_channel_getprizeresult_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		if (type != 0) {
			if (obj instanceof GuessPriceClaim_Data) {
				GuessPriceClaim_Data data = (GuessPriceClaim_Data) obj;
				// A claimed prize is named; a refused claim shows the server's reason.
				activity.resultText.setText(data.message == null ? "领奖成功：" + data.title : data.message);
			} else {
				activity.showToast("数据请求失败");
			}
		}
	}

}
