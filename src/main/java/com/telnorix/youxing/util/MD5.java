package com.telnorix.youxing.util;

/**
 * 请求签名
 */
public class MD5 {

	/**
	 * 拼接签名原文：接口名在前，其后按调用顺序接上各个 "参数名+参数值"（省略的参数传 ""）
	 */
	public static String contactData(String invoke, String... parts) {
		StringBuilder sb = new StringBuilder(invoke);
		for (String part : parts) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	/**
	 * 签名：原文 UTF-8 的 MD5，32 位小写十六进制
	 */
	public static String generateSign(String data) {
		return YouxingUtilTool.getMd5Hex(data);
	}
}
