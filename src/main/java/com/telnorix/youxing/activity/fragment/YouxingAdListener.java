/*
 * Ad callbacks for the search fragment: closing an ad disables the fragment's ad view, the
 * adapter-class callback returns null, and every other callback is empty.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;
import com.telnorix.youxing.controller.listener.YouxingListener;

/**
 * 有信广告的监听回调<br/>
 */
class YouxingAdListener implements YouxingListener {

	final MainSearchFragment fragment;

	YouxingAdListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Class getCustomEvemtPlatformAdapterClass(YouxingCustomEventPlatformEnum ycepe)
	{
		// Returns null for every platform value.
		return null;
	}

	@Override
	public void onReceiveAd(ViewGroup adsMogoLayout, final String adType)
	{
		// 收到广告
	}

	@Override
	public void onClickAd(String adInfo)
	{
		// 广告被点击
	}

	@Override
	public boolean onCloseAd()
	{
		// 广告被关闭：
		fragment.adsMogoView.setADEnable(false);
		// The ad view is already disabled when true goes back to the caller.
		return true;
	}

	@Override
	public void onCloseMogoDialog()
	{
		// 广告弹窗被关闭
	}

	@Override
	public void onFailedReceiveAd()
	{
		// 无新广告通知
	}

	@Override
	public void onInitFinish()
	{
		// 加载有信adapter完毕。
	}

	@Override
	public void onRealClickAd()
	{
		// 第三方广告被点击
	}

	@Override
	public void onRequestAd(String adType)
	{
		// 开始请求广告。
	}
}
