/*
 * Reports a click to the adapter's onItemOperateClickListener, if one is set, as (1, position, 1,
 * item); it differs from OperateFirstClickListener only in passing 1 instead of 0 as the third
 * argument.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class OperateFirstAltClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		if (adapter.onItemOperateClickListener != null) {
			adapter.onItemOperateClickListener.onItemOperateClick(1, position, 1, item);
		}
	}
	final RankingsGridAdapter adapter;
	private final int position;
	private final JSONObject item;
	
	OperateFirstAltClickListener(RankingsGridAdapter adapter,int position,JSONObject item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

}
