package com.telnorix.ui.dropdown;

/**
 * One DropDownMenu row: an icon and a text, both resource ids; 0 means none.
 */
public class PopMenuItem {
	private int iconRes;
	private int textRes;

	public PopMenuItem(int iconRes, int textRes) {
		this.iconRes = iconRes;
		this.textRes = textRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getTextRes() {
		return textRes;
	}

	/**
	 * The title is the text's string resource id, for TextView.setText(int).
	 */
	public int getTitle() {
		return textRes;
	}
}
