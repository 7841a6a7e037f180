/*
 * Parses an already fetched JSON list of Weibo friends into paging cursors and name and image
 * pairs; no request is made here. Each entry in users becomes a PairBean with screen_name as key
 * and profile_image_url as value. The list is attached only after every entry has been read.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.PairBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiboContact_data extends Base_Data implements Serializable {

	/**
	 * 获取用户新浪微博好友
	 */
	private static final long serialVersionUID = 1L;

	public Integer next_cursor = 0;
	public Integer previous_cursor = 0;

	public ArrayList<PairBean> contacts;
	
	public static WeiboContact_data getWeiboContactResult(String result){
		WeiboContact_data data=null;
		// Null or empty input returns null; a missing key or bad JSON also returns null and
		// discards any values already read.
		if(!TextUtils.isEmpty(result)){
			data=new WeiboContact_data();
			
			try {
				JSONObject json=new JSONObject(result);//JSONObject对象
				
				data.total=json.getInt("total_number");
				
				data.next_cursor=json.getInt("next_cursor");
				
				data.previous_cursor=json.getInt("previous_cursor");
				
				JSONArray users=json.getJSONArray("users");
				
				ArrayList<PairBean> paires=new ArrayList<PairBean>();
				for (int i = 0; i < users.length(); i++) {
					JSONObject item = users.getJSONObject(i);
					
					PairBean bean = new PairBean();
					bean.key 	= item.getString("screen_name");
					bean.value 	= item.getString("profile_image_url");
					paires.add(bean);
					
				}
				data.contacts=paires;
				
				
			} catch (Exception e) {
				data=null;
			}
			
			
		}
		return data;
	}
	

}
