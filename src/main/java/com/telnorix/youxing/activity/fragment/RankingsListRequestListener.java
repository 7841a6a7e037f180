/*
 * Handles one page of the rankings grid: page 1 builds a new adapter, later pages append to it,
 * and page moves on after each non-null reply.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class RankingsListRequestListener implements OnRequestResultArrayListener {

	final MainRecommendFragment fragment;
	private final boolean fromRefresh;

	RankingsListRequestListener(MainRecommendFragment fragment, boolean fromRefresh) {
		this.fragment = fragment;
		this.fromRefresh = fromRefresh;
	}

	@Override
	public void requestFailure(String error) {
		if (fromRefresh) {
			fragment.rlvGridRankings.onRefreshComplete();
		}

		// With nothing loaded yet, the grid is hidden behind the reload button; a failure on a
		// later page keeps the rows already shown.
		if (fragment.page == 1) {
			fragment.btnReload.setVisibility(View.VISIBLE);
			fragment.rlvGridRankings.setVisibility(View.GONE);
		}

		ToastUtil.show(fragment.getActivity(), "加载数据失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray data) {

		if (fromRefresh) {
			fragment.rlvGridRankings.onRefreshComplete();
		}

		if (data != null) {
			if (fragment.page == 1) {
				fragment.initAdapter(data);
			} else {
				fragment.rankingsGridAdapter.appendData(data);
			}

			// A short page means there is no more; e.g. with limit 20, a reply of 12 items hides
			// the footer.
			if (data.length() < fragment.limit) {
				fragment.footView.setVisibility(View.GONE);
			}
			// page only advances here, so a failed request leaves it at the page that was asked
			// for.
			fragment.page++;
		}
	}

}
