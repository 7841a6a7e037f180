/*
 * Fetches the user ranking list for one guess-price term and maps each entry onto a StatBean. The
 * sign input and the query string are built from the same term id, optional user id and limit. The
 * top-level total is stored with the list. Null comes back for a term id of 0, for a reply without
 * "results", or on any exception.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.StatBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessPriceRanks_data extends Base_Data implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<StatBean> results;

	public static GuessPriceRanks_data getGuessPriceRanksResult(int term_id, int limit, int user_id) {

		GuessPriceRanks_data dataBean = null;
		// Only a term id of 0 skips the request, so negative ids are still sent.
		if (term_id != 0) {
			// A user id of 0 puts an empty string in its slot of the sign input. A negative limit
			// is replaced by 5 in both the sign and the query, so limit -1 signs "limit5" and
			// sends &limit=5.
			String paramter = "sign="
					+ MD5.generateSign(MD5.contactData("guess_prices.user_ranks",
							"term_id" + term_id,
							(user_id != 0 ? "user_id" + user_id : ""),
							(limit < 0 ? "limit5" : "limit" + limit)));

			String urlStr = Constants.getURL(1056, paramter);
			urlStr += ("&term_id=" + term_id + "&limit=" + (limit < 0 ? 5 : limit));
			// user_id is added to the query only when it is non-zero, which matches its presence
			// in the sign.
			if (user_id != 0) {
				urlStr += ("&user_id=" + user_id);
			}
			try {
				String json = HttpManager.get(urlStr);
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					dataBean = new GuessPriceRanks_data();
					JSONObject jsonobject = new JSONObject(json);
					JSONArray jsonarray = jsonobject.getJSONArray("results");
					int total = jsonobject.getInt("total");
					dataBean.total = total;

					ArrayList<StatBean> itemArray = new ArrayList<StatBean>();
					// Every entry must carry all six keys. One missing key throws, and the whole
					// call then returns null.
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject obj = jsonarray.getJSONObject(i);
						StatBean item = new StatBean();
						item.id = obj.getInt("id");
						// StatBean holds width=user_id, flags=diff_price, height=guess_price_id,
						// size=rank_number, timestamp=second (RankAdapter reads them so).
						item.width = obj.getInt("user_id");
						item.flags = obj.getInt("diff_price");
						item.height = obj.getInt("guess_price_id");
						item.size = obj.getInt("rank_number");
						item.timestamp = obj.getLong("second");
						itemArray.add(item);
					}
					dataBean.results = itemArray;
				}
			} catch (Exception e) {
				dataBean = null;
			}
		}
		return dataBean;
	}

}
