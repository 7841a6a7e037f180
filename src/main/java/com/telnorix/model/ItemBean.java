/*
 * Item with primitive id and level plus type, name and note.
 */
package com.telnorix.model;

/**
 * 项集合
 */
public class ItemBean {
	public int id, level;
	public String type, name, note;
}
