/*
 * Ad listener for the coupon detail page's banner. Only the close callback and the adapter lookup
 * have bodies; every other callback is left empty.
 */
package com.telnorix.youxing.activity.coupon;

import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;
import com.telnorix.youxing.controller.listener.YouxingListener;

/**
 * 广告监听，关闭广告时禁用广告栏
 */
class CouponAdsListener implements YouxingListener {
	final CouponDetailActivity activity;

	CouponAdsListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onCloseAd() {
		// Closing the ad switches off the banner view the activity keeps in adsMogoView.
		activity.adsMogoView.setADEnable(false);
		return true;
	}

	@Override
	public Class getCustomEvemtPlatformAdapterClass(YouxingCustomEventPlatformEnum customEventPlatformEnum) {
		// Returning null supplies no custom platform adapter class.
		return null;
	}

	@Override
	public void onClickAd(String arg0) {
	}

	@Override
	public void onCloseMogoDialog() {
	}

	@Override
	public void onFailedReceiveAd() {
	}

	@Override
	public void onInitFinish() {
	}

	@Override
	public void onReceiveAd(ViewGroup arg0, String arg1) {
	}

	@Override
	public void onRealClickAd() {
	}

	@Override
	public void onRequestAd(String arg0) {
	}

}
