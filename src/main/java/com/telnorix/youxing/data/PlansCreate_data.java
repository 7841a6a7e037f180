/*
 * Creates a plan by POSTing a form built from the arguments, signed with an MD5 of the method name
 * and "name"+value pieces. User, restaurant, style, title, address and comply time are required;
 * if any is 0, null or empty, no request is made and null is returned. Optional values equal to 0
 * are left out of the form and passed to the sign as empty pieces. The parsed reply gives the new
 * plan id and its user id.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlansCreate_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public Integer plan_id;
	public String user_id;

	/*
	 * 创建计划
	 * 
	 */
	public static PlansCreate_data getPlansCreateResult(int user_id,
			int restaurant_id, String title, double longitude, double latitude,
			String address, int style_id, long comply_time, long remind_time,
			int remind_interval, int ditto_enable) {
		// Each check is chained with &&, so the first failed rule keeps flag false for the rest.
		boolean flag = true;
		flag = flag && (user_id != 0);
		flag = flag && (title != null);
		flag = flag && (!("".equals(title)));
		flag = flag && (address != null);
		flag = flag && (!("".equals(address)));
		//style_id, restaurant_id, comply_time
		flag = flag && (style_id != 0);
		flag = flag && (restaurant_id != 0);
		flag = flag && (comply_time != 0);
		
		
		if (flag) {
			
			Map<String, String> map = new HashMap<String, String>();
			String longitudeStr = "";
			String latitudeStr = "";
			String remind_timeStr = "";
			String remind_intervalStr = "";
			String ditto_enableStr = "";
			
			String userid = "user_id" +user_id;
			String titlestr = "title"+title;
			String addressstr = "address"+address;
			String style_idstr = "style_id"+style_id;
			String comply_timestr = "comply_time"+comply_time;
			String restaurant_id2=  "restaurant_id" + restaurant_id;

			// Each optional field is sent only when non-zero; otherwise its signing piece stays
			// "". Example: longitude 0 puts no longitude in the form and passes "" in that slot of
			// the sign.
			if (longitude != 0) {
				longitudeStr = "longitude"+longitude;
				map.put("longitude", longitude+"");
			}
			if (latitude != 0) {
				latitudeStr = "latitude"+latitude;
				map.put("latitude", latitude+"");
			}
			if (remind_time != 0) {
				remind_timeStr = "remind_time"+remind_time;
				map.put("remind_time", remind_time+"");
			}
			if (remind_interval != 0) {
				remind_intervalStr = "remind_interval"+remind_interval;
				map.put("remind_interval", remind_interval+"");
			}
			if (ditto_enable != 0) {
				ditto_enableStr = "ditto_enable"+ditto_enable;
				map.put("ditto_enable", ditto_enable+"");
			}

			map.put("user_id", user_id + "");
			map.put("restaurant_id", restaurant_id+"");
			map.put("title", title);
			map.put("address", address);
			map.put("style_id", style_id+"");
			map.put("comply_time", comply_time+"");
			// invoke, identifier and device go into the form but are not among the pieces signed
			// below.
			map.put("invoke", "plans.create");
			map.put("identifier", MyApplication.DEVICEID);
			map.put("device", "" + 2);
			
			// The values passed here are the same ones put into the map, so a field added to or
			// removed from one must be changed in the other.
			String s1 = MD5.contactData("plans.create", userid ,restaurant_id2,titlestr,addressstr,style_idstr,comply_timestr,longitudeStr,latitudeStr,remind_timeStr,remind_intervalStr,ditto_enableStr);
			
			map.put("sign", MD5.generateSign(s1));

			PlansCreate_data info = null;
			String result;
			try {
				result = HttpManager.post("http://v125.api.example/api?", map);
				// A null, empty or "results"-less reply returns null. An exception after
				// construction returns the object with only the fields set so far.
				if (null == result || "".equals(result)|| !result.contains("results"))
					return info;

				info = new PlansCreate_data();
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				JSONObject jsObj = object.getJSONObject("results");
	
				// The new plan's id comes from results.id, and user_id is kept as a string.
				info.plan_id = jsObj.getInt("id");
				info.user_id = jsObj.getString("user_id");
			} catch (Exception e) {
				// 解析出错时返回当前已得到的结果
			}

			return info;
		}
		
		return null;
	}
}
