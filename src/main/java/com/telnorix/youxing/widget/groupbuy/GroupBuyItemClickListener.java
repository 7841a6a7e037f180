/*
 * Forwards a tap on one group-buy row to the layout's item listener, with the row view, its index
 * and the entry's id.
 */
package com.telnorix.youxing.widget.groupbuy;

import android.view.View;

import org.json.JSONObject;

class GroupBuyItemClickListener implements View.OnClickListener {
	final GroupBuyListLayout layout;
	private final View view;
	private final int position;
	private final JSONObject object;

	GroupBuyItemClickListener(GroupBuyListLayout layout, View view,
			int position, JSONObject object) {
		this.layout = layout;
		this.view = view;
		this.position = position;
		this.object = object;
	}

	@Override
	public void onClick(View view) {
		// The listener is read at click time, so one set after rendering still applies; a missing
		// id is reported as 0.
		if (layout.onItemClickListener != null) {
			layout.onItemClickListener.onItemClick(layout, this.view, position,
					object.optInt("id", 0));
		}
	}
}
