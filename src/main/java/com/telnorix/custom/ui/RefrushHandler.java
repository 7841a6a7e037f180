package com.telnorix.custom.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新事件处理
 */
class RefrushHandler extends Handler {

	final static int SCROLL_DOWN = 0;

	final static int SCROLL_UP = 1;


	final RefrushListView listView;

	RefrushHandler(RefrushListView refrushListView) {
		this.listView = refrushListView;
	}

	/**
	 * Each message sets the header height to arg1, then reposts with arg1 moved halfway toward the
	 * target. Once arg1 drops below the target it sets the target height itself and stops.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int hei = 0;
		switch (msg.what)
		{
		case SCROLL_DOWN:
			hei = listView.refreshHeight;
			break;
		case SCROLL_UP:

			hei = 0;
			break;
		}

		if (msg.arg1 >= hei) {

			RefrushListView.setHeaderHeight(listView, msg.arg1);

			
			// With target 100 starting from 200: 150, 125, 113, 107, 104, 102, 101, then 91 ends
			// it at 100.
			int dis = (msg.arg1 - hei)/2;

			// When half the gap rounds to 0, it steps 10 instead so the loop still ends.
			if(dis==0)// 因为这里有舍去
			{
				listView.handler.sendMessage(listView.handler
						.obtainMessage(msg.what,msg.arg1-10, 0));
			}
			else
			{
				listView.handler.sendMessage(listView.handler
						.obtainMessage(msg.what, msg.arg1 - dis, 0));
			}
		}
		else
		{
			RefrushListView.setHeaderHeight(listView, hei);
		}
	}
}
