/*
 * Forwards a cell click to the adapter's onItemClickListener, when one is set, with the index
 * position * colCount, which is one more than ItemClickListener reports for the same position.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class ItemColumnClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		if (adapter.onItemClickListener != null) {
			// E.g. position 2 with colCount 3 gives 6.
			adapter.onItemClickListener.onItemClick((position) * adapter.colCount, item);
		}
	}
	final RankingsGridAdapter adapter;
	private final int position;
	private final JSONObject item;
	
	ItemColumnClickListener(RankingsGridAdapter adapter,int position,JSONObject item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
}
