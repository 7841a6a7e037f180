package com.telnorix.youxing.wheelview;

/**
 * Told each time the wheel's current item changes, with the old and the new index.
 */
public interface OnWheelChangedListener {

	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
