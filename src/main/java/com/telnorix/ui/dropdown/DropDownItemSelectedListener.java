/*
 * Callback that receives the position of the dropdown row the user picked.
 */
package com.telnorix.ui.dropdown;

public interface DropDownItemSelectedListener {
	public void onItemSelected(int position);
}
