/*
 * Applies message-list loads from MessageLoadThread to d_message_activity. what 0 is a first load
 * that builds the RecordAdapter, 1 appends a further page, 2 replaces the list after a refresh,
 * and 3 reports a failed load. Every case first closes the progress dialog.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

import com.telnorix.adapter.RecordAdapter;

class MessageHandler extends Handler
{

	final d_message_activity activity;

	MessageHandler(d_message_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.stopProgressDialog();
		switch (msg.what)
		{
			case 0:
				// The footer is added when a full page of page_count entries arrived.
				if (activity.msgList_data.data.size() >= activity.page_count)
				{
					activity.messageList.addFooterView(activity.footerView);
				}
				activity.setDatas();
				activity.msgAdapter = new RecordAdapter(activity, activity.publishMessages);

				activity.messageList.setAdapter(activity.msgAdapter);

				break;

			case 1:
				activity.setDatas();
				// Relies on the adapter that case 0 built.
				activity.msgAdapter.notifyDataSetChanged();
				break;

			case 2:

				activity.messageList.onRefreshComplete();
				activity.publishMessages.clear();
				// publishMessages is emptied before setDatas runs, and the footer is removed
				// before the full-page test so a refresh never adds it twice.
				activity.messageList.removeFooterView(activity.footerView);
				if (activity.msgList_data.data.size() >= activity.page_count)
				{
					activity.messageList.addFooterView(activity.footerView);
				}
				activity.setDatas();
				activity.msgAdapter.notifyDataSetChanged();

				break;
			case 3:
				activity.messageList.onRefreshComplete();
				activity.showToast("\u52a0\u8f7d\u6570\u636e\u5931\u8d25...");
				break;
		}
	}
}
