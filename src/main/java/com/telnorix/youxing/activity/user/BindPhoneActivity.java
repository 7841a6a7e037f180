/*
 * Binds a phone number to the signed-in account in two steps: the user asks for a verification
 * code, then submits the number with that code. validPhone and validate copy the input fields into
 * the phone and validcode fields, and getValidCode and bindPhone send those fields. A check must
 * therefore run before each request, or stale or null values go out. The listener classes attached
 * in initListener each receive this activity. setCountDownTime keeps the code button disabled
 * while a timer runs, and onDestroy cancels that timer.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseDefaultBarActivity {

	private TextView etPhone;
	private TextView etValidcode;
	Button btnGetValidcode;
	private TextView validCodeTip;
	Button btnSubmit;

	String phone;
	String validcode;

	/**
	 * Only one timer is tracked; onDestroy cancels it so it does not keep running after the screen
	 * is gone.
	 */
	private BindPhoneCountDownTimer timer;

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, BindPhoneActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_bind_phone);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(getString(R.string.other_account_bind_church));
		initBack();
		validCodeTip = (TextView) findViewById(R.id.validcode_tip);
		btnGetValidcode = (Button) findViewById(R.id.btn_get_validcode);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		etValidcode = (TextView) findViewById(R.id.et_validcode);
		etPhone = (TextView) findViewById(R.id.et_phone);
	}

	@Override
	protected void initListener() {
		btnGetValidcode.setOnClickListener(new BindPhoneClickListener(this));
		etPhone.addTextChangedListener(new PhoneTextWatcher(this));
		etValidcode.addTextChangedListener(new ValidCodeTextWatcher(this));
		btnSubmit.setOnClickListener(new BindPhoneSubmitClickListener(this));
	}

	/**
	 * 获取验证码
	 * */
	final void getValidCode() {
		ArrayList<Parameter> listName = new ArrayList<Parameter>();
		listName.add(new Parameter("phone", phone));
		listName.add(new Parameter("type", 1));
		listName.add(new Parameter("invoke", "user.reg_getcode"));
		CommonHttpRequest mCommonHttpRequest = new CommonHttpRequest(mContext,
				listName, true);
		mCommonHttpRequest
				.setOnRequestResultObjectListener(new BindPhoneValidCodeListener(
						this));
		mCommonHttpRequest
				.request("http://v125.api.example/apic?");
	}

	/** 绑定手机号 */
	final void bindPhone() {
		ArrayList<Parameter> listName = new ArrayList<Parameter>();
		// The account id comes from the application-wide MyApplication.USER_ID, not from anything
		// on this screen.
		listName.add(new Parameter("user_id", MyApplication.USER_ID));
		listName.add(new Parameter("code", validcode));
		listName.add(new Parameter("phone", phone));
		listName.add(new Parameter("invoke", "user.phone_binding"));

		CommonHttpRequest mCommonHttpRequest = new CommonHttpRequest(mContext,
				listName, true);
		mCommonHttpRequest
				.setOnRequestResultObjectListener(new BindPhoneResultListener(
						this));
		mCommonHttpRequest
				.request("http://v125.api.example/apic?",
						1);
	}

	/** 验证手机或邮箱 */
	final boolean validPhone() {
		boolean result = false;
		// Stores the trimmed text in phone as a side effect, and getValidCode and bindPhone send
		// that value; input of only spaces counts as empty.
		phone = etPhone.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			etPhone.setError(getString(R.string.error_field_required));
			etPhone.requestFocus();
		} else if (!ValidateUtils.isEmail(phone)
				&& !ValidateUtils.isPhone(phone)) {
			etPhone.setError(getString(R.string.error_invalid_phone_or_email));
			etPhone.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	final boolean validate() {
		boolean result = false;
		// validPhone runs first and refreshes phone; the code field is read only once the number
		// passes, so a bad number leaves validcode unchanged.
		if (validPhone()) {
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

		// The button is disabled before the timer starts, and the timer field is replaced by the
		// new one built from time and 1000.
		btnGetValidcode.setEnabled(false);
		timer = new BindPhoneCountDownTimer(this, time,
				1000);
		timer.start();
	}
}
