/*
 * Loads one questionnaire for a user (questions_answers.investigate_show) and copies its "results"
 * object into an AnswerDetail_data. The "content" object, keyed by question number, is turned by
 * getAllQAcontent into a list of TitleBean. The signature joins each parameter name with its
 * value, and the same user and investigate ids are appended to the URL after the sign. Any empty
 * response, missing "results" or parse error returns null.
 */
package com.telnorix.youxing.data;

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

public class AnswerDetail_data extends Base_Data implements Serializable{

	private static final long serialVersionUID = 1L;
	public Integer id;
	public String maturity;
	public String title;
	public String explanation;
	public String published;
	/**
	 * Holds null when the server sends an is_answer value other than 0 or 1.
	 */
	public Boolean is_answer;
	//问卷标题和问题
	public ArrayList content;
	public NoteBean  former;
	
	//处理Json数据部分为List
    private static ArrayList getAllQAcontent(String s) {
			// Parses the content object as JSON. For example, {"3":"Taste","5":"Service"} gives
			// (3,"Taste") and (5,"Service"). Keys must be integers; an empty {} gives an empty list.
			JSONObject jo;
			try {
				jo = new JSONObject(s);
			} catch (JSONException e) {
				// The exception is rethrown unchecked. getAnswerDetailResult catches it and
				// returns null.
				throw new IllegalArgumentException(e);
			}
			ArrayList al = new ArrayList();
			Iterator keys = jo.keys();
			while (keys.hasNext()) {
				 String key = (String) keys.next();
				 TitleBean titlebean  = new TitleBean();
				 // A key that is not an integer throws NumberFormatException, which also ends in
				 // null from the caller.
				 titlebean.id = Integer.parseInt(key);
				 titlebean.name = jo.optString(key);
				 al.add(titlebean);
			}
		return al;
	}
	
	/**
     *问卷调查的回答问题
     *
     */
	public static AnswerDetail_data getAnswerDetailResult(int user_id,int id){
	        
	        StringBuilder sb = new StringBuilder();
	        String sign = MD5.generateSign(MD5.contactData(
	        		"questions_answers.investigate_show",
	        		"user_id"+user_id,
					"investigate_id"+id
	        		));
	        sb.append("sign=").append(sign);
	       
	        String url = Constants.getURL(1048, sb.toString());
	        // These query values must match the ones passed to contactData, or the signature will
	        // not correspond to the request.
	        url  = url + "&investigate_id="+ id+ "&user_id=" + user_id;
	        AnswerDetail_data add = null;
	        try {
				String result = HttpManager.get(url);
				if(result == null || "".equals(result))
					return null;
				if(!result.contains("results"))
					return null;
				// add is created before any field is read; an exception discards it and returns null.
				add = new AnswerDetail_data();
				JSONObject jsonObject = new JSONObject(result);
				jsonObject = jsonObject.getJSONObject("results");

				add.id = jsonObject.getInt("id");
				add.maturity = jsonObject.getString("maturity");
				add.title = jsonObject.getString("title");
				add.published = jsonObject.getString("published");
				add.explanation = jsonObject.getString("explanation");
				
				//0:false 1:true
				int is_answerboolean = jsonObject.getInt("is_answer");
				if (is_answerboolean == 0) {
					add.is_answer = false;
				}else if (is_answerboolean == 1) {
					add.is_answer = true;
				}

				//content
				JSONObject jArry_jArry = jsonObject.getJSONObject("content");
				// The content object is turned back into text and parsed again by the helper.
				add.content = getAllQAcontent(jArry_jArry.toString());
				} catch (Exception e) {
					e.printStackTrace();
					add = null;
				}
			return add;
}
	
}
