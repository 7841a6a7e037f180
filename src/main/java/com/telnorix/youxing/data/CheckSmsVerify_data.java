/*
 * Checks an SMS code for a user by posting systems.check_sms_verify with the device identifier and
 * a signature. It returns the integer "success" from "results". Bad input, an empty response,
 * missing "results" or any exception all give 0, so callers cannot tell a failure apart from a
 * server answer of 0. The success field is not set by this method.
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

public class CheckSmsVerify_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public Boolean success;
	
	/**
	 * 验证短信
	 * @param user_id 用户ID
	 * @param code 输入的验证码
	 * @return 服务器返回的success值，失败时为0
	 */
	public static int getCheckSmsVerifyResult(int user_id,String code){
		boolean isFromServer = false;
		
		// A user id of 0, or a null or empty code, skips the network call and returns 0.
		if (user_id != 0 && code != null && !"".equals(code)) {
			isFromServer = true;
		}
		
		
		if (isFromServer) {		
			Map<String, String> params = new HashMap<String, String>();
			String userId = "user_id" + user_id;
			String security = "security" + code;
			params.put("user_id", String.valueOf(user_id));
			params.put("security", code);
			params.put("invoke", "systems.check_sms_verify");
			params.put("identifier",  MyApplication.DEVICEID);
			params.put("device", String.valueOf(2));
			// The signature covers the invoke name, user_id and security; identifier and device
			// are sent but not signed.
			String sign = MD5.generateSign(MD5.contactData("systems.check_sms_verify",
					userId,
					security));
			params.put("sign", sign);
			try {
				final String url = "https://v125.service.example/api?";
				String resultStr = HttpManager.post(url, params);
				DebugUtil.DebugLogError("getCheckSmsVerifyResult==>"+resultStr);
				if (resultStr!= null 
    					&& !"".equals(resultStr)) {
    				if (resultStr.contains("results")) {
    					
    					JSONObject allJObject = new JSONObject(resultStr);
    					allJObject = allJObject.getJSONObject("results");
    					// getInt throws when success is missing, and the catch then leads to 0.
    					return allJObject.getInt("success");
    				}
    			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
