package com.telnorix.youxing.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号输入框：随输入记下号码
 */
class PhoneTextWatcher implements TextWatcher {

	final BindPhoneActivity activity;

	PhoneTextWatcher(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.phone = s.toString().trim();
	}

}
