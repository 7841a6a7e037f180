/*
 * One-method callback interface that hands the RefrushListView being refreshed to its
 * implementers.
 */
package com.telnorix.custom.ui;

public interface OnRefreshListener {

	public void onRefresh(RefrushListView listView);
}
