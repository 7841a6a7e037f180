/*
 * Public fields for an article's text, metadata, count and type.
 */
package com.telnorix.model;

/**
 * 文章信息
 */
public class ArticleBean {
	public String title, author, date, content;
	public Integer count, type;
}
