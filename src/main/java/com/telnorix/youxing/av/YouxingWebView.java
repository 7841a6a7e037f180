package com.telnorix.youxing.av;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.controller.AdapterRegistry;
import com.telnorix.youxing.util.L;

/**
 * 在应用内打开广告链接。extras：link 为链接，sendClickSingleton 为 AdapterRegistry 里适配器的键；
 * 页面第一次载完时告诉该适配器（onPageComplete，API 平台借此上报点击）。
 */
public class YouxingWebView extends Activity {
	private WebView webView;
	private String adapterKey;
	private boolean pageCompleted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		String link = extras == null ? null : extras.getString("link");
		adapterKey = extras == null ? null : extras.getString("sendClickSingleton");
		if (TextUtils.isEmpty(link)) {
			L.e("AdsMOGO SDK", "YouxingWebView without link");
			finish();
			return;
		}
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (pageCompleted || adapterKey == null) {
					return;
				}
				pageCompleted = true;
				YouxingAdapter adapter = AdapterRegistry.getAdapters().get(adapterKey);
				if (adapter != null) {
					adapter.onPageComplete();
				}
			}
		});
		setContentView(webView);
		webView.loadUrl(link);
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		if (adapterKey != null) {
			AdapterRegistry.getAdapters().remove(adapterKey);
		}
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}
}
