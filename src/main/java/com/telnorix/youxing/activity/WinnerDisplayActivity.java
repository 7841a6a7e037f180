/*
 * Routes the result of a DensityTask for the winners list. For type 1, an InteractionsWinners_Data
 * result is posted as a WinnerRefreshTask carrying this task and the result, and anything else
 * shows a poor-network toast; other types are ignored.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.InteractionsWinners_Data;

/**
 * 按照任务执行的结果 完成相关的Task 分发 
 * 
 * @see InteractionsWinners_Data
 */
class WinnerDisplayActivity extends DensityTask {

	final b_channel_gameaward_detaillist_activity activity;
	
	WinnerDisplayActivity(b_channel_gameaward_detaillist_activity onAdImpl,Context context) {
		super(context);
		activity = onAdImpl;
	}

	@Override
	protected void onResult(Object obj, int type) {
		if(type == 1){
			if(obj != null && obj instanceof InteractionsWinners_Data){
				//更新操作
				com.adways.kiri.a.a.a().post(new WinnerRefreshTask(this,obj));
			}else{
				activity.showToast("亲，当前网络不佳，请稍后再试...");
			}
		}
	}

}
