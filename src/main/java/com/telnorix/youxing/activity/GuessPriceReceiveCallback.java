/*
 * Result callback for the prize-platform activity: on a nonzero result code it stores the returned
 * guess-price data on the activity and calls setData only when the data and its
 * guess_price_receives list exist.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.GuessPriceReceive_Data;

class GuessPriceReceiveCallback extends DensityTask {


	final b_channel_gameprizeplatform_activity activity;
	GuessPriceReceiveCallback(b_channel_gameprizeplatform_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}


	@Override
	protected void onResult(Object object, int resultCode) {
		if(resultCode !=0){
			// The field is overwritten before the null check, so a null result clears earlier data
			// without redrawing.
			activity.guessPriceReceive_Data = (GuessPriceReceive_Data) object;
			if(activity.guessPriceReceive_Data != null && activity.guessPriceReceive_Data.guess_price_receives != null){
				activity.setData();
			}
		}

	}
}
