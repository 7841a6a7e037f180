/*
 * Fetches the business circles of one district (business_circles.all filtered by district_id). It
 * returns them in results as ArticleBean items, along with the server's total. The ArticleBean
 * slots are count=id, title=district, content=name, author=latitude and date=longitude. It returns
 * null on an empty response, missing "results" or any parse error.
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

public class BusinessCircles_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	// 商圈的数据 对应"results"
	public ArrayList results;
    /*
	 * 根据district_id获得商圈
	 */
    public static BusinessCircles_data getBusinessCirclesResult(int district_id){
		
		StringBuilder sb = new StringBuilder();
		// district_id is signed as "district_id"+value and then appended to the URL as the same
		// value.
		String sign = MD5.generateSign(MD5.contactData("business_circles.all","district_id"+district_id));
		sb.append("sign=").append(sign);
		String url = Constants.getURL(1026, sb.toString());
		url  = url + "&district_id="+ district_id;
		BusinessCircles_data br = null;
		try {
			String result = HttpManager.get(url);
			if(result == null || "".equals(result))
				return null;
			if(!result.contains("results"))
				return null;
			JSONObject jsonObject = new JSONObject(result);
		    br = new BusinessCircles_data();
		    // total is read first, so a response without total throws and null is returned
		    // to the caller.
		    br.total = jsonObject.getInt("total");
		    JSONArray jArry = jsonObject.getJSONArray("results");
		    ArrayList business_List = new ArrayList();
            // Each listed key is required, so a single incomplete circle discards the whole
            // result.
            for(int j = 0; j < jArry.length(); j++){
         	   JSONObject descr = jArry.getJSONObject(j);
         	   ArticleBean business = new ArticleBean();
         	   business.count = descr.getInt("id");
         	   business.title = descr.getString("district");
         	   business.content = descr.getString("name");
         	   business.author = descr.getString("latitude");
               business.date = descr.getString("longitude");
         	   business_List.add(business);
            }
            br.results = business_List;
		} catch (Exception e) {
			br = null;
			}
		return br;
	     
    }
}
