/*
 * Icon, label, code and color strings for one tag.
 */
package com.telnorix.model;

public class TagBean {
	public String icon, label, code, color;
}
