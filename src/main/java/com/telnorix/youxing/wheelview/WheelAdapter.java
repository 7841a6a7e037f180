package com.telnorix.youxing.wheelview;

/**
 * Supplies the texts of a WheelView. Indexes run from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter {

	public int getItemsCount();

	/**
	 * Returns null for an index outside the adapter.
	 */
	public String getItem(int index);

	/**
	 * Length of the longest text, used to size the wheel when its width is not fixed.
	 */
	public int getMaximumLength();
}
