/*
 * Serializable history record with id, creation time, name and description.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 历史记录
 */
public class HistoryBean implements Serializable {
	public Integer id;
	public long createdTime;
	public String name, description;
}
