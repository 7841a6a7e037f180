package com.telnorix.model;

/**
 * 简单信息
 * 
 */
public class SimpleBean {
	/**
	 * value is kept as text beside its unit, not parsed.
	 */
	public String name, value, unit; // 名称 数值 单位
}
