/*
 * Fetches one page of a user's draw records through a signed GET request and maps each entry to a
 * CountBean. A user id of 0 returns null without a request, and any parse failure returns null.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.CountBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PricesReceives_data extends Base_Data implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/*
	 * 开奖记录
	 * 
	 */
	
	public ArrayList results;

	public static PricesReceives_data getPricesRewardsResult(int user_id,int limit,int page){
		PricesReceives_data info = null;
		boolean flag = user_id != 0;
		if (flag) {
			String user_id2= "user_id"+user_id;
			// A limit at or below 0 becomes 6, and a page at or below 0 becomes 1, in the signed
			// pieces and the query alike. Example: limit 0 and page -2 sign "limit6" and "page1"
			// and send limit=6&page=1.
			String limit2 = "limit"+(limit>0?limit:6);
			String page2 = "page" +(page > 0?page:1);
			
			String s1 = MD5.contactData("guess_prices.receives", user_id2,limit2,page2);
	
			String requirurl = Constants.getURL(1057, "sign="+MD5.generateSign(s1));
			requirurl += "&user_id="+user_id+"&limit="+(limit>0?limit:6)+"&page="+(page > 0?page:1);
			
			String result;
			try {
				result = HttpManager.get(requirurl);
				if(TextUtils.isEmpty(result) || !result.contains("results"))
					return info;
				
				info = new PricesReceives_data();
	
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				
				JSONArray array = object.getJSONArray("results");
					
				// Items keep the order of the reply array, and a missing key in any one item
				// discards them all.
				ArrayList ars = new ArrayList();		
				for (int i = 0; i < array.length(); i++) {
					JSONObject vo = array.getJSONObject(i);				
					
					CountBean cb = new CountBean();
					
					cb.id =  vo.getInt("id");
					// CountBean holds type=is_received, score=user_id, rank=term_number,
					// time=create_time.
					cb.type = vo.getInt("is_received");
					cb.score = vo.getInt("user_id");
					cb.rank=  vo.getInt("term_number");
					cb.time = vo.getLong("create_time");
					
					ars.add(cb);
				}
				info.results = ars;
			} 
			catch (Exception e) {
				info = null;			
			}
		}
		return info;
	}
	
}
