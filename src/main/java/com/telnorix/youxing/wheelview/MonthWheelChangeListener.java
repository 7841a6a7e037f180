/*
 * Rebuilds the day wheel's range when the month wheel moves: 31 or 30 days if the new month number
 * is in one of the two lists, otherwise 29 or 28 from the leap-year rule applied to the year
 * wheel's selection plus START_YEAR.
 */
package com.telnorix.youxing.wheelview;

import java.util.List;

class MonthWheelChangeListener implements OnWheelChangedListener {
	final WheelMain wheelMain;
	private final List thirtyOneDayMonths;
	private final List thirtyDayMonths;

	MonthWheelChangeListener(WheelMain wheelMain, List list, List list1) {
		this.wheelMain = wheelMain;
		thirtyOneDayMonths = list;
		thirtyDayMonths = list1;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Wheel items are zero-based, so item 1 is month 2; matching uses String.valueOf, so the
		// lists must hold unpadded month strings such as "2".
		int month = newValue + 1;
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (thirtyOneDayMonths.contains(String.valueOf(month))) {
			wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (thirtyDayMonths.contains(String.valueOf(month))) {
			wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			if (((wheelMain.wv_year.getCurrentItem() + WheelMain.START_YEAR) % 4 == 0 && (wheelMain.wv_year
					.getCurrentItem() + WheelMain.START_YEAR) % 100 != 0)
					|| (wheelMain.wv_year.getCurrentItem() + WheelMain.START_YEAR) % 400 == 0) {
				wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
	}
}
