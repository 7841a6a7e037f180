/*
 * Holds the total and message fields shared by the response classes.
 */
package com.telnorix.youxing.data;

/**
 * 总Results Class
 */
public abstract class Base_Data {

	public Integer total;
	public String message;
}
