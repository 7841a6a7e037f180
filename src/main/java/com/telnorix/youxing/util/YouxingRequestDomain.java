/*
 * Holds the domain pieces and path templates from which request URLs are assembled: a
 * scheme-and-host prefix, a second-level domain, a top-level suffix and a path. A test-mode
 * switch, decided at class load, selects a separate second-level domain and a single-suffix list.
 * The getters apply that switch on every call.
 */
package com.telnorix.youxing.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * 广告请求链接和参数
 * */
public class YouxingRequestDomain {
	// 测试模式
	public static boolean isTestModel = false;
	static {
		try {
			// Test mode is decided once, at class load, by whether this file exists on external
			// storage; an exception leaves the field at false.
			if(new File("/sdcard/Mogo/test.mogo").exists()){
				isTestModel = true;
			}
			else{
				isTestModel = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static final String firstFullUrlDomain = "http://ins.";

	public static String getSecondDomain() {
		if (isTestModel) {
			return secondTestDomain;
		}
		return secondDomain;
	}

	public static String getThirdDomain() {
		// Reduces a random int modulo the list size to pick an entry; the one-entry test list
		// always yields "com".
		return (String) getThirdDomains().get(
				Math.abs(new Random().nextInt()) % getThirdDomains().size());
	}

	public static ArrayList getThirdDomains() {
		if (isTestModel) {
			// In test mode a fresh one-entry list is returned on each call; otherwise the shared
			// four-entry list is returned.
			return new StringArrayList(new String[] { "com" });
		}
		return thirdDomains;
	}

	public static final String firstCfgDomain = "http://cfg.";
	public static final String firstClkDomain = "http://clk.";
	public static final String firstImpDomain = "http://imp.";
	public static final String firstCusDomain = "http://cus.";
	public static final String secondDomain = "adsmogo.";
	public static final String secondTestDomain = "himogo.";
	public final static ArrayList thirdDomains = new StringArrayList(
			new String[] { "com", "org", "mobi", "net" });
	/**
	 * Each %s is a positional slot; for example, urlUpdate takes six values, five path segments
	 * followed by ver.
	 */
	public static String urlConfig = "/cf/%s/%s/%s/%s";
	public static String urlStat = "/stat/323/%s/%s/%s/%s/%s?uuid=%s"; 
	public static String urlUpdate = "/avr/%s/%s/%s/%s/%s?ver=%s"; 
	public final static String urlAudiance = "/Audiance.ashx?aid=%s&uid=%s&vr=%s&pn=%s&uv=%s&uc=%s&nt=%s&mn=%s&os=%s&dn=%s&si=%s%s&ra=%s&cn=%s&lc=%s&ll=%s&new=%s"; 
	public static String urlCustom = "/ad/9/323/%s/%s/%s/%s?uuid=%s"; 
	public static String urlCustom_defind = "/ad/9/323/%s/%s/%s/%s/%s/%s?uuid=%s"; 
	public static String urlExchange = "/ad/45/323/%s/%s/%s/%s/%s/%s?uuid=%s"; 
	public static String urlMogo = "/ad/27/323/%s/%s/%s/%s/%s/%s/%s?uuid=%s"; 
	public static String urlPremium = "/ad/48/323/%s/%s/%s/%s/%s/%s/%s?uuid=%s"; 
	public static String urlPremium_defind = "/ad/48/323/%s/%s/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	public static String urlRecommend = "/ad/54/323/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	public static String urlRecordData = "/batch.ashx";
	public static String urlClick = "/clk/323/%s/%s/%s/%s/%s/%s/%s%suuid=%s"; 
	public static String urlAction = "/act/323/%s/%s/%s/%s/%s/%s/%s?uuid=%s"; 
	public static String urlGetIp = "/GetIP.ashx";
	public static String urlCheckApp = "/InstalledApp.ashx?uuid=%s&pn=%s&mac=%s";
	/**
	 * 终极URL链接
	 */
	public static final String fifthFullUrl = "/%s/%s/%s/%s/%s/%s?mac=%s&imei=%s&androidid=%s%s";
	/**
	 * 全屏广告URL链接
	 */
	public static final String fourthFullReqUrl = "/ins/req";
	public static final String fourthFullImpUrl = "/ins/imp";
	public static final String fourthFullClkUrl = "/ins/clk";
	public static final String fourthFullChncUrl = "/ins/chnc";
}
