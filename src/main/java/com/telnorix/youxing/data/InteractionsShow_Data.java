/*
 * Loads the current interaction for a user, together with its terms, and starts an image download
 * for each term at a size picked from the screen scale. A success reply fills the top-level fields
 * and a list of ReportBean, each holding an ImageInfo and a PlanBean for its restaurant. A reply
 * that has "failure" but not "results" gives an object with only message set. Null comes back for
 * a user id of zero or less, an empty reply, a reply with neither marker, or any exception.
 */
package com.telnorix.youxing.data;

import android.content.Context;
import android.text.TextUtils;

import com.telnorix.model.PlanBean;
import com.telnorix.model.ImageInfo;
import com.telnorix.model.ReportBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.MD5;
import com.telnorix.youxing.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionsShow_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public String caption;
	public int display;
	public int id;
	public int is_feedback;
	public int period;
	public long publish_time;
	public String name;
	public List<ReportBean> terms;

	public static InteractionsShow_Data getInteractionsShowResult(float scale_factor, Context mContext, int user_id) {

		InteractionsShow_Data dataBean = null;
		if (user_id > 0) {
			String paramter = "sign="
					+ MD5.generateSign(MD5.contactData("interactions.show", "user_id" + user_id));

			String urlStr = Constants.getURL(1058, paramter);
			urlStr += "&user_id=" + user_id;
			
			DebugUtil.DebugLogError(urlStr);

			try {
				String json = HttpManager.get(urlStr,true);
				DebugUtil.DebugLogError(json);
				// "results" is checked before "failure", so a reply containing both words is
				// parsed as a success.
				if (!TextUtils.isEmpty(json)) {
					if (json.contains("results")) {
						JSONObject jsonObject = new JSONObject(json);

						int total = jsonObject.getInt("total");

						JSONObject results = jsonObject.getJSONObject("results");

						dataBean = new InteractionsShow_Data();

						dataBean.caption = results.getString("caption");
						dataBean.display = results.getInt("display");
						dataBean.id = results.getInt("id");
						dataBean.is_feedback = results.getInt("is_feedback");
						dataBean.period = results.getInt("period");
						dataBean.publish_time = results.getLong("publish_time");
						dataBean.name = results.getString("name");

						// Every term must have term_id, price, title and the images and restaurant
						// objects. One missing key makes the whole call return null.
						JSONArray array = results.getJSONArray("terms");

						List<ReportBean> termsLst = new ArrayList<ReportBean>();

						int length = array.length();
						for (int i = 0; i < length; i++) {
							JSONObject obj = array.getJSONObject(i);

							ReportBean bean = new ReportBean();

							// ReportBean holds id=term_id, type=price, name=title, owner=images,
							// plan=restaurant.
							bean.id = obj.getInt("term_id");
							bean.type = obj.getInt("price");
							bean.name = obj.getString("title");

							JSONObject images = obj.getJSONObject("images");
							JSONObject restaurant = obj.getJSONObject("restaurant");

							ImageInfo imageItem = new ImageInfo();
							// ImageInfo holds name=big, url=small, description=medium.
							imageItem.name = images.getString("big");
							imageItem.description = images.getString("medium");
							imageItem.url = images.getString("small");
							// Scale 1.0 or below picks small, below 1.5 picks medium, and 1.5 or
							// above picks big. For example, 1.0 picks small because the first
							// branch wins, and 2.0 picks big. A NaN scale matches no branch and
							// passes an empty string.
							String size = "";
							if (scale_factor <= 1.0) {
								size = imageItem.url;
							} else if (scale_factor >= 1.0 && scale_factor < 1.5) {
								size = imageItem.description;
							} else if (scale_factor >= 1.5) {
								size = imageItem.name;
							}

							// The download call is made while parsing, term by term. If a later
							// key is missing, the result becomes null, but the calls already made
							// for earlier terms stay made.
							Utils.downloadGuessImage(mContext, size);

							PlanBean restaurantItem = new PlanBean();

							// PlanBean holds count=id, description=address.
							restaurantItem.count = restaurant.getInt("id");
							restaurantItem.description = restaurant.getString("address");
							restaurantItem.title = restaurant.getString("title");

							bean.owner = imageItem;
							bean.plan = restaurantItem;

							termsLst.add(bean);
						}
						dataBean.terms = termsLst;
						dataBean.total = total;
					} else if (json.contains("failure")) {
						dataBean = new InteractionsShow_Data();

						dataBean.message = Utils.parseFailureMeassage(json);
					}
				}

			} catch (Exception e) {
				dataBean = null;
			}
		}
		return dataBean;
	}
}
