/*
 * Registers a new user by phone number, verification code and password. The two button listeners
 * are constructed with this activity. validPhone records the phone that getValidCode sends to
 * user.reg_getcode. setCountDownTime disables the code button while a RegisterCountDownTimer runs.
 * validate records the phone, code and password that register sends to user.reg, and onDestroy
 * cancels any running timer.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ValidateUtils;

import java.util.ArrayList;

public class RegisterActivity extends BaseDefaultBarActivity {

	Button btnGetValidcode;
	private Button btnSubmit;

	private EditText etPhone;
	private EditText etValidcode;
	private EditText etPassword;

	private String phone;
	private String validcode;
	private String password;

	/**
	 * The running countdown; null before the first call to setCountDownTime and after onDestroy.
	 */
	private RegisterCountDownTimer timer;

	public static void launch(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_register);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onDestroy() {
		// The timer was given this activity, so it is stopped and dropped here rather than left
		// running past the activity.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void initListener() {
		btnGetValidcode.setOnClickListener(new RegisterGetCodeClickListener(
				this));
		btnSubmit.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(getString(R.string.title_activity_register));
		initBack();
		btnGetValidcode = (Button) findViewById(R.id.btn_get_validcode);
		btnSubmit = (Button) findViewById(R.id.btn_submit);

		etValidcode = (EditText) findViewById(R.id.et_validcode);
		etPhone = (EditText) findViewById(R.id.et_phone_email);
		etPassword = (EditText) findViewById(R.id.et_password);
	}

	/**
	 * 设置获取验证码按钮不可用
	 * 
	 * @param millisInFuture
	 *            当前剩余的时间(毫秒)
	 */
	final void setCountDownTime(long millisInFuture) {
		// 注册倒计时
		btnGetValidcode.setEnabled(false);
		// The button is disabled before the countdown starts, so it cannot be tapped again
		// meanwhile. millisInFuture and the 1000 interval are passed straight to
		// RegisterCountDownTimer.
		timer = new RegisterCountDownTimer(this,
				millisInFuture, 1000);
		timer.start();
	}

	/**
	 * Checks the fields in order and stops at the first failure, putting the error on that field
	 * and focusing it. Each value is trimmed and stored for register. The password must be 6 to 16
	 * characters after trimming, so "12345" fails and a 16-character one passes.
	 */
	final boolean validate() {
		if (!validPhone()) {
			return false;
		}

		validcode = etValidcode.getText().toString().trim();
		if (TextUtils.isEmpty(validcode)) {
			etValidcode.setError(getString(R.string.tips_input_validcode));
			etValidcode.requestFocus();
			return false;
		}

		password = etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(password) || password.length() < 6
				|| password.length() > 16) {
			etPassword.setError(getString(R.string.tips_password));
			etPassword.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 校验手机号
	 */
	final boolean validPhone() {
		// Stores the trimmed phone even when the check fails, so getValidCode and register send
		// whatever validPhone last read.
		phone = etPhone.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			etPhone.setError(getString(R.string.tips_phone_cannotnull));
			etPhone.requestFocus();
			return false;
		} else if (!ValidateUtils.isPhone(phone)) {
			etPhone.setError("手机号格式错误！");
			etPhone.requestFocus();
			return false;
		} else {
			return true;
		}
	}

	/***
	 * 注册
	 */
	final void register() {
		// Sends the fields validate stored, so validate must have returned true first. type is
		// fixed at 0 here and in getValidCode.
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("phone", phone));
		params.add(new Parameter("password", password));
		params.add(new Parameter("code", validcode));
		params.add(new Parameter("type", 0));
		params.add(new Parameter("invoke", "user.reg"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params,
				true);
		request.setOnRequestResultObjectListener(new RegisterResultListener(
				this));
		request.request("http://api.example/apic?", 1);
	}

	/**
	 * 获取验证码
	 */
	final void getValidCode() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("phone", phone));
		params.add(new Parameter("type", 0));
		params.add(new Parameter("invoke", "user.reg_getcode"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params,
				true);
		request.setOnRequestResultObjectListener(new RegisterValidCodeListener(
				this));
		request.request("http://api.example/apic?");
	}

}
