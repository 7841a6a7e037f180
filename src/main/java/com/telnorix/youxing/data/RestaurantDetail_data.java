/*
 * Fetches one restaurant's detail record over HTTP and maps its JSON into this object's public
 * fields. getRestaurantDetailResult builds a signed query URL, performs the GET and hands the
 * parsed body to parseData. parseData fills the scalar fields behind isNull guards, then turns the
 * nested arrays into model beans kept in raw ArrayList fields. All parsing runs top to bottom in
 * one try block, so a JSONException at any key stops it there, leaving earlier fields filled and
 * later ones at their defaults.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.FormData;
import com.telnorix.model.ContactInfo;
import com.telnorix.model.IdNameBean;
import com.telnorix.model.LinkBean;
import com.telnorix.model.ImageInfo;
import com.telnorix.model.ListPair;
import com.telnorix.model.ResultBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 餐厅详情
 */
public class RestaurantDetail_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * id :餐厅ID
	 * title:标题
	 * address:地址
	 * phone:电话
	 * latitude:纬度
	 * longitude:经度
	 * open_time：开门时间
	 * close_time：结束时间
	 * summary：简介
	 * atmosphere:环境
	 * room:包间
	 * is_ranking:排名
	 * images：餐厅及菜品图片，big大图，small小图，medium中图
	 * recommend_foods：推荐菜品
	 * recommend_restaurants：推荐餐厅
	 */
	
	public Integer id = 0;
	public String title = "";
	public String address = "";
	public String phone = "";
	public String summary = "";
	/**
	 * Filled from the latitude_baidu and longitude_baidu keys, not from latitude and longitude.
	 */
	public Double latitude = 0.0;
	public Double longitude = 0.0;
	public Integer open_time = 0;
	public Integer close_time = 0;
	public Integer consumption_pre = 0;
	public Integer consumption_min = 0;
	public String atmosphere = "";
	public String room = "";
	public String parking = "";
	public Integer favorite_total = 0;
	/**
	 * Defaults to -1 rather than 0, so it stays -1 when is_ranking is absent or JSON null.
	 */
	public Integer is_ranking = -1;
	public Integer is_fav = 0;
	/**
	 * Raw lists whose element types are set by parseData: services hold IdNameBean, videos
	 * LinkBean and coupons CouponDetail_data; services and coupons stay null when their arrays are
	 * empty.
	 */
	public ArrayList services;
	public ArrayList videos;
	public ArrayList coupons;
	/**
	 * items holds the restaurant images as ContactInfo and images holds the food images as
	 * ImageInfo, with big, small and medium paths spread over reused field names.
	 */
	public ListPair images;
	/**
	 * recommend_foods holds FormData and recommend_restaurants holds ResultBean;
	 * recommend_restaurants stays null unless the response contains recommend_restaurant.
	 */
	public ArrayList recommend_foods;
	public ArrayList recommend_restaurants;
	public String share_url = "";
	
	/**
	 * Returns null when the request throws, the body is empty or lacks the text results, or the
	 * body is not JSON; once parseData runs an object always comes back, possibly only partly
	 * filled. A user_id of 0 means no user.
	 */
	public static RestaurantDetail_data getRestaurantDetailResult(int restaurant_id, int user_id){
		
		String mUrl = "";
		// Sign parts join key and value with no separator: restaurant_id 42 and user_id 7 give
		// restaurant_id42 and user_id7, and the query then gets &restaurant_id=42&user_id=7.
		String param2 = "restaurant_id"+restaurant_id;
		if(user_id!=0){
			mUrl = Constants.getURL(1020, "sign="+MD5.generateSign(MD5.contactData("restaurants.detail",param2,"user_id"+user_id)));
			mUrl += "&restaurant_id="+restaurant_id+"&user_id="+user_id;
		}else{
			// Without a user the sign covers only the method name and the restaurant part, and
			// user_id is left out of the query so it matches the signed fields.
			mUrl = Constants.getURL(1020, "sign="+MD5.generateSign(MD5.contactData("restaurants.detail",param2)));
			mUrl += "&restaurant_id="+restaurant_id;
		}
		
		RestaurantDetail_data result1 = null;
		String result = null;
		try {
			result = HttpManager.get(mUrl);
			// A plain substring test on the raw body, not a check for a results key.
			if(result != null && !"".equals(result) && result.contains("results")){
				result1 = parseData(new JSONObject(result));
			}
		} catch (Exception e) {
			// request or parse failed: return null
		}
		return result1;
		
	}

	/**
	 * Expects the whole response with the record under results; a missing results object ends
	 * parsing at once and returns an object holding only defaults.
	 */
	public static RestaurantDetail_data parseData(JSONObject jObject)
	{
		RestaurantDetail_data result = new RestaurantDetail_data();
		try {
			JSONObject dataObj = jObject.getJSONObject("results");
			if(!dataObj.isNull("share_url"))
				result.share_url = dataObj.getString("share_url");
			// isNull is true for both absent keys and JSON null, so in either case the field keeps
			// its initializer value.
			if(!dataObj.isNull("id"))
				result.id = dataObj.getInt("id");
			if(!dataObj.isNull("title"))
				result.title = dataObj.getString("title");
			if(!dataObj.isNull("address"))
				result.address = dataObj.getString("address");
			if(!dataObj.isNull("phone"))
				result.phone = dataObj.getString("phone");
			if(!dataObj.isNull("latitude_baidu"))
				result.latitude = dataObj.getDouble("latitude_baidu");
			if(!dataObj.isNull("longitude_baidu"))
				result.longitude = dataObj.getDouble("longitude_baidu");
			if(!dataObj.isNull("open_time"))
				result.open_time = dataObj.getInt("open_time");
			if(!dataObj.isNull("close_time"))
				result.close_time = dataObj.getInt("close_time");
			if(!dataObj.isNull("summary"))
				result.summary = dataObj.getString("summary");
			if(!dataObj.isNull("consumption_pre"))
				result.consumption_pre = dataObj.getInt("consumption_pre");
			if(!dataObj.isNull("consumption_min"))
				result.consumption_min = dataObj.getInt("consumption_min");
			if(!dataObj.isNull("atmosphere"))
				result.atmosphere = dataObj.getString("atmosphere");
			if(!dataObj.isNull("room"))
				result.room = dataObj.getString("room");
			if(!dataObj.isNull("parking"))
				result.parking = dataObj.getString("parking");
			if(!dataObj.isNull("favorite_total"))
				result.favorite_total = dataObj.getInt("favorite_total");
			if(!dataObj.isNull("is_ranking"))
				result.is_ranking = dataObj.getInt("is_ranking");
			// is_fav is read only when that text appears somewhere in the serialized record, and
			// isNull still guards a present null.
			if(dataObj.toString().contains("is_fav"))
				if(!dataObj.isNull("is_fav"))
					result.is_fav = dataObj.getInt("is_fav");
			// Unlike videos, services and coupons are read without an isNull guard, so a missing
			// key throws and ends parsing here.
			JSONArray mServices = dataObj.getJSONArray("services");
			if(mServices!=null&&mServices.length()>0){
				ArrayList _list = new ArrayList();
				for(int i=0;i<mServices.length();i++){
					JSONObject itemyObj = mServices.getJSONObject(i);
					IdNameBean item = new IdNameBean();
					item.id = itemyObj.getInt("id");
					item.name = itemyObj.getString("name");
					_list.add(item);
				}
				result.services = _list;
			}
			JSONArray mCoupons = dataObj.getJSONArray("coupons");
			if(mCoupons!=null&&mCoupons.length()>0){
				ArrayList _list = new ArrayList();
				for(int i=0;i<mCoupons.length();i++){
					JSONObject itemyObj = mCoupons.getJSONObject(i);
					CouponDetail_data item = new CouponDetail_data();
					item.id = itemyObj.getInt("id");
					item.title = itemyObj.getString("title");
					item.description = itemyObj.getString("description");
					item.start_date = itemyObj.getLong("start_date");
					item.end_date = itemyObj.getLong("end_date");
					item.quantity = itemyObj.getInt("quantity");
					_list.add(item);
				}
				result.coupons = _list;
			}
			// videos is optional, so an absent or null key skips it; each entry's images object
			// maps small to value, big to key and medium to type, and url goes to group.
			if(!dataObj.isNull("videos")){
				JSONArray mVideos = dataObj.getJSONArray("videos");
				if(mVideos!=null&&mVideos.length()>0){
					ArrayList _list = new ArrayList();
					for(int i=0;i<mVideos.length();i++){
						JSONObject itemyObj = mVideos.getJSONObject(i);
						LinkBean item = new LinkBean();
						
						JSONObject imagesObj = itemyObj.getJSONObject("images");
						item.value = imagesObj.getString("small");
						item.key = imagesObj.getString("big");
						item.type = imagesObj.getString("medium");
						
						item.group = itemyObj.getString("url");
						
						_list.add(item);
					}
					result.videos = _list;
				}
			}
			
			// images with its restaurant and food arrays is required; restaurant entries map big,
			// small, medium to street, city, zipCode, and food entries below map them to name,
			// url, description.
			JSONObject images = dataObj.getJSONObject("images");
			JSONArray mImages = images.getJSONArray("restaurant");
			ArrayList _list = new ArrayList();
			for(int i=0;i<mImages.length();i++){
				JSONObject itemObj = mImages.getJSONObject(i);
				ContactInfo item = new ContactInfo();
				item.street = itemObj.getString("big");
				item.city = itemObj.getString("small");
				item.zipCode = itemObj.getString("medium");
				_list.add(item);
			}
			// images is attached before food is parsed, so a failure there leaves images set with
			// only its items (the restaurant images) filled; the food images go to images.images.
			ListPair listPair = new ListPair();
			result.images = listPair;
			listPair.items = _list;
			
			JSONArray foods = images.getJSONArray("food");
			_list = new ArrayList();
			for(int i=0;i<foods.length();i++){
				JSONObject itemObj = foods.getJSONObject(i);
				ImageInfo item = new ImageInfo();
				item.name = itemObj.getString("big");
				item.url = itemObj.getString("small");
				item.description = itemObj.getString("medium");
				_list.add(item);
			}
			listPair.images = _list;
			
			// Assigned even when empty, so this list is empty rather than null; name goes to
			// imageUrl and image big, small, medium to title, summary, url.
			JSONArray food_par = dataObj.getJSONArray("recommend_foods");
			_list = new ArrayList();
			for(int i=0;i<food_par.length();i++){
				JSONObject itemObj = food_par.getJSONObject(i);
				FormData item = new FormData();
				item.imageUrl = itemObj.getString("name");
				
				JSONObject imageObj = itemObj.getJSONObject("image");
				item.title = imageObj.getString("big");
				item.summary = imageObj.getString("small");
				item.url = imageObj.getString("medium");
				_list.add(item);
			}
			result.recommend_foods = _list;
			
			// The key read is the singular recommend_restaurant; id goes to code, title to
			// message, and each entry's images.restaurant list to items as ContactInfo.
			if(dataObj.toString().contains("recommend_restaurant")){
				JSONArray restaurants = dataObj.getJSONArray("recommend_restaurant");
				_list = new ArrayList();
				for(int i=0;i<restaurants.length();i++){
					JSONObject itemObj = restaurants.getJSONObject(i);
					ResultBean item = new ResultBean();
					item.code = itemObj.getInt("id");
					item.message = itemObj.getString("title");
					
					JSONObject imageObj = itemObj.getJSONObject("images");
					JSONArray image = imageObj.getJSONArray("restaurant");
					ArrayList _list1 = new ArrayList();
					for(int k=0;k<image.length();k++){
						JSONObject mItemObj = image.getJSONObject(k);
						ContactInfo mItem = new ContactInfo();
						mItem.street = mItemObj.getString("big");
						mItem.city = mItemObj.getString("small");
						mItem.zipCode = mItemObj.getString("medium");
						_list1.add(mItem);
					}
					item.items = _list1;
					_list.add(item);
				}
				result.recommend_restaurants = _list;
			}
			

		} catch (JSONException  e) {
			e.printStackTrace();
		}
		
		// Returned even after a JSONException, so a null check cannot tell a partial record from a
		// complete one.
		return result;
		
	}

}
