/*
 * Popup menu that shows a list of items below an anchor view. init inflates the list, wires the
 * adapter and the click listener, and creates a PopupWindow whose width comes from a dimension
 * resource. show and dismiss act only when the window is in the opposite state. addItems appends
 * to the list the adapter reads and does not notify the adapter.
 */
package com.telnorix.ui.dropdown;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telnorix.youxing.R;

import java.util.ArrayList;

public class DropDownMenu {
	private PopupWindow popupWindow;
	private ListView listView;
	Context context;
	LayoutInflater inflater;

	private DropDownAdapter adapter;

	DropDownItemSelectedListener itemSelectedListener;

	ArrayList items = new ArrayList();

	public DropDownMenu(Context context) {
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.a_dropdownmenu, null);
		listView = (ListView) v.findViewById(R.id.dropdownmenu);
		adapter = new DropDownAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new DropDownItemClickListener(this));

		popupWindow = new PopupWindow(v,
				context.getResources()
						.getDimensionPixelSize(R.dimen.mainscreen_gallery_4_width),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The transparent background drawable lets touches outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void setBackgroundRes(int resId) {
		// Ids of 0 or less are ignored, so the current background stays.
		if (resId > 0) {
			listView.setBackgroundResource(resId);
		}
	}

	public void show(View v) {
		// Calling show while the window is already visible does nothing.
		if (!popupWindow.isShowing()) {
			popupWindow
					.showAsDropDown(
							v,
							0,
							context.getResources()
									.getDimensionPixelSize(
											R.dimen.mainscreen_topnav_dropdownoffset));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// Focusable and outside-touchable are set after the window is shown, so update()
			// applies them to the window already on screen.
			popupWindow.update();
		}
	}

	public void setOnItemSelectedListener(DropDownItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	public void addItems(ArrayList items) {
		this.items.addAll(items);
	}
}
