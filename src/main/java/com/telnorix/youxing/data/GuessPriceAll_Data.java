/*
 * Fetches the dishes for one guess-the-price term (guess_prices.all) and returns them as
 * DetailHolder items. It chooses each item's image size from scan_qr_version. Term id, limit and
 * random are both signed and appended to the URL. A negative limit becomes 3 in both places, so
 * the signature and the URL stay in agreement. A term id of 0 returns null without a request, and
 * any parse failure returns null.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.DetailHolder;
import com.telnorix.model.ImageInfo;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessPriceAll_Data extends Base_Data implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * This field hides Base_Data.total; gpall.total below writes this int field.
	 */
	public int total;
	public List guess_price_alls;
	public String result;
	
	/*
	 * 猜价
	 */

	public static GuessPriceAll_Data getGuessPriceAllResult(float scan_qr_version,int guess_price_term_id,int limit,boolean random){
		StringBuilder sb = new StringBuilder();
        if (guess_price_term_id == 0) {
			return null;
		}
        String sign = MD5.generateSign(MD5.contactData(
        		"guess_prices.all",
        		"guess_price_term_id"+guess_price_term_id,
				"limit"+(limit >= 0 ? limit : 3),
				"random"+random
        		));
        
        sb.append("sign=").append(sign);
        
        String url = Constants.getURL(1052, sb.toString());
        url  = url + "&guess_price_term_id="+guess_price_term_id;
        GuessPriceAll_Data gpall = null; 
        try {
        	if(limit >= 0)
        		url += "&limit=" + limit;
        	else 
        		url += "&limit=" + 3;
        	url += "&random=" + random;
			String result = HttpManager.get(url);
			// TextUtils.isEmpty is true for both null and "".
			if((TextUtils.isEmpty(result)) || (result == null) || (!result.contains("results")))
				return null;
			gpall = new GuessPriceAll_Data();
			JSONObject jsonObject = new JSONObject(result);
			gpall.total = jsonObject.getInt("total");
			// The "results" array is required, and a failure in any one entry discards the whole
			// result.
			JSONArray jArry = jsonObject.getJSONArray("results");
			gpall.guess_price_alls = new ArrayList();
			for(int i = 0; i < jArry.length(); i++){
				JSONObject descr = jArry.getJSONObject(i);
				DetailHolder gpa = new DetailHolder();
            	// DetailHolder holds page=id, author=dish name, flags=restaurant id, title=restaurant
            	// title, subtitle=restaurant address, description=image url, status=term id.
            	gpa.setPage(descr.getInt("id"));
            	gpa.setAuthor(descr.getString("name"));//菜品名称
            	//图片
            	ImageInfo imageInfo = new ImageInfo();
            	JSONObject jObject = descr.getJSONObject("images");
            	imageInfo.url = jObject.getString("small");
            	imageInfo.description = jObject.getString("medium");
            	imageInfo.name = jObject.getString("big");
            	//餐厅
            	PlanBean inputplan = new PlanBean();
            	JSONObject jb = descr.getJSONObject("restaurant");
            	inputplan.count = jb.getInt("id");
            	inputplan.title = jb.getString("title");
            	inputplan.description = jb.getString("address");
            	gpa.setFlags(jb.getInt("id"));
            	gpa.setTitle(jb.getString("title"));
            	gpa.setSubtitle(jb.getString("address"));
				// 图片尺寸 small:1-1.5（不含1.5）   medium：1.5以上
				String url_sort = "";
				// Examples: 1.2 picks the small url, 2.0 picks medium, and 0.9 gives an empty
				// description.
				if ((scan_qr_version >= 1)&&(scan_qr_version < 1.5)) {
					url_sort = imageInfo.url;
				}else if (scan_qr_version >= 1.5) {
					url_sort = imageInfo.description;//medium
				}else{
					url_sort = "";
				}
				gpa.setDescription(url_sort);
				gpa.setStatus(0);
				gpa.setStatus(guess_price_term_id);
            	gpall.guess_price_alls.add(gpa);
            }
          }catch (Exception e) {
				gpall = null;
			}
		
		return gpall;
	
}
}
