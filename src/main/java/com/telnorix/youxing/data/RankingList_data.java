/*
 * Fetches one page of ranking lists and maps each entry into a RankingItem. getRankingListResult
 * puts user_id into both the sign and the URL only when it is not 0, sends the GET and logs the
 * raw body. It then reads total and the results array, taking share_url, id, title, summary, the
 * three image sizes and, when present, is_fav. Unlike the other readers here, its catch leaves the
 * variable as it was.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.RankingItem;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.Log;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取榜单信息
 */
public class RankingList_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Holds RankingItem entries.
     */
    public ArrayList results;


    /**
     * 获取榜单信息
     */
    public static RankingList_data getRankingListResult(int user_id, int page,
                                                        int limit) {
        RankingList_data ranking = null;
        // With user_id 0, an empty string takes its place in the sign, which matches the URL below
        // that leaves user_id out.
        String para = MD5.contactData("rankings.list_i", (user_id != 0 ? "user_id" + user_id : ""), "page" + page, "limit" + limit);
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1022,
                "sign=" + sign);

        // With user_id 5, page 2 and limit 10, this adds "&user_id=5&page=2&limit=10"; with
        // user_id 0 it adds only "&page=2&limit=10".
        if (user_id != 0) {
            url = url + "&user_id=" + user_id + "&page=" + page + "&limit=" + limit;
        } else {
            url = url + "&page=" + page + "&limit=" + limit;
        }

        try {
            String result = HttpManager.get(url);
            Log.d("----result-" + result);
            if (result != null && !"".equals(result)) {
                // The body is parsed before the "results" test, so a non-JSON body throws and null
                // is returned. A JSON body without "results" falls past the if and also returns
                // null.
                JSONObject jsonObj = new JSONObject(result);

                if (result.contains("results")) {
                    // Once this object exists, an exception in the loop is swallowed, and the
                    // object is returned with results still null.
                    ranking = new RankingList_data();

                    ranking.total = jsonObj.getInt("total");

                    JSONArray resultArr = jsonObj.getJSONArray("results");
                    ArrayList rank_list = new ArrayList();
                    for (int i = 0; i < resultArr.length(); i++) {
                        JSONObject rank = resultArr.getJSONObject(i);
                        RankingItem rank_pojo = new RankingItem();
                        rank_pojo.shareUrl = rank.getString("share_url");
                        rank_pojo.id = rank.getInt("id");//主键
                        rank_pojo.title = rank.getString("title");//排行榜标题
                        // The text test matches "is_fav" anywhere in the serialized entry, and
                        // isNull is true for an absent key. Together they require a non-null
                        // is_fav, and otherwise isFav keeps the RankingItem default.
                        if (rank.toString().contains("is_fav")&&!rank.isNull("is_fav")) {
                            rank_pojo.isFav = rank.getInt("is_fav");//是否已加入收藏
                        }
                        rank_pojo.summary = rank.getString("summary");//排行榜描述

                        // Entries here carry their pictures under "images"; the search reply uses
                        // "image".
                        JSONObject imagesObj = rank.getJSONObject("images");
                        rank_pojo.imageBig = imagesObj.getString("big");
                        rank_pojo.imageSmall = imagesObj.getString("small");
                        rank_pojo.imageMedium = imagesObj.getString("medium");
                        rank_list.add(rank_pojo);
                    }
                    ranking.results = rank_list;
                    return ranking;
                }
            } else {
                ranking = null;
            }
        } catch (Exception e) {
        }
        return ranking;
    }


}
