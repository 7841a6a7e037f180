package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.PricesCurrent_data;

class PricesCurrentCallback extends DensityTask {

	final b_channel_gamemain_activity activity;

	PricesCurrentCallback(b_channel_gamemain_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		// Kept for the rank button, which asks for the ranks of this term.
		if (type != 0 && obj instanceof PricesCurrent_data) {
			activity.pricesCurrent_data = (PricesCurrent_data) obj;
		}
	}

}
