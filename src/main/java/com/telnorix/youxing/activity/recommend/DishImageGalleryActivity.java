/*
 * Shows a swipeable, full-screen gallery of recommended dishes. launch turns the dish JSONArray
 * into a string extra, and initData parses it back, gives it to a DishPagerAdapter on the
 * ExtendedViewPager and opens the requested page. initListener then attaches a
 * DishImagePageChangeListener. The caption under the pager reads "index.name" with a one-based
 * index.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.widget.touchimage.ExtendedViewPager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 大图浏览
 */
public class DishImageGalleryActivity extends BaseDefaultBarActivity {
	DishPagerAdapter touchImageAdapter;

	private ExtendedViewPager evpImageGallery;
	/** 标题 */
	TextView tvDishTitle;

	/**
	 * The array is sent as JSON text because an Intent cannot carry a JSONArray. position is the
	 * zero-based page to open.
	 */
	public static void launch(Context context, JSONArray recommendDishs, int position) {
		Intent intent = new Intent(context, DishImageGalleryActivity.class);
		intent.putExtra("recommendFoods", recommendDishs.toString());
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	@Override
	protected void initData() {
		try {
			// This needs initView to have already found the pager and caption views. If parsing
			// fails, only the stack trace is printed and the gallery stays empty.
			JSONArray recommendDishs = new JSONArray(getIntent().getStringExtra("recommendFoods"));
			int position = getIntent().getIntExtra("position", 0);
			touchImageAdapter = new DishPagerAdapter(recommendDishs);
			evpImageGallery.setAdapter(touchImageAdapter);
			evpImageGallery.setCurrentItem(position);
			// 显示标题
			tvDishTitle.setText((position + 1) + "." + touchImageAdapter.getDish(position).optString("name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initListener() {
		evpImageGallery.setOnPageChangeListener(new DishImagePageChangeListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		setTitle(R.string.dish_list);
		evpImageGallery = (ExtendedViewPager) findViewById(R.id.extendedViewPager);
		tvDishTitle = (TextView) findViewById(R.id.tv_dish_title);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_dish_image_gallery);
	}
}
