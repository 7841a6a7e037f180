/*
 * Handles a click on the play icon in RestaurantImageAdapter. It logs the play event through the
 * adapter, then opens VideoActivity with the item's video URL when one is set.
 */
package com.telnorix.youxing.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.common.VideoActivity;

class VideoClickListener implements View.OnClickListener {

	final RestaurantImageAdapter adapter;

	private final RestaurantImageAdapter.RestaurantImage item;

	VideoClickListener(RestaurantImageAdapter adapter, RestaurantImageAdapter.RestaurantImage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// The event is logged even when the item has no video URL.
		adapter.videoEvent();
		String url = item.getUrl();
		if (!TextUtils.isEmpty(url)) {
			if (!TextUtils.isEmpty(url)) {
				VideoActivity.launch(adapter.context, url);
			}
		}
	}
}
