package com.telnorix.model;

/**
 * An index with getter and setter, plus a label that can be set.
 */
public class ConfigHolder {
	private int index;
	private String label;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
