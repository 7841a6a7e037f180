/*
 * Forwards a click on a grid cell to the adapter's onItemClickListener, if one is set, with the
 * flat index position * colCount - 1 and the cell's item.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class ItemClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		if (adapter.onItemClickListener != null) {
			// E.g. position 2 with colCount 3 gives index 5, and position 0 gives -1.
			adapter.onItemClickListener.onItemClick((position) * adapter.colCount - 1, item);
		}
	}

	final RankingsGridAdapter adapter;
	private final int position;
	private final JSONObject item;
	
	ItemClickListener(RankingsGridAdapter adapter,int position,JSONObject item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
}
