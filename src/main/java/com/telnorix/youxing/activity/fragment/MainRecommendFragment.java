/*
 * Shows a paged rankings list and lets the user favorite or share entries. getRankingsList builds
 * a rankings.list_i request from page, limit and, when logged in, user_id;
 * RankingsListRequestListener handles the JSON array reply, and initAdapter binds results and item
 * listeners to the list. Favorite toggles go out through handleLove. A local broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, calls handleIsFav so the adapter's
 * favorite state follows changes made on other screens.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.custom.ui.RefrushListView;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.fragment.base.BaseMainFragment;
import com.telnorix.youxing.adapter.RankingsGridAdapter;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainRecommendFragment extends BaseMainFragment{
	
	/**页数*/
	int page=1;
	/**
	 * Created in onCreateView on the UI thread, so it posts to the main looper.
	 */
	Handler han;
	
	/**
	 * Recomputed on every request: 21 for page 1, 20 for any later page.
	 */
	int limit = 20;
	
	Context context;
	RankingsGridAdapter rankingsGridAdapter;

	/**底部刷新控件*/
	View footView;
	/**查看更多*/
	private TextView tvMore;
	/**刷新查看更多*/
	Button btnReload;

	/**列表 显示*/
	RefrushListView rlvGridRankings;

	public static MainRecommendFragment newInstance() {
		return new MainRecommendFragment();
	}
	

	@Override
	protected void initData() {
		super.initData();
		// The first load passes showDialog false to the result listener.
		getRankingsList(false);
	}

	@Override
	protected void initListener() {
		super.initListener();
		ibRight.setOnClickListener(new RecommendSearchClickListener(this));
		btnReload.setOnClickListener(new RecommendReloadClickListener(this));
		rlvGridRankings.setOnRefreshListener(new RecommendRefreshListener(this));
		tvMore.setOnClickListener(new RecommendRetryClickListener(this));
		
	}

	@Override
	protected void initView() {
		super.initView();
		initTopBar();
		btnReload = (Button) root.findViewById(R.id.btn_refrush);
		rlvGridRankings = (RefrushListView) root
				.findViewById(R.id.gv_grid_rankings);
		// The footer holding the more/retry text is inflated without a parent and attached to the
		// list.
		footView = getActivity().getLayoutInflater().inflate(R.layout.refrush_more, null);
		tvMore = (TextView) footView.findViewById(R.id.tv_more);
		rlvGridRankings.addFooterView(footView);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate, before any view exists; this is why handleIsFav checks hasInit
		// and the adapter before touching the list.
		registerMainDataChangeReceiver();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		han = new Handler();
		root = inflater.inflate(R.layout.fragment_main_recommend, container, false);
		initPage();
		// Set only after initPage, so handleIsFav ignores broadcasts that arrive during setup.
		hasInit = true;
		return root;
	}
	
	
	final void getRankingsList(boolean showDialog) {							//获取数据
		if (!SystemUtil.isNetWork(getActivity())) {
			// When offline, only the first page swaps the list for the reload button; for later
			// pages the loaded list stays visible, and in either case nothing is requested.
			if (page == 1) {
				btnReload.setVisibility(View.VISIBLE);
				rlvGridRankings.setVisibility(View.GONE);
			}
		} else {
			btnReload.setVisibility(View.GONE);
			rlvGridRankings.setVisibility(View.VISIBLE);
			ArrayList<Parameter> params = new ArrayList<Parameter>();
			// Anonymous users are sent without user_id.
			if (MyApplication.USER_ID > 0) {
				Parameter user = new Parameter("user_id",MyApplication.USER_ID);
				params.add(user);
			}
			Parameter invoke = new Parameter("page", page);
			params.add(invoke);
			if (page == 1) {// 第一页取21条
				limit = 21;
			} else {
				limit = 20;
			}
			Parameter limitPa = new Parameter("limit", limit);
			params.add(limitPa);
			Parameter invokePa = new Parameter("invoke", "rankings.list_i");
			params.add(invokePa);
			CommonHttpRequest commonHttpRequest = new CommonHttpRequest(
					getActivity(), params);
			commonHttpRequest.setOnRequestResultArrayListener(new RankingsListRequestListener(this, showDialog));
			commonHttpRequest.request();
		}
	}
	
	/**
	 * Each call builds a new adapter from the whole array and replaces the old one, attaching both
	 * item listeners again.
	 */
	final void initAdapter(JSONArray result){
		rankingsGridAdapter = new RankingsGridAdapter(getActivity(),result);
		rlvGridRankings.setAdapter(rankingsGridAdapter);
		rankingsGridAdapter.setOnItemClickListener(new RankingsItemClickListener (this));
		rankingsGridAdapter.setOnItemOperateClickListener(new RankingsOperateClickListener(this));
	}
	
	/**
	 * 添加自定义标题
	 */
	private void initTopBar() {
		setTitle(R.string.gride_rankings);
		ibLeft.setImageResource(R.drawable.customizetrip_)	;
		ibRight.setImageResource(R.drawable.searchfield);
	}


	@Override
	public void onDestroy() {
		unregisterMainDataChangeReceiver();
		super.onDestroy();
	}

	private  boolean hasInit = false;
	/**
	 * Holds this fragment and is created along with it, so it can be registered as early as
	 * onCreate.
	 */
	private BroadcastReceiver mMainDataChangeReceiver = new RankingsLoveReceiver(MainRecommendFragment.this);
	private void registerMainDataChangeReceiver() {									//广播 收藏/取消的更新
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.telnorix.youxing.ranking.cancellove");
		intentFilter.addAction("com.telnorix.youxing.ranking.addlove");
		// Local broadcasts are delivered only within this app's process.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMainDataChangeReceiver, intentFilter);
	}

	private void unregisterMainDataChangeReceiver() {								//广播注销
		LocalBroadcastManager.getInstance(getActivity())
				.unregisterReceiver(mMainDataChangeReceiver);
	}


	/**
	 * 处理收藏
	 * */
	public void handleIsFav(int defaultPisiton, int rankingIndex) {
		if (hasInit && rankingsGridAdapter != null) {
			rankingsGridAdapter.updateLoveStatus(defaultPisiton, rankingIndex);
		}
	}
	
	final void handleLove(int resultcode,int defaultPisiton, JSONObject rankings){//处理收藏
		// Not logged in: no request is made; after a toast, it jumps to another screen with
		// from=recommend_main and isSingle=true.
		if (MyApplication.USER_ID == 0) {
			ToastUtil.show(context, "您还未登录，请登录!");
			
			Bundle bundle = new Bundle();
			bundle.putString("from", "recommend_main");
			boolean isSingle = true;
			bundle.putBoolean("isSingle", isSingle);
			JumpActivity.jumpActivity(context, 404, bundle);
		} else {

			// A missing id becomes 0 and is still sent.
			int rankingsId = rankings.optInt("id", 0);
			ArrayList<Parameter> params = new ArrayList<Parameter>();
			Parameter user = new Parameter("user_id",
					MyApplication.USER_ID);
			params.add(user);
			Parameter id = new Parameter("ranking_id", rankingsId);
			params.add(id);
			int isFav = rankings.optInt("is_fav", 0);
			Parameter invoke;
			// The current is_fav picks the action: 0, or a missing field, creates a favorite, and
			// any other value such as 1 destroys it.
			if (isFav == 0) {
				invoke = new Parameter("invoke", "favorites.create");
			} else {
				invoke = new Parameter("invoke", "favorites.destroy");
			}
			params.add(invoke);

			CommonHttpRequest commonHttpRequest = new CommonHttpRequest(
					context, params,true);
			// The listener receives the pre-toggle isFav together with resultcode and
			// defaultPisiton.
			commonHttpRequest.setOnRequestResultObjectListener(new RankingsLoveRequestListener(this, isFav, resultcode, defaultPisiton));
			commonHttpRequest.request(1);
		}
	}
	
	final void showShareDialog(String url,String pictureUrl,String title,String message){
			// Clears the shared FROM_GROUPDINNER flag before opening the dialog; title, message
			// and url go to ShareExecutable.
			Constants.FROM_GROUPDINNER = false;
				DialogUtil.showDialog(context,
						0, new ShareExecutable(this, title, message, url));
	}
	
	/**
	 * 搜索事件
	 */
	final void searchEvent() {
		HashMap<String, String> map = new HashMap<String, String>();
		// The page attribute carries this screen's fixed label with the search event.
		map.put("page", "淘最推荐");
		com.umeng.analytics.MobclickAgent.onEvent(context, "search_search",map);
	}
}
