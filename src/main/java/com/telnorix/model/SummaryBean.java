/*
 * Summary with id, count, level, time, name and description.
 */
package com.telnorix.model;

/**
 * 汇总
 */
public class SummaryBean {
	public int id, count, level;
	public long time;
	public String name, description;
}
