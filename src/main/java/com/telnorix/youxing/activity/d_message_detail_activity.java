/*
 * Shows one MessageBean passed in the "messagedetial" extra: its title, its time formatted as
 * yyyy-MM-dd, and its content. The top-left button closes the screen.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.model.MessageBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

public class d_message_detail_activity extends BaseActivity {

	// top menu
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;

	private TextView messageDetailTitle;
	private TextView messageDetailTime;
	private TextView messageDetailContent;

	// data
	private MessageBean msg;

	/**
	 * Looks up the views here rather than in init, so they are bound only when there is a message
	 * to show.
	 */
	private void setData() {
		messageDetailTitle = (TextView) findViewById(R.id.d_message_detail_title);
		messageDetailTime = (TextView) findViewById(R.id.d_message_detail_time);
		messageDetailContent = (TextView) findViewById(R.id.d_message_detail_content);

		messageDetailTitle.setText(msg.title);
		// msg.time goes through Long.valueOf before formatting, so it must hold a numeric value.
		messageDetailTime.setText(Utils.formatTimeToString(Long.valueOf(msg.time),
				"yyyy-MM-dd"));
		messageDetailContent.setText(msg.content);
	}

	public void init() {
		// top menu
		topmenumore = (ImageView) findViewById(R.id.topmenu4more);
		topmenuright = (ImageView) findViewById(R.id.topmenu4right);
		topmenutitle = (TextView) findViewById(R.id.topmenu4title);

		topmenumore.setImageResource(R.drawable.ub_menu_more);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("详情");
		topmenuright.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v == topmenumore) {// return
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.d_message_detail);

		// Calls getExtras() without a null check, so this screen must be started with extras.
		msg = (MessageBean) getIntent().getExtras().getSerializable(
				"messagedetial");
		init();
		// Even though the message already arrived with the intent, nothing is shown without a
		// network connection; a missing message shows a load-failure toast instead.
		if (!SystemUtil.isNetWork(this)) {
			showToast("网络断开，请重新连接网络...");
		} else {
			if (msg != null) {
				setData();
			} else {
				showToast("加载数据失败...");
			}
		}
	}
}
