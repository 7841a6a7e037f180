package com.telnorix.youxing.itl;

import com.telnorix.youxing.model.obj.Ration;

/**
 * 插屏广告的调度者，适配器把点击、展示、关闭和过期告诉它
 */
public interface YouxingInterstitialCore {

	void countClick(Ration ration);

	/** 关闭按钮被点击；返回是否已处理 */
	boolean handleCloseButtonClick();

	void notifyShowSucceed(Ration ration);

	/** 已载入的广告过期，name 为平台名 */
	void notifyStaleDated(String name);
}
