/*
 * Serializable id and name pair for generic use.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 通用ID Name消息Bean
 */
public class IdNameBean implements Serializable {
	public Integer id;
	public String name;
}
