/*
 * List adapter that renders the menu's items as single TextView rows and reads the DropDownMenu's
 * item list, inflater and context directly. getView reuses recycled rows through a
 * DropDownViewHolder stored in the view tag.
 */
package com.telnorix.ui.dropdown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.youxing.R;

final class DropDownAdapter extends BaseAdapter {
	final DropDownMenu menu;

	DropDownAdapter(DropDownMenu menu) {
		this.menu = menu;
	}

	@Override
	public int getCount() {
		return menu.items.size();
	}

	@Override
	public Object getItem(int position) {
		return menu.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DropDownViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = menu.inflater.inflate(R.layout.a_dropdownmenu_item,
					null);
			viewHolder = new DropDownViewHolder(this);
			// The root of the row layout must be a TextView, because it is cast directly.
			viewHolder.label = (TextView) convertView;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DropDownViewHolder) convertView.getTag();
		}

		// Items must be PopMenuItem instances, or the cast throws.
		PopMenuItem item = (PopMenuItem) menu.items.get(position);
		int iconRes = item.getIconRes();
		int textRes = item.getTextRes();

		// Ids of 0 or less clear the icon or text, so a recycled row drops those of its previous
		// item.
		if (iconRes > 0) {
			viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0,
					0, 0);
		} else {
			viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		if (textRes > 0) {
			viewHolder.label.setText(menu.context.getString(textRes));
		} else {
			viewHolder.label.setText("");
		}

		return convertView;
	}
}
