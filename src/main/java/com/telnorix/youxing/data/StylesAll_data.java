/*
 * Loads the style tree: top-level groups, each with child styles that carry icon and button image
 * strings in three sizes. getStylesAllResult signs the optional page and limit and requests
 * Constants.getURL(1017, ...). It maps each group to a ListBean whose items hold StyleChild
 * objects.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.ListBean;
import com.telnorix.model.StyleChild;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StylesAll_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public ArrayList results;

	public static StylesAll_data getStylesAllResult(int page, int limit) {
		String param_str_page = "";
		String param_str_limit = "";
		// A page or limit of 0 is left out of both the signing string and the URL, so a call with
		// (0, 0) passes two empty pieces to contactData and sends no paging parameters.
		if (page != 0) {
			param_str_page = "page" + page;
		}
		if (limit != 0) {
			param_str_limit = "limit" + limit;
		}
		String mSign = MD5.contactData("styles.all", param_str_page,
				param_str_limit);
		String sign = MD5.generateSign(mSign);
		StylesAll_data data = null;
		String url = Constants.getURL(1017, "sign=" + sign);
		if (page != 0) {
			url += "&page=" + page;
		}
		if (limit != 0) {
			url += "&limit=" + limit;
		}
		try {
			String jsonResult = HttpManager.get(url);
			if (jsonResult != null && !"".equals(jsonResult)
					&& jsonResult.contains("results")) {
				JSONObject jsonObject = new JSONObject(jsonResult);
				data = new StylesAll_data();
				data.total = jsonObject.getInt("total");
				JSONArray jsonArray = jsonObject.getJSONArray("results");
				ArrayList results = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject j1 = jsonArray.getJSONObject(i);
					ListBean parse = new ListBean();
					parse.id = j1.getInt("id");
					parse.name = j1.getString("name");
					// Every group must have a childs array, and every child must have icons and
					// button objects with big, small and medium keys. A missing key throws, and
					// the method returns null.
					JSONArray childs_jsonarray = j1.getJSONArray("childs");
					ArrayList childs = new ArrayList();
					for (int j = 0; j < childs_jsonarray.length(); j++) {
						JSONObject j2 = childs_jsonarray.getJSONObject(j);
						StyleChild child = new StyleChild();
						child.id = j2.getInt("id");
						child.name = j2.getString("name");

						JSONObject icons = j2.getJSONObject("icons");
						child.bigIcon = icons.getString("big");
						child.smallIcon = icons.getString("small");
						child.mediumIcon = icons.getString("medium");

						JSONObject button = j2.getJSONObject("button");
						child.bigButton = button.getString("big");
						child.smallButton = button.getString("small");
						child.mediumButton = button.getString("medium");
						childs.add(child);
					}
					parse.items = childs;
					results.add(parse);
					// data.results is set to the same list on each pass, so an empty "results"
					// array leaves it null while total is still set.
					data.results = results;
				}
			}
		} catch (Exception e) {
			data = null;
		}
		return data;
	}

}
