// Stand-in for the YCM ad SDK (AdChina full-screen listener): the callbacks of an AdFullScreen.
package com.telnorix.youxing.ycm.android.ads.api;

public interface AdFsListener {

	void onClickFullScreenAd();

	void onDisplayFullScreenAd();

	void onEndFullScreenLandpage();

	void onFailedToReceiveFullScreenAd();

	void onFinishFullScreenAd();

	void onReceiveFullScreenAd();

	void onStartFullScreenLandPage();
}
