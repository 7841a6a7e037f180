/*
 * Sends a user's feedback text with a signed POST and returns the id of the stored entry from
 * "results". Null or empty content skips the request and returns null. An empty reply, a missing
 * "results" or an exception also gives null.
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
 * 用户建议反馈
 * 
 */
public class UserAttitude_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;
    public Integer id;

    public static UserAttitude_data getUserAttitudeResult(int user_id, String content) {
        UserAttitude_data attitude_data = null;
        boolean result = true;

        // Only content is checked, so a user_id of 0 is sent as it is.
        result = content == null || "".equals(content) ? false : true;

        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            String userId = "user_id" + user_id;
            // Content "slow" gives the sign piece "contentslow", next to "user_id" followed by the
            // id.
            String contentt = "content" + content;

            map.put("user_id", String.valueOf(user_id));
            map.put("content", String.valueOf(content));
            map.put("invoke", "users.attitude");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));
            map.put("sign", MD5.generateSign(MD5.contactData("users.attitude", userId, contentt)));
            try {
                String data = HttpManager.post("http://api.example/api?", map);
                if (data != null && !"".equals(data) && data.contains("results")) {
                    attitude_data = new UserAttitude_data();
                    JSONObject object = new JSONObject(data);
                    JSONObject results = object.getJSONObject("results");
                    // The reply's id is the only value read from "results".
                    attitude_data.id = results.getInt("id");

                } else {
                    attitude_data = null;
                }
            } catch (Exception e) {
                attitude_data = null;
            }
        }
        return attitude_data;

    }

}
