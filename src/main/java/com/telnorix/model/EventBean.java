/*
 * Serializable event with category, status, title, content, start time and duration.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 项集合
 */
public class EventBean implements Serializable {
	public Integer category, status;
	public String title, content;
	public long time, duration;
}
