/*
 * Searches rankings by keyword, styles and user, one page at a time, and maps each hit into a
 * RankingItem. getRankingSearchResult first fills in defaults for page and limit, builds the sign
 * from only the parameters that are set, appends the same parameters to the URL and logs it. It
 * then parses total and the results array. It returns null when the body is empty, lacks "results"
 * or fails to parse.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.RankingItem;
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

/**
 * 根据条件查询排行数据
 */
public class RankingSearch_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Holds RankingItem entries.
     */
    public ArrayList results;


    /**
     * 根据条件查询排行数据
     */
    public static RankingSearch_data getRankingSearchResult(int user_id, String keyword,
                                                            String styles, int page, int limit) {
        // Returns null when the body is empty or lacks "results". An exception prints the stack
        // trace and also returns null.
        RankingSearch_data ranking = null;

        // A value of 0 means not given: page 0 becomes 1 and limit 0 becomes 10, and the defaulted
        // values go into both the sign and the URL.
        if (page == 0)
            page = 1;

        if (limit == 0)
            limit = 10;

        // Each para_ string stays empty when its input is unset. That keeps it out of the sign and
        // also tells the URL code below whether to append it.
        String para_user_id = "";
        if (user_id != 0) {
            para_user_id = "user_id" + user_id;
        }

        String para_styles = "";
        // styles goes into the sign and the URL as given, without URL encoding.
        if (styles != null && !"".equals(styles)) {
            para_styles = "styles" + styles;
        }

        String para_keyword = "";
        String para_keyword_utf8="";
        if (keyword != null && !"".equals(keyword)) {

            // The keyword is encoded once and that encoded form is used in both the sign and the
            // URL; "a b" becomes "a+b" and signs as "keyworda+b". If encoding throws, both strings
            // stay empty and the search runs without a keyword.
            try {
                para_keyword_utf8=URLEncoder.encode(keyword,"UTF-8");
                para_keyword = "keyword" + para_keyword_utf8;
            } catch (UnsupportedEncodingException e) {
            }
        }
        // The sign takes user_id, styles, keyword, page and limit in that order, with empty
        // strings for unset ones, while the URL appends page and limit first.
        String para = MD5.contactData("rankings.search",
                para_user_id,
                para_styles,
                para_keyword,
                "page" + page,
                "limit" + limit
        );
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1023,
                "sign=" + sign);

        url = url + "&page=" + page + "&limit=" + limit;
        if (!para_user_id.equals("")) {
            url = url + "&user_id=" + user_id;
        }
        if (!para_styles.equals("")) {
            url = url + "&styles=" + styles;
        }
        if (!para_keyword.equals("")) {
            url = url + "&keyword=" + para_keyword_utf8;
        }
        Log.i("getRankingSearchResult="+url);
        try {
            String result = HttpManager.get(url);
            if (result != null && !"".equals(result)) {
                // The body is parsed before the "results" check, so a non-JSON body goes to the
                // catch.
                JSONObject jsonObj = new JSONObject(result);
                if (result.contains("results")) {
                    ranking = new RankingSearch_data();

                    ranking.total = jsonObj.getInt("total");

                    JSONArray resultArr = jsonObj.getJSONArray("results");
                    ArrayList rank_list = new ArrayList();
                    for (int i = 0; i < resultArr.length(); i++) {
                        JSONObject rank = resultArr.getJSONObject(i);
                        RankingItem rank_pojo = new RankingItem();
                        rank_pojo.id = rank.getInt("id");//主键
                        rank_pojo.title = rank.getString("title");//排行榜标题
                        // A null is_fav value is skipped and leaves isFav at its default.
                        if (rank.toString().contains("is_fav") && !rank.isNull("is_fav")) {
                            rank_pojo.isFav = rank.getInt("is_fav");//是否已加入收藏
                        }
                        // published is optional, and when it is present but not a number, optLong
                        // gives 0.
                        if (rank.has("published")) {
                            rank_pojo.published = rank.optLong("published", 0);//发布时间
                        }
                        rank_pojo.summary = rank.getString("summary");//排行榜描述

                        // Search hits carry their pictures under "image", not "images".
                        JSONObject imagesObj = rank.getJSONObject("image");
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
            e.printStackTrace();
            ranking = null;
        }
        return ranking;
    }


}
