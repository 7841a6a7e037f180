/*
 * Sends a user's batch of price guesses to the server and reports whether the server accepted
 * them. The private builder turns the DetailHolder list into a JSON array string. The public
 * method puts that string into a POST form with the user id, device fields and a sign, then reads
 * results.success from the reply. Every failure path, whether bad input, an empty reply or an
 * exception, ends as false.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.DetailHolder;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessPriceCreate_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each holder becomes one object: page goes to guess_price_id, count to price and timestamp to
	 * second. An empty list gives "[]", and null comes back if building throws.
	 */
	private static String genarateGuessPriceDataToString(List<DetailHolder> dataBean) {

		String result = null;
		try {
			JSONArray jsonArray = new JSONArray();
			for (DetailHolder entry : dataBean) {
				JSONObject object = new JSONObject();
				object.put("guess_price_id", entry.getPage());
				object.put("price", entry.getCount());
				object.put("second", entry.getTimestamp());
				jsonArray.put(object);
			}
			result = jsonArray.toString();

		} catch (Exception e) {

		}
		return result;
	}

	public static boolean getGuessPriceCreateResult(int user_id, List<DetailHolder> dataBean) {

		boolean result = false;
		if (user_id > 0 && dataBean != null && dataBean.size() >= 0) {
			String data = genarateGuessPriceDataToString(dataBean);
			Map<String, String> params = new HashMap<String, String>();
			params.put("user_id", String.valueOf(user_id));
			params.put("data", data);
			params.put("invoke", "guess_prices.create");
			params.put("identifier", MyApplication.DEVICEID);
			params.put("device", String.valueOf(2));
			// The sign is built from the invoke name plus the prefixed user_id and data values, so
			// it must use the same data string that goes into the form.
			params.put("sign", MD5.generateSign(MD5.contactData("guess_prices.create",
					"user_id" + user_id, "data" + data)));
			try {
				String json = HttpManager.post("http://api.example/api?", params);
				// The text check for "results" comes before any parsing, so a reply without it
				// leaves the result false without touching the JSON parser.
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					JSONObject jsonobject = new JSONObject(json);
					JSONObject jObject = jsonobject.getJSONObject("results");
					result=jObject.getBoolean("success");
				}
			} catch (Exception e) {

			}
		}
		return result;

	}
}
