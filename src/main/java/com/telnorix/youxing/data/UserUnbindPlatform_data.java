/*
 * Unlinks a third-party platform account from a user by posting a signed form with user_id and
 * user_platform_id, and returns the id found in results. No argument is checked first, so any
 * ints, zero included, are sent. Null is returned when the reply is empty, lacks "results", or the
 * post throws.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserUnbindPlatform_data extends Base_Data implements Serializable {

	/**
	 * 解绑绑定的第三方平台账号
	 */
	private static final long serialVersionUID = 1L;
	public Integer id;

	public static UserUnbindPlatform_data getUserUnbindPlatformResult(int user_id,
			int user_platform_id) {
		UserUnbindPlatform_data result = null;

		Map<String, String> map = new HashMap<String, String>();

		String keys[] = { "user_id", "user_platform_id" };
		String values[] = { String.valueOf(user_id), String.valueOf(user_platform_id) };
		// The pieces are the route name, then each key joined to its value, for example "user_id7"
		// and "user_platform_id3".
		String sign = MD5.generateSign(MD5.contactData("users.unbind_platform",
				keys[0] + values[0], keys[1] + values[1]));

		map.put(keys[0], values[0]);
		map.put(keys[1], values[1]);
		map.put("invoke", "users.unbind_platform");
		map.put("identifier", MyApplication.DEVICEID);
		map.put("device", String.valueOf(2));
		map.put("sign", sign);

		try {
			String url = "http://api.app.example/api?";
			String temp = HttpManager.post(url, map);
			if (null != temp && !"".equals(temp)
					&& temp.contains("results")) {
				result = new UserUnbindPlatform_data();
				JSONObject obj = new JSONObject(temp);
				JSONObject dd = obj.getJSONObject("results");
				result.id = dd.getInt("id");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
