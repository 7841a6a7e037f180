/*
 * Routes a tap on a home banner to a screen chosen by the banner's "type" string, then logs the
 * tap to Umeng analytics. Each typed branch reads its id from the banner's "restaurant" field and
 * adds it to the event map under its own key. Any other type is treated as a web link and opened
 * through a view intent. The event is sent once per tap, whether or not a screen was opened.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.widget.banner.BannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

class BannerItemClickListener implements BannerView.OnBannerItemClickListener {
	final MainHomeFragment homeFragment;

	BannerItemClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onItemClick(int position, JSONObject banner) {
		HashMap<String, String> map = new HashMap<String, String>();
		// user_id is put first so that every logged event carries it, even when no branch adds an
		// id.
		map.put("user_id", String.valueOf(MyApplication.USER_ID));

		String type = banner.optString("type");
		if ("1".equals(type)) {// 美食推荐
			// optInt gives 0 for a missing or non-numeric field, so the positive check skips the
			// launch and keeps the id out of the map.
			int restaurantId = banner.optInt("restaurant");
			if (restaurantId > 0) {
				map.put("restaurantId", String.valueOf(restaurantId));
				RestaurantDetailActivity.launch(this.homeFragment.context,
						restaurantId);
			}
		} else if ("2".equals(type)) {// 排行榜推荐
			// This branch has no positive check, so a missing field sends 0 both to the event map
			// and to the rankings screen.
			int rankingsId = banner.optInt("restaurant");
			map.put("rankingsId", String.valueOf(rankingsId));
			RankingsDetailActivity.launch(this.homeFragment.context,
					rankingsId);
		} else if ("4".equals(type)) {// 团餐推荐
			int grouponId = banner.optInt("restaurant", 0);
			if (grouponId > 0) {
				map.put("grouponId", String.valueOf(grouponId));
				GroupBuyDetailActivity.launch(this.homeFragment.context,
						grouponId);
			}
		} else if ("5".equals(type)) {// 优惠券推荐
			int couponId = banner.optInt("restaurant", 0);
			if (couponId > 0) {
				map.put("couponId", String.valueOf(couponId));
				CouponDetailActivity.launch(this.homeFragment.context,
						couponId);
			}
		} else {// 外部网址
			// The url is logged even when empty, but an intent is started only for a non-empty
			// value.
			String url = banner.optString("url");
			map.put("url", url);
			if (!TextUtils.isEmpty(url)) {
				Uri uri = Uri.parse(url);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				this.homeFragment.startActivity(it);
			}
		}

		// 友盟统计
		MobclickAgent.onEvent(this.homeFragment.context, "home_banner",
				map);
	}
}
