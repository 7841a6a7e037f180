/*
 * Asks, through a signed GET request on user_id, whether a user has joined the current price-guess
 * term. It copies the single "results" object into the fields: the join flag, the term's end time,
 * the term id and number, and the count of unreceived rewards. A user id of 0 returns null without
 * a request, and a missing or mistyped key discards the whole result.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

public class PricesCurrent_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * A plain boolean, so it reads false until parsed, while the other fields stay null.
	 */
	public boolean is_joined_guess_price;
	public Long guess_price_end_time;
	public Integer guess_price_term_id;
	public Integer no_receive_rewards;
	public Integer term_number;
	

	/*
	 * 参与竞猜与否
	 * 
	 */
	public static PricesCurrent_data getPricesCurrentResult(int user_id){
		PricesCurrent_data info = null;
		boolean flag = user_id != 0;
		if(flag){	
			
			String user_id2 = "user_id"+user_id;
			String s1 = MD5.contactData("guess_prices.current", user_id2);

			String requirurl = Constants.getURL(1054, "sign="+MD5.generateSign(s1));
			
			requirurl += "&user_id="+user_id;			
			
			String result;
			try {
				result = HttpManager.get(requirurl);
				if(TextUtils.isEmpty(result) || !result.contains("results"))
					return info;
				
				info = new PricesCurrent_data();
				
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				
				JSONObject o = object.getJSONObject("results");
					
				
				info.is_joined_guess_price = o.getBoolean("is_joined_guess_price");
				info.guess_price_end_time = o.getLong("guess_price_end_time");
				info.guess_price_term_id = o.getInt("guess_price_term_id");
				info.no_receive_rewards = o.getInt("no_receive_rewards");
				info.term_number = o.getInt("term_number");
					
				
			} catch (Exception e) {						
				info = null;
			}
		}
		return info;
}
}
