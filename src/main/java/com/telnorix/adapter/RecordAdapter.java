/*
 * Lists MessageBean entries as rows of a title and a formatted date, inflating d_message_item once
 * per row and reusing its RecordViewHolder from the view tag.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.MessageBean;
import com.telnorix.youxing.util.Utils;

import java.util.List;

public class RecordAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public RecordAdapter(Activity activity, List items) {
		this.items = items;
		// The inflater comes from the activity, so the constructor needs an Activity rather than
		// any Context.
		this.inflater = activity.getLayoutInflater();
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
		MessageBean message = (MessageBean) items.get(position);
		RecordViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.d_message_item, null);
			holder = new RecordViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.message_item_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.message_item_time);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(message.title);
		// Only a positive time is formatted as year-month-day. Zero or a negative value clears the
		// text, which also removes a date left over from the row this view showed before.
		if(message.time > 0){
			String date = Utils.formatTimeToString(message.time, "yyyy年MM月dd日");
			holder.timeView.setText(date);
		} else {
			holder.timeView.setText("");
		}
		
		return convertView;
	}

}
