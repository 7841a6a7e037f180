/*
 * Forwards a click to the adapter's onItemClickListener with a fixed index of 0 and the bound
 * item; if no listener is set, the click is ignored.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class ItemDefaultClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		if (adapter.onItemClickListener != null) {
			adapter.onItemClickListener.onItemClick(0, item);
		}
	}

	final RankingsGridAdapter adapter;
	private final JSONObject item;
	
	ItemDefaultClickListener(RankingsGridAdapter adapter,JSONObject item){
		this.adapter = adapter;
		this.item = item;
	}
	
}
