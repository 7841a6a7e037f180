/*
 * Id, title, summary, url and date of one detail entry.
 */
package com.telnorix.model;

/**
 * 信息详细内容
 */
public class DetailBean {
	public int id;
	public String title, summary, url, date;
}
