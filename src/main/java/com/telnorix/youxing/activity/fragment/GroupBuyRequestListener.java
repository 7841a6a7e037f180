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

	GroupBuyRequestListener(MainGroupBuyFragment fragment, boolean withBanner, boolean fromRefresh) {
		this.fragment = fragment;
		this.withBanner = withBanner;
		this.fromRefresh = fromRefresh;
	}

	@Override
	public void requestFailure(String error) {
		// The refresh indicator is stopped on failure too, so it never keeps spinning.
		ToastUtil.show(fragment.getActivity(), "抱歉，服务器错误，稍后再试！");

		if (fromRefresh) {
			fragment.pageScrollView.reset();
		}
	}

	@Override
	public void requestSuccess(JSONObject obj) {
		// The page is appended to the tab that is selected when the response arrives. A missing
		// "total" counts as 0.
		fragment.groupBuyPageInfoList.get(fragment.dataType).appendPage(obj.optJSONArray("tuan"));
		fragment.groupBuyPageInfoList.get(fragment.dataType).totalCount = obj.optInt("total", 0);

		// The load-next control is shown only while hasMore reports more items.
		if (fragment.groupBuyPageInfoList.get(fragment.dataType).hasMore()) {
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
