/*
 * Uploads a user's background picture by multipart post, signed over user_id only, and returns the
 * id and pic_url from results. The file map is always created, so without a picture an empty map
 * is passed rather than null. Null is returned for an empty reply or one without "results".
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserUploadBg_data extends Base_Data implements Serializable {

	/**
	 * 上传用户背景图片
	 */
	private static final long serialVersionUID = 1L;

	public Integer id;
	public String pic_url;

	public static UserUploadBg_data getUserUploadBgResult(int user_id,
			File pic) {
		UserUploadBg_data result = null;
		Map<String, String> map = new HashMap<String, String>();
		HashMap<String, File> files = new HashMap<String, File>();
		if (pic != null) {
			files.put("pic", pic);
		}

		String keys[] = { "user_id" };
		String values[] = { String.valueOf(user_id) };
		// The picture is not part of the signature; only "user_id" plus the id, for example
		// "user_id12", follows the route name.
		String sign = MD5.generateSign(MD5.contactData("users.upload_bgpic", keys[0] + values[0]));

		map.put(keys[0], values[0]);
		map.put("invoke", "users.upload_bgpic");
		map.put("identifier", MyApplication.DEVICEID);
		map.put("device", String.valueOf(2));
		map.put("sign", sign);

		try {
			String url = "http://api.app.example/api?";
			String temp = HttpManager.postFile(url, map, files);
			if (null != temp && !"".equals(temp)
					&& temp.contains("results")) {
				result = new UserUploadBg_data();
				JSONObject obj = new JSONObject(temp);
				JSONObject dd = obj.getJSONObject("results");
				result.id = dd.getInt("id");
				result.pic_url = dd.getString("pic_url");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
