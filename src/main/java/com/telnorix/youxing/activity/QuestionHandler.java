/*
 * Message handler for the question screen. Message 1 triggers getData(); any other what value is
 * ignored.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

class QuestionHandler extends Handler{

	final e_question_activity activity;
	QuestionHandler(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch(msg.what)
		{
		case 1:
			this.activity.getData();
			break;
		}
	}
}
