package com.telnorix.custom.ui;

/**
 * A day number in the calendar grid and its month: kind -1 for the previous month, 0 for the
 * shown month, 1 for the next month.
 */
class DayInfo {

	final CalendarView calendarView;
	int day;
	int kind;

	/**
	 * A leading day of the first row, from the previous month.
	 */
	DayInfo(CalendarView calendarView, int day) {
		this(calendarView, day, -1);
	}

	DayInfo(CalendarView calendarView, int day, int kind) {
		this.calendarView = calendarView;
		this.day = day;
		this.kind = kind;
	}
}
