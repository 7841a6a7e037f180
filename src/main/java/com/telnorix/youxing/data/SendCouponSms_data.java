/*
 * Asks the server to send a coupon by SMS to a phone number and returns the coupon details from
 * the reply. getSendCouponSmsResult checks id and telphone, then puts them, together with invoke,
 * identifier and device, into a form map. It adds an MD5 sign and posts the map. The "results"
 * object of the reply is copied into the public fields.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SendCouponSms_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String description;	//优惠券简介 
	public Integer id;	//优惠券标识 
	public Integer restaurant_id;	//餐厅标识 
	public Long start_date;	//有效期开始时间 
	public Long end_date;	//有效期结束时间 
	public Long create_time;	//创建时间 
	public String title;	//标题 
	public Integer quantity;	//总数 

	public static SendCouponSms_data getSendCouponSmsResult(int id, String telphone) {
		// 验证必选参数
		boolean isValid = true;
		SendCouponSms_data data = null;
		// Both a non-zero id and a non-empty telphone are required; otherwise no request is sent
		// and null is returned.
		if (id == 0) {
			isValid = false;
		}
		if (telphone == null || telphone.equals("")) {
			isValid = false;
		}
		if (isValid) {
			Map<String, String> paraMap = new HashMap<String, String>();
			String param_str_id = "id"+id;
			String param_str_telphone = "telphone"+telphone;
			paraMap.put("id", String.valueOf(id));
			paraMap.put("telphone", String.valueOf(telphone));
			paraMap.put("invoke", "restaurants.send_coupon_sms");
			paraMap.put("identifier", MyApplication.DEVICEID);
			paraMap.put("device", String.valueOf(2));
			
			// Only id and telphone enter the signing string; invoke, identifier and device are
			// sent but not signed.
			String mSign = MD5.contactData("restaurants.send_coupon_sms", param_str_id,param_str_telphone);
			String sign = MD5.generateSign(mSign);
			paraMap.put("sign", sign);

			try {
				String jsonResult = HttpManager.post("http://api.example/api?", paraMap);
				if (jsonResult != null && !"".equals(jsonResult)
						&& jsonResult.contains("results")) {
					data = new SendCouponSms_data();
					JSONObject jsonObject = new JSONObject(jsonResult);
					JSONObject j1 = jsonObject.getJSONObject("results");
					data.description = j1.getString("description");
					// title is optional and stays null when absent, while every other key is
					// required. Any network or parse exception prints its trace and makes the
					// method return null, even after data was created.
					data.title = j1.optString("title", null);
					data.id = j1.getInt("id");
					data.restaurant_id = j1.getInt("restaurant_id");
					data.start_date = j1.getLong("start_date");
					data.end_date = j1.getLong("end_date");
					data.create_time = j1.getLong("create_time");
					data.quantity = j1.getInt("quantity");
				}
			} catch (Exception e) {
				e.printStackTrace();
				data = null;
			}
		}
		return data;
	}
}
