/*
 * Shows the tuanlistitem layout at every position and reuses a recycled row as it is. No field of
 * the JSON data is read, so every row looks the same whatever its entry holds.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;

import org.json.JSONArray;

public class GroupBuyListAdapter extends BaseJsonAdapter {

	public GroupBuyListAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.tuanlistitem, null);
		}

		return convertView;
	}

}
