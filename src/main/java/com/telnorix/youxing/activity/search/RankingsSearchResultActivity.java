package com.telnorix.youxing.activity.search;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.adapter.RankingSearchAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

/**
 * 榜单搜索结果
 */
public class RankingsSearchResultActivity extends BaseDefaultBarActivity {

	PullToRefreshListView prlRankingList;
	ListView lvRankingList;
	TextView emptyView;
	RankingSearchAdapter rankingSearchAdapter;

	private String keyword;
	int pageIndex = 1;
	int pageSize = 20;
	int totalRecord = 0;
	boolean isDataLoading;

	public static void launch(Context context, String keyword) {
		Intent intent = new Intent(context, RankingsSearchResultActivity.class);
		intent.putExtra("keyword", keyword);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.search_rankings_search_result);
	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		prlRankingList = (PullToRefreshListView) findViewById(R.id.prlRankingList);
		lvRankingList = (ListView) prlRankingList.getRefreshableView();
		emptyView = (TextView) findViewById(R.id.emptyView);
		prlRankingList.setEmptyView(emptyView);
	}

	@Override
	protected void initData() {
		keyword = getIntent().getStringExtra("keyword");
		setTitle(keyword);
		searchRankings();
	}

	@Override
	protected void initListener() {
		prlRankingList.setOnRefreshListener(new RankingPullRefreshListener(this));
		prlRankingList.setOnItemClickListener(new RankingItemClickListener(this));
	}

	/**
	 * 按关键字搜索榜单，取第 pageIndex 页
	 */
	final void searchRankings() {
		if (isDataLoading) {
			return;
		}
		if (!SystemUtil.isNetWork(mContext)) {
			prlRankingList.onRefreshComplete();
			ToastUtil.show(mContext, "请先设置网络！");
			return;
		}
		isDataLoading = true;
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		if (MyApplication.USER_ID > 0) {
			params.add(new Parameter("user_id", MyApplication.USER_ID));
		}
		params.add(new Parameter("keyword", keyword));
		params.add(new Parameter("page", pageIndex));
		params.add(new Parameter("limit", pageSize));
		params.add(new Parameter("invoke", "search.listres"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, pageIndex == 1);
		request.setOnRequestResultObjectListener(new RankingSearchRequestListener(this));
		request.request("http://v125.api.example/apic?", 0);
	}
}
