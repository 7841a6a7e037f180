/*
 * Turns a picked date into a yyyy-MM-dd string and submits it as the new birthday. It first
 * rejects dates that fail validateBirthday, and it skips the request when the text already shown
 * is the same.
 */
package com.telnorix.youxing.activity.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telnorix.youxing.util.ToastUtil;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final EditInfoActivity activity;

	BirthdayDateSetListener(EditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		if (!activity.validateBirthday(year, monthOfYear, dayOfMonth)) {
			ToastUtil.show(activity.mContext,"出生日期不能大于当前日期！");
			return;
		}

		StringBuilder sb = new StringBuilder();
		sb.append(year).append("-");
		// DatePicker months are zero-based, so year 2000, month 0 and day 5 become 2000-01-05,
		// with month and day padded to two digits.
		if (monthOfYear + 1 < 10)
			sb.append("0");
		sb.append(monthOfYear + 1).append("-");
		if (dayOfMonth < 10)
			sb.append("0");
		sb.append(dayOfMonth);
		// An unchanged date sends nothing to the server.
		if (activity.tvBirthday.getText().toString().equals(sb.toString())) {
			return;
		}
		activity.submitUserInfo(2, sb.toString());
	}

}
