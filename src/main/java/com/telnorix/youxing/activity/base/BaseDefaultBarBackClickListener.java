/*
 * Back-button listener for BaseDefaultBarActivity; any click finishes the activity it was built
 * with.
 */
package com.telnorix.youxing.activity.base;

import android.view.View;

/**
 * 添加返回按钮事件
 * 
 *
 */
class BaseDefaultBarBackClickListener implements View.OnClickListener {
	
	final BaseDefaultBarActivity activity;
	
	BaseDefaultBarBackClickListener(BaseDefaultBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
