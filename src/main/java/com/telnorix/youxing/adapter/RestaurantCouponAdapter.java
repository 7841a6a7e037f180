/*
 * Supplies coupon cells for an EcoGallery from a JSON array. Each cell is inflated once, given a
 * fixed width, and has its two text views cached in a TwoTextHolder through the view tag. Binding
 * shows the coupon description and a validity range built from the start and end timestamps.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.widget.ecogallery.EcoGallery;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestaurantCouponAdapter extends BaseJsonAdapter {
	private int itemWidth;
	public RestaurantCouponAdapter(Context context, JSONArray data,int itemWidth) {
		super(context, data);
		this.itemWidth = itemWidth;
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the item's "id" field and fall back to 0 when it is absent.
		JSONObject obj = data.optJSONObject(position);
		return obj.optInt("id", 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TwoTextHolder holder;
		if (convertView == null) {
			holder = new TwoTextHolder();
			convertView = View.inflate(context, R.layout.item_restaurant_coupon, null);
			// The caller fixes the width; the height wraps the content.
			convertView.setLayoutParams(new EcoGallery.LayoutParams(itemWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			holder.title = (TextView) convertView.findViewById(R.id.item_coupon_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.item_coupon_subtitle);
			convertView.setTag(holder);			
		} else {
			holder = (TwoTextHolder) convertView.getTag();
		}
		
		JSONObject item = data.optJSONObject(position);
		holder.title.setText(item.optString("description",""));
		long startDate = item.optLong("start_date");
		long endDate = item.optLong("end_date");
		// Both timestamps go through Utils.formatTimeToString with the same pattern and are joined
		// by " 至 ". A missing date is read as 0 by optLong.
		String date = Utils.formatTimeToString(startDate, "yyyy-MM-dd")+" 至 "+Utils.formatTimeToString(endDate, "yyyy-MM-dd");
		holder.subtitle.setText("有效期: "+date);
		
		return convertView;
	}
}
