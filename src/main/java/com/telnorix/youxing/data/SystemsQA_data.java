/*
 * Loads one question-and-answer entry for a user and type with a signed GET. The reply's "results"
 * object fills the scalar fields directly. An optional "former" object becomes a NoteBean. The
 * "content" object is turned back into text and split by getAllQAcontent into TitleBean options.
 * The method returns null if the reply is empty or lacks "results", or if any required key is
 * missing or has the wrong type.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.NoteBean;
import com.telnorix.model.TitleBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QA
 * 
 */
public class SystemsQA_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer id;
    public String maturity;
    public String title;
    public String published;
    public String explanation;
    /**
     * Stays null when the reply has no "former" key or it is JSON null.
     */
    public NoteBean former;
    /**
     * Holds one TitleBean per key of the reply's "content" object, in the order JSONObject.keys()
     * yields them, since the code does no sorting.
     */
    public ArrayList<TitleBean> content;
    /**
     * Stays null if the server sends an is_answer value other than 0 or 1.
     */
    public Boolean is_answer;

    public static SystemsQA_data getSystemsQAResult(int userid, int type) {
        SystemsQA_data systemsQA_data = null;

        String addUrl = "type" + type;
        // Sign pieces pair each key with its value: userid 5 and type 2 give "user_id5" and
        // "type2". The same values are then appended as plain query parameters, so a change to one
        // side must be made on the other as well.
        String url = Constants.getURL(1030, ("sign=" + MD5.generateSign(MD5.contactData("systems.questions_answers", ("user_id" + userid), addUrl))));

        url = url + "&type=" + type + "&user_id=" + userid;

        try {
            String data = HttpManager.get(url, true);
            if (!TextUtils.isEmpty(data) && data.contains("results")) {
                JSONObject object = new JSONObject(data);
                systemsQA_data = new SystemsQA_data();
                // total is read from the top level of the reply, beside "results", not from inside
                // it.
                systemsQA_data.total = object.getInt("total");
                JSONObject results = object.getJSONObject("results");
                systemsQA_data.id = results.getInt("id");
                systemsQA_data.maturity = results.getString("maturity");
                systemsQA_data.title = results.getString("title");
                systemsQA_data.published = results.getString("published");
                systemsQA_data.explanation = results.getString("explanation");
                int is_answer = results.getInt("is_answer");
                if (is_answer == 0) {
                    systemsQA_data.is_answer = false;

                } else if (is_answer == 1) {
                    systemsQA_data.is_answer = true;
                }
                // Both checks are needed, because getJSONObject throws on a key whose value is
                // JSON null.
                if (results.has("former") && !results.isNull("former")) {
                    JSONObject former = results.getJSONObject("former");

                    NoteBean noteBean = new NoteBean();
                    noteBean.id = former.getInt("id");
                    noteBean.title = former.getString("title");
                    // victorious and answer are optional, and the NoteBean's url and summary stay
                    // unset when they are absent.
                    if (former.has("victorious") && !former.isNull("victorious")) {
                        noteBean.url = former.getString("victorious");
                    }
                    if (former.has("answer") && !former.isNull("answer")) {
                        noteBean.summary = former.getString("answer");
                    }

                    systemsQA_data.former = noteBean;
                }
                String content = results.getJSONObject("content").toString();

                systemsQA_data.content = getAllQAcontent(content);

            } else {
                systemsQA_data = null;
            }
        } catch (Exception e) {
            systemsQA_data = null;
        }
        return systemsQA_data;
    }

    // 将 {"1":"...","2":"..."} 形式的文本拆成 id/名称 列表
    private static ArrayList getAllQAcontent(String content) {
        ArrayList<TitleBean> list = new ArrayList<TitleBean>();
        try {
            JSONObject object = new JSONObject(content);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();

                TitleBean titleBean = new TitleBean();
                // A key that is not integer text makes parseInt throw; the exception reaches the
                // caller's catch, and the whole result becomes null.
                titleBean.id = Integer.parseInt(key);
                // For {"1":"Yes","2":"No"} this yields two beans: id 1 named "Yes" and id 2 named
                // "No".
                titleBean.name = object.getString(key);

                list.add(titleBean);
            }
        } catch (JSONException e) {
            // Wrapping in RuntimeException still lands in getSystemsQAResult's catch(Exception),
            // which turns it into a null result.
            throw new RuntimeException(e);
        }

        return list;
    }
}
