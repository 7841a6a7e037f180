/*
 * Confirm handler for the date-picker dialog. It closes the dialog and splits the wheel's date
 * string on hyphens into year, month and day. It then moves the review activity's calendar to that
 * date, writes the year-month heading and asks the activity for that day's program.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class DateConfirmListener implements View.OnClickListener {

	final b_channel_program_review_activity activity;
	private final Dialog dialog;
	DateConfirmListener(b_channel_program_review_activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog  = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.cancel();
		String dateTime = activity.wheelDateMain.getDateTime();
		// The date string needs at least three numeric parts; fewer parts or non-digits throw
		// here, before the calendar or current_date change.
		String dates[] = dateTime.split("-");
		int currentYear = Integer.parseInt(dates[0]);
		int currentMonth = Integer.parseInt(dates[1]);
		int currentDay = Integer.parseInt(dates[2]);
		// setYearMonth takes a zero-based month, so 3 from the wheel is passed as 2. The heading adds 1
		// back.
		activity.calendarView.setYearMonth(currentYear,currentMonth-1,currentDay);
		activity.current_date = dateTime;
		activity.year_month = activity.calendarView.getYear()+"年"+(activity.calendarView.getMonth()+1)+"月";
		activity.nowdate.setText(activity.year_month);
		activity.getCurrentProgram(activity.current_date);
	}
}
