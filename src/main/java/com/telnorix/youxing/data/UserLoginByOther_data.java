/*
 * Logs in through a third-party platform with a signed POST and returns the user id from
 * "results". unique_code and screen_name must be non-empty and platform_type non-zero, or null is
 * returned without a request. sex and avatar are not checked. An empty reply, a missing "results"
 * or an exception also gives null.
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
 * 第三方平台登录
 * 
 */
public class UserLoginByOther_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer id;

    public static UserLoginByOther_data getUserLoginResult(String unique_code, String screen_name, String sex, int platform_type, String avatar) {
        UserLoginByOther_data user_data = null;
        boolean result = true;
        result = unique_code == null || "".equals(unique_code) ? false : result;
        result = screen_name == null || "".equals(screen_name) ? false : result;
        // A platform_type of 0 is rejected like an empty string.
        result = platform_type == 0 ? false : result;
        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            String uniquecode = "unique_code" + unique_code;
            String screenname = "screen_name" + screen_name;
            String platformtype = "platform_type" + platform_type;
            // A null sex or avatar becomes "sexnull" or "avatarnull" in the sign input, while the
            // map receives the null itself.
            String s_sex = "sex" + sex;
            String s_avatar = "avatar" + avatar;

            map.put("unique_code", "" + unique_code);
            map.put("screen_name", "" + screen_name);
            map.put("avatar", avatar);
            map.put("sex", sex);
            map.put("platform_type", "" + platform_type);
            map.put("invoke", "users.open_platform_login");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));
            // The sign pieces go in the order unique_code, screen_name, sex, platform_type,
            // avatar; this order is independent of the HashMap, which keeps none.
            map.put("sign", MD5.generateSign(MD5.contactData("users.open_platform_login", uniquecode, screenname, s_sex, platformtype, s_avatar)));
            try {
                String data = HttpManager.post("http://api.example/api?", map);
                if (data != null && !"".equals(data) && data.contains("results")) {
                    user_data = new UserLoginByOther_data();
                    JSONObject object = new JSONObject(data);
                    JSONObject results = object.getJSONObject("results");
                    user_data.id = results.getInt("id");
                } else {
                    user_data = null;
                }
            } catch (Exception e) {
                user_data = null;
            }
        }

        return user_data;
    }
}
