/*
 * Fetches the current broadcast notice and maps it into a ProgarmNotice_data.
 * getProgarmNoticeResult signs a request that carries no parameters and sends it as a GET. It then
 * reads id, title, summary and phase, turns the broadcasts array into ChannelBean items and the
 * videos array into LinkBean items, and turns the front_covers object into one SimpleBean. Any
 * absent key or wrong type ends in null from the catch.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.ChannelBean;
import com.telnorix.model.LinkBean;
import com.telnorix.model.SimpleBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取直播信息
 */
public class ProgarmNotice_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    public Integer id;
    public String title;
    public String summary;
    public String phase;
    /**
     * Filled from the three image sizes of the front_covers object.
     */
    public SimpleBean front_covers;
    /**
     * Holds the ChannelBean items built from the broadcasts array.
     */
    public ArrayList broadcasts;
    public ArrayList videos; //（LinkBean）

    /**
     * 获取直播信息
     */
    public static ProgarmNotice_data getProgarmNoticeResult() {
        ProgarmNotice_data programNotice = null;
        // Only the method name goes into the sign, and nothing is added to the URL afterwards.
        String para = MD5.contactData("programs.broadcast");
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1002,
                "sign=" + sign);
        try {
            String result = HttpManager.get(url);
            // This check only searches the raw text, so the body is checked again after parsing.
            if (result != null && !"".equals(result) && result.contains("results")) {
                JSONObject jsonObj = new JSONObject(result);
                // The substring test alone would pass a body where "results" is not a key or is
                // JSON null. This check returns null for those cases before any object is created.
                if (!jsonObj.has("results") || jsonObj.isNull("results")) {
                    return null;
                }
                JSONObject prgObj = jsonObj.getJSONObject("results");
                programNotice = new ProgarmNotice_data();
                programNotice.id = prgObj.getInt("id");
                programNotice.title = prgObj.getString("title");
                programNotice.summary = prgObj.getString("summary");
                programNotice.phase = prgObj.getString("phase");

                JSONArray bItemArr = prgObj.getJSONArray("broadcasts");
                ArrayList bList = new ArrayList();
                for (int i = 0; i < bItemArr.length(); i++) {
                    JSONObject broadcasts = bItemArr.getJSONObject(i);
                    ChannelBean bBean = new ChannelBean();
                    // The start and end values are stored exactly as read, with no unit
                    // conversion.
                    bBean.startTime = broadcasts.getLong("start_time");//broadcasts开始时间
                    bBean.endTime = broadcasts.getLong("end_time");//broadcasts结束时间
                    bBean.channels = broadcasts.getString("channels");//broadcasts频道
                    bList.add(bBean);
                }
                programNotice.broadcasts = bList;

                JSONArray videoBArr = prgObj.getJSONArray("videos");
                ArrayList vList = new ArrayList();
                for (int i = 0; i < videoBArr.length(); i++) {
                    JSONObject videos = videoBArr.getJSONObject(i);
                    LinkBean vBean = new LinkBean();
                    JSONObject imgObj = videos.getJSONObject("images");
                    // LinkBean holds key=big, type=medium, value=small, group=video url.
                    vBean.key = imgObj.getString("big");
                    vBean.type = imgObj.getString("medium");
                    vBean.value = imgObj.getString("small");
                    vBean.group = videos.getString("url");//videos视频地址
                    vList.add(vBean);
                }
                programNotice.videos = vList;


                // front_covers is read after both lists, so a reply without it discards the
                // broadcasts and videos already parsed.
                JSONObject frontObj = prgObj.getJSONObject("front_covers");
                SimpleBean fBean = new SimpleBean();
                // SimpleBean holds name=big, unit=medium, value=small.
                fBean.name = frontObj.getString("big");
                fBean.unit = frontObj.getString("medium");
                fBean.value = frontObj.getString("small");

                programNotice.front_covers = fBean;

                // The final return below is reached only with the variable still null.
                return programNotice;
            } else {
                programNotice = null;
            }
        } catch (Exception e) {
            programNotice = null;
        }
        return programNotice;
    }

	@Override
	public String toString() {
		return "ProgarmNotice_data [id=" + id + ", title=" + title
				+ ", summary=" + summary + ", phase=" + phase
				+ ", front_covers=" + front_covers + ", broadcasts="
				+ broadcasts + ", videos=" + videos + "]";
	}

}
