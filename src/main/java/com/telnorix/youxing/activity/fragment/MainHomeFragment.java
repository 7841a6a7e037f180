/*
 * Home page. It fetches an "index" payload and keeps it in indexInfo. initIndex then fills the
 * banner, up to four theme entries, the first ranking, a "coupons" list with one ad slot, and an
 * "sj" list. initData reuses a stored indexInfo, so a new view does not refetch while the fragment
 * instance lives. Remote images go through a Volley ImageLoader.ImageListener built by
 * getImageListener, and an empty URL shows the placeholder resource directly. onCreateView must
 * set context and inflater before initPage, because the request and the list builders use them.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telnorix.youxing.activity.fragment.base.BaseMainFragment;
import com.telnorix.youxing.av.YouxingLayout;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainHomeFragment extends BaseMainFragment {
	YouxingLayout adsMogoView;
	private BannerView bannerView;
	Context context;
	/**
	 * Last index payload, or null before the first successful load; initData checks it to decide
	 * between requesting and rendering.
	 */
	JSONObject indexInfo;
	private LayoutInflater inflater;
	private ImageView ivRankings;
	private LinearLayout llCoupon;
	private LinearLayout llGoodFood;
	PullToRefreshScrollView psvIndex;
	/**
	 * First object of the payload's "rankings" array, set by initRankings; it stays as before when
	 * that array is missing or empty.
	 */
	JSONObject rankings;
	private LinearLayout styleLayout;
	private TextView tvCollection;
	private TextView tvCouponMore;
	private TextView tvFujin;
	private TextView tvGoodFoodMore;
	private TextView tvOnlineSurvey;
	private TextView tvRankingTitle;
	private TextView tvTelnoRix;

	public MainHomeFragment() {
	}

	/**
	 * Reports which home entry was tapped, under "type".
	 */
	final void entriesEvent(String s) {
		HashMap hashmap = new HashMap();
		hashmap.put("type", s);
		com.umeng.analytics.MobclickAgent.onEvent(context, "home_entries", hashmap);
	}

	public static com.android.volley.toolbox.ImageLoader.ImageListener getImageListener(ImageView imageview, int i, int j, android.widget.ImageView.ScaleType scaletype, android.widget.ImageView.ScaleType scaletype1) {
		return new ImageLoadListener(j, imageview, scaletype, scaletype1, i);
	}

	/**
	 * flag is passed as CommonHttpRequest's third argument; initData passes true.
	 * IndexRequestListener receives the reply.
	 */
	final void getIndexInfo(boolean flag) {
		ArrayList arraylist = new ArrayList();
		arraylist.add(new Parameter("invoke", "index"));
		CommonHttpRequest commonhttprequest = new CommonHttpRequest(context, arraylist, flag);
		commonhttprequest.setOnRequestResultObjectListener(new IndexRequestListener(this));
		commonhttprequest.request("http://api.example/apic?");
	}

	private void initBanner() {
		// Takes the "banner" array as-is and hands it to the banner view, with no null check here.
		JSONArray jsonarray = indexInfo.optJSONArray("banner");
		bannerView.setDataList(jsonarray);
	}

	/**
	 * Rows are inflated with attachToRoot true, so inflate returns the parent, and each new row is
	 * fetched back with getChildAt(i). That index matches only because removeAllViews emptied the
	 * list first and each pass adds exactly one child.
	 */
	private void initCoupon() {
		llCoupon.removeAllViews();
		JSONArray jsonarray = indexInfo.optJSONArray("sj");
		if (jsonarray != null) {
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.optJSONObject(i);
				inflater.inflate(R.layout.view_coupon_item, llCoupon, true);
				View view = llCoupon.getChildAt(i);
				ImageView imageview = (ImageView) view.findViewById(R.id.coupon_item_image);
				String s = jsonobject.optString("cover_image");
				if (!TextUtils.isEmpty(s)) {
					loadImage(s, imageview, R.drawable.moren_small2);
				}
				TextView textview = (TextView) view.findViewById(R.id.coupon_item_title);
				String s1 = jsonobject.optString("title", "");
				textview.setText(s1);
				TextView textview1 = (TextView) view.findViewById(R.id.coupon_item_summary);
				String s2 = jsonobject.optString("summary", "");
				textview1.setText(s2);
				TextView textview2 = (TextView) view.findViewById(R.id.coupon_item_collect);
				// Example: collect 12 gives "12人已收藏"; a missing value gives 0.
				String s4 = (new StringBuilder(String.valueOf(jsonobject.optInt("collect")))).append("人已收藏").toString();
				textview2.setText(s4);
				TextView textview3 = (TextView) view.findViewById(R.id.coupon_item_consumption);
				String s5;
				// A missing, zero or negative consumption_pre shows the no-data text instead of a
				// price. Example: 35 gives "人均：￥35".
				if (jsonobject.optInt("consumption_pre", 0) > 0) {
					s5 = (new StringBuilder("人均：￥")).append(jsonobject.optInt("consumption_pre")).toString();
				} else {
					s5 = "人均：暂无";
				}
				textview3.setText(s5);
				int j = jsonobject.optInt("id");
				view.setOnClickListener(new CouponItemClickListener(this, j));
			}

		}
	}

	/**
	 * Unlike initCoupon, rows are inflated detached and added one by one, so the ad view can be
	 * placed between them.
	 */
	private void initGoodFood() {
		llGoodFood.removeAllViews();
		JSONArray jsonarray = indexInfo.optJSONArray("coupons");
		int i = 0;
		if (jsonarray != null) {
			i = jsonarray.length();
		}
		for (int j = 0; j < i; j++) {
			JSONObject jsonobject = jsonarray.optJSONObject(j);
			View view = inflater.inflate(R.layout.view_coupon_item, llGoodFood, false);
			ImageView imageview = (ImageView) view.findViewById(R.id.coupon_item_image);
			String s = jsonobject.optString("cover_image");
			if (!TextUtils.isEmpty(s)) {
				loadImage(s, imageview, R.drawable.moren_small2);
			}
			TextView textview = (TextView) view.findViewById(R.id.coupon_item_title);
			String s1 = jsonobject.optString("title", "");
			textview.setText(s1);
			TextView textview1 = (TextView) view.findViewById(R.id.coupon_item_summary);
			String s2 = jsonobject.optString("summary", "");
			textview1.setText(s2);
			TextView textview2 = (TextView) view.findViewById(R.id.coupon_item_collect);
			String s4 = (new StringBuilder(String.valueOf(jsonobject.optInt("collect")))).append("人已收藏").toString();
			textview2.setText(s4);
			TextView textview3 = (TextView) view.findViewById(R.id.coupon_item_consumption);
			String s5;
			if (jsonobject.optInt("consumption_pre", 0) > 0) {
				s5 = (new StringBuilder("人均：￥")).append(jsonobject.optInt("consumption_pre")).toString();
			} else {
				s5 = "人均：暂无";
			}
			textview3.setText(s5);
			int k = jsonobject.optInt("id");
			view.setOnClickListener(new CouponDetailClickListener(this, k));
			llGoodFood.addView(view);
			// The ad goes right after the second row. With zero or one rows, the check after the
			// loop adds it at the end instead, so each call adds exactly one ad.
			if (j == 1) {
				insertAdView();
			}
		}

		if (i < 2) {
			insertAdView();
		}
	}

	/**
	 * Requires indexInfo to be non-null. Each section reads its own key from it, and the order of
	 * the calls does not matter.
	 */
	final void initIndex() {
		initBanner();
		initStyle();
		initRankings();
		initGoodFood();
		initCoupon();
	}

	private void initRankings() {
		JSONArray jsonarray = indexInfo.optJSONArray("rankings");
		if (jsonarray != null && jsonarray.length() > 0) {
			rankings = jsonarray.optJSONObject(0);
			if (rankings != null) {
				String s = rankings.optString("cover_image");
				if (!TextUtils.isEmpty(s)) {
					loadImage(s, ivRankings, R.drawable.default_img,
							android.widget.ImageView.ScaleType.CENTER_CROP,
							android.widget.ImageView.ScaleType.CENTER_CROP);
				}
				tvRankingTitle.setText(rankings.optString("title", ""));
			}
		}
	}

	/**
	 * Only the first four themes are used, one per fixed child of styleLayout, and each child's
	 * first view must be a TextView. Example: 6 themes fill all four slots; 3 themes leave the
	 * fourth slot's text and listener as they were.
	 */
	private void initStyle() {
		JSONArray jsonarray = indexInfo.optJSONArray("theme");
		if (jsonarray != null) {
			int i = jsonarray.length();
			int j;
			if (i > 4) {
				j = 4;
			} else {
				j = i;
			}
			for (int k = 0; k < j; k++) {
				LinearLayout linearlayout = (LinearLayout) styleLayout.getChildAt(k);
				JSONObject jsonobject = jsonarray.optJSONObject(k);
				((TextView) linearlayout.getChildAt(0)).setText(jsonobject
						.optString("title"));
				linearlayout.setOnClickListener(new StyleEntryClickListener(this, jsonobject));
			}

		}
	}

	/**
	 * adsMogoView always refers to the most recently inserted ad.
	 */
	private void insertAdView() {
		View view = inflater.inflate(R.layout.view_common_ad, llGoodFood, false);
		adsMogoView = (YouxingLayout) view.findViewById(R.id.common_ad_layout);
		adsMogoView.setYouxingListener(new HomeAdListener(this));
		llGoodFood.addView(view);
	}

	final void moreEvent(String s) {
		HashMap hashmap = new HashMap();
		hashmap.put("type", s);
		com.umeng.analytics.MobclickAgent.onEvent(context, "home_more_coupon", hashmap);
	}

	public static MainHomeFragment newInstance() {
		return new MainHomeFragment();
	}

	final void searchEvent() {
		HashMap hashmap = new HashMap();
		hashmap.put("page", "\u9996\u9875");
		com.umeng.analytics.MobclickAgent.onEvent(context, "search_search", hashmap);
	}

	protected void initData() {
		super.initData();
		// A stored payload from an earlier view is rendered at once, without a network call.
		if (indexInfo == null) {
			getIndexInfo(true);
		} else {
			initIndex();
		}
	}

	protected void initListener() {
		super.initListener();
		psvIndex.setOnRefreshListener(new PullRefreshListener(this));
		bannerView.setOnBannerItemClickListener(new BannerItemClickListener(this));
		tvFujin.setOnClickListener(new NearbyEntryClickListener(this));
		tvTelnoRix.setOnClickListener(new ChannelEntryClickListener(this));
		tvCollection.setOnClickListener(new CollectionEntryClickListener(this));
		tvOnlineSurvey.setOnClickListener(new OnlineSurveyClickListener(this));
		tvGoodFoodMore.setOnClickListener(new CouponPromoClickListener(this));
		tvCouponMore.setOnClickListener(new BestCouponClickListener(this));
		ibRight.setOnClickListener(new SearchEntryClickListener(this));
		ivRankings.setOnClickListener(new RankingsClickListener(this));
	}

	protected void initView() {
		super.initView();
		setTitle(R.string.title_home);
		ibRight.setImageResource(R.drawable.icon_search);
		psvIndex = (PullToRefreshScrollView) root.findViewById(R.id.home_scroll_view);
		bannerView = (BannerView) root.findViewById(R.id.home_banner_view);
		tvGoodFoodMore = (TextView) root.findViewById(R.id.home_good_food_more);
		tvCouponMore = (TextView) root.findViewById(R.id.home_coupon_more);
		llGoodFood = (LinearLayout) root.findViewById(R.id.home_good_food_list);
		llCoupon = (LinearLayout) root.findViewById(R.id.home_coupon_list);
		styleLayout = (LinearLayout) root.findViewById(R.id.home_style_layout);
		tvFujin = (TextView) root.findViewById(R.id.home_nearby);
		tvTelnoRix = (TextView) root.findViewById(R.id.home_telnorix);
		tvCollection = (TextView) root.findViewById(R.id.home_collection);
		tvOnlineSurvey = (TextView) root.findViewById(R.id.home_online_survey);
		ivRankings = (ImageView) root.findViewById(R.id.home_rankings_image);
		tvRankingTitle = (TextView) root.findViewById(R.id.home_ranking_title);
	}

	/**
	 * Uses CENTER_INSIDE and CENTER_CROP as the two scale types and passes the same resource as
	 * both images. With an empty URL, the resource is shown with CENTER_INSIDE and nothing is
	 * loaded.
	 */
	public void loadImage(String s, ImageView imageview, int i) {
		android.widget.ImageView.ScaleType scaletype = android.widget.ImageView.ScaleType.CENTER_INSIDE;
		android.widget.ImageView.ScaleType scaletype1 = android.widget.ImageView.ScaleType.CENTER_CROP;
		if (TextUtils.isEmpty(s)) {
			imageview.setScaleType(scaletype);
			imageview.setImageResource(i);
		} else {
			com.android.volley.toolbox.ImageLoader.ImageListener u1 = getImageListener(imageview, i, i, scaletype, scaletype1);
			com.android.volley.cache.c.a().b().get(s, u1);
		}
	}

	/**
	 * Same as the three-argument form, but the caller picks both scale types; initRankings uses
	 * CENTER_CROP for both.
	 */
	public void loadImage(String s, ImageView imageview, int i, android.widget.ImageView.ScaleType scaletype, android.widget.ImageView.ScaleType scaletype1) {
		if (TextUtils.isEmpty(s)) {
			imageview.setScaleType(scaletype);
			imageview.setImageResource(i);
		} else {
			com.android.volley.toolbox.ImageLoader.ImageListener u1 = getImageListener(imageview, i, i, scaletype, scaletype1);
			com.android.volley.cache.c.a().b().get(s, u1);
		}
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// context and inflater are set before initPage, since the init methods use them while the
		// page is being built.
		context = getActivity();
		root = layoutinflater.inflate(R.layout.main_home_fragment, viewgroup, false);
		inflater = layoutinflater;
		initPage();
		return root;
	}
}
