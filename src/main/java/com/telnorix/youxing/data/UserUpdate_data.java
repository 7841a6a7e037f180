/*
 * Updates a user's profile by multipart post, optionally with a new picture, and copies the
 * profile echoed back in results into a new object. getUserUpdate_dataResult always sends and
 * signs user_id, sex and mobile. It adds address to both the form and the signature only when
 * address is non-empty. Without a picture the files map stays null, and that null is what
 * HttpManager.postFile receives. Any exception yields null.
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

public class UserUpdate_data extends Base_Data implements Serializable {

	/**
	 * 更新用户资料
	 */
	private static final long serialVersionUID = 1L;

	public Integer id;
	public String username;
	public String sex;
	public String email;
	public String mobile;
	public String address;
	public String integral;
	public String avatar_url;
	public String avatar_path;

	public static UserUpdate_data getUserUpdate_dataResult(File pic, int userid, String sex, String mobile, String address) {
		UserUpdate_data result = null;
		HashMap<String, File> files 	= null;
		Map<String, String> map 		= new HashMap<String, String>();
		if(pic!=null){
			files = new HashMap<String, File>();
			files.put("pic", pic);
		}
		
		String keys[] = { "user_id", "sex", "mobile", "address" };
		// userid + "" turns the int into text; sex and mobile are not checked and go into the map
		// as given.
		String values[] = { userid + "", sex, mobile, address };
		
		map.put(keys[0], values[0]);
		map.put(keys[1], values[1]);
		map.put(keys[2], values[2]);
		map.put("invoke", "users.update");
		map.put("identifier", MyApplication.DEVICEID);
		map.put("device", String.valueOf(2));
		
		// Address is added to the map and to the signature together, so an empty address is
		// neither sent nor signed and only the first three pairs are signed.
		if(null!=address && !"".equals(address)){
			map.put(keys[3], values[3]);
			map.put("sign", MD5.generateSign(MD5.contactData("users.update", keys[0] + values[0],
					keys[1] + values[1], keys[2] + values[2], keys[3] + values[3])));
		}else{
			map.put("sign", MD5.generateSign(MD5.contactData("users.update", keys[0] + values[0],
					keys[1] + values[1], keys[2] + values[2])));
		}
		
		try {
			String url = "http://api.app.example/api?";
			String temp = HttpManager.postFile(url, map, files);
			if (null != temp && !"".equals(temp) && temp.contains("results")) {
				result = new UserUpdate_data();
				JSONObject obj = new JSONObject(temp);
				// total is read from the top level and each profile field from results; a missing
				// key throws, and the method then returns null.
				result.total = obj.getInt("total");
				JSONObject dd = obj.getJSONObject("results");
				result.id = dd.getInt("id");
				result.username = dd.getString("username");
				result.sex = dd.getString("sex");
				result.email = dd.getString("email");
				result.mobile = dd.getString("mobile");
				result.address = dd.getString("address");
				result.integral = dd.getString("integral");
				result.avatar_url = dd.getString("avatar_url");
				result.avatar_path = dd.getString("avatar_path");
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

}
