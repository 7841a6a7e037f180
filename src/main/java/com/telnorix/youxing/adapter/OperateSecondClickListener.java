/*
 * Reports a click to the adapter's onItemOperateClickListener, if one is set, as (2, position, 0,
 * item); if no listener is registered, the click does nothing.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class OperateSecondClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		if (adapter.onItemOperateClickListener != null) {
			adapter.onItemOperateClickListener.onItemOperateClick(2, position, 0, item);
		}
	}

	final RankingsGridAdapter adapter;
	private final int position;
	private final JSONObject item;
	
	OperateSecondClickListener(RankingsGridAdapter adapter,int position,JSONObject item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
}
