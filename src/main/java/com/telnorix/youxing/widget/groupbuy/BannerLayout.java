/*
 * Shows a pair of banner images, left and right, each filled from one JSON entry and wired to a
 * BannerItemClickListener. The image views are looked up once the XML children have been inflated,
 * so renderData relies on onFinishInflate having run first. Taps flow back through promotionEvent,
 * which logs an analytics event before the listener navigates.
 */
package com.telnorix.youxing.widget.groupbuy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.cache.c;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerLayout extends LinearLayout {
	private ImageView leftImageView;
	private ImageView rightImageView;

	public BannerLayout(Context context) {
		this(context, null);
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
	}

	/**
	 * Builds the Umeng event map: user_id is always present, url only when non-empty, and sid only
	 * when the id is positive, so a url banner sends no sid.
	 */
	final void promotionEvent(String url, int restaurant) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("user_id", MyApplication.USER_ID + "");
		if (!TextUtils.isEmpty(url)) {
			map.put("url", url);
		}
		if (restaurant > 0) {
			map.put("sid", restaurant + "");
		}
		com.umeng.analytics.MobclickAgent.onEvent(getContext(), "home_more_coupon", map);
	}

	private void renderItem(JSONObject object, ImageView image) {
		String img = object.optString("images");
		c.a().a(img, image, R.drawable.common_image_placeholder,
				ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY);
		image.setOnClickListener(new BannerItemClickListener(this, object));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		leftImageView = (ImageView) findViewById(R.id.iv_banner_left);
		rightImageView = (ImageView) findViewById(R.id.iv_banner_right);
	}

	public void renderData(JSONArray data) {
		// Exactly two entries are required; null, one or three entries hide the whole banner
		// instead.
		if (data == null || data.length() != 2) {
			setVisibility(View.GONE);
			return;
		}

		setVisibility(View.VISIBLE);
		renderItem(data.optJSONObject(0), leftImageView);
		renderItem(data.optJSONObject(1), rightImageView);
	}
}
