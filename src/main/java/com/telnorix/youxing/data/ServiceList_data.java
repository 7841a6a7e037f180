/*
 * Loads one page of id-name pairs from the services list endpoint. The page and limit are signed
 * and appended to the URL from Constants.getURL(1038, ...). Each entry of the reply's "results"
 * array becomes an IdNameBean, and total is taken from the reply.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.IdNameBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceList_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	public ArrayList results;
	
	public static ServiceList_data getServiceListResult(int page, int limit){
		ServiceList_data data = null;
		// page and limit are neither checked nor defaulted, so 0 is signed and sent as it is, e.g.
		// "page0".
		String param_str_page = "page"+page;
		String param_str_limit = "limit"+limit;
		String mSign = MD5.contactData("services.listdata", param_str_page, param_str_limit);
		String sign = MD5.generateSign(mSign);
		String url = Constants.getURL(1038,"sign="+sign);
		url += "&page="+page+"&limit="+limit;
		
		try {
			String jsonResult = HttpManager.get(url);
			if (jsonResult != null && !"".equals(jsonResult)) {
				// The body is parsed before the "results" check, so any non-empty body that is not
				// JSON throws and the method returns null.
				JSONObject jsonObject = new JSONObject(jsonResult);
				if(jsonResult.contains("results")){
					data = new ServiceList_data();
					data.total = jsonObject.getInt("total");
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					ArrayList results = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject j1 = jsonArray.getJSONObject(i);
						IdNameBean idNameBean = new IdNameBean();
						idNameBean.id = j1.getInt("id");
						idNameBean.name = j1.getString("name");
						results.add(idNameBean);
					}
					data.results = results;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}
	
}
