/*
 * Turns a rank reply into navigation from the game main screen. A GuessPriceRanks_data result is
 * put in a Bundle under rank_data and passed to JumpActivity with code 213. Any other nonzero-type
 * result shows a failure toast.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.os.Bundle;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.GuessPriceRanks_data;

class GuessPriceRanksCallback extends DensityTask {

	final b_channel_gamemain_activity activity;

	GuessPriceRanksCallback(b_channel_gamemain_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		// Type 0 returns with no toast and no navigation.
		if (type == 0) {
			return;
		}
		if (obj instanceof GuessPriceRanks_data) {
			GuessPriceRanks_data data = (GuessPriceRanks_data) obj;
			if (data != null) {
				Bundle params = new Bundle();
				params.putSerializable("rank_data", data);
				JumpActivity.jumpActivity(activity,
						213, params);
			}
		} else {
			activity.showToast("数据请求失败");
		}
	}

}
