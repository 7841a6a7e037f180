/*
 * Fetches one program's detail from the server and maps the JSON reply into a ProgarmDetail_data.
 * getProgarmDetailResult signs a request for program_id and sends it as a GET through HttpManager.
 * It then reads id, title, summary and phase from the "results" object, and turns the videos,
 * rankings and titbits arrays into lists of LinkBean, PlanBean and TagBean. Parsing is
 * all-or-nothing: any absent key or wrong type throws, and the catch turns that into null, so a
 * caller gets either a filled object or null.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.LinkBean;
import com.telnorix.model.PlanBean;
import com.telnorix.model.TagBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取节目详情
 */
public class ProgarmDetail_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    public Integer id;
    public String phase;
    public String title;
    public String summary;
    public ArrayList titbits;// （TagBean花絮）
    public ArrayList<LinkBean> videos; //（LinkBean）
    public ArrayList rankings; //（PlanBean）<放榜榜单>


    /**
     * 获取节目详情
     */
    public static ProgarmDetail_data getProgarmDetailResult(int program_id) {
        // Stays null when the body lacks "results" or any parsing step fails; the catch below
        // resets it, so a partly filled object is not returned.
        ProgarmDetail_data progarmDetail = null;
        // The sign is built from the method name and the pair written as "program_id" plus the
        // value, so program_id 42 gives "program_id42". The same id must also go onto the URL, and
        // that happens after the base URL is built.
        String para = MD5.contactData("programs.detail",
                "program_id" + program_id);
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1003,
                "sign=" + sign);
        // The parameter is added after getURL, so the sign comes first in the query; program_id 42
        // adds "&program_id=42".
        url = url + "&program_id=" + program_id;
        try {
            String result = HttpManager.get(url);
            // The "results" test is a plain substring search on the raw body, so a body that uses
            // the word anywhere passes it. If "results" is not an object, getJSONObject then
            // throws and the catch returns null.
            if (result != null && !"".equals(result) && result.contains("results")) {
                JSONObject jsonObj = new JSONObject(result);
                progarmDetail = new ProgarmDetail_data();
                JSONObject prgObj = jsonObj.getJSONObject("results");
                progarmDetail.id = prgObj.getInt("id");
                progarmDetail.title = prgObj.getString("title");
                progarmDetail.summary = prgObj.getString("summary");
                progarmDetail.phase = prgObj.getString("phase");

                 //videos数据
                JSONArray videoArr = prgObj.getJSONArray("videos");
                // getJSONArray throws when videos is absent, so a program without videos parses
                // only if the server sends an empty array, which gives an empty list.
                ArrayList videos = new ArrayList();
                for (int i = 0; i < videoArr.length(); i++) {
                    JSONObject video = videoArr.getJSONObject(i);
                    LinkBean videoBean = new LinkBean();
                    JSONObject imgObj = video.getJSONObject("images");
                    // LinkBean holds key=big, type=medium, value=small, group=video url.
                    videoBean.key = imgObj.getString("big");
                    videoBean.type = imgObj.getString("medium");
                    videoBean.value = imgObj.getString("small");
                    videoBean.group = video.getString("url");
                    videos.add(videoBean);
                }
                progarmDetail.videos = videos;


                //rankings放榜榜单
                JSONArray quotaArr = prgObj.getJSONArray("rankings");
                // Each ranking element must carry an integer restaurant_id and a name; one bad
                // element discards the whole detail.
                ArrayList rankings = new ArrayList();
                for (int i = 0; i < quotaArr.length(); i++) {
                    JSONObject ranking = quotaArr.getJSONObject(i);
                    PlanBean rankBean = new PlanBean();
                    // Only restaurant_id and name are read for each ranking entry: PlanBean
                    // holds count=restaurant_id, phone=name (RankingAdapter reads phone).
                    rankBean.count = ranking.getInt("restaurant_id");
                    rankBean.phone = ranking.getString("name");

                    rankings.add(rankBean);
                }
                progarmDetail.rankings = rankings;


                //titbits花絮
                JSONArray titArr = prgObj.getJSONArray("titbits");
                // Titbits are read last, so a failure here also drops the videos and rankings
                // parsed above.
                ArrayList titbitList = new ArrayList();
                for (int i = 0; i < titArr.length(); i++) {
                    JSONObject titJson = titArr.getJSONObject(i);
                    TagBean titBean = new TagBean();
                    // TagBean holds color=url, icon=big, label=small, code=medium.
                    titBean.color = titJson.getString("url");
                    JSONObject imagesObj = titJson.getJSONObject("images");
                    titBean.icon = imagesObj.getString("big");
                    titBean.label = imagesObj.getString("small");
                    titBean.code = imagesObj.getString("medium");
                    titbitList.add(titBean);
                }
                progarmDetail.titbits = titbitList;

                // The final return below is reached only from the else branch or the catch, and
                // both leave the variable null.
                return progarmDetail;
            } else {
                progarmDetail = null;
            }
        } catch (Exception e) {
            progarmDetail = null;
        }
        return progarmDetail;
    }

	@Override
	public String toString() {
		// The lists print through their elements' own toString, so the bean classes decide how
		// entries look.
		return "ProgarmDetail_data [id=" + id + ", phase=" + phase + ", title="
				+ title + ", summary=" + summary + ", titbits=" + titbits
				+ ", videos=" + videos + ", rankings=" + rankings + "]";
	}

	
	
}
