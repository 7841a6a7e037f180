/*
 * Fetches the price-guess entries for one term through a signed GET request. Each entry becomes a
 * FeedBean carrying an ImageInfo with its three image sizes and its restaurant's details. A term
 * id of 0 returns null without a request, and any exception discards the partial result and
 * returns null.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.FeedBean;
import com.telnorix.model.ImageInfo;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PricesAll_data extends Base_Data implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public ArrayList results;

	/*
	 * 看价
	 * 
	 */
	public static PricesAll_data getPricesAllResult(int term_id,int limit,boolean random){
		PricesAll_data info = null;
		boolean flag  = term_id != 0;
		if (flag) {
			String term_id2= "term_id"+term_id;
			// A negative limit becomes 3 in both the signed piece and the query, while 0 and above
			// pass through. Example: limit -1 signs "limit3" and sends limit=3.
			String limit2 = limit>=0?"limit"+limit:"limit3";
			// random is signed and sent as "true" or "false" through string concatenation.
			String s1 = MD5.contactData("guess_prices.all", term_id2,"random"+random,limit2 );

			String requirurl = Constants.getURL(1052, "sign="+MD5.generateSign(s1));
			
			requirurl += "&term_id="+term_id+"&limit="+(limit>=0?limit:3)+"&random="+random;			
			
			String result;
			try {
				// Unlike the plan requests, HttpManager.get is called here without its second
				// argument.
				result = HttpManager.get(requirurl);
				if(TextUtils.isEmpty(result) || !result.contains("results"))
					return info;
				
				info = new PricesAll_data();
				
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				
				JSONArray array = object.getJSONArray("results");
					
				ArrayList results = new ArrayList();			
				for(int i=0;i<array.length();i++){
					JSONObject js = array.getJSONObject(i);
					
					FeedBean feed = new FeedBean();

					
					feed.id = js.getInt("id");	
					feed.name = js.getString("name");
					
					JSONObject imagejs = js.getJSONObject("images");
					ImageInfo ivinfo = new ImageInfo();

					// ImageInfo holds url=small, description=medium, name=big.
					ivinfo.url = imagejs.getString("small");
					ivinfo.description = imagejs.getString("medium");
					ivinfo.name = imagejs.getString("big");
					
					feed.owner = ivinfo;
					
					// Every entry must have both an "images" and a "restaurant" object, or the
					// whole call returns null.
					JSONObject rest = js.getJSONObject("restaurant");
					// FeedBean holds note=restaurant address, category=restaurant title,
					// total=restaurant id.
					feed.note = rest.getString("address");
					feed.category = rest.getString("title");
					feed.total = rest.getInt("id");
					results.add(feed);	
				}
					
				info.results = results;
					
				
			} catch (Exception e) {						
				info = null;
			}
		}
		return info;
	}
}
