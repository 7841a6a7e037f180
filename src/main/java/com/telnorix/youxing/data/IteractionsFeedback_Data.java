/*
 * Posts a user's feedback result for one interaction term as a signed form. A reply with "results"
 * gives an object carrying the returned id. A reply that has "failure" but not "results" gives an
 * object carrying only the parsed message. Null comes back when an id is 0, the result text is
 * empty, the reply is empty or has neither marker, or an exception is thrown.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;
import com.telnorix.youxing.util.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IteractionsFeedback_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;

	public static IteractionsFeedback_Data getIteractionsFeedbackResult(int user_id, int term_id, String result) {

		IteractionsFeedback_Data dataBean = null;
		// Only zero ids are rejected, so negative user or term ids are still posted.
		if (user_id != 0 && term_id != 0 && !TextUtils.isEmpty(result)) {

			// This holds just the sign value, with no "sign=" prefix, because it is put into the
			// form map. Its input is the invoke name followed by user_id, term_id and result, each
			// with its key name in front.
			String paramter = MD5.generateSign(MD5.contactData(Constants.INTERACTIONSFEEDBACK,
							"user_id" + user_id, "term_id" + term_id,
							"result" + result));

			Map<String, String> params = new HashMap<String, String>();

			params.put("user_id", String.valueOf(user_id));
			params.put("term_id", String.valueOf(term_id));
			params.put("result", result);
			params.put("invoke", Constants.INTERACTIONSFEEDBACK);
			params.put("identifier", MyApplication.DEVICEID);
			params.put("device", String.valueOf(2));
			params.put("sign", paramter);
			try {

				String json = HttpManager.post("http://api.example/api?", params);
				if (json != null && !"".equals(json)) {
					// "results" wins over "failure" when a reply contains both words.
					if (json.contains("results")) {

						JSONObject obj = new JSONObject(json);
						JSONObject jsonObject = obj.getJSONObject("results");

						dataBean = new IteractionsFeedback_Data();

						dataBean.id = jsonObject.getInt("id");
					} else if (json.contains("failure")) {

						dataBean = new IteractionsFeedback_Data();

						dataBean.message = Utils.parseFailureMeassage(json);
					}
				}

			} catch (Exception e) {
				// Any exception, including one thrown after the object was created, yields null,
				// and the stack trace is printed.
				dataBean = null;
				e.printStackTrace();
			}
		}
		return dataBean;
	}
}
