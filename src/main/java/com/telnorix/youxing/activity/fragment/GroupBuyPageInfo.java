package com.telnorix.youxing.activity.fragment;

import org.json.JSONArray;

/**
 * Group-buying per-page data .
 *
 */
class GroupBuyPageInfo {

	GroupBuyPageInfo(MainGroupBuyFragment g) {
		this.groupBuyFragment = g;
		// 默认情况下,第一页,分页大小为30
		pageNo = 1;
		pageSize = 30;
		totalCount = 0;
	}

	final MainGroupBuyFragment groupBuyFragment;

	int pageNo;
	int pageSize;
	int totalCount;
	boolean loaded;

	JSONArray loadedItems;

	/**
	 * Back to page one with no cached items; pageSize and totalCount are kept.
	 */
	public void reset() {
		this.pageNo = 1;
		this.loaded = false;
		this.loadedItems = null;
		this.groupBuyFragment.groupBuyListLayout.clear();
	}

	public void appendPage(JSONArray items) {
		this.loaded = true;

		if (this.loadedItems == null) {
			this.loadedItems = new JSONArray();
		}

		if (items != null) {
			for (int i = 0; i < items.length(); i++)
				this.loadedItems.put(items.optJSONObject(i));
		}

		// Only the new page is rendered, in append mode and only while its tab is shown, while
		// loadedItems keeps every page for later redraws.
		if (isShown()) {
			this.groupBuyFragment.groupBuyListLayout.renderData(items, true);
		}
	}

	/**
	 * Whether this is the paging of the tab shown now.
	 */
	boolean isShown() {
		return this == this.groupBuyFragment.groupBuyPageInfoList.get(this.groupBuyFragment.dataType);
	}

	/**
	 * 是否有更多的页面，即是否有下一页
	 */
	public boolean hasMore() {
		// Example: 60 loaded of 75 total means another page; before the first load there is none.
		return this.loadedItems != null
				&& this.loadedItems.length() < this.totalCount;
	}
}
