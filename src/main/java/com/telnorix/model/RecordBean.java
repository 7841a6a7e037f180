package com.telnorix.model;

import java.io.Serializable;

/**
 * 记录
 */
public class RecordBean implements Serializable {
	/**
	 * id is boxed and null until assigned.
	 */
	public Integer id;
	public String title, author, date, content;// 标题 作者 日期 内容
}
