/*
 * Screen with a text box for submitting feedback text. The send button runs postData, which starts
 * AttitudePostCallback with 20, the current user id and the box's text. The back button has its
 * own close listener. The pause and resume callbacks report the page to the Umeng analytics agent.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;

public class e_attitude_activity extends BaseActivity {

	private Button btnSend;

	/**
	 * Package-visible so the listeners and callback built with this activity can read the entered
	 * text.
	 */
	EditText editAttitude;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_attitude_activity);

		Button back_btn = (Button) findViewById(R.id.back_btn);

		back_btn.setOnClickListener(new AttitudeCloseListener(this));

		editAttitude = (EditText) findViewById(R.id.editAttitude);
		btnSend = (Button) findViewById(R.id.btnSend);
		View.OnClickListener sendListener = new AttitudeSubmitListener(this);
		btnSend.setOnClickListener(sendListener);
	}

	/**
	 * Reads the box at call time, so an empty box is sent as an empty string.
	 */
	final void postData() {
		new AttitudePostCallback(this, this).execute(20, MyApplication.USER_ID,
				editAttitude.getText().toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call below, so each pause and resume of this screen is
		// reported.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
