/*
 * Receives the base info for a ranking. On success the JSON object goes straight to
 * initRankingsBaseInfo. On failure a fixed server-error toast is shown and the failure message is
 * dropped.
 */
package com.telnorix.youxing.activity.recommend;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RankingsDetailObjectListener implements OnRequestResultObjectListener {
	final RankingsDetailActivity activity;

	RankingsDetailObjectListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String arg0) {
		ToastUtil.show(activity.mContext, "抱歉，服务器错误，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject arg0) {
		activity.initRankingsBaseInfo(arg0);
	}

}
