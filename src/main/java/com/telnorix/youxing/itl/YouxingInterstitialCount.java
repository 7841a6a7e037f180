package com.telnorix.youxing.itl;

/**
 * 插屏广告的统计；适配器只保存它
 */
public class YouxingInterstitialCount {
}
