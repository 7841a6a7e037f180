/*
 * Opens SearchActivity from the group-dinner activity's context on any click, always passing 1 as
 * the second launch argument.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.youxing.activity.search.SearchActivity;

class SearchLaunchClickListener implements  View.OnClickListener{
	
	final a_chihuo_groupdinner_activity activity;
	SearchLaunchClickListener(a_chihuo_groupdinner_activity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		SearchActivity.launch(activity.mContext,1);
	}
}
