package com.telnorix.custom.ui;

import android.graphics.Color;
import android.graphics.Rect;

/**
 * A Saturday or Sunday of the shown month, drawn in the weekend colour.
 */
class WeekendDayCell extends DayCell {

	static final int WEEKEND_COLOR = Color.rgb(0xff, 0x9c, 0x00);

	final CalendarView calendarView;

	WeekendDayCell(CalendarView calendarView, int screenWidth, float scale, int day, Rect rect,
			float textSize, int monthIndex) {
		super(screenWidth, scale, day, rect, textSize, monthIndex, WEEKEND_COLOR);
		this.calendarView = calendarView;
	}
}
