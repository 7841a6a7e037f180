/*
 * Tab cell with a fixed position index and a title whose text colour changes on select and
 * deselect.
 */
package com.telnorix.ui.tab;

import android.widget.RelativeLayout;
import android.widget.TextView;

class TabView extends RelativeLayout
{
	private int index;
	private int selectedColor;
	private int unselectedColor;
	private TextView titleView;

	public void select(){
		// A zero colour resource id means none is set, so the text colour is left unchanged.
		if(selectedColor!=0)
			titleView.setTextColor(getResources().getColor(selectedColor));
	}
	public void deselect(){
		if(unselectedColor!=0)
			titleView.setTextColor(getResources().getColor(unselectedColor));
	}
	public int getIndex(){
		return index;
	}

	protected TabView(){
		super(null);
	}
}
