package com.telnorix.model;

import java.io.Serializable;

/**
 * Serializable index, title, subtitle and description, each with a getter and setter. Fields are
 * private and are reached only through these accessors. The strings stay null until set, while
 * index starts at 0.
 */
public class ProfileHolder implements Serializable {
	private int index;
	private String title, subtitle, description;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
