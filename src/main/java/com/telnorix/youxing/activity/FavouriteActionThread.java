/*
 * Background worker for the favourites screen: THREADTYPE 0 loads a page of favourite rankings or
 * restaurants, THREADTYPE 1 cancels one, and SHOWTYPE picks which kind. Results go into the
 * activity's fields and the outcome is posted to D_Favorite_Handler as a code: 0 or 1 for load
 * success or failure, 2 or 3 for cancel success or failure. Callers set THREADTYPE, SHOWTYPE and,
 * for a cancel, currentPosition before calling start().
 */
package com.telnorix.youxing.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.telnorix.model.HistoryBean;
import com.telnorix.model.RecordBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.data.FavoritesDestroy_data;
import com.telnorix.youxing.data.UserFavoriteRanking_data;
import com.telnorix.youxing.data.UserFavoriteRestaurant_data;

/**
 *线程:这里实现对收藏数据的操作
					0:获取用户收藏的排行或餐厅列表
					1:取消对排行或餐馆的收藏(根据showType判断，0:排行，1:餐馆)
 */
class FavouriteActionThread extends Thread {

	final d_myfavorite_activity activity;

	FavouriteActionThread(d_myfavorite_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The message is obtained first and sent once at the end, after the switch has set its
		// code.
		Message message = activity.D_Favorite_Handler.obtainMessage();
		switch (activity.THREADTYPE) {
		case 0:
			//获取用户收藏的排行或餐厅列表
			if (activity.SHOWTYPE == 0) {
				// 我收藏的排行列表
				activity.object = UserFavoriteRanking_data
						.getUserFavoriteRankingResult(MyApplication.USER_ID,
								activity.current_page, activity.page_count);
			} else if (activity.SHOWTYPE == 1) {
				// 我收藏的餐厅列表
				activity.object = UserFavoriteRestaurant_data
						.getUserFavoriteRestaurantResult(MyApplication.USER_ID,
								activity.current_page, activity.page_count);
			}

			// A null result from the fetch is reported as code 1.
			if (activity.object != null) {
				message.what = 0;
			} else {
				message.what = 1;
			}
			break;
		case 1:
			//取消对排行或餐馆的收藏(根据showType判断，0:排行，1:餐馆)
			FavoritesDestroy_data data = null;
			if (activity.SHOWTYPE == 0) {
				// The item is looked up by currentPosition and cast to the bean type matching
				// SHOWTYPE: HistoryBean for rankings, RecordBean for restaurants.
				HistoryBean historyBean = (HistoryBean) activity.currentObjects
						.get(activity.currentPosition);
				// 取消收藏排行列表
				data = FavoritesDestroy_data.getFavoritesDestroyResult(0,
						MyApplication.USER_ID, historyBean.id, 0);
			} else if (activity.SHOWTYPE == 1) {
				RecordBean recordBean = (RecordBean) activity.currentObjects
						.get(activity.currentPosition);
				// 取消收藏餐馆列表
				data = FavoritesDestroy_data.getFavoritesDestroyResult(0,
						MyApplication.USER_ID, 0, recordBean.id);
			}

			if (data != null) {
				// 取消排行收藏
				if (activity.SHOWTYPE == 0) {
					Intent intent = new Intent();
					// After a ranking favourite is removed, a local broadcast carries the returned
					// ranking_id as "rankingsId" so receivers registered for this action can
					// update.
					intent.setAction("com.telnorix.youxing.ranking.cancellove");
					intent.putExtra("rankingsId", data.ranking_id);
					LocalBroadcastManager.getInstance(activity.mContext)
							.sendBroadcast(intent);
				}
				message.what = 2;
			} else {
				message.what = 3;
			}
			break;
		default:
			break;

		}

		activity.D_Favorite_Handler.sendMessage(message);
	}

}
