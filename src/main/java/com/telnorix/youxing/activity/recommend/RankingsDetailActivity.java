/*
 * Shows one ranking list. initData sends two separate requests: one for the base info (title,
 * summary, favourite flag) and one for the restaurant entries. Each is answered by a listener
 * class that calls back into this activity's package-private methods. The base info sets the title
 * and the like icon, and when there is a summary it adds a header above the list that collapses
 * long text. Tapping the like icon either toggles the favourite on the server or sends a user who
 * is not logged in to login. The right top-bar button and the list rows have their own click
 * listeners.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.base.BaseBarActivity;
import com.telnorix.youxing.adapter.RankingsDetailAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 榜单列表页， 点赞，地图模式
 */
public class RankingsDetailActivity extends BaseBarActivity {
	/**
	 * Request code passed to JumpActivity when a like needs a login first.
	 */
	private static final int LOGIN_FOR_LOVE = 404;
	TextView headerView;
	private ListView lvRankingDetail;
	private RankingsDetailAdapter rankingsDetailAdapter;
	int rankingsId;
	private String title = "";
	private String summary = "";
	private ImageView ivLove;
	/**
	 * A value of 1 means the ranking is already liked; the base info defaults it to 0.
	 */
	int isFav;
	/**
	 * Restaurant entries that must be filled before initRankingsDetail passes them to the adapter.
	 */
	JSONArray restaurantDetail;

	/** 榜单简介展开 */
	boolean isExpand = false;
	/**
	 * Header text for the collapsed and expanded states. Both are built in initSummary, and only
	 * when the summary is long.
	 */
	Spanned collapseSummary;
	Spanned expandSummary;

	/** 获取榜单基础信息 */
	private void getRankingsBaseInfo() {
		// user_id is always sent here, even when it is 0, whereas getRankingsDetail leaves it out
		// when no user is logged in.
		ArrayList<Parameter> parameters = new ArrayList<Parameter>();
		parameters.add(new Parameter("invoke", "Rankings.detail_base"));
		parameters.add(new Parameter("rankings_id", rankingsId));
		parameters.add(new Parameter("user_id", MyApplication.USER_ID));
		CommonHttpRequest request = new CommonHttpRequest(mContext, parameters, false);
		request.setOnRequestResultObjectListener(new RankingsDetailObjectListener(this));
		request.request("http://v125.api.example/apic?");
	}

	private void getRankingsDetail() {
		// When offline, only a toast is shown and the restaurant list is not requested.
		if (!SystemUtil.isNetWork(mContext)) {
			ToastUtil.show(mContext, "当前网络无法连接，请稍后再试！");
		} else {
			ArrayList<Parameter> parameters = new ArrayList<Parameter>();
			if (MyApplication.USER_ID > 0) {
				parameters.add(new Parameter("user_id", MyApplication.USER_ID));
			}
			parameters.add(new Parameter("rankings_id", rankingsId));
			parameters.add(new Parameter("invoke", "rankings.detail"));
			CommonHttpRequest request = new CommonHttpRequest(mContext, parameters);
			request.setOnRequestResultArrayListener(new RankingsDetailArrayListener(this));
			request.request();
		}
	}

	/** 处理点赞操作 */
	final void handleLove() {
		// A USER_ID of 0 means no user is logged in.
		if (MyApplication.USER_ID == 0) {
			ToastUtil.show(mContext, "您还未登录，请登录!");
			Bundle bundle = new Bundle();
			bundle.putString("from", "recommend_detail");
			bundle.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(mContext, LOGIN_FOR_LOVE, bundle);
		} else {
			// 点赞操作，这里根据 USER_ID 判断用户是否登录
			ArrayList<Parameter> parameters = new ArrayList<Parameter>();
			parameters.add(new Parameter("user_id", MyApplication.USER_ID));
			parameters.add(new Parameter("ranking_id", rankingsId));
			// The current isFav picks the remote call: 0 adds the favourite and any other value
			// removes it.
			if (isFav == 0) {
				parameters.add(new Parameter("invoke", "favorites.create"));
			} else {
				parameters.add(new Parameter("invoke", "favorites.destroy"));
			}
			CommonHttpRequest request = new CommonHttpRequest(mContext, parameters, true);
			request.setOnRequestResultObjectListener(new FavoriteToggleListener(this));
			request.request(1);
		}
	}

	final void initIsFav() {
		// Only exactly 1 shows the liked icon; every other value shows the not-liked one.
		if (isFav == 1) {
			ivLove.setImageResource(R.drawable.have_praised);
		} else {
			ivLove.setImageResource(R.drawable.need_to_praise);
		}
	}

	/** ListView Header */
	final void initRankingsBaseInfo(JSONObject basicInfo) {
		title = basicInfo.optString("title", "");
		summary = basicInfo.optString("summary", "");
		isFav = basicInfo.optInt("is_fav", 0);// 默认为0 未点赞状态

		setTitle(title);
		initIsFav();
		// The header is added only for a non-empty summary, so a ranking without one shows a bare
		// list.
		if (!TextUtils.isEmpty(summary)) {
			lvRankingDetail.addHeaderView(headerView);
			initSummary(summary);
		}
	}

	/** 初始化餐厅列表 */
	final void initRankingsDetail() {
		rankingsDetailAdapter = new RankingsDetailAdapter(mContext, restaurantDetail, mMetric);
		lvRankingDetail.setAdapter(rankingsDetailAdapter);
	}

	/** 初始化榜单摘要 */
	private void initSummary(String summary) {
		// Measures the whole summary as one line at 15sp and compares it with the usable width,
		// which is the screen width minus 40dp.
		Paint paint = new Paint();
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, mMetric));
		int sumPx = (int) paint.measureText(summary);
		int maxPx = mScreenWidth - Utils.dipToPx(mContext, 40);
		// This uses integer division, so the text collapses only when it fills at least four full
		// widths. Example: maxPx 1000, sumPx 4500, 150 characters gives a ratio of 4 and about 30
		// px per character. That makes maxChars 33 and index 99-9=90, so the first 90 characters
		// plus "..." are shown.
		if (sumPx / maxPx > 3) {
			int maxChars = maxPx / (sumPx / summary.length());
			// 不够的时候用 ... 代替
			int index = maxChars * 3 - 9 < 0 ? maxChars * 3 : maxChars * 3 - 9;
			collapseSummary = Html.fromHtml(this.summary.substring(0, index) + "...<font color=\"#16c3d1\">点击展开</font>");
			expandSummary = Html.fromHtml(this.summary + "<font color=\"#16c3d1\">点击缩回</font>");
			headerView.setText(collapseSummary);
			headerView.setOnClickListener(new ExpandSummaryClickListener(this));
		} else {
			// 直接显示
			headerView.setText(Html.fromHtml(this.summary));
		}
	}

	/** 初始化 TopBar */
	private void initTopBar() {
		initBack();
		ivLove = (ImageView) findViewById(R.id.iv_love);
	}

	public static void launch(Context context, int mRankingsId) {
		// When offline, only a toast is shown and the activity is not started.
		if (!SystemUtil.isNetWork(context)) {
			ToastUtil.show(context, "当前网络无法连接，请稍后再试！");
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("rankingsId", mRankingsId);
			Intent intent = new Intent(context, RankingsDetailActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	/** 地图模式事件 */
	final void mapModeEvent() {
		// 友盟统计 榜单地图模式点击事件
		MobclickAgent.onEvent(mContext, "rankings_map_mode");
	}

	@Override
	protected void initData() {
		// A missing extra gives 0, and both requests then send rankings_id 0.
		rankingsId = getIntent().getIntExtra("rankingsId", 0);
		getRankingsBaseInfo();
		getRankingsDetail();
	}

	@Override
	protected void initListener() {
		ivLove.setOnClickListener(new LoveClickListener(this));
		ivRight.setOnClickListener(new RankingsMapModeClickListener(this));
		lvRankingDetail.setOnItemClickListener(new RankingsItemClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		initTopBar();
		// The header is inflated without a parent and is attached to the list later, in
		// initRankingsBaseInfo, only if a summary exists.
		headerView = (TextView) getLayoutInflater().inflate(R.layout.rankings_summary, null);
		lvRankingDetail = (ListView) findViewById(R.id.lv_ranking_detail);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_rankings_detail);
	}

}
