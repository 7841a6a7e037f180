/*
 * Binds ranking search results. Each JSON entry gives a title, a description, a reltime text and
 * an image URL, shown through a PlanItemHolder cached on the row. getItemId returns the entry's
 * integer "id", or 0 when it is missing.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 排行搜索Adapter
 */
public class RankingSearchAdapter extends BaseJsonAdapter {

	public RankingSearchAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ranking_item, null);
			holder = new PlanItemHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.ranking_item_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.text_view_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.text_view_subtitle);
			holder.info = (TextView) convertView.findViewById(R.id.ranking_item_info);
			convertView.setTag(holder);
		} else {
			holder = (PlanItemHolder) convertView.getTag();
		}

		JSONObject obj = data.optJSONObject(position);

		holder.title.setText(obj.optString("title", ""));
		holder.subtitle.setText(obj.optString("des", ""));
		// optString without a default still returns "" for a missing reltime, so a reused row's
		// view is cleared.
		holder.info.setText(obj.optString("reltime"));

		String img = obj.optString("img", "");
		// An empty img is passed on as well, with default_200x200 as the fallback drawable.
		loadImage(img, holder.image, R.drawable.default_200x200);

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		JSONObject obj = data.optJSONObject(position);
		return obj.optInt("id");
	}
}
