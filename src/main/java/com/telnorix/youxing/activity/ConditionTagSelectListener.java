/*
 * Toggles a condition tag on each click: the clicked TextView's id is the key in the filter
 * activity's shared tiaojian map, and its label text is the value stored while selected.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.TextView;

import com.telnorix.youxing.R;

class ConditionTagSelectListener implements View.OnClickListener {
	
	final c_search_filter_activity filterActivity;
	ConditionTagSelectListener(c_search_filter_activity filterActivity){
		this.filterActivity=filterActivity;
	}

	@Override
	public void onClick(View v) {
		TextView tagView = (TextView) v;
		Integer tag = tagView.getId();
		String text=tagView.getText().toString();
		// Membership of the id in tiaojian is the only toggle state; a second click removes the
		// entry and restores the unselected background.
		if (filterActivity.tiaojian.containsKey(tag)) {
			v.setBackgroundResource(R.drawable.shape_condition_unselected);
			filterActivity.tiaojian.remove(tag);
		} else {
			v.setBackgroundResource(R.drawable.shape_condition_selected);
			filterActivity.tiaojian.put(tag, text);
		}
	}
}
