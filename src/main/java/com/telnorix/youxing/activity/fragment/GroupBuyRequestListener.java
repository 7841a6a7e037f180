package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * Handles one page of the groupon list for the tab selected by dataType.
 */
class GroupBuyRequestListener implements OnRequestResultObjectListener {

	final MainGroupBuyFragment fragment;
	private final boolean fromRefresh;
	private final boolean withBanner;
	// The paging of the tab that asked, which keeps its answer when another tab is chosen meanwhile.
	private final GroupBuyPageInfo pageInfo;

	GroupBuyRequestListener(MainGroupBuyFragment fragment, boolean withBanner, boolean fromRefresh) {
		this.fragment = fragment;
		this.withBanner = withBanner;
		this.fromRefresh = fromRefresh;
		this.pageInfo = fragment.groupBuyPageInfoList.get(fragment.dataType);
	}

	@Override
	public void requestFailure(String error) {
		// The refresh indicator is stopped on failure too, so it never keeps spinning.
		ToastUtil.show(fragment.getActivity(), "抱歉，服务器错误，稍后再试！");
		// A failed next page takes back the page number that LoadNextPageClickListener advanced.
		if (pageInfo.pageNo > 1) {
			pageInfo.pageNo--;
		}

		if (fromRefresh) {
			fragment.pageScrollView.reset();
		}
	}

	@Override
	public void requestSuccess(JSONObject obj) {
		// The page is appended to the tab that asked for it. A missing "total" counts as 0.
		pageInfo.appendPage(obj.optJSONArray("tuan"));
		pageInfo.totalCount = obj.optInt("total", 0);

		// The load-next control is shown only while the tab shown reports more items.
		if (pageInfo.isShown() && pageInfo.hasMore()) {
			fragment.tvLoadNextPage.setVisibility(View.VISIBLE);
		}

		// Only requests that asked for the banner render it.
		if (withBanner) {
			fragment.bannerLayout.renderData(obj.optJSONArray("banner"));
		}

		// Only requests started by pull-to-refresh complete it.
		if (fromRefresh) {
			fragment.pageScrollView.reset();
		}
	}

}
