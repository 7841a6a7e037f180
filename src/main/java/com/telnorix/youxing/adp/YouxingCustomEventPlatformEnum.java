/*
 * Names three custom event platform slots; declaration order fixes each ordinal.
 */
package com.telnorix.youxing.adp;

/**
 * 自定义广告平台枚举
 */
public enum YouxingCustomEventPlatformEnum {
	YouxingCustomEventPlatform_1,
	YouxingCustomEventPlatform_2,
	YouxingCustomEventPlatform_3
}
