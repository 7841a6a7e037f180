/*
 * Callback for the prize rewards request: on a nonzero result code it passes
 * GuessPriceRewards_Data with a rewards list to setPrizeData, and otherwise shows a failure toast.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.GuessPriceRewards_Data;

class PrizeRewardsCallback extends DensityTask{

	final b_channel_gameprize_activity activity;

	PrizeRewardsCallback(b_channel_gameprize_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	@Override
	protected void onResult(Object object, int resultCode) {
		if (resultCode != 0) {
			// instanceof is false for null, so a null result also takes the toast branch.
			if(object instanceof GuessPriceRewards_Data){
				activity.rewards_Data = (GuessPriceRewards_Data)object;
				if(activity.rewards_Data!= null && activity.rewards_Data.guess_price_rewards!= null){
					activity.setPrizeData(activity.rewards_Data);
				}else{
					activity.showToast("数据请求失败");
				}
			}else{
				activity.showToast("数据请求失败");
			}
		}
	}
}
