package com.telnorix.custom.ui;

import android.graphics.Rect;

/**
 * A day of the previous or next month shown around the month, in the colour given.
 */
class OtherMonthDayCell extends DayCell {

	final CalendarView calendarView;

	OtherMonthDayCell(CalendarView calendarView, int screenWidth, float scale, int day, Rect rect,
			float textSize, int monthIndex, int color) {
		super(screenWidth, scale, day, rect, textSize, monthIndex, color);
		this.calendarView = calendarView;
	}
}
