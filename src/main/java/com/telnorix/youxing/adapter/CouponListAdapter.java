/*
 * Fills each coupon row from one JSON object: a cover image or the fallback drawable, title,
 * summary, a favourite count and a per-person price. getView reuses the ImageTextsHolder kept as
 * the row's tag, so the view lookups run only when a row is first inflated. getItemId reads the
 * entry's "id".
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券
 */
public class CouponListAdapter extends BaseJsonAdapter {

	public CouponListAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextsHolder holder;
		// A new row is inflated and its views cached in the tag, while a recycled row takes the
		// cached holder, so every field below must be set on each call to overwrite the previous
		// item.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.couponlistitem, null);
			holder = new ImageTextsHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_data_image);
			holder.title = (TextView) convertView.findViewById(R.id.text_view_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.text_view_subtitle);
			holder.detail = (TextView) convertView.findViewById(R.id.text_view_details);
			holder.extra = (TextView) convertView.findViewById(R.id.text_view_extra);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextsHolder) convertView.getTag();
		}

		JSONObject obj = data.optJSONObject(position);

		String imageUrl = obj.optString("cover_image");
		// An empty or missing cover_image sets the fallback directly, so a recycled row never
		// keeps the old picture.
		if(!TextUtils.isEmpty(imageUrl)){
			loadImage(imageUrl, holder.image, R.drawable.default_200x200);
		} else {
			holder.image.setImageResource(R.drawable.default_200x200);
		}

		holder.title.setText(obj.optString("title", ""));
		holder.subtitle.setText(obj.optString("summary", ""));
		holder.detail.setText(obj.optInt("collect")+"人已收藏");
		int average = obj.optInt("consumption_pre", 0);
		// A zero, negative or missing consumption_pre shows 暂无; a value of 58 shows ￥58.
		if (average > 0) {
			holder.extra.setText("人均：￥" + obj.optInt("consumption_pre"));
		} else {
			holder.extra.setText("人均：暂无");
		}

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		JSONObject obj = data.optJSONObject(position);
		// A missing or non-numeric id gives 0.
		return obj.optInt("id");
	}
}
