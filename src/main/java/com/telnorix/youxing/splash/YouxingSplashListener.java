package com.telnorix.youxing.splash;

/**
 * 开屏广告的回调
 */
public interface YouxingSplashListener {

	/** 开屏结束（播放完、没有广告或没有配置），可以进入应用 */
	void onSplashClose();
}
