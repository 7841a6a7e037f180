// Stand-in for the Weixin (WeChat) SDK's message (com.tencent.mm.sdk.openapi.WXMediaMessage): title,
// description, thumbnail bytes and the media object (text, web page ...).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	/** What a message carries (WXTextObject, WXWebpageObject). */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
