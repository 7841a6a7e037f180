/*
 * Pages through a user's reward-receive records and maps each one onto a StatsBean. Negative
 * paging values are replaced by defaults before signing, so the sign and the query carry the same
 * numbers. The list and the top-level total are set only after every record has parsed. Null comes
 * back for a user id of zero or less, for a reply without "results", or on any exception.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.StatsBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessPriceReceive_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;

	public List guess_price_receives;

	public static GuessPriceReceive_Data getGuessPriceReceiveResult(int user_id, int limit, int page) {

		GuessPriceReceive_Data dataBean = null;
		if (user_id > 0) {
			// The defaults are 6 for limit and 1 for page. A value of 0 is kept, so limit 0 and
			// page 0 are signed and sent as zeros.
			if (limit < 0) limit = 6;
			if (page < 0) page = 1;
			String paramter = "sign="
					+ MD5.generateSign(MD5.contactData("guess_prices.receives",
							"user_id" + user_id, "limit" + limit,
							"page" + page));
			String urlStr = Constants.getURL(1057, paramter);

			urlStr += ("&user_id=" + user_id);

			urlStr += (limit >= 0 ? ("&limit=" + limit) : ("&limit=6"));
			urlStr += (page >= 0 ? ("&page=" + page) : ("&page=1"));

			try {
				String json = HttpManager.get(urlStr, true);
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					JSONObject jsonobject = new JSONObject(json);
					int total = jsonobject.getInt("total");

					JSONArray jsonArray = jsonobject.getJSONArray("results");

					dataBean = new GuessPriceReceive_Data();
					// The public field is a raw List, but the items put into it are always
					// StatsBean.
					List<StatsBean> guess_price_receives = new ArrayList<StatsBean>();

					for (int i = 0; i < jsonArray.length(); i++) {
						// create_time is read as a long and the other five keys as ints. Any
						// missing key makes the method return null.
						JSONObject obj = jsonArray.getJSONObject(i);
						StatsBean bean = new StatsBean();
						// StatsBean holds width=id, duration=create_time, offset=is_received,
						// depth=term_number, height=user_id, count=guess_price_term_id.
						bean.width = obj.getInt("id");
						bean.duration = obj.getLong("create_time");
						bean.offset = obj.getInt("is_received");
						bean.depth = obj.getInt("term_number");
						bean.height = obj.getInt("user_id");
						bean.count = obj.getInt("guess_price_term_id");

						guess_price_receives.add(bean);
					}
					// The total and the list are assigned after the loop, so a parse error
					// mid-list leaves no partly built result, because the catch nulls it.
					dataBean.total=total;
					dataBean.guess_price_receives = guess_price_receives;
				}
			} catch (Exception e) {
				dataBean = null;
			}
		}
		return dataBean;

	}

}
