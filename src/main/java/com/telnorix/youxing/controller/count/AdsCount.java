package com.telnorix.youxing.controller.count;

/**
 * 横幅广告的统计；适配器只保存它
 */
public class AdsCount {
}
