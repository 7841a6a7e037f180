/*
 * Handles message 1 for the search result screen. If the result list still has a footer, it sets
 * hasmore to false and removes that footer, so any later message 1 does nothing.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

class SearchResultHandler extends Handler
{
	
	final a_chihuo_searchlistresult_activity activity;
	
	SearchResultHandler(a_chihuo_searchlistresult_activity a_chihuo_searchlistresult_activity)
	{
		super();
		this.activity = a_chihuo_searchlistresult_activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 1)
		{
			if (activity.search_resultlist.getFooterViewsCount() > 0)
			{
				activity.hasmore = false;
				activity.search_resultlist.removeFooterView(activity.footerView);
			}
		}
	}
	
}
