package com.telnorix.youxing.util;

/**
 * 动画链的当前序号
 */
public class MyAnimations {
	public static int current;
}
