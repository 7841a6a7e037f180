package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telnorix.youxing.wheelview.WheelMain;
import com.telnorix.youxing.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date and time pickers' text, and the day wheel following the month's length. */
@RunWith(RobolectricTestRunner.class)
public class WheelMainTest {

	private LinearLayout picker;
	private WheelMain wheelMain;

	@Before
	public void inflatePickers() {
		picker = new LinearLayout(RuntimeEnvironment.getApplication());
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		inflater.inflate(R.layout.wheel_date_picker, picker, true);
		inflater.inflate(R.layout.wheel_time_picker, picker, true);
		wheelMain = new WheelMain(2f, picker);
	}

	@Test
	public void dateAndTimeTextUseOneBasedMonthAndTwoDigits() {
		wheelMain.initDatePicker(2014, 4, 6);
		wheelMain.initTimePicker(7, 5);
		assertEquals("2014-05-06", wheelMain.getDateTime());
		assertEquals("07:05", wheelMain.getClockTime());
	}

	@Test
	public void dayWheelFollowsMonthLengthAndLeapYears() {
		wheelMain.initDatePicker(2016, 0, 31);
		WheelView month = (WheelView) picker.findViewById(R.id.month);
		WheelView year = (WheelView) picker.findViewById(R.id.year);
		WheelView day = (WheelView) picker.findViewById(R.id.day);
		month.setCurrentItem(1);
		assertEquals(29, day.getAdapter().getItemsCount());
		assertEquals("2016-02-29", wheelMain.getDateTime());
		year.setCurrentItem(2015 - WheelMain.START_YEAR);
		assertEquals(28, day.getAdapter().getItemsCount());
		assertEquals("2015-02-28", wheelMain.getDateTime());
		month.setCurrentItem(3);
		assertEquals(30, day.getAdapter().getItemsCount());
	}
}
