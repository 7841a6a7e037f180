package com.telnorix.youxing.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝返回串 resultStatus={..};memo={..};result={..} 的解析
 */
public class Result {

	private static final Pattern STATUS = Pattern.compile("resultStatus=\\{(.*?)\\}");

	public String resultStatus;

	public Result(String raw) {
		Matcher m = STATUS.matcher(raw == null ? "" : raw);
		resultStatus = m.find() ? m.group(1) : null;
	}
}
