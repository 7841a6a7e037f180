package com.telnorix.youxing.itl;

/**
 * 插屏展示的监听者；适配器只保存它
 */
public interface YouxingInterstitialShowListener {
}
