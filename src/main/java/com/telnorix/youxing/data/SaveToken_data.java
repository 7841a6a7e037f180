/*
 * Registers the current user's push token with the server by posting a signed form, and reports
 * the success flag from the reply.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 保存用户推送token
  invoke	必须	systems.save_token
  user_id	Y	用户ID
  token	Y	推送ID
  identifier	Y	设备识别ID
  device	Y	2-Android
  sign	必须	接口签名
 */
public class SaveToken_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public Boolean success;
	
	public static boolean saveToken(){
		
		// Needs a logged-in user and a device ID; otherwise no request is sent.
		if(MyApplication.USER_ID==0||TextUtils.isEmpty(MyApplication.DEVICEID))
			return false;
		
		Map params = new HashMap();
		String param1 = "user_id"+MyApplication.USER_ID;
		String param2 = "token"+MyApplication.DEVICEID;
		params.put("invoke", "systems.save_token");
		params.put("user_id", String.valueOf(MyApplication.USER_ID));
		params.put("token", MyApplication.DEVICEID);
		// The device ID is sent as both token and identifier; device 2 is the value the header
		// comment gives for Android.
		params.put("identifier", MyApplication.DEVICEID);
		params.put("device", String.valueOf(2));
		// The sign covers only user_id and token, each key joined to its value, and leaves out
		// identifier and device.
		params.put("sign", MD5.generateSign(MD5.contactData("systems.save_token",param1,param2)));
		
		boolean result = false;
		String _result = null;
		try {
			_result = HttpManager.post("http://api.example/api?", params);
			if(!TextUtils.isEmpty(_result) && _result.contains("results")){
				JSONObject jsonObject = new JSONObject(_result);
				JSONObject results = jsonObject.getJSONObject("results");;
				return results.getBoolean("success");
			}
		} catch (Exception e) {
			// request or parse failed: report false
		}
		// Reached when the reply is empty, lacks results or anything throws; result is never
		// changed, so this returns false.
		return result;
		
	}
}
