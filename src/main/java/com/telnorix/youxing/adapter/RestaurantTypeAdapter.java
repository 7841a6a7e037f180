/*
 * Shows restaurant categories as square tiles, three across the screen, each tinted with a
 * background color cycled from rgbs. A tile is a RelativeLayout built in code that holds a white
 * name label in the top-right corner and a center-cropped icon filling the square. Views are
 * cached in a TypeHolder through the tag. Icons load through an overridden loadImage that skips
 * empty URLs and uses a Volley image listener with no placeholder or error image.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestaurantTypeAdapter extends BaseJsonAdapter {
	private DisplayMetrics metric = new DisplayMetrics();
	private String[] rgbs;
	private int itemSize;

	public RestaurantTypeAdapter(Context context, JSONArray data, String[] rgbs) {
		super(context, data);
		this.rgbs = rgbs;
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
		// Subtracts 15 dp twice for the side margins and splits the rest in three. For example,
		// 1080 px with dipToPx(15) = 45 gives (1080-90)/3 = 330 px.
		itemSize = (metric.widthPixels - Utils.dipToPx(context, 15)*2)/3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeHolder holder;
		if (convertView == null) {
			holder = new TypeHolder();

			RelativeLayout layout = new RelativeLayout(context);
			convertView = layout;
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));

			// 名称标签
			holder.label = new TextView(context);
			holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			holder.label.setTextColor(Color.WHITE);
			// These padding values are raw pixels, not dp.
			holder.label.setPadding(0, 3, 3, 0);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layout.addView(holder.label, params);

			holder.image = new ImageView(context);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			RelativeLayout.LayoutParams paras2 = new RelativeLayout.LayoutParams(itemSize, itemSize);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(holder.image, paras2);

			convertView.setTag(holder);
			
		} else {
			holder = (TypeHolder) convertView.getTag();
		}

		// Colors repeat by position: with 4 entries, position 5 uses rgbs[1]. rgbs must be
		// non-empty and hold strings that Color.parseColor accepts.
		convertView.setBackgroundColor(Color.parseColor(rgbs[position%rgbs.length]));
		JSONObject item = data.optJSONObject(position);
		holder.label.setText(item.optString("name", ""));
		
		// Each item must contain an "icons" object; its "big" URL is requested as an itemSize
		// square.
		JSONObject icons = item.optJSONObject("icons");
		loadImage(icons.optString("big"), holder.image,itemSize,itemSize);
		return convertView;
	}

	@Override
	public void loadImage(String url, ImageView iv,int width,int height) {
		// Null or empty URLs are ignored, which leaves whatever image the recycled view already
		// shows.
		if (!TextUtils.isEmpty(url)) {
			// Zero resource ids mean no default or error image is set on the view.
			ImageListener listener = ImageLoader.getImageListener(iv, 0, 0);
			com.android.volley.cache.c.a().b().get(url, listener, width, height);
		}
	}
}
