/*
 * Shows one restaurant's detail page. launch passes a restaurant id in the intent, and initData
 * reads it; when a network is available it requests the detail through CommonHttpRequest with a
 * result listener, and otherwise it shows a reload button in place of the scroll view.
 * initRestaurantDetail expects restaurantDetail to already hold the returned JSON and fills the
 * views in one pass, handing distance, gallery images, coupons and recommended dishes to helpers.
 * The fields it sets (name, address, phone, share URL, first image, favourite state) are what the
 * share, favourite and analytics methods read. initView must run first, since it binds every view
 * and converts the service-row margins to pixels.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnorix.model.ContactInfo;
import com.telnorix.ui.PageIndicatorView;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.base.BaseBarActivity;
import com.telnorix.youxing.adapter.RestaurantCouponAdapter;
import com.telnorix.youxing.adapter.RestaurantImageAdapter;
import com.telnorix.youxing.adapter.RestaurantImageAdapter.RestaurantImage;
import com.telnorix.youxing.adapter.RestaurantRecommendFood;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.widget.ecogallery.EcoGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestaurantDetailActivity extends BaseBarActivity {

	/**
	 * Read from the "restaurantId" intent extra and sent with the detail request, the favourite
	 * calls and the analytics events.
	 */
	int restaurantId;
	String restaurantName;
	String restaurantAddress;
	/**
	 * Baidu coordinates taken from the detail JSON; a value of exactly 0 counts as missing and
	 * hides the distance.
	 */
	double restaurantLat;
	double restaurantLon;
	String phone;
	String restaurantShareUrl;
	// 请求回的分享图片
	ContactInfo restaurantImage;

	// 收藏相关
	// 是否收藏
	int isFav;
	// 收藏数
	int favCount;

	// 网络获得的JSONObject对象
	JSONObject restaurantDetail;
	/**
	 * Set by initCoupons; null when the detail has no "coupons" array.
	 */
	private JSONArray coupons;

	ScrollView svMain;
	Button btnReload;
	// 餐厅图片
	private EcoGallery egRestaurantImages;
	PageIndicatorView pivRestaurantImages;
	// 优惠券
	private LinearLayout llCoupon;
	private EcoGallery egCoupons;
	PageIndicatorView pivCoupons;
	private GridView gvRecommendFoods;

	private TextView tvRestaurantName;
	private TextView tvDistance;
	private TextView tvBusinessTime;
	private ImageView ivIsranking;
	private ImageView ivIsGroupbuy;
	private ImageView ivIsCoupon;
	private TextView tvAddress;

	private TextView tvTelephone;
	private TextView tvLove;
	private TextView tvShare;
	private TextView tvGroupdinner;
	private TextView tvRecommendText;
	private LinearLayout llSummary;
	private TextView tvSummary;
	private LinearLayout llMoreInfo;
	LinearLayout llMoreInfoDetail;

	private LinearLayout llAtmosphere;
	private TextView tvAtmosphere;
	private TextView tvConsumption;
	private LinearLayout llLowestconsumption;
	private TextView tvLowestconsumption;
	private LinearLayout llPrivateroom;
	private TextView tvPrivateroom;
	private LinearLayout llPark;
	private TextView tvPark;
	private LinearLayout llOtherservice;

	/**
	 * Given in dip here and converted to pixels once in initView, so they only hold pixel margins
	 * after initView has run; textsize stays in sp.
	 */
	private int marginleft = 10;
	private int margintop = 10;
	private int textsize = 15;

	// 已获得坐标，显示距离
	private void setDistance() {
		Location location = LocationManager.getInstance(
				this.getApplicationContext()).getLocation();
		restaurantLat = restaurantDetail.optDouble("latitude_baidu", 0);
		restaurantLon = restaurantDetail.optDouble("longitude_baidu", 0);
		// A coordinate of exactly 0 is treated as missing, so the label is hidden rather than
		// showing a distance to the origin.
		if (location != null && restaurantLat != 0 && restaurantLon != 0) {
			tvDistance.setVisibility(View.VISIBLE);
			// Utils.getDistance takes longitude before latitude for both points, and
			// formatDistance turns the result into the label text.
			double distance = Utils.getDistance(location.getLongitude(),
					location.getLatitude(), restaurantLon, restaurantLat);
			tvDistance.setText(Utils.formatDistance(distance));
		} else {
			tvDistance.setVisibility(View.GONE);
		}
	}

	private void initCoupons() {
		coupons = restaurantDetail.optJSONArray("coupons");
		if (coupons != null && coupons.length() > 0) {
			llCoupon.setVisibility(View.VISIBLE);
			// Coupon cards span the screen width minus the standard padding on each side. For
			// example, a 1080 px screen with 30 px padding gives 1020 px.
			int couponWidth = (int) (mScreenWidth - getResources()
					.getDimension(R.dimen.dimen_padding) * 2);
			RestaurantCouponAdapter adapter = new RestaurantCouponAdapter(
					mContext, coupons, couponWidth);
			// The indicator is sized to the coupon count and reset to the first dot before the
			// adapter is attached.
			pivCoupons.setPageCount(coupons.length());
			pivCoupons.setSelectedIndex(0);
			egCoupons.setAdapter(adapter);
		} else {
			llCoupon.setVisibility(View.GONE);
		}
	}

	private void initRecommendFoods() {
		// A missing or empty "recommend_foods" leaves the grid without an adapter; it is not
		// hidden.
		if (restaurantDetail.has("recommend_foods")) {
			JSONArray recommendFoods = restaurantDetail
					.optJSONArray("recommend_foods");
			// 初始化推荐菜
			if (recommendFoods != null && recommendFoods.length() > 0) {
				RestaurantRecommendFood adapter = new RestaurantRecommendFood(
						mContext, recommendFoods, mMetric);
				gvRecommendFoods.setAdapter(adapter);
			}
		}
	}

	/**
	 * Requires restaurantDetail to be non-null and initView to have run. Each value is read with a
	 * default, so missing keys hide their row or show a placeholder instead of throwing.
	 */
	final void initRestaurantDetail() {
		// 基本数据初始化
		restaurantName = restaurantDetail.optString("title", "");
		restaurantAddress = restaurantDetail.optString("address", "");
		restaurantShareUrl = restaurantDetail.optString("share_url", "");
		// 餐厅名
		tvRestaurantName.setText(restaurantName);
		// 设置坐标
		setDistance();
		// 各种标签
		int isRanking = restaurantDetail.optInt("is_ranking", 0);
		int isGroupbuy = restaurantDetail.optInt("is_groupbuy", 0);
		int isCoupon = restaurantDetail.optInt("is_coupon", 0);
		// 0未收藏，1已收藏
		int isFav = restaurantDetail.optInt("is_fav", 0);

		if (isRanking == 1) {
			ivIsranking.setVisibility(View.VISIBLE);
		} else {
			ivIsranking.setVisibility(View.GONE);
		}
		if (isGroupbuy == 1) {
			ivIsGroupbuy.setVisibility(View.VISIBLE);
		} else {
			ivIsGroupbuy.setVisibility(View.GONE);
		}
		if (isCoupon == 1) {
			ivIsCoupon.setVisibility(View.VISIBLE);
		} else {
			ivIsCoupon.setVisibility(View.GONE);
		}
		// 是否喜欢
		favCount = restaurantDetail.optInt("favorite_total", 0);
		// favCount is read first because setIsFav writes it into tvLove along with the heart icon.
		// The local isFav reaches the field only through this call.
		setIsFav(isFav);
		// 推荐语
		String recommendText = restaurantDetail.optString("recommend_text_x");
		// optString without a fallback gives an empty string for a missing key, and a JSON null
		// can come back as the text "null", so both cases hide the line.
		if (!TextUtils.isEmpty(recommendText)
				&& !"null".equals(recommendText)) {
			tvRecommendText.setVisibility(View.VISIBLE);
			tvRecommendText.setText(recommendText);
		} else {
			tvRecommendText.setVisibility(View.GONE);
		}

		// 餐厅图片初始化
		initRestaurantImages();

		// isNull is true both when the key is absent and when it holds JSON null, so only a real
		// non-empty string shows the summary block.
		if (restaurantDetail.isNull("summary") == true) {
			llSummary.setVisibility(View.GONE);
		} else {
			String summary = restaurantDetail.optString("summary", "");
			if (!TextUtils.isEmpty(summary)) {
				llSummary.setVisibility(View.VISIBLE);
				tvSummary.setText(summary);
			} else {
				llSummary.setVisibility(View.GONE);
			}
		}

		// 地址
		if (TextUtils.isEmpty(restaurantAddress)) {
			tvAddress.setVisibility(View.GONE);
		} else {
			tvAddress.setVisibility(View.VISIBLE);
			tvAddress.setText(restaurantAddress);
		}
		// 电话
		phone = restaurantDetail.optString("phone", "");
		if (TextUtils.isEmpty(phone)) {
			tvTelephone.setVisibility(View.GONE);
		} else {
			tvTelephone.setVisibility(View.VISIBLE);
			tvTelephone.setText(phone);
		}

		// 优惠券数据初始化
		initCoupons();

		// 推荐菜
		initRecommendFoods();

		// 更多详情数据初始化
		int openTime = restaurantDetail.optInt("open_time", 0);
		int closeTime = restaurantDetail.optInt("close_time", 0);
		// 营业时间
		if (openTime > 0 && closeTime > 0) {
			String businessTime = formatMin(openTime) + "-"
					+ formatMin(closeTime);
			if (businessTime != null && !"".equals(businessTime)) {
				tvBusinessTime.setText("营业时间：" + businessTime);
			} else {
				tvBusinessTime.setText("营业时间：" + "暂无");
			}
		} else {
			tvBusinessTime.setText("营业时间：" + "暂无");
		}
		// 氛围
		String atmosphere = restaurantDetail.optString("atmosphere", "");
		// These more-info rows are only ever hidden here, never set visible, so when data is
		// present they rely on the layout's own visibility.
		if (!TextUtils.isEmpty(atmosphere)) {
			tvAtmosphere.setText(atmosphere);
		} else {
			llAtmosphere.setVisibility(View.GONE);
		}
		// 人均
		int consumptionPre = restaurantDetail.optInt("consumption_pre", 0);
		// 0 stands for no data, so a zero average shows the placeholder.
		if (consumptionPre != 0) {
			tvConsumption.setText("人均：￥" + consumptionPre);
		} else {
			tvConsumption.setText("人均：" + "暂无");
		}
		// 最低消费
		int consumptionMin = restaurantDetail.optInt("consumption_min", 0);
		if (consumptionMin != 0) {
			tvLowestconsumption.setText(Integer.toString(consumptionMin));
		} else {
			llLowestconsumption.setVisibility(View.GONE);
		}
		// 包厢
		String room = restaurantDetail.optString("room", "");
		if (!TextUtils.isEmpty(room)) {
			tvPrivateroom.setText(room);
		} else {
			llPrivateroom.setVisibility(View.GONE);
		}
		// 停车
		String parking = restaurantDetail.optString("parking", "");
		if (!TextUtils.isEmpty(parking)) {
			tvPark.setText(parking);
		} else {
			llPark.setVisibility(View.GONE);
		}
		// 其它服务
		JSONArray services = restaurantDetail.optJSONArray("services");
		// Each service becomes a horizontal row of a red dot and white text, indented by the pixel
		// margins prepared in initView.
		if (services != null && services.length() > 0) {
			llOtherservice.setVisibility(View.VISIBLE);
			for (int i = 0; i < services.length(); i++) {
				JSONObject object = services.optJSONObject(i);
				String service = object.optString("name", "");
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setGravity(Gravity.CENTER_VERTICAL);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams lineParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lineParams.setMargins(marginleft, margintop, 0, 0);
				linearLayout.setLayoutParams(lineParams);

				ImageView iconView = new ImageView(this);
				iconView.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				iconView.setImageResource(R.drawable.red_point);

				TextView textView = new TextView(this);
				LayoutParams textParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				textParams.setMargins(marginleft, 0, 0, 0);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
				textView.setText(service);
				textView.setLayoutParams(textParams);

				linearLayout.addView(iconView);
				linearLayout.addView(textView);
				llOtherservice.addView(linearLayout);
			}
		} else {
			llOtherservice.setVisibility(View.GONE);
		}

		// Queued on the UI thread so it runs after the content changes above, then puts the page
		// back at the top.
		svMain.post(new Runnable() {
			@Override
			public void run() {
				svMain.scrollTo(0, 0);
			}
		});
	}

	// 取到餐厅图片信息
	private void initRestaurantImages() {
		// 设置EcoGallery的高宽比
		int galleryWidth = (int) (mScreenWidth - getResources().getDimension(
				R.dimen.dimen_padding) * 2);
		// Height is 57% of the width. For example, 1020 px wide gives 581 px, since 1020 × 0.57 =
		// 581.4 is truncated.
		int galleryHeight = (int) (galleryWidth * 0.57d);

		List<RestaurantImage> images = new ArrayList<RestaurantImage>();
		// Screens with density 1 or lower load the "small" image size and all others load
		// "medium"; the same key is used for video covers and photos.
		String key = "medium";
		if (mDensity <= 1) {
			key = "small";
		}

		// 先处理视频数据
		JSONArray videos = restaurantDetail.optJSONArray("videos");
		// Videos come first in the gallery as type 1 items carrying their video URL. The loop
		// stops at the first entry without a URL, so any videos after it are skipped.
		for (int i = 0; videos != null && i < videos.length(); i++) {
			JSONObject video = videos.optJSONObject(i);
			String videoUrl = video.optString("url");
			if (TextUtils.isEmpty(videoUrl)) {
				break;
			}
			JSONObject imgs = video.optJSONObject("images");
			String imgUrl = imgs.optString(key);
			images.add(new RestaurantImage(imgUrl, 1, videoUrl));
		}

		JSONObject imagesJson = restaurantDetail.optJSONObject("images");
		JSONArray array = imagesJson != null ? imagesJson
				.optJSONArray("restaurant") : null;
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			// The first restaurant photo's big, medium and small URLs are kept in street, zipCode
			// and city, and showShareDialog later uses city.
			if (i == 0) {
				restaurantImage = new ContactInfo();
				restaurantImage.street = json.optString("big");
				restaurantImage.zipCode = json.optString("medium");
				restaurantImage.city = json.optString("small");
			}
			String imgUrl = json.optString(key);
			// Restaurant photos and then food photos follow as type 2 items, so the gallery order
			// is videos, restaurant, food.
			images.add(new RestaurantImage(imgUrl, 2));
		}

		JSONArray array2 = imagesJson != null ? imagesJson
				.optJSONArray("food") : null;
		for (int i = 0; array2 != null && i < array2.length(); i++) {
			JSONObject json = array2.optJSONObject(i);
			String imgUrl = json.optString(key);
			images.add(new RestaurantImage(imgUrl, 2));
		}
		// With no images at all, the gallery gets no adapter and the indicator is left untouched.
		if (images.size() > 0) {
			pivRestaurantImages.setPageCount(images.size());
			pivRestaurantImages.setSelectedIndex(0);
			RestaurantImageAdapter adapter = new RestaurantImageAdapter(
					mContext, images, galleryWidth, galleryHeight,
					restaurantId);
			egRestaurantImages.setAdapter(adapter);
		}
	}

	// 打开详情页的静态方法
	public static void launch(Context context, int restaurantId) {
		// Only the id travels in the intent; the page loads everything else itself.
		Intent intent = new Intent(context, RestaurantDetailActivity.class);
		intent.putExtra("restaurantId", restaurantId);
		context.startActivity(intent);
	}

	/********************************************************************************
	 * 网络相关
	 ********************************************************************************/
	// 获取餐厅详情信息
	final void getRestaurantDetail() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();

		// user_id is added only for a logged-in user with a positive id; restaurant_id and the
		// invoke name select the detail call.
		if (MyApplication.USER_ID > 0) {
			params.add(new Parameter("user_id", MyApplication.USER_ID));
		}
		params.add(new Parameter("restaurant_id", restaurantId));
		params.add(new Parameter("invoke", "restaurants.detail"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params);
		request.setOnRequestResultObjectListener(new RestaurantDetailObjectListener(
				this));
		request.request();
	}

	// 添加喜欢
	final void addLove() {
		int userId = MyApplication.USER_ID;
		// Any nonzero USER_ID counts as logged in here, while getRestaurantDetail checks for a
		// positive one.
		if (userId != 0) {
			new FavoriteCreateCallback(this, this).execute(9, userId,
					restaurantId);
		} else {
			// When there is no user, a toast asks for login and JumpActivity is opened with a
			// bundle naming this page as the source.
			ToastUtil.show(mContext, "您还未登录，请登录！");

			Bundle bundle = new Bundle();
			bundle.putString("from", "restaurantdetail");
			bundle.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(this, 404, bundle);
		}
	}

	// 取消喜欢
	final void cancelLove() {
		int userId = MyApplication.USER_ID;
		// Same login check and redirect as addLove, but this path runs the delete callback
		// instead.
		if (userId != 0) {
			new FavoriteDeleteCallback(this, this).execute(11, 0, userId, 0,
					restaurantId);
		} else {
			ToastUtil.show(mContext, "您还未登录，请登录");

			Bundle bundle = new Bundle();
			bundle.putString("from", "restaurantdetail");
			bundle.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(this, 404, bundle);
		}
	}

	/**************************************************
	 * 方法
	 **************************************************/

	final void phoneEvent() {
		// Only records an analytics event tagged with the restaurant id; no call is placed from
		// this method.
		HashMap<String, String> paramsIII = new HashMap<String, String>();
		paramsIII.put("restaurant_id", String.valueOf(restaurantId));
		com.umeng.analytics.MobclickAgent.onEvent(mContext, "restaurant_phone", paramsIII);
	}

	final void addressEvent() {
		// Same analytics pattern as phoneEvent, under the address event name.
		HashMap<String, String> paramsIII = new HashMap<String, String>();
		paramsIII.put("restaurant_id", String.valueOf(restaurantId));
		com.umeng.analytics.MobclickAgent.onEvent(mContext, "restaurant_address", paramsIII);
	}

	final void setIsFav(int isFav) {
		this.isFav = isFav;
		// 0未收藏，1已收藏
		if (this.isFav == 1) {
			tvLove.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.restaurant_list_favorite_on, 0, 0, 0);
		} else {
			tvLove.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.restaurant_list_favorite_off, 0, 0, 0);
		}
		tvLove.setText(favCount + "");
	}

	// 弹出分享对话框
	final void showShareDialog() {
		Constants.FROM_GROUPDINNER = false;
		// The image is the first restaurant photo's small URL, or empty when there is none. The
		// link falls back to one built from restaurantId when share_url is empty or the text
		// "null".
		String imageUrl = restaurantImage != null ? restaurantImage.city : "";
		String shareUrl = !TextUtils.isEmpty(restaurantShareUrl)
				&& !"null".equals(restaurantShareUrl) ? restaurantShareUrl
				: "http://v125.example/share/restaurant/" + restaurantId;
		DialogUtil.showDialog(this, 0, new RestaurantShareExecutable(this, imageUrl,
				shareUrl));
	}

	private String formatMin(int min) {
		// Values above one day wrap once. For example, 1530 becomes 90 and prints 01:30, while
		// exactly 1440 is left as is and prints 24:00.
		if (min > 24 * 60) {
			min -= 24 * 60;
		}
		int hour = min / 60;
		int minute = min - hour * 60;
		String ret1 = Integer.toString(hour);
		String ret2 = Integer.toString(minute);
		// Both parts are zero-padded to two digits. For example, 545 minutes gives 9 and 5, which
		// print as 09:05.
		if (ret1.length() < 2) {
			ret1 = "0" + ret1;
		}
		if (ret2.length() < 2) {
			ret2 = "0" + ret2;
		}
		return ret1 + ":" + ret2;
	}

	@Override
	protected void initData() {
		// A missing extra gives 0, and that 0 is still sent as the restaurant id.
		restaurantId = getIntent().getIntExtra("restaurantId", 0);
		// Without a network no request is made: the reload button is shown and the content is
		// hidden.
		if (!SystemUtil.isNetWork(mContext)) {
			btnReload.setVisibility(View.VISIBLE);
			svMain.setVisibility(View.GONE);
		} else {
			getRestaurantDetail();
		}
	}

	@Override
	protected void initListener() {
		btnReload.setOnClickListener(new ReloadClickListener(this));
		egRestaurantImages
				.setOnItemSelectedListener(new ImageSelectedListener(this));

		tvGroupdinner.setOnClickListener(new GroupDinnerClickListener(this));
		tvShare.setOnClickListener(new ShareClickListener(this));
		tvLove.setOnClickListener(new FavoriteClickListener(this));
		tvAddress.setOnClickListener(new RestaurantAddressClickListener(this));
		tvTelephone.setOnClickListener(new RestaurantPhoneClickListener(this));
		egCoupons.setOnItemSelectedListener(new CouponGallerySelectedListener(
				this));
		egCoupons.setOnItemClickListener(new CouponGalleryClickListener(this));
		gvRecommendFoods
				.setOnItemClickListener(new RestaurantDishListClickListener(
						this));
		llMoreInfo.setOnClickListener(new MoreInfoToggleClickListener(this));
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.restaurant_detail_activity);
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.restaurant);
		tvTitle.setTextColor(Color.parseColor("#16c3d1"));
		initBack();

		btnReload = (Button) findViewById(R.id.button_reload);

		svMain = (ScrollView) findViewById(R.id.scrollview_restaurant);
		tvRestaurantName = (TextView) findViewById(R.id.textview_restaurant_title);
		tvDistance = (TextView) findViewById(R.id.distance);
		ivIsranking = (ImageView) findViewById(R.id.imageview_isranking);
		ivIsGroupbuy = (ImageView) findViewById(R.id.imageview_isgroupbuy);
		ivIsCoupon = (ImageView) findViewById(R.id.imageview_iscoupon);
		tvRecommendText = (TextView) findViewById(R.id.textview_recommendtext);
		tvGroupdinner = (TextView) findViewById(R.id.textview_groupdinner);
		tvShare = (TextView) findViewById(R.id.textview_share);
		tvLove = (TextView) findViewById(R.id.textview_lovenum);
		egRestaurantImages = (EcoGallery) findViewById(R.id.imageview_restaurantimages);
		pivRestaurantImages = (PageIndicatorView) findViewById(R.id.textview_restaurantimagesnum);
		pivRestaurantImages
				.setSelectedDotResource(R.drawable.restaurant_pageoff);
		tvAddress = (TextView) findViewById(R.id.textview_address);
		tvTelephone = (TextView) findViewById(R.id.textview_telephone);

		llCoupon = (LinearLayout) findViewById(R.id.layout_coupon);
		egCoupons = (EcoGallery) findViewById(R.id.ecogallery_coupons);
		pivCoupons = (PageIndicatorView) findViewById(R.id.textview_couponsnum);
		gvRecommendFoods = (GridView) findViewById(R.id.gridview_recommend_foods);
		llSummary = (LinearLayout) findViewById(R.id.layout_summary);
		llMoreInfo = (LinearLayout) findViewById(R.id.layout_moreinfo);
		llMoreInfoDetail = (LinearLayout) findViewById(R.id.layout_moreinfodetail);

		llAtmosphere = (LinearLayout) findViewById(R.id.layout_atmosphere);
		llLowestconsumption = (LinearLayout) findViewById(R.id.layout_lowestconsumption);
		llPrivateroom = (LinearLayout) findViewById(R.id.layout_privateroom);
		llPark = (LinearLayout) findViewById(R.id.layout_park);
		llOtherservice = (LinearLayout) findViewById(R.id.layout_otherservice);

		tvSummary = (TextView) findViewById(R.id.textview_summary);
		tvBusinessTime = (TextView) findViewById(R.id.textview_businesstime);
		tvAtmosphere = (TextView) findViewById(R.id.textview_atmosphere);
		tvConsumption = (TextView) findViewById(R.id.textview_consumption);
		tvLowestconsumption = (TextView) findViewById(R.id.textview_lowestconsumption);
		tvPrivateroom = (TextView) findViewById(R.id.textview_privateroom);
		tvPark = (TextView) findViewById(R.id.textview_park);

		// The 10 dip margins are converted here once; running initView again would convert the
		// already-converted pixel values a second time.
		marginleft = Utils.dipToPx(this, marginleft);
		margintop = Utils.dipToPx(this, margintop);
	}
}
