/*
 * Shows each string of a fixed array in its own tel_item row, reading the count and the items
 * straight from the array and caching the text view in a StringArrayViewHolder.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class StringArrayAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private String[] labels;
	
	public StringArrayAdapter(String[] labels, Activity activity) {
		this.labels = labels;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		// The array is kept by reference: a null array throws NullPointerException here, and an
		// empty one gives an empty list.
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label string itself; an out-of-range position throws
		// ArrayIndexOutOfBoundsException.
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringArrayViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tel_item, null);
			holder = new StringArrayViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.tel_item_text);
			convertView.setTag(holder);
		} else {
			holder = (StringArrayViewHolder) convertView.getTag();
		}

		String str = labels[position];
		holder.textView.setText(str);
		
		return convertView;
	}

}
