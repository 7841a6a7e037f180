package com.telnorix.youxing.model;

/**
 * 广告平台各形式（横幅、插屏、视频、开屏）的适配器类名，YouxingUtilTool.getPlatformInfo 填写
 * <p>
 * type: 0 只有 SDK 适配器，1 只有 API 适配器，2 两者都有，3 没有适配器类；未填写的形式为 -1，类名为空串
 */
public class PlatformInfo {
	public int bannerType = -1;
	public String bannerApiAdapter = "";
	public String bannerSdkAdapter = "";
	public int interstitialType = -1;
	public String interstitialApiAdapter = "";
	public String interstitialSdkAdapter = "";
	public int videoType = -1;
	public String videoApiAdapter = "";
	public String videoSdkAdapter = "";
	public int splashType = -1;
	public String splashApiAdapter = "";
	public String splashSdkAdapter = "";
	public int supportFlag;
	public int s2sFlag;
}
