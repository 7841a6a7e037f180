/*
 * Fetches the entries of one ranking and turns each into a RankingsDetail_data, so the class is
 * both the parser and the item type. getRankingsDetailsResult signs rankings_id, plus user_id when
 * it is not 0, sends the GET and hands the top-level results array to parseData. parseData builds
 * one object per element with contact, location, favorite and recommendation fields, an optional
 * video list and a ListPair of restaurant and food images. The result is a raw ArrayList of these
 * objects, or null when the request or parse fails before parseData runs.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.ContactInfo;
import com.telnorix.model.ImageInfo;
import com.telnorix.model.LinkBean;
import com.telnorix.model.ListPair;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 得到榜单详情
 */
public class RankingsDetail_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The fields start as empty strings and zeros, so anything parseData does not fill reads as ""
     * or 0 rather than null.
     */
    public String phone="";
    public String title="";
    public String address ="";
    public Double latitude = 0.0;
    public Double longitude = 0.0;
    public Integer restaurant_id = 0;
    public Integer favorite_total = 0;
    public String recommend_text = "";
    /**
     * parseData does not read a distance, so it stays at 0 here.
     */
    public Integer distance = 0;
    /**
     * Stays null when the reply's videos array is empty.
     */
    public ArrayList videos; //（LinkBean）
    public Integer is_self = 0;
    public Integer is_fav = 0;
    /**
     * Holds the restaurant and food image lists built by parseData.
     */
    public ListPair images;
    public Integer ranking = 0;
    public String share_url = "";

    /**
     * 得到榜单详情
     * userId=0 为未登录
     */
    public static ArrayList getRankingsDetailsResult(int userId, int rankings_id) {
        // user_id enters the sign only when it is not 0, which matches the URL below; rankings_id
        // is always included.
        String para = MD5.contactData("rankings.detail", (userId != 0 ? "user_id" + userId : ""), "rankings_id" + rankings_id);
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1018, "sign=" + sign)
                + "&rankings_id=" + rankings_id;
        if (userId != 0) {
            url += "&user_id=" + userId;
        }

        try {
            String result = HttpManager.get(url);
            // Null comes back for an empty body, a body without "results", or one where results is
            // not an array. Otherwise parseData's list is returned, even when it is empty or
            // partial.
            if (result != null && !"".equals(result) && result.contains("results")) {
                JSONObject jsonObj = new JSONObject(result);
                JSONArray planArr = jsonObj.getJSONArray("results");

                return parseData(planArr);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Builds one RankingsDetail_data per element, in order. A JSONException stops the loop and
     * returns the entries finished so far: with three elements where the second lacks phone, the
     * list holds only the first. Exceptions of other types are not caught here.
     */
    public static ArrayList parseData(JSONArray planArr) {
        ArrayList planList = new ArrayList();
        try {
            for (int i = 0; i < planArr.length(); i++) {
                JSONObject plan = planArr.getJSONObject(i);
                RankingsDetail_data plan_pojo = new RankingsDetail_data();
                plan_pojo.share_url = plan.getString("share_url");
                plan_pojo.ranking = plan.getInt("ranking");//排名
                plan_pojo.phone = plan.getString("phone");//电话
                plan_pojo.title = plan.getString("title");//标题
                plan_pojo.address = plan.getString("address");//榜单美食店地址
                plan_pojo.restaurant_id = plan.getInt("restaurant_id");
                // Only the latitude_baidu and longitude_baidu keys are read, and a bad or absent
                // value ends the loop as described above.
                plan_pojo.latitude = plan.getDouble("latitude_baidu");//gps转百度纬度 (double)
                plan_pojo.longitude = plan.getDouble("longitude_baidu");//gps转百度经度 (double)
                plan_pojo.favorite_total = plan.getInt("favorite_total");//榜单收藏数量
                plan_pojo.is_self=plan.getInt("is_self");//1已加入，0未加入
                plan_pojo.is_fav=plan.getInt("is_fav");//1已加入，0未加入
                plan_pojo.recommend_text=plan.getString("recommend_text");//推荐语

                // getJSONArray throws when videos is absent, so every element must carry the key,
                // even as an empty array.
                JSONArray videoArr = plan.getJSONArray("videos");//视频集合（对象）

                if (videoArr != null && videoArr.length() > 0) {
                    ArrayList video_list = new ArrayList();
                    for (int j = 0; j < videoArr.length(); j++) {
                        JSONObject video = videoArr.getJSONObject(j);
                        LinkBean video_item = new LinkBean();
                        JSONObject imageObj = video.getJSONObject("images");
                        // LinkBean holds value=small, key=big, type=medium, group=video url.
                        video_item.value = imageObj.getString("small");//视频封面
                        video_item.key = imageObj.getString("big");//视频封面
                        video_item.type = imageObj.getString("medium");//视频封面
                        video_item.group = video.getString("url");//视频地址
                        video_list.add(video_item);
                    }
                    plan_pojo.videos = video_list;

                }

                // images must hold both a restaurant array and a food array; if either is absent,
                // parsing ends at this element.
                JSONObject imageObj2 = plan.getJSONObject("images");

                ArrayList fooditem = new ArrayList();
                JSONArray foodArr = imageObj2.getJSONArray("restaurant");//美食店图像
                for (int j = 0; j < foodArr.length(); j++) {
                    JSONObject foodobj = foodArr.getJSONObject(j);
                    ContactInfo item_object = new ContactInfo();
                    // ContactInfo holds street=big, city=small, zipCode=medium.
                    item_object.street = foodobj.getString("big");
                    item_object.city = foodobj.getString("small");
                    item_object.zipCode = foodobj.getString("medium");
                    fooditem.add(item_object);
                }


                ArrayList object_list2 = new ArrayList();
                JSONArray objectArr2 = imageObj2.getJSONArray("food");//菜图像

                for (int j = 0; j < objectArr2.length(); j++) {
                    JSONObject objectobj2 = objectArr2.getJSONObject(j);
                    ImageInfo object_list_pojo = new ImageInfo();
                    // ImageInfo holds name=big, url=small, description=medium.
                    object_list_pojo.name = objectobj2.getString("big");
                    object_list_pojo.url = objectobj2.getString("small");
                    object_list_pojo.description = objectobj2.getString("medium");
                    object_list2.add(object_list_pojo);
                }
                ListPair pair=new ListPair();
                // ListPair holds items=restaurant images, images=food images.
                pair.items=fooditem;
                pair.images=object_list2;
                plan_pojo.images=pair;

                // An element is added only after all of its fields are read, so a failing element
                // never enters the list half filled.
                planList.add(plan_pojo);
            }

            return planList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return planList;
    }

    @Override
    public String toString() {
        // phone, ranking and share_url are not part of this text.
        return "RankingsDetail_data [title=" + title + ", address=" + address
                + ", latitude=" + latitude + ", longitude=" + longitude
                + ", restaurant_id=" + restaurant_id + ", favorite_total="
                + favorite_total + ", recommend_text=" + recommend_text
                + ", distance=" + distance + ", videos=" + videos
                + ", is_self=" + is_self + ", is_fav=" + is_fav 
                + ", images=" + images + "]";
    }
    

}
