package com.telnorix.youxing.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;

/**
 * A row of equal-width text tabs. A tap on a tab (TabClickListener) makes it the focused tab and
 * tells the OnTabChangeListener; setSelectedTabItem only moves the focus.
 */
public class CustomTabView extends LinearLayout {

	/** Index of the focused tab */
	int focusIndex = 0;
	OnTabChangeListener onTabChangeListener;
	private final List<TextView> tabViews = new ArrayList<TextView>();

	public CustomTabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public CustomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * A tab's title.
	 */
	public static class CustomTabViewItem {
		private final String title;

		public CustomTabViewItem(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}
	}

	/**
	 * Told the index of the tab the user tapped.
	 */
	public interface OnTabChangeListener {
		void onTabChange(int index);
	}

	public void setOnTabChangeListener(OnTabChangeListener listener) {
		this.onTabChangeListener = listener;
	}

	/**
	 * Replaces the tabs with one per item, in order, and focuses the first.
	 */
	public void addTabItems(List<CustomTabViewItem> items) {
		removeAllViews();
		tabViews.clear();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				getResources().getDisplayMetrics());
		for (int i = 0; i < items.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(items.get(i).getTitle());
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setPadding(0, padding, 0, padding);
			tab.setOnClickListener(new TabClickListener(this, i));
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			tabViews.add(tab);
		}
		focusIndex = 0;
		changeTabItemStyle();
	}

	/**
	 * Focuses the tab at index without telling the listener (the caller already knows).
	 */
	public void setSelectedTabItem(int index) {
		if (index < 0 || index >= tabViews.size()) {
			return;
		}
		focusIndex = index;
		changeTabItemStyle();
	}

	/**
	 * Shows the focused tab in the selected style and the others in the normal one.
	 */
	void changeTabItemStyle() {
		for (int i = 0; i < tabViews.size(); i++) {
			TextView tab = tabViews.get(i);
			boolean selected = i == focusIndex;
			tab.setSelected(selected);
			tab.setBackgroundResource(selected ? R.drawable.widget_tab_selected : R.drawable.widget_tab_normal);
			tab.setTextColor(getResources().getColor(
					selected ? R.color.widget_tab_text_selected : R.color.widget_tab_text));
		}
	}
}
