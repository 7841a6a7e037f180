/*
 * Rebuilds the day wheel's range when the year wheel moves, using the month wheel's current item
 * for 31- or 30-day months and the new year for February's leap-year check.
 */
package com.telnorix.youxing.wheelview;

import java.util.List;

class YearWheelChangeListener implements OnWheelChangedListener {
	final WheelMain wheelMain;
	private final List thirtyOneDayMonths;
	private final List thirtyDayMonths;

	YearWheelChangeListener(WheelMain wheelMain, List list, List list1) {
		this.wheelMain = wheelMain;
		thirtyOneDayMonths = list;
		thirtyDayMonths = list1;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the zero-based item, so the year is its offset from START_YEAR.
		int year = WheelMain.START_YEAR + newValue;
		if (thirtyOneDayMonths.contains(String.valueOf(wheelMain.wv_month
				.getCurrentItem() + 1))) { // 判断大小月及是否闰年,用来确定"日"的数据
			wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (thirtyDayMonths.contains(String.valueOf(wheelMain.wv_month
				.getCurrentItem() + 1))) {
			wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// Divisible by 4 but not by 100, or divisible by 400: 2000 gives 29 days, 1900 gives
			// 28.
			if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
				wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wheelMain.wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
	}
}
