package com.telnorix.youxing.util;

/**
 * 手动调整的位置
 * 
 * 
 */
public enum YouxingLayoutPosition {
	// 左上
	LEFT_TOP,
	// 中上
	CENTER_TOP,
	// 右上
	RIGHT_TOP,
	// 左中
	LEFT_MIDDLE,
	// 中中
	CENTER_MIDDLE,
	// 右中
	RIGHT_MIDDLE,
	// 左下
	LEFT_BOTTOM,
	// 中下
	CENTER_BOTTOM,
	// 右下
	RIGHT_BOTTOM;

}
