/*
 * Submits a user's answer to a question with a signed POST and returns the id from the reply's
 * "results". Empty answers, a question id of 0 or a user id of 0 skip the request and give null.
 * An empty reply, a reply without "results", or an exception also gives null.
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
 * 用户答题回答
 * 
 */
public class UserAnswer_data extends Base_Data implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer id;

    public static UserAnswer_data getUserAnswerResult(int type, int user_id, int questions_answer_id, String answers, String answer_other) {
        UserAnswer_data userAnswer_data = null;
        boolean result = true;
        // Each check keeps result false once any earlier one has failed, so all three must pass
        // for the request to go out.
        result = answers == null || "".equals(answers) ? false : result;
        result = questions_answer_id == 0 ? false : result;
        result = user_id == 0 ? false : result;

        if (result) {
            Map<String, String> map = new HashMap<String, String>();
            String userId = "user_id" + user_id;
            String questionsAnswerId = "questions_answer_id" + questions_answer_id;
            // Sign pieces join key and value with no separator, so answers "2,3" becomes
            // "answers2,3".
            String sanswers = "answers" + answers;
            String answerother = "";
            map.put("user_id", String.valueOf(user_id));
            map.put("questions_answer_id", String.valueOf(questions_answer_id));
            map.put("answers", answers);
            map.put("invoke", "users.answer");
            map.put("identifier", MyApplication.DEVICEID);
            map.put("device", String.valueOf(2));
            // type picks the variant: 0 signs the user id, question id and answers; 1 also sends
            // answer_other and adds it as a fourth sign piece.
            if (type == 0) {
                map.put("sign", MD5.generateSign(MD5.contactData("users.answer", userId, questionsAnswerId, sanswers)));
            } else if (type == 1) {
                // answer_other is not checked, so a null value becomes the text "answer_othernull"
                // in the sign input.
                answerother = "answer_other" + answer_other;
                map.put("answer_other", answer_other);
                map.put("sign", MD5.generateSign(MD5.contactData("users.answer", userId, questionsAnswerId, sanswers, answerother)));
            }

            try {
                String data = HttpManager.post("http://api.example/api?", map);
                if (data != null && !"".equals(data) && data.contains("results")) {
                    userAnswer_data = new UserAnswer_data();
                    JSONObject object = new JSONObject(data);
                    JSONObject results = object.getJSONObject("results");
                    userAnswer_data.id = results.getInt("id");

                } else {
                    userAnswer_data = null;
                }
            } catch (Exception e) {
                userAnswer_data = null;
            }
        }
        return userAnswer_data;

    }
}
