package com.telnorix.custom.ui;

/**
 * Told which day cell of a CalendarView was tapped.
 */
public interface OnDateTouchListener {

	public void onTouch(DayCell cell);
}
