package com.telnorix.youxing.controller.listener;

import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;

/**
 * 横幅广告（YouxingLayout）的回调，在主线程调用
 */
public interface YouxingListener {

	/** 开始向平台 adName 请求广告 */
	void onRequestAd(String adName);

	/** 平台 adName 的广告已放进 adsMogoLayout */
	void onReceiveAd(ViewGroup adsMogoLayout, String adName);

	/** 第三方广告被点击 */
	void onRealClickAd();

	/** 配置已取得，开始轮换各平台 */
	void onInitFinish();

	/** 没有平台给出广告 */
	void onFailedReceiveAd();

	void onCloseMogoDialog();

	/** 关闭按钮被点击；返回 true 时广告被移除 */
	boolean onCloseAd();

	/** 平台 adName 的广告被点击 */
	void onClickAd(String adName);

	/** 自定义平台（类型 81～83）的适配器类，须继承 YouxingBannerCustomEventPlatformAdapter；null 表示没有 */
	Class getCustomEvemtPlatformAdapterClass(YouxingCustomEventPlatformEnum platform);
}
