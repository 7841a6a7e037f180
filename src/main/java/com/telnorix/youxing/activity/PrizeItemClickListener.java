/*
 * Item click handler for the prize list: it turns the tapped row green and the previously tapped
 * row white, keeping that row's view and position on the activity.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telnorix.youxing.R;

class PrizeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final b_channel_gameprize_activity activity;

	PrizeItemClickListener(b_channel_gameprize_activity activity) {
		this.activity =  activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LinearLayout lin_View = (LinearLayout)view;
		lin_View.setBackgroundResource(R.drawable.cm_green_bg);
		// A last_item of -1 means nothing was picked yet; tapping the same row twice just leaves
		// it green.
		if((activity.last_item != -1)&&(activity.last_item != position)){
			activity.oldView.setBackgroundResource(R.drawable.cm_white_bg);
		}
		activity.oldView = lin_View;
		activity.last_item = position;
	}
}
