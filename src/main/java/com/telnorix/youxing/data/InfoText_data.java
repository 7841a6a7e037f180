/*
 * Loads the app's system text settings. getInfoTextResult signs the bare invoke name, fetches the
 * reply and, when it has a results object, hands that object to parseData. parseData is public and
 * can fill an instance from JSON that was fetched elsewhere. It fills two share-party blocks,
 * three description strings, the tips list and the pierced flag.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.TripleBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoText_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public  TripleBean group_party;
	public TripleBean shard_party;
	public String app_desc;
	public String reg_desc;
	public String srv_desc;
	public List<String> sys_tips;
	public boolean integral_wall;
	public boolean pierced;

	/**
	 * 系统信息文件
	 */
	public static InfoText_data getInfoTextResult() {
		// Null is returned for a null or empty reply, for a reply without a results key, or when
		// any exception is thrown.
		InfoText_data dataBean = null;
		String urlStr = Constants.getURL(1041, "sign="
				+ MD5.generateSign(MD5.contactData("systems.info_text")));
		try {
			String json = HttpManager.get(urlStr);
			if (json != null && !"".equals(json)) {
				JSONObject obj = new JSONObject(json);

				// Unlike its sibling classes, this method checks for the key on the parsed object
				// instead of searching the raw text.
				if (obj.has("results")) {
					JSONObject jsonObject = obj.getJSONObject("results");
					dataBean = parseData(jsonObject);
				}
			}

		} catch (Exception e) {

		}
		return dataBean;
	}

	/**
	 * 系统信息文件
	 */
	public static InfoText_data parseData(JSONObject jsonObject) {
		// The instance is created first. A JSONException therefore stops parsing at the missing
		// key, and the object is returned with the fields set so far while the later fields keep
		// their defaults.
		InfoText_data dataBean = null;
		try {
			dataBean = new InfoText_data();
			JSONObject temp = null;
			temp = jsonObject.getJSONObject("group_party");
			TripleBean GroupLoginStatBean = new TripleBean();
			// TripleBean holds title=share_text, url=pop_link, key=pic_url.
			GroupLoginStatBean.title = temp.getString("share_text");
			GroupLoginStatBean.url = temp.getString("pop_link");
			GroupLoginStatBean.key = temp.getString("pic_url");
			dataBean.group_party = GroupLoginStatBean;

			// Both party blocks are read with the same three keys: share_text, pop_link and
			// pic_url.
			temp = jsonObject.getJSONObject("shard_party");
			TripleBean ShardLoginStatBean = new TripleBean();
			ShardLoginStatBean.title = temp.getString("share_text");
			ShardLoginStatBean.url = temp.getString("pop_link");
			ShardLoginStatBean.key = temp.getString("pic_url");
			dataBean.shard_party = ShardLoginStatBean;

			dataBean.app_desc = jsonObject.getString("app_desc");

			dataBean.reg_desc = jsonObject.getString("reg_desc");

			dataBean.srv_desc = jsonObject.getString("srv_desc");

			JSONArray temparray = null;
			temparray = jsonObject.getJSONArray("sys_tips");
			List<String> sysTipsList = new ArrayList<String>();
			for (int i = 0; i < temparray.length(); i++) {
				// A non-string element throws ClassCastException, which is not a JSONException and
				// so leaves parseData. Inside getInfoTextResult the general catch then leaves the
				// result null.
				sysTipsList.add((String) temparray.get(i));
			}
			dataBean.sys_tips = sysTipsList;

			dataBean.pierced = jsonObject.getBoolean("pierced");

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return dataBean;
	}
}
