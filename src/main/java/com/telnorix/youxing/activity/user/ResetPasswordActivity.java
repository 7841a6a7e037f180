/*
 * Lets the user set a new password, given a phone-or-email value and a code passed in through
 * launch. initData reads those two extras, and validate checks the new password and its
 * confirmation. resetPassword then sends all three to user.uppd. The submit button's listener is
 * constructed with this activity.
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

import java.util.ArrayList;

public class ResetPasswordActivity extends BaseDefaultBarActivity {
	private Button btnSubmit;

	private EditText etPassword;
	private EditText etConfirmPassword;

	/**
	 * Written only by validate and read by resetPassword, so validate must pass before
	 * resetPassword runs.
	 */
	private String passowrd;
	private String confirmPassword;

	private String phoneOrEmail;
	private String validcode;

	public static void launch(Context context,String phoneOrEmail,String validcode) {
		Intent intent = new Intent(context,
				ResetPasswordActivity.class);
		// The extra keys must match the ones initData reads, or phoneOrEmail and validcode stay
		// null when sent.
		intent.putExtra("phoneOrEmail", phoneOrEmail);
		intent.putExtra("validcode", validcode);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_reset_password);
	}

	@Override
	protected void initData() {
		phoneOrEmail=getIntent().getStringExtra("phoneOrEmail");
		validcode=getIntent().getStringExtra("validcode");
	}

	@Override
	protected void initListener() {
		btnSubmit.setOnClickListener(new ResetPasswordClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(getString(R.string.title_activity_reset_password));
		initBack();
		btnSubmit = (Button) findViewById(R.id.btn_submit);

		etPassword = (EditText) findViewById(R.id.et_password);
		etConfirmPassword = (EditText) findViewById(R.id.et_comfirm_password);
	}

	/**
	 * The new password must be non-empty, then 6 to 16 characters after trimming: "" gets the
	 * empty error and "abc" the length error. The confirmation must equal it exactly after
	 * trimming, so " secret1" matches "secret1" but "Secret1" does not.
	 */
	final boolean validate() {
		passowrd = etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(passowrd)) {
			etPassword.setError(getString(R.string.tips_password_can_null));
			etPassword.requestFocus();
			return false;
		} else if (passowrd.length() < 6 || passowrd.length() > 16) {
			etPassword.setError(getString(R.string.tips_password_error));
			etPassword.requestFocus();
			return false;
		}

		confirmPassword = etConfirmPassword.getText().toString().trim();
		if (TextUtils.isEmpty(confirmPassword)) {
			etConfirmPassword
					.setError(getString(R.string.tips_confirm_password_can_null));
			etConfirmPassword.requestFocus();
			return false;
		} else if (!passowrd.equals(confirmPassword)) {
			etConfirmPassword
					.setError(getString(R.string.tips_confirm_password_error));
			etConfirmPassword.requestFocus();
			return false;
		}

		return true;
	}

	final void resetPassword(){
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		// phoneOrEmail is sent under the phone key whichever kind of value it holds.
		params.add(new Parameter("phone", phoneOrEmail));
		params.add(new Parameter("code", validcode));
		params.add(new Parameter("password", passowrd));
		params.add(new Parameter("invoke", "user.uppd"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params,
				true);
		request.setOnRequestResultObjectListener(new ResetPasswordResultListener(this));
		request.request("http://api.example/apic?", 1);
	}

}
