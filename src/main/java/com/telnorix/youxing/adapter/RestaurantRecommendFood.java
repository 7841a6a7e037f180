/*
 * Lays out recommended dishes from a JSON array as square cells, three per row. Each cell is a
 * RelativeLayout built in code, with the dish image filling it and a single-line caption bar
 * pinned to the bottom over a translucent dark background. Views are cached in an ImageLabelHolder
 * through the tag.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestaurantRecommendFood extends BaseJsonAdapter {

	private int textPadding;

	private int imageWidth, imageHeight;

	public RestaurantRecommendFood(Context context, JSONArray data, DisplayMetrics metrics) {
		super(context, data);
		// 5 dp of padding for every side of the caption, converted to pixels once.
		textPadding = Utils.dipToPx(context, 5);
		
		// 每行三张正方形图片
		imageWidth = (metrics.widthPixels-Utils.dipToPx(context, 50))/3;
		imageHeight = imageWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageLabelHolder holder;
		if (convertView == null) {
			holder = new ImageLabelHolder();

			RelativeLayout layout = new RelativeLayout(context);
			convertView = layout;
			convertView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageHeight));

			holder.image = new ImageView(context);
			holder.image.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
			
			layout.addView(holder.image);

			holder.label = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Bottom alignment lays the caption over the lower edge of the image, since both share
			// the same RelativeLayout.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.label.setLayoutParams(params);
			holder.label.setPadding(textPadding, textPadding, textPadding, textPadding);
			
			holder.label.setBackgroundColor(Color.parseColor("#88000000"));
			holder.label.setTextColor(Color.WHITE);
			holder.label.setGravity(Gravity.CENTER);
			holder.label.setSingleLine(true);
			holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			layout.addView(holder.label);

			convertView.setTag(holder);
		} else {
			holder = (ImageLabelHolder) convertView.getTag();
		}

		JSONObject item = data.optJSONObject(position);
		holder.label.setText(item.optString("name", ""));
		// Each item must contain an "image" object, since its field is read without a null check.
		// Its "small" URL is loaded at the cell size, with R.drawable.default_img passed as the
		// default.
		JSONObject images = item.optJSONObject("image");
		loadImage(images.optString("small"),holder.image,imageWidth,imageHeight,R.drawable.default_img);
		return convertView;
	}
}
