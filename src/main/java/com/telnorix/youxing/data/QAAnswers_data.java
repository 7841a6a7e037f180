/*
 * Fetches a user's question-and-answer history. getQAAnswersResult signs the request with the user
 * id, sends it as a GET, stores the top-level total, and maps each entry of the top-level
 * "results" array to a ShopBean whose fields are reused as the loop describes. It returns null if
 * the body lacks "results" or any entry fails to parse.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.ShopBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取问答答案
 */
public class QAAnswers_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Filled only by getQAAnswersResult, one ShopBean per question period.
     */
    public ArrayList<ShopBean> results;


    /**
     * 获取问答答案
     */
    public static QAAnswers_data getQAAnswersResult(int user_id) {
        // Returns null if the body lacks "results" or parsing fails; the catch clears a partly
        // built object.
        QAAnswers_data qaAnswer = null;
        // A user_id of 0 is still sent, as "user_id0" in the sign and "&user_id=0" in the URL.
        String para = MD5.contactData("questions_answers.answers","user_id" + user_id);
        String sign = MD5.generateSign(para);
        String url = Constants.getURL(1028,
                "sign=" + sign);
        url = url + "&user_id=" + user_id;

        try {
            String result = HttpManager.get(url);
            if (result != null && !"".equals(result) && result.contains("results")) {
                JSONObject jsonObj = new JSONObject(result);
                qaAnswer = new QAAnswers_data();
                qaAnswer.total = jsonObj.getInt("total");
                // Here results is an array at the top level, so a body where it is an object
                // throws and yields null.
                JSONArray resultArr = jsonObj.getJSONArray("results");
                ArrayList shop_list = new ArrayList();
                for (int i = 0; i < resultArr.length(); i++) {
                    JSONObject shop = resultArr.getJSONObject(i);
                    ShopBean shop_pojo = new ShopBean();
                    shop_pojo.id = shop.getInt("id"); //问答Id
                    // ShopBean holds note=title, name=maturity, address=answer, count=phase,
                    // phone=victorious, city=published (HistoryListAdapter reads them so).
                    shop_pojo.note = shop.getString("title");//问答Title
                    shop_pojo.name = shop.getString("maturity"); //问答选项
                    shop_pojo.address = shop.getString("answer"); //问答正确答案
                    // phase is read with getInt, so a non-numeric value fails the whole call
                    // rather than one entry.
                    shop_pojo.count = shop.getInt("phase"); //问答第几期
                    shop_pojo.phone = shop.getString("victorious"); //问答获奖者名
                    shop_pojo.city = shop.getString("published"); //问答期数发布时间

                    shop_list.add(shop_pojo);
                }
                qaAnswer.results = shop_list;
                return qaAnswer;
            } else {
                qaAnswer = null;
            }
        } catch (Exception e) {
            qaAnswer = null;
        }
        return qaAnswer;
    }

}
