/*
 * Shows one coupon's details and lets the user favorite or unfavorite it, download it, view its
 * full text and open its restaurant. initData reads couponId from the launch intent and requests
 * the details; CouponDetailResultListener stores the reply in couponDetail and calls
 * initCouponDetail. initCouponDetail fills the views and the package-visible state (names,
 * restaurant_id, favorite_total, is_fav) that the separate listener classes read and change. When
 * USER_ID is 0, the title-button, favorite and download listeners set mClickLogin and open login,
 * and onResume reloads the details once after the user returns. A download first runs a profile
 * request to check that a phone is bound.
 */
package com.telnorix.youxing.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.av.YouxingLayout;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponDetailActivity extends BaseDefaultBarActivity {

	/**
	 * Read from the "couponId" extra, so it is 0 when the extra is missing.
	 */
	private int couponId;

	private TextView tvCouponTitle;
	private TextView tvValidity;
	private ImageView ivRestaurantImage;
	private TextView tvRestaurantTitle;
	private TextView tvConsumptionPre;
	private TextView tvRestaurantAddress;
	private TextView tvDescription;
	private TextView tvFavoriteTotal;
	private TextView tvFavorite;
	private TextView tvDownload;

	/**
	 * Package-visible so CouponAdsListener can disable the banner when the ad is closed.
	 */
	YouxingLayout adsMogoView;

	private View rlRestaurant;

	/**
	 * Kept for ShowCouponClickListener, which passes them to CouponShowActivity; they stay null
	 * until the details reply has been applied.
	 */
	String mCouponName;
	String mRestaurantName;
	String mDescription;

	/**
	 * The raw details reply. CouponDetailResultListener sets it before calling initCouponDetail.
	 */
	JSONObject couponDetail;

	/**
	 * Taken from the first entry of "restaurant_d". It stays 0 until a reply carries one, and it
	 * is used both in downloads and by RestaurantClickListener.
	 */
	int restaurant_id;

	/**
	 * Both values are seeded from the reply and then adjusted locally by the add and delete result
	 * listeners. is_fav of 1 means favorited, and FavoriteClickListener treats 0 as not favorited.
	 */
	int favorite_total;
	int is_fav = 0;

	/**
	 * Set by a click listener just before it opens login; onResume refetches when it is set and
	 * then clears it.
	 */
	boolean mClickLogin;

	/*******************************************************************************************************************
	 * Life Cycle
	 ******************************************************************************************************************/
	@Override
	protected void initView() {
		super.initView();

		initBack();
		setTitle(R.string.coupon_title);

		// This button is wired to ShowCouponClickListener in initListener.
		ibRight.setImageResource(R.drawable.ic_title_detail);

		tvCouponTitle = (TextView) findViewById(R.id.tv_coupon_title);
		tvValidity = (TextView) findViewById(R.id.tv_coupon_validity);

		ivRestaurantImage = (ImageView) findViewById(R.id.iv_restaurant_image);
		tvRestaurantTitle = (TextView) findViewById(R.id.tv_restaurant_title);
		tvConsumptionPre = (TextView) findViewById(R.id.tv_restaurant_consumption_pre);
		tvRestaurantAddress = (TextView) findViewById(R.id.tv_restaurant_address);

		tvDescription = (TextView) findViewById(R.id.tv_description);
		tvFavoriteTotal = (TextView) findViewById(R.id.tv_girl_count);
		tvFavorite = (TextView) findViewById(R.id.tv_girl);
		tvDownload = (TextView) findViewById(R.id.tv_download);

		rlRestaurant = findViewById(R.id.rl_restaurant_details);

		adsMogoView = (YouxingLayout) findViewById(R.id.adsMogoLayout);
	}

	@Override
	protected void initData() {

		couponId = getIntent().getIntExtra("couponId", 0);
		getCouponDetail();
	}

	@Override
	protected void initListener() {
		// Each listener holds this activity and works through its package-visible fields and
		// methods, not through copies.
		ibRight.setOnClickListener(new ShowCouponClickListener(this));
		tvFavorite.setOnClickListener(new FavoriteClickListener(this));
		tvDownload.setOnClickListener(new DownloadClickListener(this));
		adsMogoView.setYouxingListener(new CouponAdsListener(this));
		rlRestaurant.setOnClickListener(new RestaurantClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The refetch after login carries the new user_id, so is_fav reflects that user. Clearing
		// the flag keeps later resumes from refetching.
		if (mClickLogin) {
			getCouponDetail();
			mClickLogin = false;
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_coupon_detail);
	}

	/**
	 * couponId travels as the "couponId" extra that initData reads back.
	 */
	public static void launch(Context context, int couponId) {
		Intent i = new Intent(context, CouponDetailActivity.class);
		i.putExtra("couponId", couponId);
		context.startActivity(i);
	}

	private void getCouponDetail() {

		ArrayList<Parameter> list = new ArrayList<Parameter>();
		list.add(new Parameter("coupons_id", couponId));
		// user_id is sent only for a positive USER_ID; the click listeners treat 0 as logged out.
		if (MyApplication.USER_ID > 0) {
			list.add(new Parameter("user_id", MyApplication.USER_ID));
		}
		list.add(new Parameter("invoke", "coupons.details"));

		CommonHttpRequest request = new CommonHttpRequest(mContext, list, true);
		request.setOnRequestResultObjectListener(new CouponDetailResultListener(this));
		request.request("http://coupon.example/apic?", 1);

	}

	/**
	 * Requires couponDetail to be set. Missing keys fall back to "" or 0 through the opt*
	 * defaults, so an empty reply leaves blank texts and a zero count.
	 */
	final void initCouponDetail() {

		mCouponName = couponDetail.optString("title", "");
		tvCouponTitle.setText(mCouponName);
		tvValidity.setText(String.format(getString(R.string.tv_validity), couponDetail.optString("validity", "")));

		JSONArray restaurantArr = couponDetail.optJSONArray("restaurant_d");
		// Only the first restaurant entry is used. If the array is absent or empty, the restaurant
		// views keep their current content and restaurant_id keeps its previous value.
		if (restaurantArr != null && restaurantArr.length() > 0) {
			JSONObject restaurantDetail = restaurantArr.optJSONObject(0);
			if (restaurantDetail != null) {

				restaurant_id = restaurantDetail.optInt("restaurant_id");
				mRestaurantName = restaurantDetail.optString("ct_title", "");
				tvRestaurantTitle.setText(mRestaurantName);

				int consumptionPre = restaurantDetail.optInt("consumption_pre", 0);
				String consumptionPreStr;
				// For example, a consumption_pre of 85 becomes a symbol followed by "85", while 0,
				// a negative value or a missing key shows the placeholder text instead.
				if (consumptionPre > 0) {
					consumptionPreStr = "\uFFE5" + consumptionPre;
				} else {
					consumptionPreStr = "暂无";
				}
				tvConsumptionPre.setText(String.format(getString(R.string.tv_consumption_pre), consumptionPreStr));

				tvRestaurantAddress.setText(restaurantDetail.optString("address", ""));

				String img = restaurantDetail.optString("img");
				// An empty or missing image URL skips loading, so ivRestaurantImage keeps whatever
				// it already shows.
				if (!TextUtils.isEmpty(img)) {
					loadImage(img, ivRestaurantImage, R.drawable.ic_default_image);
				}
			}
		}

		mDescription = couponDetail.optString("description", "");
		// The description is treated as HTML markup rather than plain text.
		tvDescription.setText(Html.fromHtml(mDescription));

		favorite_total = couponDetail.optInt("favorite_total", 0);
		is_fav = couponDetail.optInt("is_fav", 0);
		initFav();
	}

	/**
	 * Redraws the count label and picks the icon; any is_fav other than 1 gets the normal icon.
	 */
	final void initFav() {
		tvFavoriteTotal.setText(Html.fromHtml(String.format(getString(R.string.tv_coupon_favorite), favorite_total)));
		if (is_fav == 1) {
			tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon_girl_press, 0, 0, 0);
		} else {
			tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon_girl, 0, 0, 0);
		}
	}

	/**
	 * Sends coupons.details_add. AddFavoriteResultListener updates the count and flag only after a
	 * returnCode of 0.
	 */
	final void addCouponFavorite() {
		ArrayList<Parameter> addParams = new ArrayList<Parameter>();
		addParams.add(new Parameter("coupons_id", couponId));
		addParams.add(new Parameter("user_id", MyApplication.USER_ID));
		addParams.add(new Parameter("invoke", "coupons.details_add"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, addParams, true);
		request.setOnRequestResultObjectListener(new AddFavoriteResultListener(this));
		request.request("http://coupon.example/apic?", 1);
	}

	/**
	 * The counterpart to addCouponFavorite, sending coupons.details_del, with
	 * DelFavoriteResultListener applying the result.
	 */
	final void delCouponFavorite() {
		ArrayList<Parameter> delParams = new ArrayList<Parameter>();
		delParams.add(new Parameter("coupons_id", couponId));
		delParams.add(new Parameter("user_id", MyApplication.USER_ID));
		delParams.add(new Parameter("invoke", "coupons.details_del"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, delParams, true);
		request.setOnRequestResultObjectListener(new DelFavoriteResultListener(this));
		request.request("http://coupon.example/apic?", 1);
	}

	/**
	 * Requests the user's profile through users.show, using a different endpoint path from the
	 * coupon calls; BindPhoneCheckListener calls downloadCoupon only when the reply has a
	 * non-empty mobile.
	 */
	final void validIsBindPhone() {
		ArrayList<Parameter> list = new ArrayList<Parameter>();
		list.add(new Parameter("user_id", MyApplication.USER_ID));
		list.add(new Parameter("invoke", "users.show"));
		CommonHttpRequest profileRequest = new CommonHttpRequest(mContext, list, false);
		profileRequest.setOnRequestResultObjectListener(new BindPhoneCheckListener(this));
		profileRequest.request("http://coupon.example/api?");
	}

	/**
	 * Sends the restaurant_id set by initCouponDetail along with the user and coupon ids;
	 * DownloadResultListener only reports the outcome.
	 */
	final void downloadCoupon() {
		ArrayList<Parameter> list = new ArrayList<Parameter>();
		list.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
		list.add(new Parameter("coupons_id", Integer.valueOf(couponId)));
		list.add(new Parameter("restaurant_id", Integer.valueOf(restaurant_id)));
		list.add(new Parameter("invoke", "coupons.download"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, list, true);
		request.setOnRequestResultObjectListener(new DownloadResultListener(this));
		request.request("http://coupon.example/apic?");
	}

	/**
	 * The arguments reach CouponImageListener in a different order: errorImageResId comes first
	 * and defaultImageResId last.
	 */
	public static ImageListener getImageListener(final ImageView view, final int defaultImageResId,
			final int errorImageResId, final ScaleType defaultImageType, final ScaleType errorImageType) {

		return new CouponImageListener(errorImageResId, view, defaultImageType, errorImageType, defaultImageResId);
	}

	/**
	 * An empty url shows defaultResId with CENTER_INSIDE at once and sends no request. Otherwise
	 * defaultResId serves as both default and error image, and the value named errorImageScaleType
	 * fills CouponImageListener's successScaleType, so a loaded bitmap is shown CENTER_CROP.
	 */
	public void loadImage(String url, ImageView view, int defaultResId) {
		ScaleType defaultImageScaleType = ScaleType.CENTER_INSIDE;
		ScaleType errorImageScaleType = ScaleType.CENTER_CROP;

		if (TextUtils.isEmpty(url)) {
			view.setScaleType(defaultImageScaleType);
			view.setImageResource(defaultResId);

			return;
		}

		ImageListener listener = getImageListener(view, defaultResId, defaultResId, defaultImageScaleType,
				errorImageScaleType);

		// Passes the url and listener to get on the object that this call chain returns; the
		// listener then applies the result to the view.
		com.android.volley.cache.c.a().b().get(url, listener);
	}

}
