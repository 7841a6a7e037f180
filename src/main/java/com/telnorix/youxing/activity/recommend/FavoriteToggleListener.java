/*
 * Handles the result of the rankings favorite request. On success it flips isFav, redraws the
 * favorite state and sends a local broadcast carrying the rankings id. On failure it only shows a
 * toast.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class FavoriteToggleListener implements OnRequestResultObjectListener {
	final RankingsDetailActivity activity;

	FavoriteToggleListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String arg0) {
		ToastUtil.show(activity.mContext, "收藏失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject arg0) {
		// The toast is chosen from the state before the flip: 0 means this request added the
		// favorite.
		if (activity.isFav == 0) {
			ToastUtil.show(activity.mContext, "添加收藏成功！");
		} else {
			ToastUtil.show(activity.mContext, "取消收藏成功！");
		}
		activity.isFav = activity.isFav == 1 ? 0 : 1;
		activity.initIsFav();
		Intent upIntent = new Intent();
		// After the flip, 0 means the favorite was removed, so the cancel action is sent, and 1
		// sends the add action.
		if (activity.isFav == 0) {
			upIntent.setAction("com.telnorix.youxing.ranking.cancellove");
		} else {
			upIntent.setAction("com.telnorix.youxing.ranking.addlove");
		}
		upIntent.putExtra("rankingsId", activity.rankingsId);
		LocalBroadcastManager.getInstance(activity.mContext).sendBroadcast(upIntent);
	}

}
