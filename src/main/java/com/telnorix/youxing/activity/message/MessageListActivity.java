/*
 * Shows system messages page by page in a pull-to-refresh list. getMessageList requests the page
 * given by pageIndex and pageSize. MessageListRequestListener saves totalRecord and either creates
 * the adapter or appends to it. MessageListRefreshListener resets or advances pageIndex before
 * calling getMessageList again, and tapping a row opens that message's detail screen.
 */
package com.telnorix.youxing.activity.message;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.adapter.MessageListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

public class MessageListActivity extends BaseDefaultBarActivity {

	PullToRefreshListView prlMessageList;
	ListView lvMessageList;

	/**
	 * Page number starting at 1, sent as "page" and reset to 1 on pull-down.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/**
	 * Total count reported by the server; the pull-up check compares pageIndex times pageSize
	 * against it to decide whether another page exists.
	 */
	int totalRecord = 0;

	/**
	 * Null means the next reply starts a fresh list instead of appending.
	 */
	MessageListAdapter messageListAdapter;

	final void getMessageList() {

		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("page", pageIndex));
		params.add(new Parameter("limit", pageSize));
		params.add(new Parameter("invoke", "systems.message_list"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params,
				true);
		request.setOnRequestResultArrayListener1(new MessageListRequestListener(
				this));
		request.request();
	}

	public static void launch(Context context) {
		context.startActivity(new Intent(context, MessageListActivity.class));
	}

	@Override
	protected void initData() {
		getMessageList();
	}

	@Override
	protected void initListener() {
		prlMessageList.setOnRefreshListener(new MessageListRefreshListener(this));
		lvMessageList.setOnItemClickListener(new MessageItemClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		setTitle(R.string.label_message_list_title);
		prlMessageList = (PullToRefreshListView) findViewById(R.id.prl_message_list);
		lvMessageList = (ListView) prlMessageList.getRefreshableView();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_message_list);
	}

}
