/*
 * Reports a click to the adapter's onItemOperateClickListener, if one is set, with the fixed
 * arguments 1, 0, 0 and the item; unlike OperateFirstClickListener it carries no row position.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class OperateDefaultClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		if (adapter.onItemOperateClickListener != null) {
			adapter.onItemOperateClickListener.onItemOperateClick(1, 0, 0, item);
		}
	}

	final RankingsGridAdapter adapter;
	private final JSONObject item;
	
	OperateDefaultClickListener(RankingsGridAdapter adapter,JSONObject item){
		this.adapter = adapter;
		this.item = item;
	}
	
}
