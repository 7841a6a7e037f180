/*
 * Lets a user reset a password in two steps: request a verification code for a phone number or
 * email, then submit it with that code. validPhoneOrEmail and validate copy the trimmed inputs
 * into phoneOrEmail and validcode, and getValidCode and resetPassword send those fields. The
 * matching check therefore has to run before each request. Click and response handling is done by
 * separate listener classes, each given this activity. setCountDownTime disables the code button
 * while a timer runs, and onDestroy cancels that timer.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseDefaultBarActivity {

	Button btnGetValidcode;
	private Button btnSubmit;
	private TextView etPhoneOrEmail;
	private TextView etValidcode;
	String phoneOrEmail;
	String validcode;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_forget_password);
	}

	@Override
	protected void initData() {

	}

	/**
	 * Null until setCountDownTime runs; onDestroy cancels it and resets it to null, so it does not
	 * run on after the activity is gone.
	 */
	private ValidCodeCountDownTimer timer;

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, ForgetPasswordActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(getString(R.string.forget_password));
		initBack();
		btnGetValidcode = (Button) findViewById(R.id.btn_get_validcode);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		etValidcode = (TextView) findViewById(R.id.et_validcode);
		etPhoneOrEmail = (TextView) findViewById(R.id.et_phoneOrEmail);
	}

	@Override
	protected void initListener() {
		btnGetValidcode.setOnClickListener(new GetValidCodeClickListener(this));
		btnSubmit.setOnClickListener(new ForgetPasswordResetClickListener(this));
	}

	/**
	 * 获取验证码
	 * */
	final void getValidCode() {
		ArrayList<Parameter> listName = new ArrayList<Parameter>();
		// The value goes out under the "phone" key whether it is an email or a phone number.
		listName.add(new Parameter("phone", phoneOrEmail));
		listName.add(new Parameter("set", 1));
		listName.add(new Parameter("invoke", "user.getcode"));
		CommonHttpRequest mCommonHttpRequest = new CommonHttpRequest(mContext,
				listName, true);
		mCommonHttpRequest
				.setOnRequestResultObjectListener(new ValidCodeResponseListener(
						this));
		mCommonHttpRequest.request("http://v125.api.example/apic?");
	}

	/** 重置密码 */
	final void resetPassword() {
		ArrayList<Parameter> listName = new ArrayList<Parameter>();
		// Also sent under "phone", paired with the code the user typed; this request carries no
		// new password.
		listName.add(new Parameter("phone", phoneOrEmail));
		listName.add(new Parameter("code", validcode));
		listName.add(new Parameter("invoke", "user.pwconfirm"));

		CommonHttpRequest mCommonHttpRequest = new CommonHttpRequest(mContext,
				listName, true);
		mCommonHttpRequest
				.setOnRequestResultObjectListener(new ResetPasswordResponseListener(
						this));
		mCommonHttpRequest.request(
				"http://v125.api.example/apic?",
				1);
	}

	/** 验证手机或邮箱 */
	final boolean validPhoneOrEmail() {
		boolean result = false;
		// Trims before checking, so input of only spaces counts as empty and shows the
		// required-field error.
		phoneOrEmail = etPhoneOrEmail.getText().toString().trim();
		if (TextUtils.isEmpty(phoneOrEmail)) {
			etPhoneOrEmail.setError(getString(R.string.error_field_required));
			etPhoneOrEmail.requestFocus();
		} else if (!ValidateUtils.isEmail(phoneOrEmail)
				&& !ValidateUtils.isPhone(phoneOrEmail)) {
			etPhoneOrEmail
					.setError(getString(R.string.error_invalid_phone_or_email));
			etPhoneOrEmail.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	final boolean validate() {
		boolean result = false;
		// The code field is read only after the contact value passes, so a failed check leaves
		// validcode unchanged.
		if (validPhoneOrEmail()) {
			validcode = etValidcode.getText().toString().trim();
			if (TextUtils.isEmpty(validcode)) {
				etValidcode
						.setError(getString(R.string.error_field_validcode_required));
				etValidcode.requestFocus();
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 开启计时器
	 */
	final void setCountDownTime(long time) {

		// The button is disabled first, then the timer field is replaced by a new timer built from
		// time and 1000.
		btnGetValidcode.setEnabled(false);
		timer = new ValidCodeCountDownTimer(this, time,
				1000);
		timer.start();
	}
}
