/*
 * Registers an account by posting username, password, email and sex as a signed form, and maps the
 * reply either to account fields or to a server message. getUserRegisterResult refuses up front
 * when any of the four values is null or empty, then signs the four key and value pairs under the
 * route name and posts. Callers tell the outcomes apart by which fields are set: id and the
 * profile fields on success, msg when the server answers with a failure object.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserRegister_data extends Base_Data implements Serializable{

	/**
	 * 用户注册
	 */
	private static final long serialVersionUID = 1L;

	public Integer id;
	public String username;
	public String password;
	public String email;
	public String sex;
	public String msg; //用户已存在，email格式错误等信息

	public static UserRegister_data getUserRegisterResult(String username, String password, String email, String sex) {
		UserRegister_data result = null;
		boolean isSuccess = true;
		// Each later check keeps isSuccess false once an earlier one has failed, so one empty
		// argument stops the request.
		isSuccess = (null != username && !"".equals(username)) ? true : false;
		isSuccess = (null != password && !"".equals(password)) ? isSuccess : false;
		isSuccess = (null != email && !"".equals(email)) ? isSuccess : false;
		isSuccess = (null != sex && !"".equals(sex)) ? isSuccess : false;
		if (isSuccess) {
			Map<String, String> map = new HashMap<String, String>();
			
			String keys[] = { "username", "password", "email", "sex" };
			String values[] = { username, password, email, sex };
			String sign 	= MD5.generateSign(MD5.contactData("users.register", keys[0] + values[0],
					keys[1] + values[1], keys[2] + values[2], keys[3] + values[3]));
			
			map.put(keys[0], values[0]);
			map.put(keys[1], values[1]);
			map.put(keys[2], values[2]);
			map.put(keys[3], values[3]);
			map.put("invoke", "users.register");
			map.put("identifier", MyApplication.DEVICEID);
			map.put("device", String.valueOf(2));
			map.put("sign", sign);

			try {
				String url = "http://api.app.example/api?";
				String temp = HttpManager.post(url, map);
				// Only an empty or null reply returns null here; after this point a non-null
				// object is returned even if parsing throws, with its fields left unset.
				if (null == temp || "".equals(temp)) {
					return result;
				}
				result = new UserRegister_data();
				JSONObject obj = new JSONObject(temp);
				// The branch is chosen by searching the text for "results"; any other reply is
				// read as failure.message.
				if(temp.contains("results")){
					JSONObject dd = obj.getJSONObject("results");
					result.id 		= dd.getInt("id");
					result.username = dd.getString("username");
					result.password = dd.getString("password");
					result.email 	= dd.getString("email");
					result.sex 		= dd.getString("sex");
				}else{
					JSONObject ss = obj.getJSONObject("failure");
					result.msg = ss.getString("message");
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

}
