/*
 * One-method callback interface that delivers the selected page's index as an int.
 */
package com.telnorix.custom.ui;

public interface OnPageSelectedListener
{
	public void onPageSelected(int pageIndex);
}
