/*
 * Fetches one page of the interaction list and maps each entry onto a SummaryBean. The page and
 * limit values go into both the sign and the query in that order. The request URL, the raw reply
 * and each parsed name are logged through DebugUtil. Null comes back for a page of zero or less,
 * for a reply without "results", or on any exception.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.SummaryBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionsAll_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;

	public List interactions_all_beans;

	public static InteractionsAll_Data getInteractionsAllResult(int page, int limit) {

		InteractionsAll_Data dataBean = null;
		// Only page is checked; limit is sent as given, even when it is zero or negative.
		if (page > 0) {
			String paramter = "sign="
					+ MD5.generateSign(MD5.contactData("interactions.all", "page" + page,
							"limit" + limit));
			String urlStr = Constants.getURL(1059, paramter);

			urlStr += ("&page=" + page);
			urlStr += ("&limit=" + limit);
			DebugUtil.DebugLogError(urlStr);
			try {
				String json = HttpManager.get(urlStr,true);
				DebugUtil.DebugLogError(json);
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					// The instance exists before parsing starts, but any exception below resets it
					// to null, so callers never get a partial page.
					dataBean = new InteractionsAll_Data();

					JSONObject jsonObject = new JSONObject(json);

					int total = jsonObject.getInt("total");

					JSONArray jsonArray = jsonObject.getJSONArray("results");

					int lenth = jsonArray.length();

					List<SummaryBean> beans = new ArrayList<SummaryBean>();

					// Each entry needs id, caption, display, name, period and publish_time;
					// publish_time is read as a long and the rest as ints or strings.
					for (int i = 0; i < lenth; i++) {
						SummaryBean bean = new SummaryBean();

						JSONObject obj = jsonArray.getJSONObject(i);
						bean.id = obj.getInt("id");
						// SummaryBean holds description=caption, count=display, level=period,
						// time=publish_time.
						bean.description = obj.getString("caption");
						bean.count = obj.getInt("display");
						bean.name = obj.getString("name");
						DebugUtil.DebugLogError("name="+bean.name);
						bean.level = obj.getInt("period");
						bean.time = obj.getLong("publish_time");

						beans.add(bean);
					}

					// The total and the list are assigned only after every entry has parsed.
					dataBean.total = total;
					dataBean.interactions_all_beans = beans;
				}

			} catch (Exception e) {
				dataBean = null;
			}
		}
		return dataBean;

	}

}
