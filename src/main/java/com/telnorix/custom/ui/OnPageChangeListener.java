/*
 * One-method callback interface whose implementers receive an int page index.
 */
package com.telnorix.custom.ui;

public interface OnPageChangeListener{
	//页面改变时发生事件
	public void onPageChanged(int whichPage);
}
