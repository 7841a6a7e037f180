// Stand-in for the Weixin (WeChat) SDK's send-message request holder
// (com.tencent.mm.sdk.openapi.SendMessageToWX): Req carries the message and the scene (chat or
// timeline).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {

		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
