/*
 * Runnable that refreshes the winners view on owner.activity from an InteractionsWinners_Data
 * result, or shows a network toast when its interaction_winner is null.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.data.InteractionsWinners_Data;

class WinnerRefreshTask implements Runnable {

	final WinnerDisplayActivity owner;
	private final Object winnerData;

	WinnerRefreshTask(WinnerDisplayActivity owner, Object winnerData) {
		this.owner = owner;
		this.winnerData = winnerData;
	}

	@Override
	public void run() {
		// winnerData is cast without a type check, so it must be an InteractionsWinners_Data.
		InteractionsWinners_Data BaseData=(InteractionsWinners_Data)winnerData;
		if(BaseData.interaction_winner!=null){
			owner.activity.freshUI(BaseData.interaction_winner);
		}else{
			owner.activity.showToast("亲，当前网络不佳，请稍后再试...");
		}
	}
}
