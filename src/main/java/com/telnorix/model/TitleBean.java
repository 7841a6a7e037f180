/*
 * Id and name for one title.
 */
package com.telnorix.model;

public class TitleBean {
	public Integer id;
	public String name;
}
