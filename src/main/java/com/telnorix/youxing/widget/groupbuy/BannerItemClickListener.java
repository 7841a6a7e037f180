/*
 * Handles a tap on one banner image by reading the item's numeric type. Type 0 opens its url
 * through an ACTION_VIEW intent, and types 1, 2, 4 and 5 each open a detail screen for the item's
 * restaurant id. Before each launch it reports the tap through BannerLayout.promotionEvent. An
 * entry whose url is empty or whose id is not positive does nothing.
 */
package com.telnorix.youxing.widget.groupbuy;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

import org.json.JSONObject;

class BannerItemClickListener implements View.OnClickListener {
	final BannerLayout layout;
	private final JSONObject object;

	BannerItemClickListener(BannerLayout layout, JSONObject object) {
		this.layout = layout;
		this.object = object;
	}

	@Override
	public void onClick(View view) {
		// A missing or non-numeric type yields -1 and falls to default, as type 3 does, so the tap
		// is ignored.
		switch (object.optInt("type", -1)) {
		case 0:
			String url = object.optString("url");
			if (!TextUtils.isEmpty(url)) {
				layout.promotionEvent(url, 0);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				layout.getContext().startActivity(intent);
			}
			break;
		case 1:
			// optInt gives 0 for a missing id, which the positive check rejects; the same guard
			// repeats in the later cases.
			int restaurant = object.optInt("restaurant", 0);
			if (restaurant > 0) {
				layout.promotionEvent(null, restaurant);
				RestaurantDetailActivity.launch(layout.getContext(), restaurant);
			}
			break;
		case 2:
			int restaurant2 = object.optInt("restaurant", 0);
			if (restaurant2 > 0) {
				layout.promotionEvent(null, restaurant2);
				RankingsDetailActivity.launch(layout.getContext(), restaurant2);
			}
			break;
		case 4:
			int restaurant4 = object.optInt("restaurant", 0);
			if (restaurant4 > 0) {
				layout.promotionEvent(null, restaurant4);
				GroupBuyDetailActivity.launch(layout.getContext(), restaurant4);
			}
			break;
		case 5:
			int restaurant5 = object.optInt("restaurant", 0);
			if (restaurant5 > 0) {
				layout.promotionEvent(null, restaurant5);
				CouponDetailActivity.launch(layout.getContext(), restaurant5);
			}
			break;
		default:
			break;
		}
	}
}
