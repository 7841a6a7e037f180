package com.telnorix.youxing.data;

import com.telnorix.model.OrderBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取调查问卷
 */
public class QAInvestigate_data extends Base_Data implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList results;


    /**
     * 获取调查问卷
     */
    public static QAInvestigate_data getQAInvestigateResult(int user_id) {
        // Returns null on a missing "results" or any parse failure; the catch clears a partly
        // built object.
        QAInvestigate_data qaInvestigate = null;
        // A user_id of 0 skips the request entirely and returns null.
        if (user_id != 0) {
            String para = MD5.contactData("questions_answers.investigate","user_id" + user_id);
            String sign = MD5.generateSign(para);
            String url = Constants.getURL(1029,
                    "sign=" + sign);
            url = url + "&user_id=" + user_id;
            try {
                String result = HttpManager.get(url);
                if (result != null && !"".equals(result) && result.contains("results")) {
                    JSONObject jsonObj = new JSONObject(result);
                    qaInvestigate = new QAInvestigate_data();
                    qaInvestigate.total = jsonObj.getInt("total");
                    // Every item must carry all six keys; one missing key throws and null is
                    // returned.
                    JSONArray resultArr = jsonObj.getJSONArray("results");
                    ArrayList order_list = new ArrayList();
                    for (int i = 0; i < resultArr.length(); i++) {
                        JSONObject shop = resultArr.getJSONObject(i);
                        OrderBean ord_pojo = new OrderBean();
                        // is_answer and overdue are kept as the raw integers the server sends.
                        // OrderBean holds quantity=is_answer, name=maturity, price=phase,
                        // code=published, status=title, total=overdue (ResearchHistoryAdapter
                        // reads them so).
                        ord_pojo.quantity = shop.getInt("is_answer"); //问卷是否已回答
                        ord_pojo.name = shop.getString("maturity") ; //问卷获奖备选
                        ord_pojo.price = shop.getInt("phase"); //问卷第几期
                        ord_pojo.code = shop.getString("published"); //问卷期数发布时间
                        ord_pojo.status = shop.getString("title");//问卷Title
                        ord_pojo.total = shop.getInt("overdue");//问卷是否已过期调查
                        order_list.add(ord_pojo);
                    }
                    qaInvestigate.results = order_list;
                    return qaInvestigate;
                } else {
                    qaInvestigate = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                qaInvestigate = null;
            }
        }
        return qaInvestigate;
    }

}
