/*
 * Submits a restaurant recommendation, with an optional picture, as a signed multipart post and
 * returns the id the server assigns. getUserRecommendResult first checks the five required text
 * fields. It then fills the form and builds the signature from the route name and each key and
 * value pair in a fixed order. Finally it posts with the file map and reads total and results.id.
 * Null comes back when a required field is missing or the reply lacks "results".
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserRecommend_data extends Base_Data implements Serializable {

	/**
	 * 用户推荐
	 */
	private static final long serialVersionUID = 1L;
	public Integer id;

	public static UserRecommend_data getUserRecommendResult(int user_id, String restaurant, String longitude, String latitude, String address, String reason,
			String phone, String video, File pic) {
		UserRecommend_data result = null;
		boolean isSuccess = true;
		// Any empty required field leaves isSuccess false, and then no request is sent; user_id,
		// phone, video and pic are not checked.
		isSuccess = TextUtils.isEmpty(restaurant) ? false : true;
		isSuccess = TextUtils.isEmpty(longitude) ? false : isSuccess;
		isSuccess = TextUtils.isEmpty(latitude) ? false : isSuccess;
		isSuccess = TextUtils.isEmpty(address) ? false : isSuccess;
		isSuccess = TextUtils.isEmpty(reason) ? false : isSuccess;
		if (isSuccess) {
			HashMap<String, File> files = new HashMap<String, File>();
			if (pic != null) {
				files.put("pic", pic);
			}
			Map<String, String> map = new HashMap<String, String>();

			// keys has eight entries but values only six, because phone and video are read
			// straight from the parameters in the optional steps below.
			String keys[] = { "user_id", "restaurant", "longitude", "latitude", "address", "reason", "phone", "video" };
			String values[] = { String.valueOf(user_id), restaurant, longitude, latitude, address, reason };
			// 可选参数未填写时以空串参与签名
			String phoneSign = "";
			String videoSign = "";

			map.put(keys[0], values[0]);
			map.put(keys[1], values[1]);
			map.put(keys[2], values[2]);
			map.put(keys[3], values[3]);
			map.put(keys[4], values[4]);
			map.put(keys[5], values[5]);
			if (phone != null && !"".equals(phone)) {
				phoneSign = keys[6] + phone;
				map.put(keys[6], phone);
			}
			if (video != null && !"".equals(video)) {
				videoSign = keys[7] + video;
				map.put(keys[7], video);
			}
			// Pieces follow the order user_id, restaurant, longitude, latitude, address, reason,
			// phone, video; for example, phone 123 with no video adds "phone123" and then an empty
			// string.
			String sign = MD5.generateSign(MD5.contactData("users.recommend", keys[0] + values[0], keys[1] + values[1],
					keys[2] + values[2], keys[3] + values[3], keys[4] + values[4], keys[5] + values[5], phoneSign, videoSign));
			
			map.put("invoke", "users.recommend");
			map.put("identifier", MyApplication.DEVICEID);
			map.put("device", String.valueOf(2));
			map.put("sign", sign);

			try {
				String url = "http://api.app.example/api?";
				String temp = HttpManager.postFile(url, map, files);
				if (null != temp && !"".equals(temp) && temp.contains("results")) {
					result = new UserRecommend_data();
					JSONObject obj = new JSONObject(temp);
					// total comes from the top level of the reply and id from its results object.
					result.total = obj.getInt("total");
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
