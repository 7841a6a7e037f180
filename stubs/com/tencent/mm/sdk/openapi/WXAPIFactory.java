// Stand-in for the Weixin (WeChat) SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory): the API it
// makes finds WeChat installed (a version that shares to the timeline) and keeps the last request it was
// sent (lastRequest), which is where a share ends here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	/** The last request any API handle was sent, or null. */
	public static volatile BaseReq lastRequest;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new InstalledWXAPI();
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

		/** A version past the first that shares to the timeline (0x21020001). */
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
