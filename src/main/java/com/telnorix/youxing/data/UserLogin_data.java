/*
 * Logs in with username and password by a signed POST. Unlike the other calls, any request that
 * completes without an exception returns an object. It carries the id on success, the "failure"
 * message on rejection, and neither on an empty reply. Empty credentials or an exception give
 * null.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户登录接口
 * 
 */
public class UserLogin_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;
    public Integer id;
    public String message;

    public static UserLogin_data getUserLoginResult(String username, String password) {
        UserLogin_data login_data = null;
        boolean result = true;
        result = username == null || "".equals(username) ? false : result;
        result = password == null || "".equals(password) ? false : result;

        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            String userName = "username" + username;
            // Credentials are signed as "username" and "password" followed by their text, like the
            // other key and value pairs.
            String userPassword = "password" + password;

            map.put("username", username);
            map.put("password", password);
            map.put("invoke", "users.login");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));
            map.put("sign", MD5.generateSign(MD5.contactData("users.login", userName, userPassword)));
            try {
                String data = HttpManager.post("http://api.example/api?", map);
                // The raw response is logged before it is parsed.
                DebugUtil.DebugLogError("login result==>" + data);
                // The object is created before the reply is checked, so an empty body returns it
                // with both id and message null.
                login_data = new UserLogin_data();
                if (data != null && !"".equals(data)) {
                    if (data.contains("results")) {
                        JSONObject object = new JSONObject(data);
                        JSONObject results = object.getJSONObject("results");
                        login_data.id = results.getInt("id");
                    } else {
                        JSONObject object = new JSONObject(data);
                        JSONObject results = object.getJSONObject("failure");
                        login_data.message = results.getString("message");
                    }
                }
            } catch (Exception e) {
                DebugUtil.DebugLogError("login parse error==>" + e);
                login_data = null;
            }
        }

        return login_data;
    }

}
