/*
 * Starts a pull-to-refresh of the favourite list: SHOWTYPE 2 reloads coupons through
 * getCouponList(true), and any other type restarts from page 1 in MODEL 2 on a
 * FavouriteActionThread.
 */
package com.telnorix.youxing.activity;

import com.telnorix.custom.ui.OnRefreshListener;
import com.telnorix.custom.ui.RefrushListView;

class FavoriteRefreshListener implements OnRefreshListener
{

	final d_myfavorite_activity activity;

	FavoriteRefreshListener(d_myfavorite_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefrushListView listView)
	{
		if (activity.SHOWTYPE == 2)
		{// 抵扣券
			activity.getCouponList(true);
		}
		else
		{
			// The three fields are set before start so the thread reads the new values.
			activity.current_page = 1;
			activity.THREADTYPE = 0;
			activity.MODEL = 2;
			new FavouriteActionThread(activity).start();
		}
	}

}
