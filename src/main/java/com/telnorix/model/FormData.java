/*
 * Serializable form fields, each starting as an empty string.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 表单数据
 */
public class FormData implements Serializable {
	public String title = "", summary = "", url = "", imageUrl = "";
}
