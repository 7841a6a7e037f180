/*
 * Long-pressing a plan row asks the list activity to show its delete dialog, passing the row id as
 * plan id and the row position.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView列表项长按监听
 * 
 */
class PlanItemLongClickListener implements AdapterView.OnItemLongClickListener{
	
	final MyPlanListActivity activity;
	
	PlanItemLongClickListener(final MyPlanListActivity planListActivity){
		activity = planListActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
	        int position, long id) {
		activity.showDeleteDialog((int)id, position);
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
