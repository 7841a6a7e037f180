/*
 * Key, url and title strings.
 */
package com.telnorix.model;

public class TripleBean {
	public String key, url, title;
}
