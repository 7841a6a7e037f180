/*
 * Drives loading of the research screen on message 2. Data that is already loaded is rendered
 * again without a new fetch, a set USER_ID triggers getData(), and otherwise JumpActivity gets
 * code 404.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telnorix.youxing.MyApplication;

class ResearchHandler extends Handler{

	final e_research_activity activity;
	ResearchHandler(e_research_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch(msg.what)
		{
		case 2:
			if(this.activity.ad != null)
			{
				// Rendering again without a new fetch also means the "other" option is not added a
				// second time.
				this.activity.setData();
				
			}else
			{
				if(MyApplication.USER_ID != 0)
				{
					this.activity.getData();
				}else
				{
					// 跳转到登录界面
					Bundle localBundle = new Bundle();
					// The keys from=research and type=new are passed along with the jump.
					localBundle.putString("from", "research");
					localBundle.putString("type", "new");
					JumpActivity.jumpActivity(this.activity.mContext, 404, localBundle);
				}
			}
			break;
		}
	}
}
