/*
 * Reply handler for one favorite toggle; it keeps the action, grid position and loveId so a
 * success can update that one cell.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RankingsLoveRequestListener implements OnRequestResultObjectListener {

	final MainRecommendFragment fragment;
	private final int action;
	private final int position;
	private final int loveId;

	RankingsLoveRequestListener(MainRecommendFragment fragment, int action, int position, int loveId) {
		this.fragment = fragment;
		this.action = action;
		this.position = position;
		this.loveId = loveId;
	}

	@Override
	public void requestFailure(String error) {
		ToastUtil.show(fragment.context, "收藏失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject obj) {

		if (action == 0) {
			ToastUtil.show(fragment.context, "添加收藏成功！");
		} else {
			ToastUtil.show(fragment.context, "取消收藏成功！");
		}
		
		// The new status is the opposite of the action: action 0 (add) gives 1, action 1 (cancel)
		// gives 0, and any other value also gives 1.
		int newStatus = action == 1 ? 0 : 1;
		fragment.rankingsGridAdapter.updateLoveStatus(position, loveId, newStatus);
	}

}
