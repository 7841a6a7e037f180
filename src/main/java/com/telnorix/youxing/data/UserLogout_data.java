/*
 * Logs a user out with a signed POST and stores the "id" from the reply's "results" in user_id. An
 * empty reply or a reply without "results" gives null. Exceptions are swallowed, and the method
 * returns whatever had been assigned.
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
 * 用户退出接口
 * 
 */
public class UserLogout_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer user_id;

    public Boolean success;

    public static UserLogout_data getUserLogoutResult(int user_id) {
        UserLogout_data logout_data = null;
        boolean result = true;
        String userId = String.valueOf(user_id);
        result = userId == null || "".equals(user_id) ? false : true;

        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            // User 12 is signed as "user_id12", while the map carries the bare "12".
            String userid = "user_id" + user_id;
            map.put("user_id", userId);
            map.put("invoke", "users.logout");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));
            map.put("sign", MD5.generateSign(MD5.contactData("users.logout", userid)));
            try {
                String data = HttpManager.post("http://api.example/api?", map);
                if (data != null && !"".equals(data) && data.contains("results")) {
                    logout_data = new UserLogout_data();
                    JSONObject object = new JSONObject(data);
                    JSONObject results = object.getJSONObject("results");
                    // The reply's "id" key is read into user_id, not into a field named id.
                    logout_data.user_id = results.getInt("id");
                } else {
                    logout_data = null;
                }
            } catch (Exception e) {
            }
        }

        return logout_data;
    }

    
}
