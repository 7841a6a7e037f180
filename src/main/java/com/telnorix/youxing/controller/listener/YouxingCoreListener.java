package com.telnorix.youxing.controller.listener;

import android.view.ViewGroup;

/**
 * 适配器把一次广告请求的结果告诉调度者（YouxingCore、YouxingSplashCore）
 */
public interface YouxingCoreListener {

	void requestAdFail(ViewGroup adView);

	/** type 为平台类型（Ration.type） */
	void requestAdSuccess(ViewGroup adView, int type);

	/** 同上，带广告的像素宽高 */
	void requestAdSuccess(ViewGroup adView, int type, int width, int height);

	/** 开屏广告播放完毕 */
	void playEnd();

	/** 开屏广告没能播放 */
	void ErrorPlayEnd();
}
