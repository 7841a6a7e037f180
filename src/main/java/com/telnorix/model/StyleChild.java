package com.telnorix.model;

import java.io.Serializable;

/**
 * 风格子项
 */
public class StyleChild implements Serializable {
	/**
	 * Icon and button image URLs in the three sizes the server sends.
	 */
	public int id;
	public String name, bigIcon, mediumIcon, smallIcon, bigButton, mediumButton, smallButton;
}
