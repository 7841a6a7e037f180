/*
 * Information entry with id, title, url and summary.
 */
package com.telnorix.model;

/**
 * 资讯
 */
public class NoteBean {
	public Integer id;
	public String title, url, summary;
}
