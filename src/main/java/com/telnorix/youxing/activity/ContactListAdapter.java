/*
 * Feeds the contact picker of weibo_contact_activity and reads all of its data from that
 * activity's fields. When hashistory is set, the first history_num rows come from history_contacts
 * and the rest come from contacts, shifted down by history_num. Otherwise every row maps straight
 * to contacts. A row shows a section header when it starts a group: the first history row gets a
 * fixed recent-contacts title, and a contact row gets its upper-cased pinyin initial when that
 * initial differs from the previous contact's. Row views are recycled, with a ContactViewHolder
 * kept as each row's tag.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.ui.WebImageView;
import com.telnorix.youxing.R;

class ContactListAdapter extends BaseAdapter {
	final weibo_contact_activity activity;

	ContactListAdapter(weibo_contact_activity weibo_contact_activity) {
		super();
		this.activity = weibo_contact_activity;
	}

	/**
	 * Takes the letter from pinyin_contacts at a contacts index, so the two lists must stay
	 * index-aligned. Each key must be non-empty, or substring(0, 1) throws.
	 */
	private void bindSectionHeader(LinearLayout section, int position) {
		TextView tv = (TextView) section
				.findViewById(R.id.contact_select_textview);
		section.setBackgroundColor(Color.parseColor("#14D5E4"));
		String section_text = activity.pinyin_contacts.get(position).key
				.substring(0, 1).toUpperCase();
		tv.setText(section_text);
	}

	@Override
	public int getCount() {
		// History rows are counted in front of the contacts. For example, 3 history entries and 20
		// contacts give 23 rows.
		if (activity.hashistory) {
			return activity.contacts.size() + activity.history_num;
		} else {
			return activity.contacts.size();
		}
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
		// A row is inflated only when no recycled view is offered. The avatar's load listener is
		// set once here, and the holder is stored as the tag for later reuse.
		if (convertView == null) {
			holder = new ContactViewHolder(activity);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.contact_list_item2, null);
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
		// Recent contacts come first, followed by the contacts grouped by pinyin initial
		if (activity.hashistory) {
			// The first history row always carries the header, with the fixed recent-contacts
			// title in place of a letter.
			if (position == 0) {
				holder.header.setVisibility(View.VISIBLE);
				TextView tv = (TextView) holder.header
						.findViewById(R.id.contact_select_textview);
				holder.header.setBackgroundColor(Color.parseColor("#14D5E4"));
				String section_text = "最近联系人";
				tv.setText(section_text);
				holder.name.setText(activity.history_contacts.get(position).key);
				String imageUrl = activity.history_contacts.get(position).value;
				if (!TextUtils.isEmpty(imageUrl)) {
					holder.avatar.setImageUrl(imageUrl);
				}
			} else if (position < activity.history_num) {
				// Recycled rows may arrive with the header visible, so every branch sets its
				// visibility.
				holder.header.setVisibility(View.GONE);
				holder.name.setText(activity.history_contacts.get(position).key);
				String imageUrl = activity.history_contacts.get(position).value;
				if (!TextUtils.isEmpty(imageUrl)) {
					holder.avatar.setImageUrl(imageUrl);
				}
			} else if (position == activity.history_num) {
				int adjust_position = position - activity.history_num;
				String name = activity.contacts.get(adjust_position).key;
				holder.header.setVisibility(View.VISIBLE);
				bindSectionHeader(holder.header, adjust_position);
				holder.name.setText(name);
				String imageUrl = activity.contacts.get(adjust_position).value;
				if (!TextUtils.isEmpty(imageUrl)) {
					holder.avatar.setImageUrl(imageUrl);
				}
			} else {
				// Subtracting history_num turns a list position into a contacts index. For
				// example, position 5 with 3 history rows reads index 2 and compares its initial
				// with index 1, and that previous entry always exists here.
				int adjust_position = position - activity.history_num;
				String name = activity.contacts.get(adjust_position).key;
				int current = activity.pinyin_contacts.get(adjust_position).key
						.toUpperCase().charAt(0);
				int previous = activity.pinyin_contacts.get(adjust_position - 1).key
						.toUpperCase().charAt(0);
				// A header appears only where the initial changes, so groups come out contiguous
				// only if pinyin_contacts is ordered by key.
				if (current != previous) {
					holder.header.setVisibility(View.VISIBLE);
					bindSectionHeader(holder.header, adjust_position);
				} else {
					holder.header.setVisibility(View.GONE);
				}
				holder.name.setText(name);
				String imageUrl = activity.contacts.get(adjust_position).value;
				if (!TextUtils.isEmpty(imageUrl)) {
					holder.avatar.setImageUrl(imageUrl);
				}
			}

		} else {
			String name = activity.contacts.get(position).key;
			int current = activity.pinyin_contacts.get(position).key.toUpperCase()
					.charAt(0);
			// Without history, position 0 always opens the first section. Later rows compare their
			// initial with the preceding contact's.
			if (position == 0) {
				holder.header.setVisibility(View.VISIBLE);
				bindSectionHeader(holder.header, position);
			} else {
				int previous = activity.pinyin_contacts.get(position - 1).key
						.toUpperCase().charAt(0);
				if (current != previous) {
					holder.header.setVisibility(View.VISIBLE);
					bindSectionHeader(holder.header, position);
				} else {
					holder.header.setVisibility(View.GONE);
				}
			}
			holder.name.setText(name);
			String imageUrl = activity.contacts.get(position).value;
			if (!TextUtils.isEmpty(imageUrl)) {
				holder.avatar.setImageUrl(imageUrl);
			}
		}
		return convertView;
	}

}
