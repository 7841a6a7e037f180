/*
 * Reads a user's push and customisation settings with a signed GET. A user_id of 0 returns null
 * without a request. Scalar settings come from "results", and the district and business circle ids
 * come from its nested "business_circle" object. An empty reply, a missing "results" or any parse
 * exception gives null.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 查询用户推送设置
 * 
 */
public class UserGetCustomize_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Integer flag as sent by the server; the code does not interpret its values.
     */
    public Integer is_customized;
    public String push_rate;
    public Integer program_remind;
    public String styles;
    public String services;
    public Integer district_id;
    public Integer business_circle_id;

    public static UserGetCustomize_data getUserGetCustomizeResult(int user_id) {
        UserGetCustomize_data getCustomize_data = null;
        boolean result = true;
        // A user_id of 0 stands for no user and skips the network call.
        result = user_id == 0 ? false : true;
        if (result) {
            String addUrl = "user_id" + user_id;
            // User 8 is signed as "user_id8", and the same id is then appended as a plain query
            // parameter.
            String url = Constants.getURL(1046, ("sign=" + MD5.generateSign(MD5.contactData("users.customize_get", addUrl))));
            url = url + "&user_id=" + user_id;

            try {
                String data = HttpManager.get(url);
                if (data != null && !"".equals(data) && data.contains("results")) {
                    JSONObject object = new JSONObject(data);
                    getCustomize_data = new UserGetCustomize_data();
                    JSONObject results = object.getJSONObject("results");
                    getCustomize_data.is_customized = results.getInt("is_customized");
                    getCustomize_data.program_remind = results.getInt("program_remind");
                    getCustomize_data.push_rate = results.getString("push_rate");
                    getCustomize_data.styles = results.getString("styles");
                    getCustomize_data.services = results.getString("services");
                    // The nested object is required; if it is missing, getJSONObject throws and
                    // the whole result becomes null, even though the other fields had already been
                    // read.
                    JSONObject acenicity_obj = results.getJSONObject("business_circle");
                    getCustomize_data.district_id = acenicity_obj.getInt("district_id");
                    getCustomize_data.business_circle_id = acenicity_obj.getInt("business_circle_id");
                } else {
                    getCustomize_data = null;
                }
            } catch (Exception e) {
                getCustomize_data = null;
            }
        }
        return getCustomize_data;
    }
}
