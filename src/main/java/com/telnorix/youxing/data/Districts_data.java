/*
 * Loads all districts (administrative_divisions.districts) and returns a raw list of
 * Districts_data holding id and name. Exceptions are swallowed. The result is null if the response
 * is empty, lacks "results" or fails before the list is created. A failing entry returns the
 * entries parsed before it.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Districts_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	public Integer id;
	public String name;
    
    /*
	 * 获得districts
	 */
	public static ArrayList getDistrictsResult(){
	        StringBuilder sb = new StringBuilder();
	        String sign = MD5.generateSign(MD5.contactData("administrative_divisions.districts"));
	        sb.append("sign=").append(sign);
	        String url = Constants.getURL(1025, sb.toString());
	        ArrayList districtslist = null;
			try {
				String result = HttpManager.get(url);
				if(result == null || "".equals(result))
					return null;
				JSONObject jsonObject = new JSONObject(result);
				if(!result.contains("results"))
					return null;
				JSONArray jArry = jsonObject.getJSONArray("results");
				// The list is created after getJSONArray. A missing "results" array therefore
				// gives null, while a bad entry later gives a partial list.
				districtslist = new ArrayList();
				for(int j = 0; j < jArry.length(); j++){
	            	 JSONObject descr = jArry.getJSONObject(j);
	            	 Districts_data district = new Districts_data();
	            	 district.id = descr.getInt("id");
	            	 district.name = descr.getString("name");
	            	 districtslist.add(district);
	            }
			} catch (Exception e) {
			}
			return districtslist;
		}
	
}
