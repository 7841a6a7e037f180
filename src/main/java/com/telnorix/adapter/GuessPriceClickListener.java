/*
 * Opens the target screen for one StatsBean when its toggle is clicked, passing the record along
 * in a Bundle.
 */
package com.telnorix.adapter;

import android.os.Bundle;
import android.view.View;

import com.telnorix.model.StatsBean;
import com.telnorix.youxing.activity.JumpActivity;

class GuessPriceClickListener implements View.OnClickListener {
	
	final GuessPriceAdapter adapter;
	
	private final StatsBean item;
	
	GuessPriceClickListener(GuessPriceAdapter adapter,StatsBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// putSerializable accepts only Serializable values, so StatsBean must implement
		// Serializable.
		bundle.putSerializable("guesspricereceive", item);
		JumpActivity.jumpActivity(adapter.context, 211,bundle );
	}

}
