package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.util.SystemUtil;

import java.io.Serializable;

class MessageItemClickListener implements AdapterView.OnItemClickListener
{

	final d_message_activity activity;

	MessageItemClickListener(d_message_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		boolean isWifi = SystemUtil.isNetWork(activity);

		// Opening details needs a connection; offline taps only show a toast.
		if (!isWifi)
		{
			activity.showToast("\u7f51\u7edc\u65ad\u5f00\uff0c\u8bf7\u91cd\u65b0\u8fde\u63a5\u7f51\u7edc...");
		}
		else
		{
			Bundle extras = new Bundle();
			// position is used directly as the index into msgList_data.data.
			extras.putSerializable("messagedetial", (Serializable) activity.msgList_data.data.get(position));
			JumpActivity.jumpActivity(activity, 402, extras);
		}

	}
}
