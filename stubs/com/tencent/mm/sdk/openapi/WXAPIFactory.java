// Stand-in for the Weixin (WeChat) SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory): the API it
// makes finds a WeChat app installed that supports the timeline, and keeps the last request it was sent
// (lastRequest) instead of handing it to an app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	private WXAPIFactory() {
	}

	private static volatile BaseReq lastRequest;

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new InstalledWXAPI();
	}

	/** The last request an API sent; null before any. */
	public static BaseReq lastRequest() {
		return lastRequest;
	}

	private static class InstalledWXAPI implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return 0x21020001 + 1;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			lastRequest = req;
			return true;
		}
	}
}
