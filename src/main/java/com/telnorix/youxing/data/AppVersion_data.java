/*
 * Asks the service for the latest Android app version and its download url (systems.app_version
 * with type android). It returns null when the response is empty, lacks "results" or fails to
 * parse.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

public class AppVersion_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	//version 对应"results"中的“version”
	public String version;
	//url 对应"results" 中的“url”
	public String url;
	
	public static AppVersion_data getAppVersionResult(){
		
		StringBuilder sb = new StringBuilder();
		// "typeandroid" is the parameter name and value joined, matching the &type=android
		// appended below.
		String sign = MD5.generateSign(MD5.contactData("systems.app_version","typeandroid"));
		sb.append("sign=").append(sign);
		String url = Constants.getURL(1047, sb.toString());
		url  = url + "&type="+ "android";
		
		AppVersion_data ad = null;
		try {
			// Logs the full request URL, including the sign.
			DebugUtil.DebugLogError("getAppVersionResult url==>"+url);
			String result = HttpManager.get(url);
			if(result == null || "".equals(result))
				return null;
			if(!result.contains("results"))
				return null;
			JSONObject jsonObject = new JSONObject(result);
			// On an exception the result is null.
			ad = new AppVersion_data();
			jsonObject = jsonObject.getJSONObject("results");
			ad.version = jsonObject.getString("version");//版本
			ad.url = jsonObject.getString("url");//链接
			DebugUtil.DebugLogError("ad.version===>"+ad.version);
			DebugUtil.DebugLogError("ad.url===>"+ad.url);
		} catch (Exception e) {
			// Unlike some sibling fetchers, no stack trace is printed here.
			ad = null;
		}
		return ad;
	}
}
