/*
 * Receives ad callbacks for the home page ad view and reacts only to a close, which disables the
 * fragment's adsMogoView. Every other callback does nothing, and no custom platform adapter class
 * is returned.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;
import com.telnorix.youxing.controller.listener.YouxingListener;

class HomeAdListener implements YouxingListener {
	HomeAdListener(MainHomeFragment a) {
		this.homeFragment = a;
	}

	final MainHomeFragment homeFragment;

	@Override
	public void onRequestAd(String adName) {
	}

	@Override
	public void onReceiveAd(ViewGroup adView, String adName) {
	}

	@Override
	public void onRealClickAd() {
	}

	@Override
	public void onInitFinish() {
	}

	@Override
	public void onFailedReceiveAd() {
	}

	@Override
	public void onCloseMogoDialog() {
	}

	@Override
	public boolean onCloseAd() {
		this.homeFragment.adsMogoView.setADEnable(false);
		return true;
	}

	@Override
	public void onClickAd(String adName) {
	}

	@Override
	public Class getCustomEvemtPlatformAdapterClass(
			YouxingCustomEventPlatformEnum platform) {
		return null;
	}

}
