/*
 * Fetches the reward list for one guess-price term and maps each reward onto an ItemBean. It signs
 * the invoke name with the term id, appends the id to the query and parses the results array. The
 * top-level total is stored with the list. Null comes back for a term id of 0, for a reply without
 * "results", or on any exception.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.ItemBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessPriceRewards_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;

	public List guess_price_rewards;

	public static GuessPriceRewards_Data getGuessPriceRewardsResult(int guess_price_term_id) {

		GuessPriceRewards_Data dataBean = null;
		// Only a term id of 0 is rejected; negative ids still trigger a request.
		if (guess_price_term_id != 0) {
			String paramter = "sign="
					+ MD5.generateSign(MD5.contactData("guess_prices.rewards",
							"guess_price_term_id" + guess_price_term_id));
			String urlStr = Constants.getURL(1055, paramter);

			urlStr += ("&guess_price_term_id=" + guess_price_term_id);
			try {
				String json = HttpManager.get(urlStr);
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					JSONObject jsonobject = new JSONObject(json);

					int total = jsonobject.getInt("total");

					JSONArray jsonArray = jsonobject.getJSONArray("results");

					dataBean = new GuessPriceRewards_Data();
					List<ItemBean> guess_price_rewards = new ArrayList<ItemBean>();

					// title, unit and prefix are read as strings and value as an int. Any missing
					// key throws, and the catch then turns the whole result into null.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						ItemBean bean = new ItemBean();

						bean.id = obj.getInt("id");
						// ItemBean holds name=title, level=value, note=unit, type=prefix.
						bean.name = obj.getString("title");
						bean.level = obj.getInt("value");
						bean.note = obj.getString("unit");
						bean.type = obj.getString("prefix");
						guess_price_rewards.add(bean);
					}

					dataBean.total = total;
					dataBean.guess_price_rewards = guess_price_rewards;
				}
			} catch (Exception e) {
				dataBean = null;
			}
		}
		return dataBean;

	}

}
