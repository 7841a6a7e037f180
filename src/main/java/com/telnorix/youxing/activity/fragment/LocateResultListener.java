/*
 * Finishes a location request started by LocateClickListener and reaches the fragment through that
 * listener. The button is re-enabled on every result. A null location only shows a failure text
 * and leaves the prompt visible; any other location is stored on the fragment, hides the prompt
 * and loads the group-buy list.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.tools.LocationManager;

class LocateResultListener implements LocationManager.LocationResultListener {

	LocateResultListener(LocateClickListener c) {
		this.clickListener = c;
	}

	final LocateClickListener clickListener;

	@Override
	public void locationResult(LocationManager.Location location) {
		this.clickListener.groupBuyFragment.btnLocate.setEnabled(true);
		if (location == null) {
			this.clickListener.groupBuyFragment.tvLocate.setText("获取位置信息失败！");
			return;
		}
		this.clickListener.groupBuyFragment.locateLayout.setVisibility(View.GONE);
		this.clickListener.groupBuyFragment.location = location;
		this.clickListener.groupBuyFragment.getGrouponList(false, false);
	}
}
