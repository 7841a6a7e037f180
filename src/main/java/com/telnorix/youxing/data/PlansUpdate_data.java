/*
 * Sends changes to an existing plan as a signed POST form. The plan, user and restaurant ids are
 * required; any zero among them returns null without a request. Other fields enter the form and
 * the sign only when set. Any exception while parsing yields null, so the result is either the
 * updated plan id and total or nothing.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlansUpdate_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public Integer plan_id;
	 
	/*
	 *更改计划
	 * 
	 */
	public static PlansUpdate_data getPlansUpdateResult(int plan_id,int user_id,int restaurant_id,String title,double longitude,double latitude,String address,long comply_time,long remind_time,int remind_interval,int ditto_enable){
		PlansUpdate_data info = null;
				boolean flag = true;
				flag = flag && (restaurant_id != 0);
				flag = flag && (user_id != 0);
				flag = flag && (plan_id != 0);
				
				if (flag) {							
						Map<String,String> map = new HashMap<String, String>();
					
				
						String useridstr = "user_id"+user_id;
						String restaurantidstr = "restaurant_id"+restaurant_id;
						String planidstr = "plan_id"+plan_id;
						map.put("user_id",user_id+"");
						map.put("restaurant_id",restaurant_id+"");
						map.put("plan_id",plan_id+"");
						// Title and address are included only when non-null and non-empty; comply
						// time, longitude and latitude only when non-zero. An omitted field's
						// signing piece stays "".
						String titleStr = "";
						if(title != null&& !"".equals(title)){
							titleStr = "title"+title;
							map.put("title", title);}
						String addressStr = "";
						if(address != null&& !"".equals(address)){
							addressStr = "address"+address;
							map.put("address", address);}
						String comply_timeStr = "";
						if(comply_time !=0){
							comply_timeStr = "comply_time"+comply_time;
							map.put("comply_time", comply_time+"");}
						String longitudeStr = "";
						if(longitude != 0){
							longitudeStr = "longitude"+longitude;
							map.put("longitude", longitude+"");}
						String latitudeStr = "";
						if(latitude != 0){
							latitudeStr = "latitude"+latitude;
							map.put("latitude", latitude+"");}
						String remind_timeStr = "";String remind_intervalStr = "";String ditto_enableStr = "";
						// ditto_enable 0 is sent explicitly. A value of 1 is sent and also lets
						// remind_time and remind_interval through when non-zero. Any other value
						// sends none of the three. Example: ditto_enable 0 with remind_time 900
						// sends ditto_enable=0 and no remind_time.
						if (ditto_enable==0) {
							ditto_enableStr = "ditto_enable"+ditto_enable;
							map.put("ditto_enable", ditto_enable+"");
						}else{
							if (ditto_enable==1) {
								ditto_enableStr = "ditto_enable"+ditto_enable;
								map.put("ditto_enable", ditto_enable+"");
								if (remind_time!=0) {
									remind_timeStr = "remind_time"+remind_time;
									map.put("remind_time", remind_time+"");}
								if (remind_interval != 0) {
									remind_intervalStr = "remind_interval"+remind_interval;
									map.put("remind_interval", remind_interval+"");}
							}
						}
						map.put("invoke", "plans.update");
						map.put("identifier", MyApplication.DEVICEID);
						map.put("device", String.valueOf(2));
						// Every field put into the map above has a matching piece here, so
						// changing one side alone makes the sign and the form disagree.
						String s1 = MD5.contactData("plans.update",planidstr,restaurantidstr,useridstr,titleStr,addressStr,comply_timeStr,longitudeStr,latitudeStr,remind_timeStr,remind_intervalStr,ditto_enableStr);
						
						map.put("sign",MD5.generateSign(s1));
						String result;
						try {
							result = HttpManager.post("http://v125.api.example/api?", map);
							if(null == result || "".equals(result) || !result.contains("results"))
								return info;
							
							info = new PlansUpdate_data();
							JSONObject object = new JSONObject(result);
							info.total = object.getInt("total");
							JSONObject jsObj = object.getJSONObject("results");
							info.plan_id = jsObj.getInt("id"); 
							
						} 
						catch (Exception e) {
							// 解析出错时返回 null
							info = null;
						}
						return info;
				}
				return null;
			}
}
