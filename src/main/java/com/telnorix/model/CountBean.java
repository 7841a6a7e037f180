/*
 * Id, type, score, rank and time, all boxed and null until set.
 */
package com.telnorix.model;

public class CountBean {
	public Integer id, type, score, rank;
	public Long time;
}
