/*
 * Opens the detail screen for a tapped message through JumpActivity code 402, passing the message
 * under the key messagedetial, or shows a toast when SystemUtil.isNetWork reports no connection.
 */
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

		if (!isWifi)
		{
			activity.showToast("\u7f51\u7edc\u65ad\u5f00\uff0c\u8bf7\u91cd\u65b0\u8fde\u63a5\u7f51\u7edc...");
		}
		else
		{
			// The cast below needs each entry of publishMessages to implement Serializable, else
			// it throws ClassCastException.
			Bundle extras = new Bundle();
			// position indexes every message shown, which holds all pages loaded so far.
			extras.putSerializable("messagedetial", (Serializable) activity.publishMessages.get(position));
			JumpActivity.jumpActivity(activity, 402, extras);
		}

	}
}
