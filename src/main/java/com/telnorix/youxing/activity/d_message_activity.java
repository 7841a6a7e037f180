/*
 * Shows a paged list of messages in a RefrushListView. onCreate loads the first page on a
 * MessageLoadThread, the footer's load-more button advances current_page and loads the next page,
 * and pull-to-refresh goes through MessageRefreshListener. THREADTYPE tells the thread which
 * request to make, and results come back on D_Message_Handler. setDatas appends each received page
 * to publishMessages and removes the footer once a page comes back short.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.adapter.RecordAdapter;
import com.telnorix.custom.ui.RefrushListView;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.data.MessageList_data;
import com.telnorix.youxing.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class d_message_activity extends BaseActivity {

	// top menu
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;

	RefrushListView messageList;
	private Button loadmore;
	private RelativeLayout loading;

	RecordAdapter msgAdapter;
	MessageList_data msgList_data;

	View footerView;

	/**
	 * Set from the "frompush" extra; when true, leaving this screen opens MainActivity first.
	 */
	private boolean frompush = false;

	private final int LOADMESSAGEDATATHREAD = 0;
	private final int LOADMOREMESSAGESTHREAD = 1;
	private final int REFRUSHMESSAGETHREAD = 2;

	private final int LOADMESSAGEDATARESULT = 0;
	private final int LOADMOREMESSAGERESULT = 1;
	private final int REFRUSHMESSAGERESULT = 2;
	private final int MESSAGEERROR = 3;

	/**
	 * Pages start at 1, and page_count is the page size used to detect the last page.
	 */
	int current_page = 1;
	int page_count = 10;

	Handler D_Message_Handler = new MessageHandler(this);

	// get nowrequest data
	final void setDatas() {
		loadmore.setText("更多...");
		loadmore.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);

		publishMessages.addAll(msgList_data.data);
		if (msgList_data.data.size() < page_count) {
			messageList.removeFooterView(footerView);
		}
	}

	// data
	List publishMessages;

	public void init() {
		// top menu
		topmenumore = (ImageView) findViewById(R.id.topmenu4more);
		topmenuright = (ImageView) findViewById(R.id.topmenu4right);
		topmenutitle = (TextView) findViewById(R.id.topmenu4title);

		messageList = (RefrushListView) findViewById(R.id.d_message_list);

		topmenumore.setImageResource(R.drawable.ub_menu_more);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("最新消息");
		topmenuright.setVisibility(View.INVISIBLE);

		messageList.setOnItemClickListener(new MessageItemClickListener(this));

		// The footer holds both the load-more button and a progress view; loading a page swaps
		// their visibility and setDatas swaps it back.
		footerView = getLayoutInflater().inflate(
				R.layout.refrushablelistview_load_more, null);
		footerView.setBackgroundColor(Color.argb(120, 10, 0, 0));
		loadmore = (Button) footerView.findViewById(R.id.refrushable_loadmore);
		loading = (RelativeLayout) footerView
				.findViewById(R.id.refrushlistview_loadmore_progress);
		loadmore.setOnClickListener(this);
		messageList.setOnRefreshListener(new MessageRefreshListener(this));
	}

	@Override
	public void onBackPressed() {
		// Sends back presses through the same path as the top-left button, so the push case also
		// returns to MainActivity.
		topmenumore.performClick();
	}

	@Override
	public void onClick(View v) {
		if (v == topmenumore) {// return
			if (frompush) {
				MainActivity.launch(mContext);
				finish();
			} else {
				finish();
			}
		} else if (v == loadmore) {
			// The page number is advanced before the thread starts.
			current_page += 1;

			loadmore.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			THREADTYPE = LOADMOREMESSAGESTHREAD;
			new MessageLoadThread(this).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getIntent().getExtras()!=null){
			frompush = getIntent().getExtras().getBoolean("frompush",false);
		}
		setContentView(R.layout.d_message);

		publishMessages = new ArrayList();
		init();

		// Without a network connection nothing is requested and the list stays empty.
		if (!SystemUtil.isNetWork(this)) {
			showToast("网络断开，请重新连接网络...");
		} else {
			showProgressDialog();
			THREADTYPE = LOADMESSAGEDATATHREAD;
			new MessageLoadThread(this).start();
		}
	}
}
