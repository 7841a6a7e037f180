// Stand-in for the YCM ad SDK (AdChina banner listener, as the app's adp/a2 adapters import it):
// the callbacks of a banner AdView.
package com.telnorix.youxing.ycm.android.ads.api;

public interface AdBannerListener {

	void onReceiveAd(AdView view);

	void onClickBanner(AdView view);

	void onFailedToReceiveAd(AdView view);
}
