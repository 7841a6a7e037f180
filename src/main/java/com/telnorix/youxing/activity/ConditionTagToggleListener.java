/*
 * Flips a condition tag between selected and unselected on click, keyed by the view id in the
 * filter activity's tiaojian map, with the tag's label text as the value.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.TextView;

import com.telnorix.youxing.R;

class ConditionTagToggleListener implements View.OnClickListener {
	
	final c_search_filter_activity filterActivity;
	ConditionTagToggleListener(c_search_filter_activity filterActivity){
		this.filterActivity=filterActivity;
	}

	@Override
	public void onClick(View v) {
		TextView tagView = (TextView) v;
		Integer tag = (Integer) tagView.getId();
		String freeParkingText=tagView.getText().toString();
		// An id already present means the tag was selected, so it is removed and shown unselected;
		// otherwise its text is stored.
		if (filterActivity.tiaojian.containsKey(tag)) {
			v.setBackgroundResource(R.drawable.shape_condition_unselected);
			filterActivity.tiaojian.remove(tag);
		} else {
			v.setBackgroundResource(R.drawable.shape_condition_selected);
			filterActivity.tiaojian.put(tag, freeParkingText);
		}
	}
}
