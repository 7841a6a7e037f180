/*
 * Binds each courier row from one JSON object: name, profession, birth_day, school, weibo and
 * description go into six text views by a fixed field-to-view mapping, then the avatar and a
 * background image are handled by URL. The CourierHolder kept in the row's tag carries the views
 * and the container. The container's tag records the background URL the row now expects, and
 * BackgroundImageCallback receives this adapter together with that holder.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快递员Adapter
 */
public class CourierListAdapter extends BaseJsonAdapter {

	public CourierListAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourierHolder holder;
		if (convertView == null) {
			holder = new CourierHolder();
			convertView = View.inflate(context, R.layout.courierlistitem, null);
			holder.subtitle = (TextView) convertView.findViewById(R.id.courier_item_subtitle);
			holder.title = (TextView) convertView.findViewById(R.id.courier_item_title);
			holder.container = (LinearLayout) convertView.findViewById(R.id.linear_container);
			holder.image = (ImageView) convertView.findViewById(R.id.courier_item_image);
			holder.price = (TextView) convertView.findViewById(R.id.text_tag_price);
			holder.date = (TextView) convertView.findViewById(R.id.text_view_date);
			holder.count = (TextView) convertView.findViewById(R.id.text_view_count);
			holder.tag = (TextView) convertView.findViewById(R.id.text_view_tag);
			convertView.setTag(holder);
		} else {
			holder = (CourierHolder) convertView.getTag();
		}

		JSONObject obj = data.optJSONObject(position);

		// Each text falls back to an empty string, so a recycled row never keeps the previous
		// courier's text.
		holder.title.setText(obj.optString("name", ""));
		holder.subtitle.setText(obj.optString("profession", ""));
		holder.price.setText(obj.optString("birth_day", ""));
		holder.date.setText(obj.optString("school", ""));
		holder.count.setText(obj.optString("weibo", ""));
		holder.tag.setText(obj.optString("description", ""));
		
		String avatar = obj.optString("avatar", "");
		// An empty avatar clears the image view; a non-empty one is passed on with the image view
		// and 0 as the last argument.
		if(!TextUtils.isEmpty(avatar)){
			com.android.volley.cache.c.a()
					.a(avatar, holder.image, 0);
		} else {
			holder.image.setImageDrawable(null);
		}
		
		String bgImgUrl = obj.optString("bg_img", "");
		// A recycled row drops the last courier's background and remembers whose it now waits for.
		holder.container.setBackgroundDrawable(null);
		holder.container.setTag(bgImgUrl);
		// Only a non-empty URL is requested; with an empty one the row keeps no background and its
		// container tag is "".
		if(!TextUtils.isEmpty(bgImgUrl)){
			com.android.volley.cache.c.a().a(bgImgUrl,  new BackgroundImageCallback(this, holder));
		}
		return convertView;
	}

}
