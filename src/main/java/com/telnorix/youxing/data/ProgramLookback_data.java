/*
 * Fetches look-back information for one transmit value. getProgramLookbackResult signs the request
 * with "transmit" plus the value and appends the same value to the URL. It fills id, title and
 * summary from the "results" object and total from the top level of the reply, and any parse
 * failure yields null.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 获取节目回看信息
 */
public class ProgramLookback_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    public Integer id;
    public String title;
    public String summary;

    /**
     * 获取节目回看信息
     */
    public static ProgramLookback_data getProgramLookbackResult(Long transmit) {
        // If an exception happens after the object is built, null is returned, because
        // the catch clears the variable.
        ProgramLookback_data prgLoobback = null;
        // A null transmit is joined in as the text "null", giving "transmitnull" in the sign and
        // "&transmit=null" in the URL.
        String para = MD5.contactData("programs.look_back","transmit" + transmit);
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1027,
                "sign=" + sign);
        url = url + "&transmit=" + transmit;

        try {
            String result = HttpManager.get(url);
            if (result != null && !"".equals(result) && result.contains("results")) {
                JSONObject jsonObj = new JSONObject(result);
                JSONObject prgObj = jsonObj.getJSONObject("results");
                prgLoobback = new ProgramLookback_data();
                // total comes from the outer object, not from results; it is the field inherited
                // from Base_Data.
                prgLoobback.total = jsonObj.getInt("total");
                prgLoobback.id = prgObj.getInt("id");
                prgLoobback.title = prgObj.getString("title");
                prgLoobback.summary = prgObj.getString("summary");
                return prgLoobback;
            } else {
                prgLoobback = null;
            }
        } catch (Exception e) {
            prgLoobback = null;
        }
        return prgLoobback;
    }

    @Override
    public String toString() {
        return "ProgramLookback_data [id=" + id + ", title=" + title
                + ", summary=" + summary + "]";
    }

}
