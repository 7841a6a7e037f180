package com.telnorix.youxing.util;

import com.telnorix.youxing.model.Parameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 参数列表的签名与拼接
 */
public class SignUtil {

	/**
	 * 签名原文为 invoke 的值，其后按列表顺序接上其余各参数的 "参数名+参数值"
	 */
	public static String getSign(List<Parameter> params) {
		String invoke = "";
		List<String> parts = new ArrayList<String>();
		for (Parameter param : params) {
			if ("invoke".equals(param.getName())) {
				invoke = param.getValue();
			} else {
				parts.add(param.getName() + param.getValue());
			}
		}
		return MD5.generateSign(MD5.contactData(invoke, parts.toArray(new String[parts.size()])));
	}

	/**
	 * 拼成 k=v&k=v，值按 UTF-8 做 URL 编码
	 */
	public static String concatParams(ArrayList<Parameter> params) {
		StringBuilder sb = new StringBuilder();
		for (Parameter param : params) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			try {
				sb.append(param.getName()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				sb.append(param.getName()).append('=').append(param.getValue());
			}
		}
		return sb.toString();
	}
}
