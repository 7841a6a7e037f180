/*
 * Saves a user's customization setting through a signed form post, in one of two shapes chosen by
 * is_customized. When is_customized is 1, the preference fields are checked, and all seven pairs
 * are sent and signed. Any other value sends only user_id and is_customized, so the remaining
 * arguments are ignored. A new object holding results.id is returned. Null means the checks
 * failed, the reply lacked "results", or an exception occurred.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserSetCustomize_data extends Base_Data implements Serializable{

	/**
	 * 用户定制设置
	 */
	private static final long serialVersionUID = 1L;

	public Integer id;

	public static UserSetCustomize_data getUserSetCustomizeOnResult(
			int userid, int is_customized, String styles, String services,
			int business_circle_id, int program_remind, String push_rate) {
		UserSetCustomize_data result = null;
		boolean isSuccess = true;
		// Preference checks run only for is_customized 1; for example, is_customized 0 with null
		// styles still passes.
		if (is_customized == 1) {
			isSuccess = (null != styles && !"".equals(styles)) ? true : false;
			isSuccess = (null != services && !"".equals(services)) ? isSuccess
					: false;
			// A business_circle_id of 0 counts as missing, while program_remind and push_rate are
			// never checked.
			isSuccess = (business_circle_id != 0) ? isSuccess : false;
		}
		// A userid of zero rejects the call in both shapes.
		isSuccess = (userid != 0) ? isSuccess : false;
		if (isSuccess) {
			Map<String, String> map = new HashMap<String, String>();
			
			String keys[] = null;
			String values[] = null;
			String sign = null;
			if (is_customized == 1) {
				keys = new String[] { "user_id", "is_customized", "styles",
						"services", "business_circle_id", "program_remind",
						"push_rate" };
				values = new String[] { String.valueOf(userid),
						String.valueOf(is_customized), styles, services,
						String.valueOf(business_circle_id),
						String.valueOf(program_remind), push_rate };
				
				map.put(keys[0], values[0]);
				map.put(keys[1], values[1]);
				map.put(keys[2], values[2]);
				map.put(keys[3], values[3]);
				map.put(keys[4], values[4]);
				map.put(keys[5], values[5]);
				map.put(keys[6], values[6]);
				
				// The signature covers exactly the seven pairs put in the map above, in order from
				// user_id to push_rate.
				sign = MD5.generateSign(MD5.contactData("users.customize_set",
						keys[0] + values[0], keys[1] + values[1],
						keys[2] + values[2], keys[3] + values[3],
						keys[4] + values[4], keys[5] + values[5],
						keys[6] + values[6]));
			}else{
				// In this shape only two pairs are sent and signed; for example, user_id 5 and
				// is_customized 0 give the pieces "user_id5" and "is_customized0".
				keys = new String[] { "user_id", "is_customized" };
				values = new String[] { String.valueOf(userid),
						String.valueOf(is_customized) };
				map.put(keys[0], values[0]);
				map.put(keys[1], values[1]);
				
				sign = MD5.generateSign(MD5.contactData("users.customize_set",
						keys[0] + values[0], keys[1] + values[1]));
			}
			
			map.put("sign", sign);
			map.put("invoke", "users.customize_set");
			map.put("identifier", MyApplication.DEVICEID);
			map.put("device", String.valueOf(2));
			try {
				String url = "http://api.app.example/api?";
				String temp = HttpManager.post(url, map);
				if (null != temp
						&& !"".equals(temp)
						&& temp.contains("results")) {
					result = new UserSetCustomize_data();
					JSONObject obj = new JSONObject(temp);
					JSONObject dd = obj.getJSONObject("results");
					result.id = dd.getInt("id");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
