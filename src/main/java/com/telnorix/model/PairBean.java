/*
 * Serializable key and value, both starting empty rather than null.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 键值对集合
 */
public class PairBean implements Serializable {
	public String key = "";
	public String value = "";
}
