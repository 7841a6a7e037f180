/*
 * Changes the logged-in user's password. validate checks the old, new and confirmation fields, and
 * updatePassword sends the old and new values with MyApplication.USER_ID to user.editpw. The
 * submit button's listener is constructed with this activity. initData has nothing to load because
 * all input is typed on this screen.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

public class UpdatePasswordActivity extends BaseDefaultBarActivity {
	private Button btnSubmit;

	private EditText etOldPassword;
	private EditText etPassword;
	private EditText etConfirmPassword;

	/**
	 * Filled only by validate and read by updatePassword.
	 */
	private String oldPassoword;
	private String password;
	private String confirmPassword;

	public static void launch(Context context) {
		Intent intent = new Intent(context, UpdatePasswordActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_update_password);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		btnSubmit.setOnClickListener(new UpdatePasswordClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(getString(R.string.title_activity_update_password));
		initBack();
		btnSubmit = (Button) findViewById(R.id.btn_submit);

		etOldPassword = (EditText) findViewById(R.id.et_old_password);
		etPassword = (EditText) findViewById(R.id.et_password);
		etConfirmPassword = (EditText) findViewById(R.id.et_comfirm_password);
	}

	/**
	 * The old password only needs to be non-empty and has no length rule. The new password must be
	 * 6 to 16 trimmed characters, and the confirmation must equal it exactly. Checks stop at the
	 * first failing field, which gets the error and focus.
	 */
	final boolean validate() {
		oldPassoword = etOldPassword.getText().toString().trim();
		if (TextUtils.isEmpty(oldPassoword)) {
			etOldPassword.setError(getString(R.string.tips_old_password_cannot_null));
			etOldPassword.requestFocus();
			return false;
		}
		
		password = etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			etPassword.setError(getString(R.string.tips_password_can_null));
			etPassword.requestFocus();
			return false;
		} else if (password.length() < 6 || password.length() > 16) {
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
		} else if (!password.equals(confirmPassword)) {
			etConfirmPassword
					.setError(getString(R.string.tips_confirm_password_error));
			etConfirmPassword.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 修改密码
	 */
	final void updatePassword(){
		// Uses the values validate stored, so validate must return true first. The confirmation is
		// not sent, only the old and new values, and the user id is whatever MyApplication.USER_ID
		// holds at call time.
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		params.add(new Parameter("password_old", oldPassoword));
		params.add(new Parameter("password_new", password));
		params.add(new Parameter("invoke", "user.editpw"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params,
				true);
		request.setOnRequestResultObjectListener(new UpdatePasswordResultListener(this));
		request.request("http://api.example/apic?", 1);
	}
}
