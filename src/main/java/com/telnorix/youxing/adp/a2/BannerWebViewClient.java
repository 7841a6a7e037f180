package com.telnorix.youxing.adp.a2;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.telnorix.youxing.util.YouxingScreenCalc;

/**
 * The API banner's page: once loaded it goes into the ad place and counts as received; a link
 * tapped in it opens through APIAdapter.openLink.
 */
final class BannerWebViewClient extends WebViewClient {
	private final APIAdapter adapter;
	private boolean loaded = false;

	BannerWebViewClient(APIAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (loaded || adapter.configInterface == null) {
			return;
		}
		loaded = true;
		double density = YouxingScreenCalc.getDensity(adapter.activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				YouxingScreenCalc.convertToScreenPixels(320, density),
				YouxingScreenCalc.convertToScreenPixels(50, density));
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		adapter.configInterface.addMogoView(view, params);
		APIAdapter.notifyRequestResult(adapter, true, view);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		APIAdapter.openLink(adapter, view.getContext(), url);
		return true;
	}
}
