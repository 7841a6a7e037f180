/*
 * Shows paged restaurant search results for the keyword and style_ids passed in the intent,
 * searched around the device location. searchRestaurants sends the request, and isDataLoading
 * keeps it from running twice at once. Result rows can be favourited or unfavourited, shared, or
 * opened in a list view from the header. Favourite actions read the stored user id each time and
 * send users with no id elsewhere with a toast.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class c_search_resultlist_activity extends BaseActivity {

	public static final int nearby = 4;
	public static final int onlykeyword = 5;
	public static final int onlyStyle = 1;
	public static final int onlyCondition = 3; // 只有筛选3
	public static final int StyleAndCondition = 2; // 风格类型和筛选都有的结果

	PullToRefreshListView prlRestaurantList;

	private TextView title;
	private ImageView back, map;
	private ImageView ivLocation;
	private TextView mylocation;

	private TextView emptyView;

	RestaurantListAdapter resultAdapter;
	private int user_id = 0;
	private String keyword;
	private String style_ids;
	ArrayList<PlanBean> restaurants;
	private String lon = null;
	private String lat = null;

	LocationManager.Location location;
	int current_page = 1;
	int page_count = 10;
	int total = 0;

	// flag.防止数据重复加载
	boolean isDataLoading = false;
	/**
	 * Set only by isfromAddplan.
	 */
	boolean fromAddplan;
	
	private void isfromAddplan() {
		fromAddplan=false;
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			// getInt returns 0 for a missing key, so any launch without the type extra leaves
			// fromAddplan false.
			int type=extras.getInt("type");
			if(type==400) {
				fromAddplan=true;
			}
		}
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		isfromAddplan();
		restaurants = new ArrayList<PlanBean>();
		// The stored id defaults to 0, which the favourite methods treat as not logged in.
		user_id = (Integer) SharePreferenceManager.query(
				c_search_resultlist_activity.this, "USERID", 0);
		setContentView(R.layout.activity_c_search_result_list);
		// The location is read before initView because setLocationAddress, called from there,
		// displays it.
		location = LocationManager.getInstance(getApplicationContext())
				.getLocation();
		initView();

		getData();
	}

	final void getData() {
		// Without a location no request is made, since latitude and longitude are required
		// parameters.
		if (location == null) {
			Toast.makeText(this, "获取地理位置失败！", Toast.LENGTH_SHORT).show();
		} else {
			this.lon = String.valueOf(location.getLongitude());
			this.lat = String.valueOf(location.getLatitude());
			keyword = getIntent().getStringExtra("keyword");
			style_ids = getIntent().getStringExtra("style_ids");
			searchRestaurants();
		}
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.left);
		back.setImageResource(R.drawable.back_area_on);
		back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.head_center);
		title.setTextColor(Color.parseColor("#CC33CC"));
		title.setText("搜索结果");
		map = (ImageView) findViewById(R.id.right);
		map.setImageResource(R.drawable.c_filter_list);
		map.setOnClickListener(this);

		ivLocation = (ImageView) findViewById(R.id.iv_location);
		ivLocation.setOnClickListener(new LocationClickListener(this));
		mylocation = (TextView) findViewById(R.id.tv_mylocation);
		setLocationAddress();
		prlRestaurantList = (PullToRefreshListView) findViewById(R.id.lv_restaurant_list);
		emptyView = (TextView) findViewById(R.id.tv_empty_view);
		prlRestaurantList.setEmptyView(emptyView);
		prlRestaurantList.setOnItemClickListener(new RestaurantItemClickListener(this));
		prlRestaurantList.setOnRefreshListener(new RestaurantListRefreshListener(this));
	}

	final void addLove(int position, PlanBean bean) {
		// The id is re-read here, so a login completed after onCreate is used without restarting
		// the screen.
		user_id = (Integer) SharePreferenceManager.query(
				c_search_resultlist_activity.this, "USERID", 0);
		if (user_id != 0) {
			AddFavoriteTask loader = new AddFavoriteTask(this, this, position);
			loader.execute(9, user_id,
					bean.count);
		} else {
			Toast.makeText(mContext, "您还未登录，请登录", Toast.LENGTH_SHORT).show();
			Bundle b = new Bundle();
			b.putString("from", "c_search_resultlist");
			b.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(this, 404, b);
		}
	}

	final void cancelLove(int position, PlanBean bean) {
		user_id = (Integer) SharePreferenceManager.query(
				c_search_resultlist_activity.this, "USERID", 0);
		if (user_id != 0) {
			RemoveFavoriteTask loader = new RemoveFavoriteTask(this, this,
					position);
			// Unlike AddFavoriteTask, this call passes 0 in two extra positions around the user
			// id.
			loader.execute(11, 0, user_id,
					0, bean.count);
		} else {
			Toast.makeText(mContext, "您还未登录，请登录", Toast.LENGTH_SHORT).show();
			Bundle b = new Bundle();
			b.putString("from", "c_search_resultlist");
			b.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(this, 404, b);
		}
	}
	
	final void navigationEvent(int restaurant_id) {
		// Records the restaurant id as a string attribute of an analytics event.
		HashMap map = new HashMap();
		map.put("restaurant_id", String.valueOf(restaurant_id));
		MobclickAgent
				.onEvent(mContext, "search_navigation", map);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			this.finish();
			break;
		
		case R.id.right:
			// With no results the button does nothing, so the next screen never gets an empty
			// list.
			if(restaurants==null||restaurants.size()<=0) {
				return;
			}
			Bundle b = new Bundle();
			b.putString("type", "C");
			b.putSerializable("data", restaurants);
			JumpActivity.jumpActivity(this, 302,b);
			break;
		}
	}
	
	final void setLocationAddress(){
		if(location!=null&&location.getAddress()!=null){
		String address = location.getAddress();
		if(address.contains("市")) {
			// Drops everything up to and including the first "市", so "A市B区C路" is shown as "B区C路".
			address=address.substring(address.indexOf("市")+1, address.length());
		}
		mylocation.setText("我在:" + address);
		}else{
			mylocation.setText("无法获取到您当前的位置");
		}
	}

	final void searchRestaurants() {
		// A call made while a request is in flight is ignored. With no network the flag is never
		// set, so a later call can still try.
		if (!isDataLoading) {
			if (!SystemUtil.isNetWork(mContext)) {
				ToastUtil.show(mContext, "请先设置网络！");
			} else {
				isDataLoading = true;
				ArrayList paras = new ArrayList();
				// keyword and style_ids are sent only when non-empty; page, limit, coordinates,
				// ordering and the user (whose likes the rows show) are always sent.
				if (!TextUtils.isEmpty(keyword)) {
					paras.add(new Parameter("keyword", keyword));
				}
				paras.add(new Parameter("page", current_page));
				paras.add(new Parameter("limit", page_count));
				paras.add(new Parameter("latitude", lat));
				paras.add(new Parameter("longitude", lon));
				paras.add(new Parameter("ordering", 1));
				paras.add(new Parameter("user_id", user_id));
				if (!TextUtils.isEmpty(style_ids)) {
					paras.add(new Parameter("label2_select", style_ids));
				}
				paras.add(new Parameter("invoke", "search.restaurantres"));
				CommonHttpRequest request = new CommonHttpRequest(mContext,
						paras, true);
				request.setOnRequestResultObjectListener(new RestaurantListResultListener(this));
				request.request("http://v125.api.example/apic?");
			}
		}
	}
	
	final void showShareDialog(PlanBean bean){
		if(bean!=null){
			DialogUtil.showDialog(mContext, 0, new RestaurantShareCallback(this, bean));
		}
	}
}
