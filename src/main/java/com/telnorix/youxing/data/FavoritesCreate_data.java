/*
 * Adds a favorite for a user by posting favorites.create, targeting either a ranking or a dining
 * dish. It returns the new favorite id and the server's total. Exactly one of ranking_id and
 * dining_id must be non-zero; otherwise it returns null without sending anything.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FavoritesCreate_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	public Integer id;
	
	/*
	 * 收藏夹创建 
	 * ranking_id—榜单  dining_id—菜品
	 */
	public static FavoritesCreate_data getFavoritesCreateResult(int user_id,int ranking_id,int dining_id){
        
        String userId = "user_id" + user_id;
        // The target that is not chosen stays empty but is still passed to contactData.
        String rankingId = "";
        String diningId = "";

        final String url = "https://v125.service.example/api?";
        
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", String.valueOf(user_id));

        // Example: ranking_id=0 and dining_id=7 sends dining_id=7 and signs "dining_id7". If both
        // ids are zero or both are non-zero, the else branch returns null.
        if (ranking_id == 0 && dining_id != 0) {
        	diningId = "dining_id" + dining_id;
        	map.put("dining_id", String.valueOf(dining_id));

		}
		else if (ranking_id != 0 && dining_id == 0){
			rankingId = "ranking_id" + ranking_id;
        	map.put("ranking_id", String.valueOf(ranking_id));
		}
		else {
			return null;
		}
            
        map.put("invoke", "favorites.create");
		map.put("identifier",  MyApplication.DEVICEID);
		map.put("device", String.valueOf(2));
		// The signature covers the invoke name, user_id and the chosen target; identifier and
		// device are sent unsigned.
		String sign = MD5.generateSign(MD5.contactData("favorites.create",
				userId,
 				rankingId,
				diningId));
		map.put("sign", sign);
		
		FavoritesCreate_data favorites_data = null;
		try {
			String post = HttpManager.post(url, map);
			if((post == null) || ("".equals(post)))
				return null;
			if(!post.contains("results"))
				return null;
			// The object is created before parsing; an exception discards it and null is
			// returned.
			favorites_data = new FavoritesCreate_data();
			// 解析json对象
			JSONObject jsonObject = new JSONObject(post);
			// total is required, so a response without it ends in null.
			int total = jsonObject.getInt("total");
			favorites_data.total = total;
			jsonObject = jsonObject.getJSONObject("results");
			int id = jsonObject.getInt("id");
			favorites_data.id = id;
			} catch (Exception e) {
				favorites_data = null;
			}
		return favorites_data;
		
}
}
