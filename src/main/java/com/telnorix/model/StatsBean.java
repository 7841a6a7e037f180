/*
 * Serializable primitive size, count, depth, offset and duration values.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 统计
 */
public class StatsBean implements Serializable {
	public int width, height, count, depth, offset;
	public long duration;
}
