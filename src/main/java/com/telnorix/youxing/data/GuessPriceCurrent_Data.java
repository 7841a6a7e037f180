/*
 * Fetches the user's current guess-price term with a signed GET request and copies the reply into
 * a new instance. The top-level total goes into the inherited total field, and the term fields
 * come from the results object. Null is returned for a user id of zero or less, for a reply
 * without "results", or on any exception.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;

import org.json.JSONObject;

public class GuessPriceCurrent_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public Integer guess_price_term_id;
	public Integer term_number;
	public Integer no_receive_rewards;
	public Long guess_price_end_time;
	public boolean is_joined_guess_price;

	public static GuessPriceCurrent_Data getGuessPriceCurrentResult(int user_id) {

		GuessPriceCurrent_Data dataBean = null;
		if (user_id > 0) {
			// The sign covers the invoke name and user_id, and user_id is then appended as a plain
			// query parameter after the sign.
			String urlStr = Constants.getURL(1054,
					"sign=" + MD5.generateSign(MD5.contactData("guess_prices.current",
							"user_id" + user_id)));
			urlStr += ("&user_id=" + user_id);
			try {
				String json = HttpManager.get(urlStr);
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					JSONObject jsonobject = new JSONObject(json);
					int total = jsonobject.getInt("total");

					JSONObject jObject = jsonobject.getJSONObject("results");
					// Every getter below throws if its key is missing, and the catch then resets
					// the result to null, so a half-filled object is never returned.
					dataBean = new GuessPriceCurrent_Data();
					dataBean.total=total;
					dataBean.guess_price_term_id = jObject.getInt("guess_price_term_id");
					dataBean.term_number = jObject.getInt("term_number");
					dataBean.no_receive_rewards = jObject.getInt("no_receive_rewards");
					dataBean.guess_price_end_time = jObject.getLong("guess_price_end_time");
					dataBean.is_joined_guess_price = jObject.getBoolean("is_joined_guess_price");
				}
			} catch (Exception e) {
				dataBean = null;
			}
		}
		return dataBean;

	}
}
