/*
 * Serializable image stats, all boxed, so null until set.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 图片统计信息
 */
public class StatBean implements Serializable {
	public Integer id, width, height, size, flags;
	public Long timestamp;
}
