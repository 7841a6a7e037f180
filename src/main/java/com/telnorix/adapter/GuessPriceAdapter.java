/*
 * Lists StatsBean records as rows with a date, a number and a toggle image that opens another
 * screen. getView fills an ItemHolder once per inflated row and then reuses it from the tag. Each
 * bind attaches a fresh GuessPriceClickListener that carries that row's record, and the listener
 * uses this adapter's context to start the jump.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.model.StatsBean;
import com.telnorix.youxing.util.Utils;

import java.util.List;

public class GuessPriceAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	Context context;

	public GuessPriceAdapter(Activity activity, List items) {
		this.items = items;
		this.context = activity;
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
		StatsBean record = (StatsBean) items.get(position);
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.getprize_item, null);
			holder = new ItemHolder();
			holder.dateView = (TextView) convertView.findViewById(R.id.getprize_item_date);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.getprize_item_content);
			holder.toggleView = (ImageView) convertView
					.findViewById(R.id.getprize_item_toggle);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		// duration is turned into a Long and formatted with the fixed year-month-day pattern.
		String time = Utils.formatTimeToString(Long.valueOf(record.duration),
				"yyyy年MM月dd日");
		holder.dateView.setText(time);
		holder.contentView.setText(String.valueOf(record.depth));

		// When offset is 1 the toggle shows alreadygotprize and is disabled; any other value shows
		// gotopgetprize and enables it. Both branches set the state, so recycled rows never
		// inherit it.
		if (record.offset == 1) {
			holder.toggleView
					.setBackgroundResource(R.drawable.alreadygotprize);
			holder.toggleView.setEnabled(false);
		} else {
			holder.toggleView
					.setBackgroundResource(R.drawable.gotopgetprize);
			holder.toggleView.setEnabled(true);
		}

		// A new listener on each bind ties the click to the current record, not to whichever row
		// first used this view.
		holder.toggleView.setOnClickListener(new GuessPriceClickListener(this,
				record));

		return convertView;
	}
}
