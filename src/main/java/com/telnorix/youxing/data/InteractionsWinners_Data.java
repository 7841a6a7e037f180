/*
 * Fetches the winners of one interaction and maps each winner onto a DetailBean. It signs the
 * invoke name with the interaction id, logs the URL and parses the results array into the list
 * field. Null comes back for an id of zero or less, for a reply without "results", or on any
 * exception.
 */
package com.telnorix.youxing.data;

import android.text.TextUtils;

import com.telnorix.model.DetailBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionsWinners_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public List interaction_winner;

	public static InteractionsWinners_Data getInteractionsWinnersResults(int interaction_id) {

		InteractionsWinners_Data dataBean = null;
		if (interaction_id > 0) {

			String paramter = "sign="
					+ MD5.generateSign(MD5.contactData("interactions.winners",
							"interaction_id" + interaction_id));
			String urlStr = Constants.getURL(1060, paramter);
			urlStr += "&interaction_id=" + interaction_id;
			
			try {
				// The full signed URL is written to the debug log before the request is made.
				DebugUtil.DebugLogError("getInteractionsWinnersResults==>"+urlStr);
				String json = HttpManager.get(urlStr,true);
				if (!TextUtils.isEmpty(json) && json.contains("results")) {
					
					dataBean = new InteractionsWinners_Data();

					JSONObject jsonObject = new JSONObject(json);
				
					JSONArray jsonArray=jsonObject.getJSONArray("results");

					int length = jsonArray.length();

					// The raw list field is filled only with DetailBean items, in the order the
					// reply gives them.
					dataBean.interaction_winner = new ArrayList<DetailBean>();

					for (int i = 0; i < length; i++) {

						JSONObject object = jsonArray.getJSONObject(i);

						DetailBean bean = new DetailBean();

						// DetailBean holds url=address, date=email, summary=mobile, id=user_id,
						// title=username (PhoneAdapter reads them so).
						bean.url = object.getString("address");
						bean.date = object.getString("email");
						bean.summary = object.getString("mobile");
						bean.id = object.getInt("user_id");
						bean.title = object.getString("username");

						dataBean.interaction_winner.add(bean);
					}
					
					// The total is set to 0 instead of being read from the reply, so the list size
					// is the only count of winners.
					dataBean.total=0;

				} 
			} catch (Exception e) {
				dataBean=null;
			}
		}
		return dataBean;

	}
}
