/*
 * Fetches one coupon's details (restaurants.coupon_detail) by coupon id and copies them into a
 * CouponDetail_data. It returns null on an empty response, missing "results" or a parse failure.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

public class CouponDetail_data extends Base_Data implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String description;
	/**
	 * start_date and end_date are read with getLong and stored without conversion.
	 */
	public Long start_date;
	public Long end_date;
	public String title;
	/**
	 * Filled from the server key "remain", not from "quantity".
	 */
	public Integer quantity;
	
	/**
     *优惠券详情 
     * 
     */
	public static CouponDetail_data getCouponDetailResult(int id){
        
        StringBuilder sb = new StringBuilder();
        String sign = MD5.generateSign(MD5.contactData("restaurants.coupon_detail","coupon_id"+id));
        sb.append("sign=").append(sign);
       
        String url = Constants.getURL(1019, sb.toString());
        // The coupon id appended here must match the "coupon_id"+id value that was signed.
        url  = url + "&coupon_id="+ id;
        CouponDetail_data cd = null;
        try {
			String result = HttpManager.get(url);
			if(result == null || "".equals(result))
				return null;
			if(!result.contains("results"))
				return null;
			JSONObject jsonObject = new JSONObject(result);
			// cd exists before its fields are read, so an exception discards it.
			cd = new CouponDetail_data();
			JSONObject json = jsonObject.getJSONObject("results");
			cd.id = json.getInt("id");
			cd.description = json.getString("description");
			cd.start_date = json.getLong("start_date");
			cd.end_date = json.getLong("end_date");
			cd.title = json.getString("title");
			cd.quantity = json.getInt("remain");
			} catch (Exception e) {
				cd = null;
			}
		return cd;
     
}

}
