package com.telnorix.youxing.model;

/**
 * 请求参数：参数名与参数值（签名与拼接时按加入顺序使用）
 */
public class Parameter {

	private String name;
	private Object value;

	public Parameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/**
	 * 参数值的文本形式，null 为空串
	 */
	public String getValue() {
		return value == null ? "" : String.valueOf(value);
	}
}
