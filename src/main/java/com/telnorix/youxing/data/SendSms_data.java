/*
 * Asks the server to send an SMS to a phone number for a user and reports the server's success
 * flag. getSendSmsResult checks user_id and telphone, normalizes type, and builds a form map with
 * invoke, identifier and device. It signs user_id, telphone, type and the optional message with
 * MD5, posts the map, and reads results.success.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SendSms_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;

	public Boolean success;

	public static SendSms_data getSendSmsResult(int user_id, String telphone, int type, String message) {
		// 验证必选参数
		boolean isValid = true;
		SendSms_data data = null;
		// A non-zero user_id and a non-empty telphone are required; otherwise null is returned
		// without a request.
		if (user_id == 0) {
			isValid = false;
		}
		if (telphone == null || telphone.equals("")) {
			isValid = false;
		}
		if (isValid) {
			Map<String, String> paraMap = new HashMap<String, String>();
			String param_str_user_id = "user_id"+user_id;
			String param_str_telphone = "telphone"+telphone;
			// Any type other than 1 or 2 is sent as 1; e.g. type 5 is posted as "1" and signed as
			// "type1", because param_str_type reads the value stored in the map.
			if(type!=1&&type!=2){
				paraMap.put("type", String.valueOf(1));
			}else{
				paraMap.put("type", String.valueOf(type));
			}
			DebugUtil.DebugLogError("telphone===>"+telphone);
			String param_str_type = "type"+paraMap.get("type");
			String param_str_message = "";
			// The message is sent and signed only when the original type is exactly 2; for any
			// other type, param_str_message stays "" in its signing slot.
			if(type == 2){
				param_str_message = "message"+message;
				paraMap.put("message", message);
			}
			paraMap.put("user_id", String.valueOf(user_id));
			paraMap.put("telphone", String.valueOf(telphone));
			paraMap.put("invoke", "systems.send_sms");
			paraMap.put("identifier", MyApplication.DEVICEID);
			paraMap.put("device", String.valueOf(2));
			
			String mSign = MD5.contactData("systems.send_sms", param_str_user_id,param_str_telphone,param_str_type,param_str_message);
			String sign = MD5.generateSign(mSign);
			paraMap.put("sign", sign);

			try {
				String jsonResult = HttpManager.post("http://api.example/api?", paraMap);
				DebugUtil.DebugLogError("getSendSmsResult===>"+jsonResult);
				if (jsonResult != null && !"".equals(jsonResult)
						&& jsonResult.contains("results")) {
					data = new SendSms_data();
					JSONObject jsonObject = new JSONObject(jsonResult);
					JSONObject j1 = jsonObject.getJSONObject("results");
					// A reply whose results object lacks a boolean success throws, and the catch
					// then returns null.
					data.success = j1.getBoolean("success");
				}
			} catch (Exception e) {
				data = null;
				DebugUtil.DebugLogError("getSendSmsResult===>"+e);
			}
		}
		return data;
	}
}
