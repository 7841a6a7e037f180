/*
 * Callback interface that receives the new and previous left and top scroll offsets.
 */
package com.telnorix.custom.ui;

public interface ScrollChangedListener {
	public void onScrollChanged(int left, int top, int oldLeft, int oldTop);
	
}
