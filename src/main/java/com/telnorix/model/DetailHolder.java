/*
 * Serializable paging and status values with title, subtitle, description, author, flags and a
 * timestamp, all private and reached through accessors. Page, count and status have both getters
 * and setters. The text fields have setters and getters, while flags can only be set.
 */
package com.telnorix.model;

import java.io.Serializable;

public class DetailHolder implements Serializable {
	private int page, count, status,flags;
	private String title, subtitle, description, author;
	private long timestamp;

	public int getStatus() {
		return status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * Boxes the primitive field, so the result is never null and is 0 until set.
	 */
	public Long getTimestamp() {
		return timestamp;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPage() {
		return page;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getCount() {
		return count;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getDescription() {
		return description;
	}

	public String getAuthor() {
		return author;
	}
}
