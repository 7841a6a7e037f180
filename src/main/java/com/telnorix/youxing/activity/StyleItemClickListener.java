/*
 * Records the tapped style in styleChild before redrawing the grid. The position indexes
 * activity.childs, so the grid adapter must be built from that same list.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

class StyleItemClickListener implements AdapterView.OnItemClickListener {
	final d_addplan_activity activity;

	StyleItemClickListener(d_addplan_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// AddPlanThread reads styleChild.id when it creates a plan.
		activity.styleChild = activity.childs.get(position);
		 activity.refreshGridView(parent, position, true);
	}
}
