/*
 * Fetches one user's profile with a signed GET and fills a UserInfoBean from the results object of
 * the reply. The URL comes from Constants.getURL with a signature over the route name and
 * "user_id" plus the id, and the user_id parameter is appended after it. Null is returned when the
 * reply is empty or lacks "results"; both the URL and the reply are written to the debug log.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.UserInfoBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

public class UserShow_data extends Base_Data implements Serializable {

	/**
	 * 获取用户资料
	 */
	private static final long serialVersionUID = 1L;

	public static UserInfoBean getUserShow_dataResult(int userid) {
		UserInfoBean result = null;
		String url = Constants.getURL(1008, "sign=" +

		MD5.generateSign(MD5.contactData("users.show", "user_id" + userid)));
		url = url + "&user_id=" + userid;

		try {
			DebugUtil.DebugLogError("getUserShow_dataResult===>" + url);
			String temp = HttpManager.get(url, true);
			DebugUtil.DebugLogError("getUserShow_dataResult===>" + temp);
			if (null != temp && !"".equals(temp) && temp.contains("results")) {
				result = new UserInfoBean();
				JSONObject obj = new JSONObject(temp);
				JSONObject dd = obj.getJSONObject("results");
				result.id = dd.getInt("id");
				result.username = dd.getString("username");
				result.sex = dd.getString("sex");
				result.email = dd.getString("email");
				String mobile = dd.getString("mobile");
				// The text "null", a null value and an empty string all become an empty string, so
				// mobile is never left null once it has been read; address below is handled the
				// same way.
				if (mobile != null && !mobile.equals("null")
						&& !mobile.equals("")) {
					result.mobile = mobile;
				} else {
					result.mobile = "";
				}
				String address = dd.getString("address");
				if (address != null && !address.equals("null")
						&& !address.equals("")) {
					result.address = address;
				} else {
					result.address = "";
				}
				result.integral = dd.getString("integral");
				result.avatar = dd.getString("avatar");
				result.favoriteTotal = dd.getString("favorite_total");
				result.planTotal = dd.getString("plan_total");
				result.picUrl = dd.getString("pic_url");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
