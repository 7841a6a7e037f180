/*
 * Reports a click on a pierce item with a signed POST and returns nothing. The response body is
 * dropped and every exception is swallowed, so the caller never learns whether the report arrived.
 */
package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * systems.pierce_click 接口：上报点击
 * 
 */
public class System_Pierce_Click_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    public static void getSystem_pierce_clickData(int pierce_id) {
        boolean result = true;
        // A pierce_id of 0 means there is no item, so no request is sent.
        result = pierce_id == 0 ? false : true;
        
        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            // The sign input joins key and value with no separator, so id 7 gives "pierce_id7".
            String pierceId = "pierce_id" + pierce_id;
            map.put("pierce_id", "" + pierce_id);
            map.put("invoke", "systems.pierce_click");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));

            map.put("sign", MD5.generateSign(MD5.contactData("systems.pierce_click", pierceId)));
            try {
                HttpManager.post("http://api.example/api?", map);
            } catch (Exception e) {
            }
        }
    }

}
