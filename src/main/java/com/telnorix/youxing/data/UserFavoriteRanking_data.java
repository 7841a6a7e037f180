/*
 * Fetches one page of a user's favourited rankings with a signed GET. Each element of "results"
 * becomes a HistoryBean, and total comes from the top level. The method returns null if the reply
 * is empty or lacks "results". An exception thrown after the object has been created returns that
 * object with results still null, because the catch does not reset it.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.HistoryBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户收藏的Ranking信息
 * 
 */
public class UserFavoriteRanking_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;
    public ArrayList<HistoryBean> results;

    public static UserFavoriteRanking_data getUserFavoriteRankingResult(int user_id, int page, int limit) {
        UserFavoriteRanking_data userFavoriteRanking_data = null;

        // User 3, page 1 and limit 20 are signed as "user_id3", "page1" and "limit20", then
        // appended to the query in the same order.
        String url = Constants.getURL(1036, ("sign=" + MD5.generateSign(MD5.contactData("users.favorite_rankings", ("user_id" + user_id), "page" + page, "limit" + limit))));

        url = url + "&user_id=" + user_id + "&page=" + page + "&limit=" + limit;
        try {
            String data = HttpManager.get(url, true);
            if (data != null && !"".equals(data) && data.contains("results")) {
                JSONObject object = new JSONObject(data);
                userFavoriteRanking_data = new UserFavoriteRanking_data();
                userFavoriteRanking_data.total = object.getInt("total");

                ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
                JSONArray results = object.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject json_res = results.getJSONObject(i);
                    HistoryBean bean = new HistoryBean();
                    // title goes into name, published is read as a long into createdTime, and
                    // summary goes into description; a missing or non-numeric field throws.
                    bean.id = json_res.getInt("id");
                    bean.name = json_res.getString("title");
                    bean.createdTime = json_res.getLong("published");
                    bean.description = json_res.getString("summary");
                    list.add(bean);
                }

                // results is assigned only after every element has parsed, so a failure partway
                // through leaves it null.
                userFavoriteRanking_data.results = list;

            } else {
                userFavoriteRanking_data = null;
            }
        } catch (Exception e) {
        }
        return userFavoriteRanking_data;

    }
}
