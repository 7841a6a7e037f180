/*
 * Named list whose items field is a raw ArrayList, so its element type is not fixed.
 */
package com.telnorix.model;

import java.util.ArrayList;

/**
 * 列表
 * 
 */
public class ListBean {
	public Integer id;
	public String name;
	public ArrayList items;
}
