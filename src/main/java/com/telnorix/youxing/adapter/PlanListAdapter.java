/*
 * Lists plans with a title, a yyyy-MM-dd date from comply_time, and either an expired marker or
 * the maturity number, each with a matching background. deleteItem swaps data for a copy that
 * leaves out one position and then notifies the list. getView and getItemId read the shorter array
 * from then on.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlanListAdapter extends BaseJsonAdapter {

	public PlanListAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	public void deleteItem(int position) {
		// The array is rebuilt rather than edited in place. A position outside 0..length-1 copies
		// every entry, so the list only refreshes.
		JSONArray a = new JSONArray();
		for (int i = 0; i < data.length(); i++) {
			if (i != position) {
				a.put(data.optJSONObject(i));
			}
		}
		this.data = a;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.diandianplanlistitem,
					null);
			holder = new PlanHolder(this);
			holder.title = (TextView) convertView
					.findViewById(R.id.plan_item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.plan_item_subtitle);
			holder.info = (TextView) convertView.findViewById(R.id.text_info);
			convertView.setTag(holder);
		} else {
			holder = (PlanHolder) convertView.getTag();
		}

		JSONObject obj = data.optJSONObject(position);

		holder.title.setText(obj.optString("title", ""));

		long time = obj.optLong("comply_time");
		holder.subtitle.setText(Utils
				.formatTimeToString(time, "yyyy-MM-dd"));

		// comply_time is in seconds
		if (time * 1000 < System.currentTimeMillis()) {
			holder.info.setTextSize(11);
			holder.info.setText("已过期");
			convertView
					.setBackgroundResource(R.drawable.diandian_plan_list_item_outofdate);
		} else {
			holder.info.setTextSize(15);
			// A missing maturity shows "0".
			holder.info.setText(new StringBuilder().append(
					obj.optInt("maturity", 0)).toString());
			convertView.setBackgroundResource(R.drawable.list_item_normal_bg);
		}

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		JSONObject obj = data.optJSONObject(position);
		// Returns 0 when the entry has no id.
		return obj.optInt("id", 0);
	}
}
