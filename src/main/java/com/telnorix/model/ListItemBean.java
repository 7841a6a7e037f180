/*
 * One list row with id, status, title, content and creation time.
 */
package com.telnorix.model;

/**
 * 列表一项
 * 
 */
public class ListItemBean {
	public Integer id, status;
	public String title, content, createdAt;
}
