/*
 * Long-press handler that asks the group-buy list fragment to show its delete dialog, passing the
 * pressed row's id cast to int.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class GroupBuyItemLongClickListener implements OnItemLongClickListener {

	final CollectionGroupBuyListFragment fragment;

	GroupBuyItemLongClickListener(CollectionGroupBuyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.showDeleteDialog((int) id);
		// True consumes the long press, so no item click is also delivered for the same touch.
		return true;
	}
}
