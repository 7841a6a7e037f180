/*
 * Order fields defaulting to 0 for numbers and empty strings for text.
 */
package com.telnorix.model;

public class OrderBean {
	public Integer id = 0, quantity = 0, price = 0, total = 0;
	public String code = "", name = "", status = "";
}
