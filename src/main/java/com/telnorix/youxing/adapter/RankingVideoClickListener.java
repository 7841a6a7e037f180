/*
 * On click, reports a video event for the JSON item's id through the adapter, then opens
 * VideoActivity with url if url is non-empty.
 */
package com.telnorix.youxing.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.common.VideoActivity;

import org.json.JSONObject;

class RankingVideoClickListener implements View.OnClickListener {

	final RankingsDetailAdapter adapter;

	private final JSONObject object;

	private final String url;

	RankingVideoClickListener(RankingsDetailAdapter adapter, JSONObject object, String url) {
		this.adapter = adapter;
		this.object = object;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		// optInt gives 0 when "id" is missing or not numeric, so the event is still sent, with id
		// 0.
		int id = object.optInt("id");
		adapter.videoEvent(id);
		if (!TextUtils.isEmpty(url)) {
			VideoActivity.launch(adapter.context, url);
		}
	}
}
