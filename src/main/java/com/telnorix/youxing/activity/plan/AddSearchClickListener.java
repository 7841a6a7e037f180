/*
 * Starts a keyword search from the new-plan screen: the trimmed keyword is checked, then handed to
 * the search result list, whose result comes back to the activity under request code 400.
 */
package com.telnorix.youxing.activity.plan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.c_search_resultlist_activity;
import com.telnorix.youxing.util.ToastUtil;

/**
 * 新建计划时按关键字搜索
 * 
 */
class AddSearchClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddSearchClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		String keyword = activity.searchKeywordText.getText().toString().trim();
		// A blank or whitespace-only entry trims to empty and only shows a prompt; no search
		// screen opens.
		if (TextUtils.isEmpty(keyword)) {
			ToastUtil.show(activity.mContext, "请输入搜索关键字...");
		} else {
			Intent searchIntent = new Intent(activity.mContext, c_search_resultlist_activity.class);
			// Type 400 travels with the keyword and is the same number as the request code below.
			searchIntent.putExtra("type", 400);
			searchIntent.putExtra("keyword", keyword);
			activity.startActivityForResult(searchIntent, 400);
		}
	}
}
