/*
 * Renders each message as a title parsed as HTML and a publish date in 年月日 form. Both TextViews
 * are cached in a TwoTextViewHolder stored as the row's tag.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListAdapter extends BaseJsonAdapter {

	public MessageListAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TwoTextViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.msglistitem, null);
			holder = new TwoTextViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.text_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.text_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (TwoTextViewHolder) convertView.getTag();
		}

		JSONObject obj = data.optJSONObject(position);

		// Html.fromHtml turns markup in the title into styled text, so a tag such as <b> shows as
		// formatting rather than as literal characters.
		holder.title.setText(Html.fromHtml(obj.optString("title", "")));

		// optLong gives 0 when publish_time is missing or not a number, and the check below treats
		// 0 as no date.
		long time = obj.optLong("publish_time");
		// Only a positive publish_time is formatted; zero or a missing field clears the subtitle.
		if (time > 0) {
			holder.subtitle.setText(Utils.formatTimeToString(time, "yyyy年MM月dd日"));
		} else {
			holder.subtitle.setText("");
		}

		return convertView;
	}

}
