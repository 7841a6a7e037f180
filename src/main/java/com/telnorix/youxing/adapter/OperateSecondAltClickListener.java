/*
 * Reports a click to the adapter's onItemOperateClickListener, if one is set, as (2, position, 1,
 * item); the first argument 2 sets it apart from the First listeners, and the third argument 1
 * sets it apart from OperateSecondClickListener.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class OperateSecondAltClickListener implements OnClickListener{
	
	@Override
	public void onClick(View v) {
		if (adapter.onItemOperateClickListener != null) {
			adapter.onItemOperateClickListener.onItemOperateClick(2, position, 1, item);
		}
		
	}

	final RankingsGridAdapter adapter;
	private final int position;
	private final JSONObject item;
	
	OperateSecondAltClickListener(RankingsGridAdapter adapter,int position,JSONObject item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
	
}
