/*
 * Marks the tapped cell of the restaurant style grid as checked by passing its position to the
 * grid adapter, which TypeListRequestCallback creates once the style list arrives.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.widget.AdapterView;

/**
 * 设置餐厅类型选中状态
 * 
 */
class StyleGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final PlanAddActivity activity;
	
	StyleGridItemClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.typeGridViewAdapter.setCheckedIndex(position);
	}

}
