/*
 * Requests a password reset for an email address by posting a signed form, and reads back whether
 * the server reports that it sent something. getUserResetPedResult rejects an empty email, signs
 * the route name plus the "email" and value pair, posts the form, then reads results.send. Null
 * means empty input, an empty reply, a reply containing "failure", or an exception while posting
 * or parsing.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserPwdReset_data extends Base_Data implements Serializable{

	/**
	 * 用户密码重置
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Copied from results.send, so it only carries meaning on a non-null result.
	 */
	public boolean send;

	public static UserPwdReset_data getUserResetPedResult(String email) {
		UserPwdReset_data result = null;
		boolean isSuccess = true;
		isSuccess = (null != email && !"".equals(email)) ? true : false;
		if (isSuccess) {
			Map<String, String> map = new HashMap<String, String>();

			String keys[] = { "email" };
			String values[] = { email };
			String sign 	= MD5.generateSign(MD5.contactData("users.apply_rest_password", keys[0] + values[0]));
			
			map.put(keys[0], values[0]);
			map.put("invoke", "users.apply_rest_password");
			map.put("identifier", MyApplication.DEVICEID);
			map.put("device", String.valueOf(2));
			map.put("sign", sign);

			try {
				String url = "http://api.app.example/api?";
				String temp = HttpManager.post(url, map);
				// Any reply that contains the text "failure" anywhere is treated as failed and is
				// not parsed.
				if (null != temp && !"".equals(temp) && !temp.contains("failure")) {
					result = new UserPwdReset_data();
					JSONObject obj = new JSONObject(temp);
					obj = obj.getJSONObject("results");
					result.send = obj.getBoolean("send");
				}
			} catch (Exception e) {
				result = null;
			}
		}
		return result;
	}

}
