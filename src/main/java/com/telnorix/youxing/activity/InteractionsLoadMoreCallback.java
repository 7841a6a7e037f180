/*
 * Appends a page of interactions on the list screen. A non-empty interactions_all_beans list is
 * added to interactionsAllBeans and frushUI gets the more label. An empty or null list gets the
 * end-of-list label instead.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.InteractionsAll_Data;

class InteractionsLoadMoreCallback extends DensityTask {

	final b_channel_gameawardsqilist_activity activity;

	InteractionsLoadMoreCallback(b_channel_gameawardsqilist_activity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		// Type 0 leaves the list and its footer untouched.
		if(type==0){
			return;
		}
		if(obj!=null&&obj instanceof InteractionsAll_Data){
			InteractionsAll_Data data=(InteractionsAll_Data) obj;
			if(data!=null){
				if(data.interactions_all_beans!=null&&data.interactions_all_beans.size()>0){
					// Beans are appended, not replaced, so earlier pages stay and click positions
					// keep matching their items.
					activity.interactionsAllBeans.addAll(data.interactions_all_beans);
					activity.frushUI("查看更多");
				}else{
					activity.frushUI("亲，已经到最底部了！");
				}
			}
		}else{
			activity.showToast("数据请求失败");
		}
	}

}
