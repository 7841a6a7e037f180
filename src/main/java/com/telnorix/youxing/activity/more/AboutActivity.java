/*
 * Shows the about screen: a back button that closes it, a label with the app version, and a
 * service button that hands off to another screen. Pauses and resumes are reported to the
 * analytics agent in matching pairs.
 */
package com.telnorix.youxing.activity.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.BaseActivity;
import com.telnorix.youxing.util.Utils;

public class AboutActivity extends BaseActivity {

	private TextView txt_version;
	private Button btnService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);

		((Button) findViewById(R.id.btn_back))
				.setOnClickListener(new FinishClickListener(this));

		txt_version = (TextView) this.findViewById(R.id.tv_version);
		String version = Utils.getVersion(this);
		// An empty or null version hides the label rather than showing the bare prefix. For
		// example, "2.1" is shown as 版本：V2.1.
		if (!TextUtils.isEmpty(version)) {
			txt_version.setText("版本：V" + version);
		} else {
			txt_version.setVisibility(View.GONE);
		}

		btnService = (Button) findViewById(R.id.btn_service);
		btnService.setOnClickListener(new JumpClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each onResume report is matched by this report when the screen leaves the foreground.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
