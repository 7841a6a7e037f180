/*
 * Forwards a click to the adapter's onItemOperateClickListener with the fixed arguments 2, 0, 0
 * and the row's JSON item. It does nothing if no listener is set.
 */
package com.telnorix.youxing.adapter;

import android.view.View;

import org.json.JSONObject;

class ItemOperateClickListener implements View.OnClickListener {

	final RankingsGridAdapter adapter;
	
	private final JSONObject item;
	ItemOperateClickListener(RankingsGridAdapter adapter,JSONObject item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.onItemOperateClickListener != null) {
			adapter.onItemOperateClickListener.onItemOperateClick(2, 0, 0, item);
		}
	}

}
