/*
 * Deletes a plan by POSTing its id, signed with the method name and "plan_id"+id. No check is made
 * on plan_id, so 0 is posted as is. The reply's results.id is stored as a string. A null, empty or
 * "results"-less reply returns null.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlansDestroy_data extends Base_Data implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String plan_id;

	/*
	 * 删除计划
	 * 
	 */
	public static PlansDestroy_data getPlansDestroyResult(int plan_id){
		PlansDestroy_data info = null;

			
			Map<String,String> map = new HashMap<String, String>();
			String planidstr = "plan_id"+plan_id;
			map.put("invoke", "plans.destroy");
			map.put("identifier", MyApplication.DEVICEID);
			map.put("device", ""+2);
			map.put("plan_id", String.valueOf(plan_id));
			
			String s1 = MD5.contactData("plans.destroy",planidstr);
			
			map.put("sign",MD5.generateSign(s1));
			
			String result;
			try {
				result = HttpManager.post("http://v125.api.example/api?", map);
				if(null == result || "".equals(result) || !result.contains("results"))
					return info;
				
				info = new PlansDestroy_data();
				JSONObject object = new JSONObject(result);
				// If a key is missing after construction, the object is still returned, with total
				// and plan_id possibly unset.
				info.total = object.getInt("total");
				JSONObject jsObj = object.getJSONObject("results");
				info.plan_id = jsObj.getString("id");
				
			} 
			catch (Exception e) {
				// 解析出错时返回当前已得到的结果
			}
			return info;
	}
}
