/*
 * Fetches the third-party platforms bound to a user with a signed GET. Each element of the
 * "results" array becomes a PhotoBean in results, and total comes from the top level. The method
 * returns null if the reply is empty or lacks "results", or if any element fails to parse. An
 * empty array gives an empty list, not null.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.PhotoBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户第三方平台绑定信息
 * 
 */
public class SystemsUserPlatforms_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Raw list of PhotoBean whose fields are reused: id, create_time in url, platform type in
     * type, and unique_code in name.
     */
    public ArrayList results;

    public static SystemsUserPlatforms_data getSystemsUserPlatformsResult(int user_id) {
        SystemsUserPlatforms_data userPlatforms_data = null;

        String addUrl = "user_id" + user_id;
        // User 9 is signed as "user_id9", and the same id is then appended to the query unsigned.
        String url = Constants.getURL(1031, ("sign=" + MD5.generateSign(MD5.contactData("systems.user_platforms", addUrl))));

        url = url + "&user_id=" + user_id;
        try {
            String data = HttpManager.get(url);
            if (data != null && !"".equals(data) && data.contains("results")) {
                JSONObject object = new JSONObject(data);
                userPlatforms_data = new SystemsUserPlatforms_data();
                userPlatforms_data.total = object.getInt("total");

                JSONArray results = object.getJSONArray("results");
                ArrayList<PhotoBean> list = new ArrayList<PhotoBean>();
                // One element missing any of its four keys throws, which discards the whole list
                // and returns null.
                for (int i = 0; i < results.length(); i++) {
                    JSONObject itemObject = results.getJSONObject(i);
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.id = itemObject.getInt("id");
                    photoBean.url = itemObject.getString("create_time");
                    photoBean.type = itemObject.getInt("type");
                    photoBean.name = itemObject.getString("unique_code");
                    list.add(photoBean);
                }

                userPlatforms_data.results = list;
            } else {
                userPlatforms_data = null;
            }
        } catch (Exception e) {
            userPlatforms_data = null;
        }
        return userPlatforms_data;
    }

}
