/*
 * Fetches the systems.pierce record with a signed GET and wraps it in a new SystemPierce_data. The
 * reply's "results" object is copied into one CommentBean, and its nested "images" object into an
 * ImageInfo set as that bean's author. An empty reply, a reply without "results", or any network
 * or JSON exception gives null, so callers must check for null.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.CommentBean;
import com.telnorix.model.ImageInfo;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * systems.pierce 接口：返回餐厅、链接和图片
 * 
 */
public class SystemPierce_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Holds the parsed record: the result's id, its url in text, its restaurant in parentId, and
     * the image sizes in author.
     */
    public CommentBean systemPierce;

    public static SystemPierce_data getSystemPierce_dataResult() {
        SystemPierce_data systemPierce_data = null;

        // The sign is the only query value, built from the invoke name alone, so nothing
        // user-specific goes into this request.
        String url = Constants.getURL(1050, ("sign=" + MD5.generateSign(MD5.contactData("systems.pierce"))));

        try {
            String data = HttpManager.get(url);
            // A substring test comes before parsing, so a body without "results" counts as failure
            // and is never parsed.
            if (data != null && !"".equals(data) && data.contains("results")) {
                systemPierce_data = new SystemPierce_data();
                JSONObject object = new JSONObject(data);

                JSONObject results = object.getJSONObject("results");
                CommentBean systemInfo = new CommentBean();
                systemInfo.id = results.getInt("id");
                systemInfo.text = results.getString("url");
                systemInfo.parentId = results.getInt("restaurant");

                // Image sizes map to odd fields (big to name, small to url, medium to
                // description), and readers of author must use this same mapping.
                JSONObject image = results.getJSONObject("images");
                ImageInfo author = new ImageInfo();
                author.name = image.getString("big");
                author.url = image.getString("small");
                author.description = image.getString("medium");
                systemInfo.author = author;

                systemPierce_data.systemPierce = systemInfo;
            } else {
                systemPierce_data = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            systemPierce_data = null;
        }

        return systemPierce_data;
    }

}
