package com.telnorix.youxing.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 验证码输入框：随输入记下验证码
 */
class ValidCodeTextWatcher implements TextWatcher {

	final BindPhoneActivity activity;

	ValidCodeTextWatcher(BindPhoneActivity activity) {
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
		activity.validcode = s.toString().trim();
	}

}
