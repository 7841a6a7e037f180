package com.telnorix.youxing.data;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;
import com.telnorix.youxing.util.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 领取竞猜奖品：一次获奖（guess_prices.receives 的 id）领其期的一件奖品（guess_prices.rewards 的 id）
 */
public class GuessPriceClaim_Data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;
	public String title;

	public static GuessPriceClaim_Data getGuessPriceClaimResult(int user_id, int receive_id, int reward_id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", String.valueOf(user_id));
		params.put("receive_id", String.valueOf(receive_id));
		params.put("reward_id", String.valueOf(reward_id));
		params.put("invoke", "guess_prices.receive");
		params.put("identifier", MyApplication.DEVICEID);
		params.put("device", String.valueOf(2));
		params.put("sign", MD5.generateSign(MD5.contactData("guess_prices.receive", "user_id" + user_id,
				"receive_id" + receive_id, "reward_id" + reward_id)));
		GuessPriceClaim_Data dataBean = null;
		try {
			String json = HttpManager.post("http://api.example/api?", params);
			if (json != null && json.contains("results")) {
				JSONObject results = new JSONObject(json).getJSONObject("results");
				dataBean = new GuessPriceClaim_Data();
				dataBean.id = results.getInt("id");
				dataBean.title = results.getString("title");
			} else if (json != null && json.contains("failure")) {
				dataBean = new GuessPriceClaim_Data();
				dataBean.message = Utils.parseFailureMeassage(json);
			}
		} catch (Exception e) {
			dataBean = null;
		}
		return dataBean;
	}
}
