/*
 * Lists StatBean records as ranked rows with a numbered title, a value and a difference text.
 * Holders are reused through the view tag, and each bind overwrites all three texts.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.StatBean;

import java.util.List;

public class RankAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List items;

	public RankAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RankViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gamecheckrank_item, null);
			holder = new RankViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.checkrank_item_title);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.checkrank_item_value);
			holder.diffView = (TextView) convertView.findViewById(R.id.checkrank_item_diff);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}

		StatBean record = (StatBean) getItem(position);

		// The rank is the one-based position, so position 0 yields "1." followed by the record's
		// width.
		holder.titleView.setText(new StringBuilder(String.valueOf(position + 1)).append(".").append(record.width).toString());
		// Concatenating with an empty string means the CharSequence overload of setText is used,
		// whatever the type of timestamp.
		holder.valueView.setText("" + record.timestamp);
		// flags is placed between a fixed prefix string and a fixed suffix string.
		holder.diffView.setText("相差"+record.flags+"元");
		return convertView;
	}

}
