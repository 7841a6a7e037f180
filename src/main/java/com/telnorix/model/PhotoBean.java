/*
 * Photo with id, type, name and url.
 */
package com.telnorix.model;

/**
 * 照片
 */
public class PhotoBean {
	public Integer id, type;
	public String name, url;
}
