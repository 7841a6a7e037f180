/*
 * Fetches one page of a user's favourite restaurants with a signed GET. Each element of "results"
 * becomes a RecordBean, and total comes from the top level. The method returns null if the reply
 * is empty or lacks "results". An exception thrown after the object has been created returns that
 * object with results still null, because the catch does nothing.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.RecordBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户收藏的restaurants信息
 */
public class UserFavoriteRestaurant_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;
    public ArrayList<RecordBean> results;

    public static UserFavoriteRestaurant_data getUserFavoriteRestaurantResult(int user_id, int page, int limit) {
        UserFavoriteRestaurant_data userFavoriteRestaurant_data = null;

        // User 3, page 2 and limit 10 are signed as "user_id3", "page2" and "limit10", matching
        // the query values appended after it.
        String url = Constants.getURL(1037, ("sign=" + MD5.generateSign(MD5.contactData("users.favorite_restaurants", ("user_id" + user_id), "page" + page, "limit" + limit))));

        url = url + "&user_id=" + user_id + "&page=" + page + "&limit=" + limit;
        try {
            String data = HttpManager.get(url, true);
            if (data != null && !"".equals(data) && data.contains("results")) {
                JSONObject object = new JSONObject(data);

                userFavoriteRestaurant_data = new UserFavoriteRestaurant_data();
                userFavoriteRestaurant_data.total = object.getInt("total");

                ArrayList<RecordBean> list = new ArrayList<RecordBean>();

                JSONArray results = object.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject json_res = results.getJSONObject(i);
                    RecordBean bean = new RecordBean();
                    bean.id = json_res.getInt("id");
                    bean.title = json_res.getString("title");
                    // RecordBean fields are reused: video in author, video_image in content, and
                    // address in date.
                    bean.author = json_res.getString("video");
                    bean.content = json_res.getString("video_image");
                    bean.date = json_res.getString("address");
                    list.add(bean);
                }

                // The list is attached only after the loop has finished, so a failure on any
                // element leaves results null.
                userFavoriteRestaurant_data.results = list;

            } else {
                userFavoriteRestaurant_data = null;
            }
        } catch (Exception e) {
        }
        return userFavoriteRestaurant_data;

    }
}
