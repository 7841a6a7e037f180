package com.telnorix.youxing.adp.a2;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.util.L;

import java.net.URLEncoder;

/**
 * Reports an event of an API ad (eventUrlTemplate: type, appid, session, plus the ad id); type "2"
 * is the click. Only the status is logged.
 */
final class GetPrizeDataTask implements Runnable {
	private final APIAdapter adapter;
	private final String type;
	private final String sessionId;
	private final String adId;

	GetPrizeDataTask(APIAdapter adapter, String type, String sessionId, String adId) {
		this.adapter = adapter;
		this.type = type;
		this.sessionId = sessionId;
		this.adId = adId;
	}

	@Override
	public void run() {
		String url = String.format(APIAdapter.eventUrlTemplate, encode(type), encode(adapter.getRation().key),
				encode(sessionId)) + "&adid=" + encode(adId);
		int status = new YouxingNetWorkHelper().getStatusCodeByGetType(url);
		L.i("AdsMOGO SDK", "API event " + type + " status:" + status);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
