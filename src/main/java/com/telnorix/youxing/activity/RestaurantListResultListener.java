/*
 * Turns the JSON of one page of restaurant search results into PlanBeans appended to the result
 * list activity, then creates or refreshes the list adapter and moves current_page on. Both
 * success and failure end the pull-to-refresh and clear isDataLoading before anything else, so
 * another load can start.
 */
package com.telnorix.youxing.activity;

import com.telnorix.model.ContactInfo;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

class RestaurantListResultListener
  implements CommonHttpRequest.OnRequestResultObjectListener
{
  final c_search_resultlist_activity activity;

  RestaurantListResultListener(c_search_resultlist_activity resultActivity)
  {
    this.activity = resultActivity;
  }

  @Override
  public void requestFailure(String message)
  {
    this.activity.prlRestaurantList.onRefreshComplete();
    this.activity.isDataLoading = false;
    ToastUtil.show(this.activity.mContext, "系统出错，稍后再试！");
  }

  @Override
  public void requestSuccess(JSONObject response)
  {
    this.activity.prlRestaurantList.onRefreshComplete();
    this.activity.isDataLoading = false;
    // total comes from the response and is 0 when the key is missing.
    this.activity.total = response.optInt("total");
    JSONArray restaurantArray = response.optJSONArray("restaurantres");
    // An empty or missing array returns before current_page is increased, so the page count stays
    // where it was.
    if ((restaurantArray == null) || (restaurantArray.length() <= 0))
      return;
    int i = 0;
    while (i < restaurantArray.length())
    {
      PlanBean restaurant = new PlanBean();
      JSONObject restaurantObject = restaurantArray.optJSONObject(i);
      // The bean holds the longitude in latitude and the latitude in longitude, as the map screen reads it.
      restaurant.latitude = restaurantObject.optDouble("longitude", 0.0D);
      restaurant.longitude = restaurantObject.optDouble("latitude", 0.0D);
      // Distance is filled only when both coordinates are above zero and a location is known;
      // getDistance's result divided by 1000 is stored as text, so 2500 becomes "2.5".
      if ((restaurant.latitude > 0.0D) && (restaurant.longitude > 0.0D) && (this.activity.location != null))
      {
        double distance = Utils.getDistance(this.activity.location.getLongitude(), this.activity.location.getLatitude(), restaurant.latitude, restaurant.longitude);
        restaurant.district = Double.toString(distance / 1000.0D);
      }
      int isCollect = restaurantObject.optInt("is_collect", 0);
      // Only an is_collect of exactly 1 marks the bean enabled.
      restaurant.enabled = (isCollect == 1);
      restaurant.count = restaurantObject.optInt("id");
      restaurant.title = restaurantObject.optString("title", "");
      restaurant.description = restaurantObject.optString("address", "");
      restaurant.level = restaurantObject.optInt("shoucang", 0);
      restaurant.city = restaurantObject.optString("recommend_text", "");
      ContactInfo contactInfo = new ContactInfo();
      // The big, medium and small image addresses go into the ContactInfo's street, zipCode and
      // city fields.
      JSONObject imageObject = restaurantObject.optJSONObject("restaurant_image");
      contactInfo.street = imageObject.optString("big", "");
      contactInfo.zipCode = imageObject.optString("medium", "");
      contactInfo.city = imageObject.optString("small", "");
      restaurant.contact = contactInfo;
      String shareUrl = "http://v125.dining-app.example/share/restaurant/" + restaurant.count;
      restaurant.email = shareUrl;
      this.activity.restaurants.add(restaurant);
      i++;
    }
    // The first non-empty page creates the adapter; later pages reuse it and only notify it of the
    // added items.
    if (this.activity.resultAdapter == null)
    {
      this.activity.resultAdapter = new RestaurantListAdapter(this.activity);
      this.activity.prlRestaurantList.setAdapter(this.activity.resultAdapter);
    }
    else
    {
      this.activity.resultAdapter.notifyDataSetChanged();
    }
    c_search_resultlist_activity resultActivity = this.activity;
    resultActivity.current_page = (1 + resultActivity.current_page);
  }
}
