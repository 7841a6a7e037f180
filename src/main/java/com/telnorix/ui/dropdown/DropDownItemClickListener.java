/*
 * Row click handler that reports the clicked position to the menu's selection listener, if one is
 * set, and then closes the popup.
 */
package com.telnorix.ui.dropdown;

import android.view.View;
import android.widget.AdapterView;

class DropDownItemClickListener implements AdapterView.OnItemClickListener {
	final DropDownMenu menu;

	DropDownItemClickListener(DropDownMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (menu.itemSelectedListener != null) {
			menu.itemSelectedListener.onItemSelected(position);
		}
		menu.dismiss();
	}
}
