/*
 * Handles a grid cell's buttons: operate 1 builds the share image, title, text and link from the
 * item and opens the share dialog, operate 2 hands the cell to handleLove.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.adapter.RankingsGridAdapter.OnItemOperateClickListener;

import org.json.JSONObject;

class RankingsOperateClickListener implements OnItemOperateClickListener {

	final MainRecommendFragment fragment;

	RankingsOperateClickListener(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemOperateClick(final int operate, final int position, final int loveId, JSONObject item) {
		// 1: share, 2: love
		if (operate == 1) {
			JSONObject imageUrlObj = item.optJSONObject("images");
			String imageUrl = imageUrlObj.optString("medium");
			String rankingsTitle = item.optString("title", "");
			// The link ends in the item's id, e.g. id 42 gives .../share/rankings/42; a missing id
			// gives 0.
			String url = "http://v125.service.example/share/rankings/" + item.optInt("id", 0);
			String content = "好味上海，榜定生活！今日为您新鲜送上【" + item.optString("title", "") + "】，盘点城中美食信息，快来看看吧！";
			fragment.showShareDialog(imageUrl, rankingsTitle, content, url);
		} else if (operate == 2) {
			fragment.handleLove(position, loveId, item);
		}
	}

}
