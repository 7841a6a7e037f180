/*
 * Shows one group-buy deal and lets the user share, favourite, buy or visit its restaurant. launch
 * passes grouponId in the intent; initData reads it, and getGrouponDetail requests the deal and
 * hands the reply to GroupBuyDetailResultListener along with the isRefresh flag. initGrouponDetail
 * copies the grouponDetail JSON into the views and into package-visible fields (isCollect,
 * restaurant id, name, address, phone, coordinates) that the click listeners in this package read.
 * The time between onResume and onPause is reported as an analytics event.
 */
package com.telnorix.youxing.activity.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.widget.groupbuy.GroupBuyListLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.selsalio.easyandroid.ui.widget.EAScrollView;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 团购券详情界面
 * @ClassName: GroupBuyDetailActivity
 */
public class GroupBuyDetailActivity extends BaseDefaultBarActivity{
	private ImageButton ibshare;
	private ImageButton ibLove;
	private Button btnReload;

	EAScrollView pageScrollView;

	private ImageView ivImage;
	private TextView tvName;
	private TextView tvSummary;
	private Button btnPurchase;
	private TextView tvGroupBuyPrice;
	private TextView tvOriginalPrice;
	
	private TextView tvRestaurantName;
	private TextView tvDistance;
	private TextView tvRestaurantAddress;
	private LinearLayout contactBusinessLayout;
	private LinearLayout showMapLayout;
	
	private TextView tvPurchasedCounts;
	private TextView tvRemainDays;
	private TextView tvUseTime;
	private TextView tvValidTime;
	private View restaurantLayout;
	private TextView tvEmptyRestaurant;
	private TextView tvGroupBuyDetail;
	private TextView tvEspecialTips;
	private GroupBuyListLayout restaurantGroupBuyListLayout;
	private GroupBuyListLayout userGroupBuyListLayout;

	/**
	 * Whether the deal is in the user's favourites; set from the collect flag in
	 * initGrouponDetail, it picks both the heart icon and whether addGrouponCollection adds or
	 * deletes.
	 */
	boolean isCollect;
	/**
	 * Latest deal JSON; it must be set before showShareDialog or initGrouponDetail run, since both
	 * read it without a null check.
	 */
	JSONObject grouponDetail;
	
	/**
	 * Read from the launch intent; 0 if the extra is absent.
	 */
	int grouponId;
	/**
	 * This and the restaurant fields below are filled from the first entry of the restaurant
	 * array; they keep their previous values when the deal has no restaurant.
	 */
	int restaurantId;
	String restaurantName;
	String restaurantAddress;
	String resPhone;
	double resLatitude;
	double resLongitude;
	/**
	 * Wall-clock millis at the last onResume, used by onPause to measure time spent on the page.
	 */
	private long startTime;
	
	/**
	 * Starting this activity without the grouponId extra leaves grouponId at 0 in initData.
	 */
	public static void launch(Context context, int grouponId) {
		Intent intent = new Intent(context, GroupBuyDetailActivity.class);
		intent.putExtra("grouponId", grouponId);
		context.startActivity(intent);
	}
	
	/**
	 * 显示分享对话框
	 */
	final void showShareDialog() {
		// Clears the shared FROM_GROUPDINNER flag before the dialog opens; a missing img or name
		// falls back to an empty string.
		Constants.FROM_GROUPDINNER = false;
		String imgUrl = grouponDetail.optString("img", "");
		String title = grouponDetail.optString("name", "");
		DialogUtil.showDialog(GroupBuyDetailActivity.this, 0, new GroupBuyShareExecutable(this, title, imgUrl));
	}
	
	/**
	 * 初始化收藏
	 */
	final void initCollection() {
		if (isCollect) {
			ibLove.setImageResource(R.drawable.top_love_ico_sel);
		} else {
			ibLove.setImageResource(R.drawable.top_love_ico);
		}
	}
	
	final void getGrouponDetail(final boolean isRefresh) {
		// Without a network the reload button is shown and no request is made; otherwise the
		// button is hidden before the request goes out.
		if (!SystemUtil.isNetWork(mContext)) {
			btnReload.setVisibility(View.VISIBLE);
			return;
		}
		btnReload.setVisibility(View.GONE);
		ArrayList<Parameter> parameters = new ArrayList<Parameter>();
		parameters.add(new Parameter("id", grouponId));
		// The user id is sent only when someone is logged in (USER_ID above 0).
		if (MyApplication.USER_ID > 0) {
			parameters.add(new Parameter("user_id", MyApplication.USER_ID));
		}
		parameters.add(new Parameter("invoke", "tuan.details"));
		CommonHttpRequest commonHttpRequest = new CommonHttpRequest(mContext, 
				parameters, true);
		// isRefresh is not used here; it is passed on to the result listener.
		commonHttpRequest.setOnRequestResultObjectListener(new GroupBuyDetailResultListener(this, isRefresh));
		commonHttpRequest.request("http://api.service.example/apic?", 1);
	}
	
	/**
	 * 页面停留时长统计
	 */
	private void grouponPageretentionEvent(long useTime) {
		// The duration is sent in milliseconds as a string under the time key, e.g. 4500 ms
		// becomes "4500".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("time", useTime + "");
		MobclickAgent.onEvent(GroupBuyDetailActivity.this, "groupon_pageretention", map);
	}
	
	/**
     * 更多人气值
     */
	final void grouponMoreEvent() {
        MobclickAgent.onEvent(GroupBuyDetailActivity.this, "groupon_more");
    }

	/**
     * 推荐人气值
     */
	final void grouponRecommendEvent() {
        MobclickAgent.onEvent(GroupBuyDetailActivity.this, "groupon_recommend");
    }
    
	/**
     * 购买人气值
     */
    final void grouponBuyEvent() {
        MobclickAgent.onEvent(GroupBuyDetailActivity.this, "groupon_buy");
    }

    final void addGrouponCollection() {
    	// With no logged-in user the login screen opens and nothing is sent.
    	if (MyApplication.USER_ID <= 0) {
    		LoginActivity.launch(mContext);
    	} else {
    		ArrayList<Parameter> parameters = new ArrayList<Parameter>();
    		parameters.add(new Parameter("tuan_id", grouponId));
    		parameters.add(new Parameter("user_id", MyApplication.USER_ID));
    		// The current isCollect state picks delete or add, so each tap requests the opposite
    		// state; isCollect itself is not changed here.
    		if (isCollect) {
    			parameters.add(new Parameter("invoke", "tuan.collection_del"));
    		} else {
    			parameters.add(new Parameter("invoke", "tuan.collection_add"));
    		}
    		CommonHttpRequest commonHttpRequest = new CommonHttpRequest(mContext, 
					parameters, true);
    		commonHttpRequest.setOnRequestResultObjectListener(new GroupBuyCollectResultListener(this));
    		commonHttpRequest.request("http://api.service.example/apic?", 1);
    	}
    }
	
	/**
	 * 初始化团购详情
	 */
	final void initGrouponDetail() {
		// Only a collect value of exactly 1 counts as favourited; a missing field or any other
		// value gives false.
		int collect = grouponDetail.optInt("collect", 0);
		isCollect = (collect == 1);
		initCollection();
		// The double is converted to text as is, so a nowprice of 58 shows as 58.0; the original
		// price below gets the yuan sign appended the same way.
		tvGroupBuyPrice.setText("" + grouponDetail.optDouble("nowprice", 0));
		
		String price = grouponDetail.optDouble("price", 0) + "元";
		tvOriginalPrice.setText(price);
		
		tvName.setText(grouponDetail.optString("name", ""));
		tvSummary.setText(grouponDetail.optString("flag", ""));
		
		// Exceed is checked first, so a deal that is both off the shelf and sold out shows the
		// off-shelf text; the user can buy only when neither flag is 1.
		boolean isexceed = grouponDetail.optInt("exceed", 0)==1 ? true : false;
		if (isexceed) {
			btnPurchase.setEnabled(false);
			btnPurchase.setText("已下架！");
		} else {
			boolean isSoldout = grouponDetail.optInt("soldout", 0)==1 ? true : false;
			if (isSoldout) {
				btnPurchase.setEnabled(false);
				btnPurchase.setText("卖光了！");
			} else {
				btnPurchase.setEnabled(true);
				btnPurchase.setText("这就买！");
			}
		}
		
		String imgUrl = grouponDetail.optString("img", "");
		com.android.volley.cache.c.a().a(imgUrl, 
				ivImage, R.drawable.iconfont, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY);
		
		//已有多少人购买
		String mCounts = String.format(getString(R.string.has_purchased_counts), 
				grouponDetail.optInt("renshu", 0));
		// The format templates go through Html.fromHtml so any markup they contain is rendered
		// rather than shown literally.
		tvPurchasedCounts.setText(Html.fromHtml(mCounts));
		
		//还有多少天
		int remainDays = grouponDetail.optInt("tianshu", 0);
		// Negative day counts are clamped, so -3 shows as 0 days left.
		if (remainDays < 0) {
			remainDays = 0;
		}
		String remainTime = String.format(getString(R.string.remain_days), remainDays);
		tvRemainDays.setText(Html.fromHtml(remainTime));
		
		String mUseTime = String.format(getString(R.string.use_time), 
				grouponDetail.optString("begintime", ""), grouponDetail.optString("overtime", ""));
		tvUseTime.setText(Html.fromHtml(mUseTime));
		
		String validTime = String.format(getString(R.string.validtime), 
				grouponDetail.optString("perioddate", ""));
		tvValidTime.setText(Html.fromHtml(validTime));
		
		// 餐馆信息
		JSONArray restaurantsArray = grouponDetail.optJSONArray("restaurant");
		if (restaurantsArray != null && restaurantsArray.length() > 0) {
			tvEmptyRestaurant.setVisibility(View.GONE);
			restaurantLayout.setVisibility(View.VISIBLE);
			// Only the first restaurant in the array is shown and stored.
			JSONObject restaurantJsonObject = restaurantsArray.optJSONObject(0);
			
			restaurantId = restaurantJsonObject.optInt("uid", 0);
			restaurantName = restaurantJsonObject.optString("title", "");
			restaurantAddress = restaurantJsonObject.optString("address", "");
			tvRestaurantName.setText(restaurantName);
			resPhone = restaurantJsonObject.optString("phone", "");
			resLatitude = restaurantJsonObject.optDouble("latitude", 0);
			resLongitude = restaurantJsonObject.optDouble("longitude", 0);
			LocationManager locationManager = LocationManager.getInstance(mContext);
			LocationManager.Location location = locationManager.getLocation();
			String distance = "";
			// Distance is shown only when both coordinates are above 0 and a location is known;
			// otherwise the field is blank. Utils.getDistance takes longitude before latitude for
			// both points.
			if (resLatitude > 0 && resLongitude > 0 && location != null) {
				distance = Utils.formatDistance(Utils.getDistance(location.getLongitude(), location.getLatitude(), resLongitude, resLatitude));
			}
			tvDistance.setText(distance);
			tvRestaurantAddress.setText(restaurantAddress);
		} else {
			tvEmptyRestaurant.setVisibility(View.VISIBLE);
			restaurantLayout.setVisibility(View.GONE);
		}
		
		// 其他团购
		JSONArray restaurantGroupBuyArray = grouponDetail.optJSONArray("other_tuan");
		// optJSONArray yields null when the key is missing or not an array; that null is passed to
		// renderData as is.
		restaurantGroupBuyListLayout.renderData(restaurantGroupBuyArray, false);
		
		// 推荐团购
		JSONArray userGroupBuyArray = grouponDetail.optJSONArray("user_tuan");
		userGroupBuyListLayout.renderData(userGroupBuyArray, false);
		
		String groupBuyDetail = grouponDetail.optString("content", "");
		// An empty or missing content field, like the cue field below, is shown as the none-yet
		// placeholder.
		if (TextUtils.isEmpty(groupBuyDetail)) {
			groupBuyDetail = "暂无";
		}
		tvGroupBuyDetail.setText(groupBuyDetail);
		
		String especialTips = grouponDetail.optString("cue", "");
		if (TextUtils.isEmpty(especialTips)) {
			especialTips = "暂无";
		}
		tvEspecialTips.setText(especialTips);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_groupbuy_detail);

	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.groupbuy);
		initBack();
		
		ibshare = (ImageButton) findViewById(R.id.ibShare);
		ibLove = (ImageButton) findViewById(R.id.ibLove);
		btnReload = (Button) findViewById(R.id.btnReload);
		pageScrollView = (EAScrollView) findViewById(R.id.pageScrollView);
		
		ivImage = (ImageView) findViewById(R.id.ivImage);
		// The image height is 60% of the screen width, truncated to int; e.g. a width of 1080 px
		// gives a height of 648 px.
		ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
		layoutParams.height = (int) (mScreenWidth * 0.6);
		ivImage.setLayoutParams(layoutParams);
		
		tvName = (TextView) findViewById(R.id.tvName);
		tvSummary = (TextView) findViewById(R.id.tvSummary);
		btnPurchase = (Button) findViewById(R.id.btnPurchase);
		tvGroupBuyPrice = (TextView) findViewById(R.id.tvGroupBuyPrice);
		tvOriginalPrice = (TextView) findViewById(R.id.tvOriginalPrice);
		tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
		// setFlags replaces all paint flags, so both strike-through and anti-aliasing are set here
		// to cross out the original price.
		tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		
		tvEmptyRestaurant = (TextView) findViewById(R.id.tvHasNoRestaurant);
		restaurantLayout = findViewById(R.id.restaurantInfoLayout);
		tvPurchasedCounts = (TextView) findViewById(R.id.tvPurchasedCounts);
		tvRemainDays = (TextView) findViewById(R.id.tvRemainDays);
		tvUseTime = (TextView) findViewById(R.id.tvUseTime);
		tvValidTime = (TextView) findViewById(R.id.tvPeriodOfValidity);
		
		tvRestaurantName = (TextView) findViewById(R.id.tvRestaurantName);
		tvDistance = (TextView) findViewById(R.id.tvDistance);
		tvRestaurantAddress = (TextView) findViewById(R.id.tvRestaurantAddress);
		showMapLayout = (LinearLayout) findViewById(R.id.showMapLayout);
		contactBusinessLayout = (LinearLayout) findViewById(R.id.contactBusinessLayout);
		
		restaurantGroupBuyListLayout = (GroupBuyListLayout) findViewById(R.id.restaurantGroupBuylistLayout);
		userGroupBuyListLayout = (GroupBuyListLayout) findViewById(R.id.userGroupBuyListLayout);
		tvGroupBuyDetail = (TextView) findViewById(R.id.tvGroupBuyDetail);
		tvEspecialTips = (TextView) findViewById(R.id.tvEspecialTips);
	}

	@Override
	protected void initData() {
		// grouponId must be read before getGrouponDetail, which sends it as the id parameter; the
		// first load passes isRefresh as false.
		grouponId = getIntent().getIntExtra("grouponId", 0);
		getGrouponDetail(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initListener() {
		// Each listener holds this activity and is attached to a view found in initView, so
		// initView must have run first or these calls hit null fields.
		ibshare.setOnClickListener(new GroupBuyShareClickListener(this));
		ibLove.setOnClickListener(new GroupBuyCollectClickListener(this));
		restaurantLayout.setOnClickListener(new GroupBuyRestaurantClickListener(this));
		pageScrollView.setStickyListener(new GroupBuyRefreshListener(this));
		showMapLayout.setOnClickListener(new GroupBuyMapClickListener(this));
		contactBusinessLayout.setOnClickListener(new GroupBuyPhoneClickListener(this));
		restaurantGroupBuyListLayout.setOnItemClickListener(new GroupBuyMoreItemClickListener(this));
		userGroupBuyListLayout.setOnItemClickListener(new GroupBuyRecommendItemClickListener(this));
		btnPurchase.setOnClickListener(new GroupBuyBuyClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		//页面停留时长
		long endTime = System.currentTimeMillis();
		grouponPageretentionEvent(endTime - startTime);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the timer on each resume so each event covers only the latest visible stretch.
		startTime = System.currentTimeMillis();
	}
}
