// Stand-in for the Weibo SDK's settings (com.weibo.sdk.android.SdkConfig): highQuality picks scaling
// (true) over sampling (false) when image.BitmapCompressor shrinks a picture.
package com.weibo.sdk.android;

public class SdkConfig {

	public static boolean highQuality = false;

	private SdkConfig() {
	}
}
