package com.telnorix.youxing.itl;

/**
 * 插屏结束或关闭的通知
 */
public interface YouxingInterstitialCloseedListener {

	void onInterstitialEnd();

	void onInterstitialAutomaticClosingCloseed();

	void onInterstitialCloseed();
}
