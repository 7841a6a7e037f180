/*
 * Forwards taps on the group-dinner grid to refreshGridView with the tapped position, so the
 * activity alone decides how the selection is redrawn.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupDinnerItemClickListener implements AdapterView.OnItemClickListener {

	final a_chihuo_groupdinner_activity activity;

	GroupDinnerItemClickListener(a_chihuo_groupdinner_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.refreshGridView(parent, position, true);
	}
}
