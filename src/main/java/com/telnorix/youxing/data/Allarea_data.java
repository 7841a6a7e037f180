/*
 * Downloads all districts together with their business circles. Each district becomes an
 * Allarea_data holding id, name and a list of ArticleBean circles. The ArticleBean fields are
 * reused as slots: count=id, content=name, author=latitude, date=longitude, title=district,
 * type=district_id. Exceptions are swallowed without clearing the list, so a failure part-way
 * through returns the districts parsed before it.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.ArticleBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Allarea_data extends Base_Data implements Serializable {
	
	private static final long serialVersionUID = 1L;
	// 该区域下的商圈数据 对应"circles"
	public ArrayList business;
	public Integer id;
	public String name;

    /*
	 * 所有商圈
	 */
	public static ArrayList getAllareaResult(){  
    
        StringBuilder sb = new StringBuilder();
        String sign = MD5.generateSign(MD5.contactData("business_circles.district_all"));
        sb.append("sign=").append(sign);
        String url = Constants.getURL(1039, sb.toString());
        ArrayList allarealist = null;
        try {
        	String result = HttpManager.get(url);
        	if(result == null || "".equals(result))
				return null;
			JSONObject jsonObject = new JSONObject(result);
			if(!result.contains("results"))
				return null;
			// The list exists before the loop. If district k fails to parse, districts 0 to k-1
			// are returned; if that is the first district, an empty list is returned.
			allarealist = new ArrayList();
			JSONArray jArry = jsonObject.getJSONArray("results");
            for(int i = 0; i < jArry.length(); i++){
            	JSONObject jsonObject2 = jArry.getJSONObject(i);
            	Allarea_data allarea = new Allarea_data();
            	allarea.id = jsonObject2.getInt("id");
            	allarea.name = jsonObject2.getString("name");
            	//District 下的某个城市的BusinessCircles
            	JSONArray jArry_business = jsonObject2.getJSONArray("circles");
            	ArrayList<ArticleBean> business_List = new ArrayList<ArticleBean>();
                 for(int j = 0; j < jArry_business.length(); j++){
                	 JSONObject descr = jArry_business.getJSONObject(j);
                	 ArticleBean business = new ArticleBean();
                	 business.count = descr.getInt("id");
                	 business.content = descr.getString("name");
                	 business.author = descr.getString("latitude");
                	 business.date = descr.getString("longitude");
                	 business.title = descr.getString("district");
                	 business.type = descr.getInt("district_id");
                	 business_List.add(business);
                 }
                 allarea.business = business_List;
                 allarealist.add(allarea);
            }
		} catch (Exception e) {
		}
		// The result is null only when the response is empty, lacks "results", or the JSON text
		// itself fails to parse before the list is created.
		return allarealist;
	}
	
}
