/*
 * Lists a restaurant's recommended dishes in a grid. launch passes the restaurant id, and initData
 * reads it and sends a "restaurants.recommend_food" request through CommonHttpRequest. The array
 * result goes to a DishListRequestListener, and taps on grid cells go to a DishItemClickListener.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.adapter.DishListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 推荐菜
 */
public class DishListActivity extends BaseDefaultBarActivity {
	DishListAdapter dishListAdapter;
	JSONArray recommendFoods;
	private int restaurantId;
	GridView gvDish;

	/**
	 * The parameters hold the restaurant id and the remote method name in the invoke field. The
	 * result arrives later at the listener and is not returned here.
	 */
	private void getDishList() {
		final ArrayList<Parameter> parameters = new ArrayList<Parameter>();
		parameters.add(new Parameter("restaurant_id", restaurantId));
		parameters.add(new Parameter("invoke", "restaurants.recommend_food"));

		CommonHttpRequest request = new CommonHttpRequest(mContext, parameters, false);
		request.setOnRequestResultArrayListener(new DishListRequestListener(this));
		request.request();
	}

	public static void launch(Context context, int restaurantId) {
		Intent intent = new Intent(context, DishListActivity.class);
		intent.putExtra("restaurantId", restaurantId);
		context.startActivity(intent);
	}

	@Override
	protected void initData() {
		// If the extra is missing this gives 0, and 0 is still sent as restaurant_id.
		restaurantId = getIntent().getIntExtra("restaurantId", 0);
		getDishList();
	}

	@Override
	protected void initListener() {
		gvDish.setOnItemClickListener(new DishItemClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.dish_list);
		initBack();
		gvDish = (GridView) findViewById(R.id.gv_dish);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_dish_list);
	}
}
