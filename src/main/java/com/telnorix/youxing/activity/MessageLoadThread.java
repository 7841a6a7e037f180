/*
 * Fetches one page of messages off the UI thread and reports to D_Message_Handler. THREADTYPE 0, 1
 * or 2 maps to the same what code, and a null result maps to 3.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.data.MessageList_data;

class MessageLoadThread extends Thread
{

	final d_message_activity activity;

	MessageLoadThread(d_message_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{

		Message message = activity.D_Message_Handler.obtainMessage();

		// msgList_data is shared with the handler, which reads it once the message arrives.
		activity.msgList_data = MessageList_data.getMessageListResult(activity.current_page, activity.page_count);

		if (activity.msgList_data != null)
		{
			// A THREADTYPE outside 0 to 2 leaves what at 0, the value an obtained message starts
			// with.
			switch (activity.THREADTYPE)
			{
				case 0:

					message.what = 0;
					break;
				case 1:
					message.what = 1;
					break;

				case 2:
					message.what = 2;
					break;
			}
		}
		else
		{
			// 加载失败
			message.what = 3;
		}

		activity.D_Message_Handler.sendMessage(message);
	}
}
