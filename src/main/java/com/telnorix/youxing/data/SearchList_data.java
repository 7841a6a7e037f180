/*
 * Fetches pages of search results from the server in four variants: by combined filters, by
 * keyword, by nearby position and by style ids. Each static method checks its required arguments
 * and fills in default paging. It then builds a signing string from name-value pieces, hashes it
 * with MD5.generateSign, and appends the sign and the same values as query parameters to the URL
 * from Constants.getURL(1024, ...). The JSON reply is mapped into a list of PlanBean items in
 * results, with the reply's total stored in the inherited total field. A null return means the
 * request was skipped, the reply lacked "results", or it failed before the object was created.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.ContactInfo;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.Log;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchList_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Raw list of PlanBean entries for the current page; it is null until a reply with a "results"
	 * array has been fully parsed.
	 */
	public ArrayList results;

	/**
	 * Combined-filter search. lon and lat are required. user_id, style_ids, business_circle_id,
	 * work_time and service_ids are optional and are left out when 0 or empty, while distance is
	 * always signed and sent, even when it is 0.
	 */
	public static SearchList_data getSearchListResultByAll(int user_id,
			String lon, String lat, String style_ids, int business_circle_id,
			int distance, String work_time, String service_ids, int page,
			int limit) {
		// isTrue turns false if either coordinate is null or empty, and then no request is made
		// and null is returned.
		boolean isTrue = true;
		SearchList_data data = null;
		if (lon == null || "".equals(lon)) {
			isTrue = false;
		}
		if (lat == null || "".equals(lat)) {
			isTrue = false;
		}
		// A page or limit of 0 falls back to 1 and 10, so a call with (0, 0) signs and requests
		// "page1" and "limit10"; negative values pass through unchanged.
		if (page == 0) {
			page = 1;
		}
		if (limit == 0) {
			limit = 10;
		}
		if (isTrue) {
			// Each param_str_ value is the parameter name joined directly to its value, e.g. lon
			// "116.3" gives "lon116.3"; optional ones stay "" when not set.
			String param_str_lon = "lon" + lon;
			String param_str_lat = "lat" + lat;
			String param_str_page = "page" + page;
			String param_str_limit = "limit" + limit;
			String param_str_user_id = "";
			if (user_id != 0) {
				param_str_user_id = "user_id" + user_id;
			}
			String param_str_style_ids = "";
			if (style_ids != null && !"".equals(style_ids)) {
				param_str_style_ids = "style_ids" + style_ids;
			}
			String param_str_business_circle_id = "";
			if (business_circle_id != 0) {
				param_str_business_circle_id = "business_circle_id"
						+ business_circle_id;
			}
			String param_str_distance = "distance" + distance;
			String param_str_work_time = "";
			if (work_time != null && !"".equals(work_time)) {
				param_str_work_time = "work_time" + work_time;
			}
			String param_str_service_ids = "";
			if (service_ids != null && !"".equals(service_ids)) {
				param_str_service_ids = "service_ids" + service_ids;
			}
			// The pieces go in this fixed order, which differs from the query-string order below,
			// and empty strings hold the slots of unset optional parameters. Changing the order or
			// the set of pieces changes the sign.
			String signTemp = MD5.contactData("search.listdata",
					param_str_user_id, param_str_service_ids,
					param_str_work_time, param_str_distance,
					param_str_business_circle_id, param_str_lon,
					param_str_lat, param_str_style_ids, param_str_page,
					param_str_limit);
			String sign = MD5.generateSign(signTemp);
			// The URL starts with the sign and then adds each parameter whose param_str_ piece is
			// non-empty, so the query carries the same values that were signed. Values are
			// appended as given, without URL encoding.
			String url = Constants.getURL(1024, "sign=" + sign);
			url += "&lon=" + lon + "&lat=" + lat;
			if (!"".equals(param_str_user_id)) {
				url += "&user_id=" + user_id;
			}
			if (!"".equals(param_str_style_ids)) {
				url += "&style_ids=" + style_ids;
			}
			if (!"".equals(param_str_business_circle_id)) {
				url += "&business_circle_id=" + business_circle_id;
			}
			if (!"".equals(param_str_distance)) {
				url += "&distance=" + distance;
			}
			if (!"".equals(param_str_work_time)) {
				url += "&work_time=" + work_time;
			}
			if (!"".equals(param_str_service_ids)) {
				url += "&service_ids=" + service_ids;
			}
			url += "&page=" + page + "&limit=" + limit;
			try {
				String jsonResult = HttpManager.get(url);
				// The "results" test is a substring check on the raw body, so a body that merely
				// contains the word still reaches the JSON parser and may throw there.
				if (jsonResult != null && !"".equals(jsonResult)
						&& jsonResult.contains("results")) {
					JSONObject jsonObject = new JSONObject(jsonResult);
					// data is created before the items are parsed, and the catch below does
					// nothing, so a failure inside the loop returns data with total set and
					// results still null.
					data = new SearchList_data();
					data.total = jsonObject.getInt("total");
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					ArrayList results = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						PlanBean planBean = new PlanBean();
						planBean.email = object.getString("share_url");
						planBean.count = object.getInt("id");
						// is_fav is optional: when it is missing or JSON null, enabled keeps the
						// PlanBean initial value. Every other key read in this loop is required,
						// and a missing one throws and ends parsing.
						if (object.has("is_fav")
								&& !object.isNull("is_fav")) {
							planBean.enabled = object.getBoolean("is_fav");
						}

						planBean.description = object.getString("address");
						planBean.title = object.getString("title");
						planBean.level = object.getInt("like_count");
						planBean.city = object.getString("recommend_text");
						planBean.district = object.getString("distance");
						planBean.latitude = object.getDouble("longitude_baidu");
						planBean.longitude = object
								.getDouble("latitude_baidu");
						// The nested restaurant_image object supplies three image strings, stored
						// as big in street, medium in zipCode and small in city.
						JSONObject jsonObject2 = object
								.getJSONObject("restaurant_image");
						ContactInfo contactInfo = new ContactInfo();
						contactInfo.street = jsonObject2.getString("big");
						contactInfo.zipCode = jsonObject2.getString("medium");
						contactInfo.city = jsonObject2.getString("small");
						planBean.contact = contactInfo;
						results.add(planBean);
					}
					data.results = results;
				}
			} catch (Exception e) {
			}
		}
		return data;
	}

	/**
	 * Keyword search. lon, lat and keyword are required, and only user_id is optional; paging
	 * defaults are the same as in the combined search.
	 */
	public static SearchList_data getSearchListResultByName(int user_id,
			String lon, String lat, String keyword, int page, int limit) {
		boolean isTrue = true;
		SearchList_data data = null;
		if (lon == null || "".equals(lon)) {
			isTrue = false;
		}
		if (lat == null || "".equals(lat)) {
			isTrue = false;
		}
		if (keyword == null || "".equals(keyword)) {
			isTrue = false;
		}
		if (page == 0) {
			page = 1;
		}
		if (limit == 0) {
			limit = 10;
		}
		if (isTrue) {
			String param_str_lon = "lon" + lon;
			String param_str_lat = "lat" + lat;
			try {
				// The keyword is URL-encoded as UTF-8 before it enters both the signing string and
				// the query, so the sign covers the encoded text; e.g. a space becomes "+".
				keyword = URLEncoder.encode(keyword, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
			String param_str_keyword = "keyword" + keyword;
			String param_str_page = "page" + page;
			String param_str_limit = "limit" + limit;
			String param_str_user_id = "";
			if (user_id != 0) {
				param_str_user_id = "user_id" + user_id;
			}
			// The signing order is user_id, lon, lat, keyword, page, limit, which is also the
			// order the values are appended to the URL.
			String signTemp = MD5.contactData("search.listdata",
					param_str_user_id, param_str_lon, param_str_lat,
					param_str_keyword, param_str_page, param_str_limit);
			String sign = MD5.generateSign(signTemp);
			String url = Constants.getURL(1024, "sign=" + sign);
			if (!"".equals(param_str_user_id)) {
				url += "&user_id=" + user_id;
			}
			url += "&lon=" + lon + "&lat=" + lat + "&keyword=" + keyword
					+ "&page=" + page + "&limit=" + limit;
			try {
				// Logs the full request URL, including the sign, before the request is made.
				Log.i("getSearchListResultByName->url=" + url);
				// This variant reads the reply through HttpManager.getRequest, while the other
				// three use HttpManager.get.
				String jsonResult = HttpManager.getRequest(url);
				if (jsonResult != null && !"".equals(jsonResult)
						&& jsonResult.contains("results")) {
					JSONObject jsonObject = new JSONObject(jsonResult);
					// Parsing matches the combined search, and a failure after this line likewise
					// returns data with results still null.
					data = new SearchList_data();
					data.total = jsonObject.getInt("total");
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					ArrayList results = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						PlanBean planBean = new PlanBean();
						planBean.email = object.getString("share_url");
						if (object.has("is_fav")
								&& !object.isNull("is_fav")) {
							planBean.enabled = object.getBoolean("is_fav");
						}

						planBean.count = object.getInt("id");
						planBean.description = object.getString("address");
						planBean.title = object.getString("title");
						planBean.level = object.getInt("like_count");
						planBean.city = object.getString("recommend_text");
						planBean.district = object.getString("distance");
						planBean.latitude = object.getDouble("longitude_baidu");
						planBean.longitude = object
								.getDouble("latitude_baidu");
						JSONObject jsonObject2 = object
								.getJSONObject("restaurant_image");
						ContactInfo contactInfo = new ContactInfo();
						contactInfo.street = jsonObject2.getString("big");
						contactInfo.zipCode = jsonObject2.getString("medium");
						contactInfo.city = jsonObject2.getString("small");
						planBean.contact = contactInfo;
						results.add(planBean);
					}
					data.results = results;
				}
			} catch (Exception e) {
			}
		}
		return data;
	}

	/**
	 * Nearby search on coordinates alone, with an optional user_id. The signing order is user_id,
	 * lon, lat, page, limit, the same order as the query string.
	 */
	public static SearchList_data getSearchListResultByNearby(int user_id,
			String lon, String lat, int page, int limit) {
		boolean isTrue = true;
		SearchList_data data = null;
		if (lon == null || "".equals(lon)) {
			isTrue = false;
		}
		if (lat == null || "".equals(lat)) {
			isTrue = false;
		}
		if (page == 0) {
			page = 1;
		}
		if (limit == 0) {
			limit = 10;
		}
		if (isTrue) {
			String param_str_lon = "lon" + lon;
			String param_str_lat = "lat" + lat;
			String param_str_page = "page" + page;
			String param_str_limit = "limit" + limit;
			String param_str_user_id = "";
			if (user_id != 0) {
				param_str_user_id = "user_id" + user_id;
			}
			String signTemp = MD5.contactData("search.listdata",
					param_str_user_id, param_str_lon, param_str_lat,
					param_str_page, param_str_limit);
			String sign = MD5.generateSign(signTemp);
			String url = Constants.getURL(1024, "sign=" + sign);
			if (!"".equals(param_str_user_id)) {
				url += "&user_id=" + user_id;
			}
			url += "&lon=" + lon + "&lat=" + lat + "&page=" + page + "&limit="
					+ limit;
			try {
				String jsonResult = HttpManager.get(url);
				if (jsonResult != null && !"".equals(jsonResult)
						&& jsonResult.contains("results")) {
					JSONObject jsonObject = new JSONObject(jsonResult);
					// The item mapping is the same key for key in all four variants, so a change
					// to the reply format has to be made in each loop.
					data = new SearchList_data();
					data.total = jsonObject.getInt("total");
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					ArrayList results = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						PlanBean planBean = new PlanBean();
						planBean.email = object.getString("share_url");
						if (object.has("is_fav")
								&& !object.isNull("is_fav")) {
							planBean.enabled = object.getBoolean("is_fav");
						}

						planBean.count = object.getInt("id");
						planBean.description = object.getString("address");
						planBean.title = object.getString("title");
						planBean.level = object.getInt("like_count");
						planBean.city = object.getString("recommend_text");
						planBean.district = object.getString("distance");
						planBean.latitude = object.getDouble("longitude_baidu");
						planBean.longitude = object
								.getDouble("latitude_baidu");
						JSONObject jsonObject2 = object
								.getJSONObject("restaurant_image");
						ContactInfo contactInfo = new ContactInfo();
						contactInfo.street = jsonObject2.getString("big");
						contactInfo.zipCode = jsonObject2.getString("medium");
						contactInfo.city = jsonObject2.getString("small");
						planBean.contact = contactInfo;
						results.add(planBean);
					}
					data.results = results;
				}
			} catch (Exception e) {
			}
		}
		return data;
	}

	/**
	 * Style search. Unlike in the combined search, style_ids is required here, and an empty value
	 * returns null without a request; it is appended to the URL without encoding.
	 */
	public static SearchList_data getSearchListResultByStyle(int user_id,
			String lon, String lat, String style_ids, int page, int limit) {
		boolean isTrue = true;
		SearchList_data data = null;
		if (lon == null || "".equals(lon)) {
			isTrue = false;
		}
		if (lat == null || "".equals(lat)) {
			isTrue = false;
		}
		if (style_ids == null || "".equals(style_ids)) {
			isTrue = false;
		}
		if (page == 0) {
			page = 1;
		}
		if (limit == 0) {
			limit = 10;
		}
		if (isTrue) {
			String param_str_lon = "lon" + lon;
			String param_str_lat = "lat" + lat;
			String param_str_style_ids = "style_ids" + style_ids;
			String param_str_page = "page" + page;
			String param_str_limit = "limit" + limit;
			String param_str_user_id = "";
			if (user_id != 0) {
				param_str_user_id = "user_id" + user_id;
			}
			// The signing order is user_id, lon, lat, style_ids, page, limit, matching the order
			// the values are appended to the URL.
			String signTemp = MD5.contactData("search.listdata",
					param_str_user_id, param_str_lon, param_str_lat,
					param_str_style_ids, param_str_page, param_str_limit);
			String sign = MD5.generateSign(signTemp);
			String url = Constants.getURL(1024, "sign=" + sign);
			if (!"".equals(param_str_user_id)) {
				url += "&user_id=" + user_id;
			}
			url += "&lon=" + lon + "&lat=" + lat + "&style_ids=" + style_ids
					+ "&page=" + page + "&limit=" + limit;
			try {
				String jsonResult = HttpManager.get(url);
				if (jsonResult != null && !"".equals(jsonResult)
						&& jsonResult.contains("results")) {
					JSONObject jsonObject = new JSONObject(jsonResult);
					data = new SearchList_data();
					data.total = jsonObject.getInt("total");
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					ArrayList results = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						PlanBean planBean = new PlanBean();
						planBean.email = object.getString("share_url");
						if (object.has("is_fav")
								&& !object.isNull("is_fav")) {
							planBean.enabled = object.getBoolean("is_fav");
						}

						planBean.count = object.getInt("id");
						planBean.description = object.getString("address");
						planBean.title = object.getString("title");
						planBean.level = object.getInt("like_count");
						planBean.city = object.getString("recommend_text");
						planBean.district = object.getString("distance");
						planBean.latitude = object.getDouble("longitude_baidu");
						planBean.longitude = object
								.getDouble("latitude_baidu");
						JSONObject jsonObject2 = object
								.getJSONObject("restaurant_image");
						ContactInfo contactInfo = new ContactInfo();
						contactInfo.street = jsonObject2.getString("big");
						contactInfo.zipCode = jsonObject2.getString("medium");
						contactInfo.city = jsonObject2.getString("small");
						planBean.contact = contactInfo;
						results.add(planBean);
					}
					data.results = results;
				}
			} catch (Exception e) {
			}
		}
		return data;
	}

}
