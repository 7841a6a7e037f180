/*
 * Serializable key, value, type and group strings for one link.
 */
package com.telnorix.model;

import java.io.Serializable;

public class LinkBean implements Serializable {
	public String key, value, type, group;
}
