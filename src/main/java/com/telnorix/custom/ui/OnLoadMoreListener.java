/*
 * Callback interface with a single no-argument method, onLoadMore, for implementers to supply.
 */
package com.telnorix.custom.ui;

public interface OnLoadMoreListener {

	public void onLoadMore();
}
