/*
 * Passes a click on a row's like control to the adapter's handleLove, with the row position and
 * item captured when the listener was built; the clicked view itself is not used.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

class LoveClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		adapter.handleLove(position,item);
		
	}

	final RankingsDetailAdapter adapter;
	private final int position;
	private final JSONObject item;
	
	LoveClickListener(RankingsDetailAdapter adapter,int position,JSONObject item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
	
}
