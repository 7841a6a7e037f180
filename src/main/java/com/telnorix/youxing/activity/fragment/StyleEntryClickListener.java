/*
 * Sends a tap on one style entry to JumpActivity with code 301, passing the style's "id" in a
 * bundle as style_ids. The style's "title" labels the logged entry event; NearbyEntryClickListener
 * uses the same code without a bundle.
 */
package com.telnorix.youxing.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

import org.json.JSONObject;

class StyleEntryClickListener implements View.OnClickListener {
	StyleEntryClickListener(MainHomeFragment f, JSONObject r) {
		this.homeFragment = f;
		this.styleObject = r;
	}

	final MainHomeFragment homeFragment;
	private final JSONObject styleObject;

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putString("style_ids", this.styleObject.optString("id"));
		this.homeFragment.entriesEvent(this.styleObject.optString("title"));
		JumpActivity.jumpActivity(homeFragment.context, 301, b);
	}
}
