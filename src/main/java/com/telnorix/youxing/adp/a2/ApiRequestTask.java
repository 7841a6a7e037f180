package com.telnorix.youxing.adp.a2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.GetUserInfo;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingScreenCalc;

import java.net.URLEncoder;

/**
 * Background part of APIAdapter.handle: asks the API ad server (adUrlTemplate) for a banner, reads
 * the answer with parseAdResponse, and shows the ad on the main thread. An answer without picture
 * and text means no ad.
 */
final class ApiRequestTask implements Runnable {
	private final APIAdapter adapter;
	private final APIAdapter owner;
	private final Ration ration;

	ApiRequestTask(APIAdapter owner, APIAdapter adapter, Ration ration) {
		this.owner = owner;
		this.adapter = adapter;
		this.ration = ration;
	}

	@Override
	public void run() {
		Activity activity = adapter.activity;
		if (activity == null) {
			APIAdapter.notifyRequestResult(adapter, false, null);
			return;
		}
		try {
			request(activity);
		} catch (Exception e) {
			// the executor would drop the exception and leave the request to time out
			L.e("AdsMOGO SDK", "API request err:" + e);
			APIAdapter.notifyRequestResult(adapter, false, null);
		}
	}

	private void request(Activity activity) {
		double density = YouxingScreenCalc.getDensity(activity);
		int[] screen = YouxingScreenCalc.getWidthAndHeight(activity);
		String url = String.format(APIAdapter.adUrlTemplate, encode(ration.key),
				YouxingScreenCalc.convertToScreenPixels(320, density),
				YouxingScreenCalc.convertToScreenPixels(50, density), encode(GetUserInfo.getImei(activity)),
				encode(GetUserInfo.getIDByMAC(activity)), encode(owner.version), encode(GetUserInfo.getImsi(activity)),
				encode(GetUserInfo.getNetworkType(activity)), encode(GetUserInfo.getOperators(activity)),
				encode(Build.MANUFACTURER), encode(Build.MODEL), encode(Build.VERSION.RELEASE), screen[0],
				screen[1], encode(GetUserInfo.getLanguage()), encode(APIAdapter.userAgent),
				encode(GetUserInfo.getCell(activity)), encode(GetUserInfo.getLac(activity)),
				GetUserInfo.IsCanUseSdCard() ? 1 : 0, density, encode(GetUserInfo.getPackageName(activity)),
				encode(GetUserInfo.getApplicationName(activity)), encode(GetUserInfo.getAndroidId(activity)));
		L.d("AdsMOGO SDK", "API request:" + url);
		String json = new YouxingNetWorkHelper().getContentByGetType(url);

		APIAdapter.parseAdResponse(adapter, json);
		// A failure was already reported (and the one-shot listener cleared) by parseAdResponse or a
		// timeout.
		if (adapter.adData == null || adapter.adsMogoCoreListener == null) {
			return;
		}
		if (TextUtils.isEmpty(adapter.adData.getImg()) && TextUtils.isEmpty(adapter.adData.getText())) {
			L.i("AdsMOGO SDK", "API no ad");
			APIAdapter.notifyRequestResult(adapter, false, null);
			return;
		}
		final String html = toHtml(adapter);
		Handler handler = adapter.configInterface.getHandler();
		handler.post(new Runnable() {
			public void run() {
				APIAdapter.showBanner(adapter, html);
			}
		});
	}

	/** The banner page: the picture (or else the text) linked to the ad's link. */
	private static String toHtml(APIAdapter adapter) {
		String link = TextUtils.htmlEncode(adapter.adData.getLink_Url());
		String content = TextUtils.isEmpty(adapter.adData.getImg())
				? TextUtils.htmlEncode(adapter.adData.getText())
				: "<img src=\"" + TextUtils.htmlEncode(adapter.adData.getImg())
						+ "\" style=\"width:100%;height:100%\"/>";
		return "<html><body style=\"margin:0;padding:0\"><a href=\"" + link + "\">" + content
				+ "</a></body></html>";
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
