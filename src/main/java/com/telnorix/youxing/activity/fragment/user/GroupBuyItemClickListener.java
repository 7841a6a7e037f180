/*
 * Opens the group-buy detail screen for a tapped row of the fragment's list, using the fragment's
 * host activity as the context.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;

class GroupBuyItemClickListener implements OnItemClickListener {
	final CollectionGroupBuyListFragment fragment;

	GroupBuyItemClickListener(CollectionGroupBuyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's row id, cast to int, selects the group buy; the position argument is not
		// used.
		GroupBuyDetailActivity.launch(fragment.getActivity(), (int) id);
	}
}
