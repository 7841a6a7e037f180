/*
 * Binds a third-party account to a user with a signed POST of user_id, platform type and
 * unique_code, and returns the id from "results". A null or empty unique_code gives null without
 * sending anything. user_id and type are not checked. An empty reply, a missing "results" or an
 * exception also yields null.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户第三方平台绑定
 * 
 */
public class UserBindPlatform_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer id;

    public static UserBindPlatform_data getUserBindPlatformResult(int user_id, int type, String unique_code) {
        UserBindPlatform_data userBindPlatform_data = null;
        boolean result = true;

        result = unique_code == null || "".equals(unique_code) ? false : true;

        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            String userId = "user_id" + user_id;
            // User 4, type 1 and code "abc" give the sign pieces "user_id4", "type1" and
            // "unique_codeabc", in that order.
            String platformtype = "type" + type;
            String uniquecode = "unique_code" + unique_code;

            map.put("user_id", String.valueOf(user_id));
            map.put("type", String.valueOf(type));
            // unique_code is already known to be non-empty here, so the concatenation leaves its
            // text unchanged.
            map.put("unique_code", "" + unique_code);

            map.put("invoke", "users.bind_platform");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));
            map.put("sign", MD5.generateSign(MD5.contactData("users.bind_platform", userId, platformtype, uniquecode)));
            try {
                String data = HttpManager.post("http://api.example/api?", map);
                if (data != null && !"".equals(data) && data.contains("results")) {
                    userBindPlatform_data = new UserBindPlatform_data();
                    JSONObject object = new JSONObject(data);
                    JSONObject results = object.getJSONObject("results");
                    userBindPlatform_data.id = results.getInt("id");

                } else {
                    userBindPlatform_data = null;
                }
            } catch (Exception e) {
                userBindPlatform_data = null;
            }
        }
        return userBindPlatform_data;

    }

}
