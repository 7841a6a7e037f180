/*
 * Fetches a restaurant's recommended dishes with a signed GET and turns each entry of the results
 * array into a FormData.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.FormData;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 餐厅推荐菜
 * invoke=restaurants.recommend_food
 * restaurant_id:餐厅id
 */
public class RestaurantRecommendFood_data  extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * name: 名称
	 * image：菜品图片，big,small,medium
	 */
	public ArrayList recommend_foods;
	
	public static RestaurantRecommendFood_data getRestaurantRecommendFoodResult(int restaurant_id){
		
		String mUrl = "";
		String param2 = "restaurant_id"+restaurant_id;
		// The sign is built from restaurants.recommend_food and restaurant_id joined to its value,
		// for example restaurant_id42, and the same id is appended to the query.
		mUrl = Constants.getURL(1021, "sign="+MD5.generateSign(MD5.contactData("restaurants.recommend_food",param2)));
		mUrl += "&restaurant_id="+restaurant_id;
		
		RestaurantRecommendFood_data result1 = null;
		String result = null;
		try {
			result = HttpManager.get(mUrl);
			if(result != null && !"".equals(result) && result.contains("results")){
				JSONObject dataObj = new JSONObject(result);
				
				// Created before the items are parsed, so a failure inside the loop returns a
				// non-null object whose recommend_foods is null, while a failed request or
				// non-JSON body returns null.
				result1 = new RestaurantRecommendFood_data();
				JSONArray recommend_foods = dataObj.getJSONArray("results");
				ArrayList _list = new ArrayList();
				for (int i = 0; i < recommend_foods.length(); i++) {
					JSONObject itemObj = recommend_foods.getJSONObject(i);
					
					FormData item = new FormData();
					// Same mapping as the recommended foods in RestaurantRecommendFood's sibling
					// detail parser: name to imageUrl, image big, small, medium to title, summary,
					// url.
					item.imageUrl = itemObj.getString("name");
					
					JSONObject imageObj = itemObj.getJSONObject("image");
					item.title = imageObj.getString("big");
					item.summary = imageObj.getString("small");
					item.url = imageObj.getString("medium");
					_list.add(item);
				}
				result1.recommend_foods = _list;
			}
		} catch (Exception e) {
			// request or parse failed: return what was built so far
		}
		return result1;
		
	}
}
