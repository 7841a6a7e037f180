/*
 * On pull-to-refresh, reloads the message list from page 1 with THREADTYPE 2, which MessageHandler
 * treats as a full replacement that also ends the refresh indicator.
 */
package com.telnorix.youxing.activity;

import com.telnorix.custom.ui.OnRefreshListener;
import com.telnorix.custom.ui.RefrushListView;

class MessageRefreshListener implements OnRefreshListener
{

	final d_message_activity activity;

	MessageRefreshListener(d_message_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefrushListView listView)
	{
		activity.current_page = 1;
		activity.THREADTYPE = 2;
		new MessageLoadThread(activity).start();
	}
}
