package com.telnorix.youxing.wheelview;

/**
 * The numbers from min to max, both included. Index 0 is min.
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int min, int max) {
		this(min, max, null);
	}

	/**
	 * format is a String.format pattern such as "%02d"; null shows the plain number.
	 */
	public NumericWheelAdapter(int min, int max, String format) {
		this.minValue = min;
		this.maxValue = max;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	@Override
	public int getMaximumLength() {
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int length = Integer.toString(max).length();
		if (minValue < 0) {
			length++;
		}
		return length;
	}
}
