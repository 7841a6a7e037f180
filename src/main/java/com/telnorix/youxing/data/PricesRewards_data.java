/*
 * Fetches the rewards for one price-guess term through a signed GET request on
 * guess_price_term_id. Each entry becomes a ListItemBean holding its id, title, prefix, unit and
 * numeric value. A term id of 0 returns null without a request. Empty or "results"-less replies
 * also return null, and any parse error discards everything.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.ListItemBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PricesRewards_data extends Base_Data implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public ArrayList results;
	
	/*
	 *领奖
	 * 
	 */
	public static PricesRewards_data getPricesRewardsResult(int guess_price_term_id){
		PricesRewards_data info = null;
		boolean flag = (guess_price_term_id != 0);
		if(flag){
			
			String tid = "guess_price_term_id"+guess_price_term_id;
			String s1 = MD5.contactData("guess_prices.rewards", tid);
			String requirurl = Constants.getURL(1055, "sign="+MD5.generateSign(s1));
			
			// This term id must stay equal to the value signed above, or the sign no longer
			// matches the request.
			requirurl += "&guess_price_term_id="+guess_price_term_id;
			
			String result;
			try {
				result = HttpManager.get(requirurl);
				if(TextUtils.isEmpty(result) || !result.contains("results"))
					return info;
				
				info = new PricesRewards_data();
				
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				
				JSONArray array = object.getJSONArray("results");
					
				ArrayList results = new ArrayList();		
				
				
				for (int i = 0; i < array.length(); i++) {
					JSONObject vo = array.getJSONObject(i);				
					
					ListItemBean lb = new ListItemBean();
					
					lb.id = vo.getInt("id");
					// ListItemBean holds content=prefix, createdAt=unit, status=value.
					lb.content = vo.getString("prefix");
					lb.title = vo.getString("title");
					lb.createdAt = vo.getString("unit");
					// value is read with getInt, so a non-numeric value throws and the whole call
					// returns null.
					lb.status = vo.getInt("value");
					
					results.add(lb);
				}
					
				info.results = results;
					
				
			} catch (Exception e) {						
				info = null;
			}		
			
		}
		return info;
	}
}
