/*
 * Applies the result of favourite-list work to d_myfavorite_activity, with msg.what choosing the
 * case: 0 stores a loaded result, 1 reports a failed load, 2 drops one entry and 3 only shows a
 * toast. For a load, SHOWTYPE picks which data type activity.object is cast to, and MODEL picks
 * how currentObjects changes. MODEL 0 builds a fresh list and adapter, 1 appends a further page,
 * and 2 replaces the list after a pull-to-refresh. Every case first closes the progress dialog.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telnorix.youxing.data.UserFavoriteRanking_data;
import com.telnorix.youxing.data.UserFavoriteRestaurant_data;

class FavoriteHandler extends Handler
{

	final d_myfavorite_activity activity;

	FavoriteHandler(d_myfavorite_activity activity)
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

				if (activity.SHOWTYPE == 0)
				{
					activity.rank_Data = (UserFavoriteRanking_data) activity.object;
				}
				else if (activity.SHOWTYPE == 1)
				{
					activity.restaurant_Data = (UserFavoriteRestaurant_data) activity.object;
				}

				if (activity.MODEL == 0)
				{
					activity.currentObjects.clear();
					activity.currentObjects = activity.change2Object(activity.SHOWTYPE);

					activity.favouriteAdapter = activity.new FavouriteAdapter(activity, activity.favoriteList);

					activity.favoriteList.setAdapter(activity.favouriteAdapter);

					// A full page means more may exist: with page_count 10, ten items add the
					// load-more footer and seven leave it off.
					if (activity.currentObjects.size() >= activity.page_count)
					{
						activity.favoriteList.addFooterView(activity.footerView);
					}
				}
				else if (activity.MODEL == 1)
				{

					activity.loadmore.setText("\u66f4\u591a...");
					activity.loadmore.setVisibility(View.VISIBLE);
					activity.loading.setVisibility(View.GONE);
					activity.currentObjects.addAll(activity.change2Object(activity.SHOWTYPE));
					activity.favouriteAdapter.notifyDataSetChanged();
				}
				else if (activity.MODEL == 2)
				{
					activity.currentObjects.clear();
					// The footer is removed before the size test so a refresh never adds it a
					// second time.
					activity.favoriteList.removeFooterView(activity.footerView);
					activity.currentObjects = activity.change2Object(activity.SHOWTYPE);
					if (activity.currentObjects.size() >= activity.page_count)
					{
						activity.favoriteList.addFooterView(activity.footerView);
					}
					else
					{
						activity.favoriteList.removeFooterView(activity.footerView);
					}
					// A refresh can arrive before any first load has built the adapter.
					if (activity.favouriteAdapter == null)
					{
						activity.favouriteAdapter = activity.new FavouriteAdapter(activity, activity.favoriteList);
						activity.favoriteList.setAdapter(activity.favouriteAdapter);
					}
					else
					{
						activity.favouriteAdapter.notifyDataSetChanged();
					}
					// The refresh indicator is closed only after the adapter has been set or notified.
					activity.favoriteList.onRefreshComplete();
				}

				// Checked after every MODEL, so in MODEL 1 the toast appears only when the whole
				// list is empty, not just the new page.
				if (activity.currentObjects.size() <= 0)
				{
					activity.showToast("\u6682\u65e0\u6536\u85cf...");
				}

				break;
			case 1:
				activity.currentObjects.clear();
				if (activity.favouriteAdapter != null)
				{
					activity.favouriteAdapter.notifyDataSetChanged();
				}
				activity.showToast("\u6570\u636e\u52a0\u8f7d\u5931\u8d25...");
				// Only MODEL 2, the mode FavoriteRefreshListener sets, has a refresh indicator
				// open to close.
				if (activity.MODEL == 2)
				{
					activity.favoriteList.onRefreshComplete();
				}
				break;
			case 2:
				activity.showToast("\u6536\u85cf\u53d6\u6d88\u6210\u529f...");
				// currentPosition must still index currentObjects, and the adapter is told after
				// the removal.
				activity.currentObjects.remove(activity.currentPosition);
				activity.favouriteAdapter.notifyDataSetChanged();
				break;
			case 3:
				activity.showToast("\u53d6\u6d88\u6536\u85cf\u5931\u8d25...");
				break;
		}
	}
}
