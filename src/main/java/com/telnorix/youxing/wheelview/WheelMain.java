package com.telnorix.youxing.wheelview;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import android.view.View;

import com.telnorix.youxing.R;

/**
 * Date or time picker over the WheelViews inside a picker view: R.id.year, R.id.month and R.id.day
 * for initDatePicker, R.id.hour and R.id.min for initTimePicker. Both start at the current date
 * and time.
 */
public class WheelMain {

	/** First year of the year wheel; year index 0 */
	public static final int START_YEAR = 1990;
	/** Last year of the year wheel */
	public static final int END_YEAR = 2100;

	/** Text size of the wheels, in dp */
	private static final int TEXT_SIZE_DP = 18;

	private final View view;
	private final float density;

	WheelView wv_year;
	WheelView wv_month;
	WheelView wv_day;
	WheelView wv_hour;
	WheelView wv_min;

	public WheelMain(float density, View view) {
		this.density = density;
		this.view = view;
	}

	public View getView() {
		return view;
	}

	private int textSize() {
		return (int) (TEXT_SIZE_DP * (density > 0 ? density : 1));
	}

	public void initDatePicker() {
		Calendar calendar = Calendar.getInstance();
		initDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * month counts from 0 for January, as in Calendar.
	 */
	public void initDatePicker(int year, int month, int day) {
		// month numbers as strings, as the day-count listeners compare them
		List<String> bigMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
		List<String> littleMonths = Arrays.asList("4", "6", "9", "11");

		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(false);
		wv_year.setTextSize(textSize());
		wv_year.setCurrentItem(year - START_YEAR);

		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		wv_month.setCyclic(true);
		wv_month.setTextSize(textSize());
		wv_month.setCurrentItem(month);

		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setCyclic(true);
		wv_day.setTextSize(textSize());
		// the listeners rebuild the day wheel for the month and year shown
		YearWheelChangeListener yearListener = new YearWheelChangeListener(this, bigMonths, littleMonths);
		MonthWheelChangeListener monthListener = new MonthWheelChangeListener(this, bigMonths, littleMonths);
		monthListener.onChanged(wv_month, month, wv_month.getCurrentItem());
		wv_day.setCurrentItem(day - 1);
		wv_year.addChangingListener(yearListener);
		wv_month.addChangingListener(monthListener);
	}

	public void initTimePicker() {
		Calendar calendar = Calendar.getInstance();
		initTimePicker(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
	}

	public void initTimePicker(int hour, int minute) {
		wv_hour = (WheelView) view.findViewById(R.id.hour);
		wv_hour.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		wv_hour.setCyclic(true);
		wv_hour.setTextSize(textSize());
		wv_hour.setCurrentItem(hour);

		wv_min = (WheelView) view.findViewById(R.id.min);
		wv_min.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		wv_min.setCyclic(true);
		wv_min.setTextSize(textSize());
		wv_min.setCurrentItem(minute);
	}

	/**
	 * The picked date as yyyy-MM-dd, with the month counted from 1.
	 */
	public String getDateTime() {
		int year = wv_year.getCurrentItem() + START_YEAR;
		int month = wv_month.getCurrentItem() + 1;
		int day = wv_day.getCurrentItem() + 1;
		return new StringBuilder().append(year).append("-").append(twoDigits(month)).append("-")
				.append(twoDigits(day)).toString();
	}

	/**
	 * The picked time as HH:mm.
	 */
	public String getClockTime() {
		return new StringBuilder().append(twoDigits(wv_hour.getCurrentItem())).append(":")
				.append(twoDigits(wv_min.getCurrentItem())).toString();
	}

	private static String twoDigits(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
