/*
 * Opens the detail screen for a tapped plan row, passing the row id as planId and starting it for
 * a result with request code 3.
 */
package com.telnorix.youxing.activity.plan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * ListView列表项点击监听
 * 
 */
class PlanItemClickListener implements AdapterView.OnItemClickListener{
	
	final MyPlanListActivity activity;
	
	PlanItemClickListener(final MyPlanListActivity planListActivity){
		activity = planListActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Intent detailIntent = new Intent(activity.mContext, PlanDetailActivity.class);
		// The adapter's row id, not the row position, identifies the plan.
		detailIntent.putExtra("planId", (int)id);
		activity.startActivityForResult(detailIntent, 3);
	}

}
