/*
 * Removes a favorite by posting favorites.destroy with the favorite id, the user id and exactly
 * one of ranking_id or dining_id. It returns the server's total and the removed id, and echoes
 * ranking_id from the argument. It returns null if both or neither target ids are set, on an empty
 * response, on missing "results" or on any parse error.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FavoritesDestroy_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Read as a string from "results", unlike the int id in FavoritesCreate_data.
	 */
	public String id;
	/**
	 * Copied from the argument, so it is 0 when a dining favorite was removed.
	 */
	public int ranking_id;
	
	
   /**
    * 删除收藏
    * @param favorite_id ：收藏ID
    * @param user_id：用户ID
    * @param ranking_id ：对应榜单ID
    * @param dining_id：对应菜品ID
    * @return 删除结果，失败时为null
    */
	public static FavoritesDestroy_data getFavoritesDestroyResult(int favorite_id,int user_id,int ranking_id,int dining_id){
		Map<String, String> params = new HashMap<String, String>();
		String favoriteId = "favorite_id" + favorite_id;
		String userId = "user_id" + user_id;
		String rankingId = "";
		String diningId = "";

		final String url = "https://v125.service.example/api?";

		params.put("favorite_id",String.valueOf(favorite_id));
		params.put("user_id", String.valueOf(user_id));

		// Each branch signs favorite_id, user_id and the chosen target, in that order, and sends
		// only that target.
		if (ranking_id == 0 && dining_id != 0) {
			diningId = "dining_id" + dining_id;

			String sign = MD5.generateSign(MD5.contactData("favorites.destroy",
					favoriteId,
					userId, 
					diningId));
			params.put("dining_id", String.valueOf(dining_id));

			params.put("sign", sign);
		}else
			if (ranking_id != 0 &&  dining_id == 0) {
				rankingId = "ranking_id" + ranking_id;

				String sign = MD5.generateSign(MD5.contactData("favorites.destroy",
						favoriteId,
						userId, 
						rankingId));
				params.put("ranking_id", String.valueOf(ranking_id));
				params.put("sign", sign);
			}
			else {
				return null;
			}

		params.put("invoke", "favorites.destroy");
		params.put("identifier",  MyApplication.DEVICEID);
		params.put("device", String.valueOf(2));

		FavoritesDestroy_data favorites_data = null;
		try {
			String post = HttpManager.post(url, params);
			if((post == null) || ("".equals(post)))
				return null;

			if(!post.contains("results"))
				return null;
			favorites_data = new FavoritesDestroy_data();
			favorites_data.ranking_id = ranking_id;
			JSONObject jsonObject = new JSONObject(post);
			// Despite its name, this variable holds the response's total.
			int id = jsonObject.getInt("total");
			favorites_data.total = id;
			jsonObject = jsonObject.getJSONObject("results");
			favorites_data.id = jsonObject.getString("id");
		} catch (Exception e) {
			// Returns null directly, discarding the object built so far.
			return null;
		}
		return favorites_data;

	}	  

}
