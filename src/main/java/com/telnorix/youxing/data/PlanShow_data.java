/*
 * Loads the full detail of one plan through a signed GET request keyed by user id and plan id. It
 * copies every field of the reply's "results" object onto a PlanShow_data, and toString prints
 * them all for logging. Unlike the list calls, any exception while parsing discards the partly
 * filled object and returns null, so a caller gets either every field or nothing.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

public class PlanShow_data extends Base_Data implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String address;
	/**
	 * comply_time, remind_time and create_time are primitives and read 0 when unset, while the
	 * boxed fields stay null until parsed.
	 */
	public long comply_time; 
	public Integer ditto_enable;
	public Integer id;
	public Integer restaurant_id;
	public Double latitude;
	public Double longitude;
	public Integer remind_interval;
	public long remind_time;
	public Integer style_id;
	public String title;
	public Integer user_id;
	public String restaurant_title;
	public long create_time;
	
	/*
	 * 计划详情
	 * 
	 */
	public static PlanShow_data getPlanShowResult(int user_id,int plan_id){
		PlanShow_data info = null;
			String s1 = MD5.contactData("plans.show","user_id"+user_id,"plan_id"+plan_id);
			String requirurl = Constants.getURL(1014, "sign="+MD5.generateSign(s1));
			requirurl += "&user_id="+user_id+"&plan_id="+plan_id;
			String result;
			try {
				result = HttpManager.get(requirurl,true);
				if(null == result || "".equals(result) || !result.contains("results"))
					return info;
				
				info = new PlanShow_data();
				JSONObject object = new JSONObject(result);
				JSONObject jsObj =object.getJSONObject("results");	
				
				info.address = jsObj.getString("address");
				info.comply_time = jsObj.getLong("comply_time");
				info.ditto_enable = jsObj.getInt("ditto_enable");
				info.id = jsObj.getInt("id");
				// Latitude and longitude arrive as strings and are trimmed first. An empty result
				// leaves the field null instead of making Double.valueOf throw and discard the
				// whole plan. Example: " 31.2 " becomes 31.2, while "" stays null.
				String temp;
				if((temp=jsObj.getString("latitude").trim())!=null&&!temp.equals(""))
					info.latitude = Double.valueOf(temp);
				if((temp = jsObj.getString("longitude").trim())!=null&&!temp.equals(""))
					info.longitude = Double.valueOf(temp);
				info.remind_interval= jsObj.getInt("remind_interval");
				info.remind_time = jsObj.getLong("remind_time");
				info.restaurant_title = jsObj.getString("restaurant_title");
				info.title = jsObj.getString("title");
				info.restaurant_id = jsObj.getInt("restaurant_id");
				info.style_id = jsObj.getInt("style_id");
				info.user_id = jsObj.getInt("user_id");
				info.create_time = jsObj.getLong("create_time");
			} 
			catch (Exception e) {
				e.printStackTrace();
				info = null;
			}
			return info;
	}

	@Override
	public String toString() {
		return "PlanShow_data [address=" + address + ", comply_time="
				+ comply_time + ", ditto_enable=" + ditto_enable + ", id="
				+ id + ", restaurant_id=" + restaurant_id + ", latitude="
				+ latitude + ", longitude=" + longitude + ", remind_interval="
				+ remind_interval + ", remind_time=" + remind_time
				+ ", style_id=" + style_id + ", title=" + title + ", user_id="
				+ user_id + ", restaurant_title=" + restaurant_title
				+ ", create_time=" + create_time + "]";
	}
	
	
	
	
}
