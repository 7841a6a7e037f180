/*
 * Serializable message with id, title, content and a primitive time.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageBean implements Serializable {
	public Integer id;
	public String title, content;
	public long time;
}
