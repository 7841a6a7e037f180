/*
 * Builds each dish tile in code rather than from a layout: a square image with a one-line name
 * label laid over its bottom edge, both inside a RelativeLayout. The constructor works out the
 * tile size once from the screen width. getView then only rebinds the label from the entry's
 * "name" and the image from its "image.small" URL.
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

public class DishListAdapter extends BaseJsonAdapter {

	private int textPadding;
	private int imageWidth;
	private int imageHeight;

	public DishListAdapter(Context context, JSONArray data, DisplayMetrics dm) {
		super(context, data);
		// Five dp of padding on every side of the label.
		textPadding = Utils.dipToPx(context, 5);
		// The screen width less 40 dp, split into three. For example, 1080 px with 40 dp at 120 px
		// gives (1080 - 120) / 3 = 320, so each tile is 320 by 320 px.
		imageWidth = (dm.widthPixels - Utils.dipToPx(context, 40)) / 3;
		imageHeight = imageWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconLabelHolder holder;

		if (convertView == null) {
			holder = new IconLabelHolder();

			convertView = new RelativeLayout(context);
			// A view returned to an AbsListView needs AbsListView.LayoutParams; this fixes each
			// tile to the computed size.
			convertView.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
					imageHeight));
			holder.image = new ImageView(context);
			holder.image.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,
					imageHeight));
			((RelativeLayout) convertView).addView(holder.image);

			// label laid over the bottom of the image
			holder.label = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.label.setLayoutParams(params);
			holder.label.setPadding(textPadding, textPadding, textPadding,
					textPadding);
			// ARGB black with alpha 0x88, a translucent strip behind the white text so the image
			// still shows through.
			holder.label.setBackgroundColor(Color.parseColor("#88000000"));
			holder.label.setTextColor(Color.WHITE);
			holder.label.setGravity(Gravity.CENTER);
			holder.label.setSingleLine(true);
			holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			((RelativeLayout) convertView).addView(holder.label);

			convertView.setTag(holder);
		} else {
			holder = (IconLabelHolder) convertView.getTag();
		}

		JSONObject obj = data.optJSONObject(position);

		holder.label.setText(obj.optString("name", ""));

		JSONObject image = obj.optJSONObject("image");
		// A missing "image" object gives an empty URL, which is still passed to loadImage along
		// with the fallback drawable.
		String url = image != null ? image.optString("small", "") : "";
		loadImage(url, holder.image, R.drawable.default_200x200);

		return convertView;
	}
}
