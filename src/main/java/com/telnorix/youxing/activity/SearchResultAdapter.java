/*
 * Lists search matches from activity.search_datas as contact rows, reusing the contact row layout
 * and ContactViewHolder. Each entry's key is the shown name, and its value is the avatar URL.
 * There are no section headers, and the item and id are both just the position.
 */
package com.telnorix.youxing.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.ui.WebImageView;
import com.telnorix.youxing.R;

class SearchResultAdapter extends BaseAdapter {
	final weibo_contact_activity activity;

	SearchResultAdapter(weibo_contact_activity weibo_contact_activity) {
		super();
		this.activity = weibo_contact_activity;
	}

	@Override
	public int getCount() {
		return activity.search_datas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ContactViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.contact_list_item2, null);
			holder = new ContactViewHolder(activity);
			holder.header = (LinearLayout) convertView
					.findViewById(R.id.header_section);
			holder.name = (TextView) convertView.findViewById(R.id.contact_name);
			holder.avatar = (WebImageView) convertView
					.findViewById(R.id.contact_item_icon);
			holder.avatar.setLoadListener(activity);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// This list uses no sections, so the header is hidden on every bind, including for
		// recycled rows.
		holder.header.setVisibility(View.GONE);
		holder.name.setText(activity.search_datas.get(position).key);
		String imageUrl = activity.search_datas.get(position).value;
		if (!TextUtils.isEmpty(imageUrl)) {
			holder.avatar.setImageUrl(imageUrl);
		} else {
			// Clearing the image when there is no URL stops a recycled row from keeping the
			// previous match's avatar.
			holder.avatar.setImageDrawable(null);
		}
		return convertView;
	}

}
