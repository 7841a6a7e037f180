/*
 * Builds a vertical list of group-buy rows from a JSON array. It inflates one row layout per
 * entry, fills its image, name, distance, tag text, prices and buyer count, and follows it with a
 * one-pixel grey divider. renderData either starts a fresh render, which manages a tagged
 * empty-state TextView, or appends more rows; it never removes existing rows, which clear() does.
 * Row taps go through GroupBuyItemClickListener to the OnItemClickListener set here.
 */
package com.telnorix.youxing.widget.groupbuy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.cache.c;
import com.telnorix.youxing.R;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupBuyListLayout extends LinearLayout {
	/**
	 * Package-visible so GroupBuyItemClickListener can read it when a row is tapped; null means
	 * taps are ignored.
	 */
	OnItemClickListener onItemClickListener;

	public GroupBuyListLayout(Context context) {
		this(context, null);
	}

	public GroupBuyListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
	}

	public void clear() {
		removeAllViews();
	}

	public void renderData(JSONArray data, boolean append) {
		// Only a non-append render touches the empty view. Non-empty data removes it, and empty or
		// null data adds one unless it is already present, so repeated empty renders never stack
		// two.
		if (!append) {
			View emptyView = findViewWithTag("emptyView");
			if (data != null && data.length() > 0) {
				removeView(emptyView);
			} else if (emptyView == null) {
				TextView textView = new TextView(getContext());
				textView.setTag("emptyView");
				int padding = Utils.dipToPx(getContext(), 15.0F);
				textView.setPadding(padding, padding, padding, padding);
				textView.setText("暂无数据！");
				textView.setTextColor(Color.BLACK);
				textView.setGravity(Gravity.CENTER);
				addView(textView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}

		if (data == null) {
			return;
		}

		Location location = LocationManager.getInstance(getContext())
				.getLocation();
		for (int i = 0; i < data.length(); i++) {
			JSONObject object = data.optJSONObject(i);
			// With attachToRoot true, inflate returns this layout rather than the row, which is
			// why the row is fetched as the last child.
			LayoutInflater.from(getContext()).inflate(
					R.layout.groupbuy_list_item, this, true);
			// the item just inflated; each item is followed by a divider line
			View view = getChildAt(getChildCount() - 1);

			ImageView image = (ImageView) view.findViewById(R.id.iv_image);
			String img = object.optString("img", "");
			c.a().a(img, image, R.drawable.common_image_placeholder,
					ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY);

			TextView name = (TextView) view.findViewById(R.id.tv_name);
			name.setText(object.optString("name", ""));

			TextView distance = (TextView) view.findViewById(R.id.tv_distance);
			double latitude = object.optDouble("latitude", 0);
			double longitude = object.optDouble("longitude", 0);
			// Missing coordinates default to 0 and fail the positive check, so the distance is
			// hidden. The same happens for any entry with a zero or negative latitude or
			// longitude, or when no current location is known.
			if (latitude > 0 && longitude > 0 && location != null) {
				distance.setVisibility(View.VISIBLE);
				distance.setText(Utils.formatDistance(Utils.getDistance(
						location.getLongitude(), location.getLatitude(),
						longitude, latitude)));
			} else {
				distance.setVisibility(View.GONE);
			}

			TextView desc = (TextView) view.findViewById(R.id.tv_desc);
			desc.setText(object.optString("flag", ""));

			TextView nowprice = (TextView) view.findViewById(R.id.tv_nowprice);
			// Concatenating a double always shows a decimal part, so a nowprice of 25 reads as
			// ￥25.0.
			nowprice.setText("￥" + object.optDouble("nowprice", 0));

			TextView oldprice = (TextView) view.findViewById(R.id.tv_oldprice);
			oldprice.getPaint().setAntiAlias(true);// 抗锯齿
			oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
					| Paint.ANTI_ALIAS_FLAG);// 划线
			oldprice.setText("￥" + object.optDouble("price", 0));

			TextView buyCount = (TextView) view.findViewById(R.id.tv_buy_count);
			buyCount.setText(object.optInt("renshu", 0) + "人购买");

			// i counts from 0 within this call, so appended rows report positions relative to
			// their own batch, not the whole list.
			view.setOnClickListener(new GroupBuyItemClickListener(this, view,
					i, object));

			View lineView = new View(getContext());
			lineView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
			lineView.setBackgroundColor(Color.parseColor("#cccccc"));
			addView(lineView);
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		public void onItemClick(ViewGroup parent, View view, int position,
				int restaurant);
	}
}
