/*
 * Fetches one page of a user's plans through a signed GET request and maps each entry to an
 * EventBean. A null, empty or "results"-less reply returns null. An exception after construction
 * leaves total set and results possibly null.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.EventBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlanRead_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public ArrayList results;
	
	/*
	 * 计划列表
	 * 
	 */
	public static PlanRead_data getPlanReadResult(int uid,int page,int limit){
		PlanRead_data info = null;
		// Page 0 means no request at all: the method returns null without touching the network.
		if (page != 0) {
			
			// A limit of 0 becomes 10 both here and in the query below. Example: uid 5, page 2,
			// limit 0 signs "user_id5", "page2", "limit10" and sends limit=10, so the server
			// receives the signed values.
			String s1 = MD5.contactData("plans.read","user_id"+uid,"page"+page,"limit"+((limit!=0)?limit:10));
			String requirurl = Constants.getURL(1013, "sign="+MD5.generateSign(s1));
			requirurl += "&user_id="+uid+"&page="+page+"&limit="+((limit!=0)?limit:10);
			String result;
			try {
				result = HttpManager.get(requirurl,true);
				if(null == result || "".equals(result) || !result.contains("results"))
					return null;
				
				info = new PlanRead_data();
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				
				JSONArray array = object.getJSONArray("results");
					
				ArrayList rcevlist = new ArrayList();
				
				for (int i = 0; i < array.length(); i++) {
					JSONObject js = array.getJSONObject(i);
					EventBean item = new EventBean();
					
					// EventBean holds time=create_time, category=id, status=maturity,
					// duration=comply_time.
					item.time =js.getLong("create_time");
					item.category =js.getInt("id") ;
					item.status =js.getInt("maturity");
					item.title =js.getString("title");
					item.duration =js.getLong("comply_time");
					rcevlist.add(item);

				}
				info.results = rcevlist;

			} 
			catch (Exception e) {
				// 解析出错时返回当前已得到的结果
			}	
		}
		return info;
	}
	
}
