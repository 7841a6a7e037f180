/*
 * Group-buy page with three tabs: new, hot and nearby. Each tab keeps its own paging state in
 * groupBuyPageInfoList, and dataType is the index into it. initView builds the tabs and one
 * page-info per tab. initData loads the first list, and initListener attaches handlers for
 * scrolling, tab changes, item taps, locating and the load-next-page text. getGrouponList needs
 * the page-info entries created in initView before it can run. onResume and onPause measure how
 * long the page was shown and report it to analytics.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.youxing.activity.fragment.base.BaseMainFragment;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.widget.CustomTabView;
import com.telnorix.youxing.widget.CustomTabView.CustomTabViewItem;
import com.telnorix.youxing.widget.groupbuy.BannerLayout;
import com.telnorix.youxing.widget.groupbuy.GroupBuyListLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.selsalio.easyandroid.ui.widget.EAScrollView;

public class MainGroupBuyFragment extends BaseMainFragment {
	BannerLayout bannerLayout;
	Button btnLocate;
	GroupBuyListLayout groupBuyListLayout;
	ArrayList<GroupBuyPageInfo> groupBuyPageInfoList = new ArrayList<GroupBuyPageInfo>();
	Location location;
	LinearLayout locateLayout;
	EAScrollView pageScrollView;
	private CustomTabView tabView;
	TextView tvLoadNextPage;
	TextView tvLocate;
	private long startTime;
	/**
	 * Selected tab, which is also sent as the request "type". Values 0, 1 and 2 follow the tab
	 * order, and 2, the nearby tab, also adds coordinates.
	 */
	int dataType;

	public MainGroupBuyFragment() {
		dataType = 0;
	}

	/**
	 * flag sets only_groupon to 1 or 0. flag1 resets every tab's page info before the request is
	 * built, so paging starts over. The load-next-page text is hidden first; 8 is View.GONE.
	 */
	final void getGrouponList(boolean flag, boolean flag1) {
		tvLoadNextPage.setVisibility(8);
		ArrayList arraylist = new ArrayList();
		GroupBuyPageInfo groupbuypageinfo;
		if (flag1) {
			// The reset() call sits in the for-update, so it runs on each item right after the
			// item is fetched, which resets every tab.
			GroupBuyPageInfo item;
			for (Iterator iterator = groupBuyPageInfoList.iterator(); iterator
					.hasNext(); item.reset())
				item = (GroupBuyPageInfo) iterator.next();

		}
		// Only the current tab's page number and page size are sent.
		groupbuypageinfo = (GroupBuyPageInfo) groupBuyPageInfoList.get(dataType);
		arraylist.add(new Parameter("page", Integer
				.valueOf(groupbuypageinfo.pageNo)));
		arraylist.add(new Parameter("limit", Integer
				.valueOf(groupbuypageinfo.pageSize)));
		arraylist.add(new Parameter("only_groupon", Integer.valueOf(flag ? 1 : 0)));
		arraylist.add(new Parameter("type", Integer.valueOf(dataType)));
		// Nearby results need coordinates, so location must be set before this tab is requested; a
		// null location throws here.
		if (dataType == 2) {
			arraylist.add(new Parameter("latitude", Double.valueOf(location
					.getLatitude())));
			arraylist.add(new Parameter("longitude", Double.valueOf(location
					.getLongitude())));
		}
		arraylist.add(new Parameter("invoke", "tuan.lists"));
		CommonHttpRequest commonhttprequest = new CommonHttpRequest(
				getActivity(), arraylist, true);
		commonhttprequest
				.setOnRequestResultObjectListener(new GroupBuyRequestListener(
						this, flag, flag1));
		commonhttprequest.request("http://api.example/apic?");
	}

	/**
	 * Reports a tap on a deal to Umeng analytics, with the id sent as a string under groupon_id.
	 */
	final void grouponEvent(int i) {
		HashMap hashmap = new HashMap();
		hashmap.put("groupon_id", (new StringBuilder()).append(i).toString());
		com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "groupon", hashmap);
	}

	final void grouponHotEvent() {
		com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "groupon_hot");
	}

	final void grouponLatelyEvent() {
		com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "groupon_lately");
	}

	final void grouponNearbyEvent() {
		com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "groupon_nearby");
	}

	private void initTopBar() {
		setTitle(R.string.title_main_groupbuy);
		ibLeft.setImageResource(R.drawable.icon_menu);
	}

	public static MainGroupBuyFragment newInstance() {
		return new MainGroupBuyFragment();
	}

	/**
	 * Sends the visible time in milliseconds as a string under "time".
	 */
	private void pageretentionEvent(long l) {
		HashMap hashmap = new HashMap();
		hashmap.put("time", (new StringBuilder()).append(l).toString());
		com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "pageretention", hashmap);
	}

	protected void initData() {
		super.initData();
		getGrouponList(true, false);
	}

	protected void initListener() {
		super.initListener();
		pageScrollView.setStickyListener(new GroupBuyRefreshListener(this));
		tabView.setOnTabChangeListener(new GroupBuyTabChangeListener(this));
		groupBuyListLayout.setOnItemClickListener(new GroupBuyItemClickListener(this));
		btnLocate.setOnClickListener(new LocateClickListener(this));
		tvLoadNextPage.setOnClickListener(new LoadNextPageClickListener(this));
	}

	protected void initView() {
		super.initView();
		initTopBar();
		pageScrollView = (EAScrollView) root.findViewById(R.id.groupbuy_scroll_view);
		bannerLayout = (BannerLayout) root.findViewById(R.id.groupbuy_banner_layout);
		groupBuyListLayout = (GroupBuyListLayout) root.findViewById(R.id.groupbuy_list_layout);
		tabView = (CustomTabView) root.findViewById(R.id.groupbuy_tab_view);
		locateLayout = (LinearLayout) root.findViewById(R.id.groupbuy_locate_layout);
		tvLocate = (TextView) root.findViewById(R.id.groupbuy_locate_text);
		btnLocate = (Button) root.findViewById(R.id.groupbuy_locate_btn);
		tvLoadNextPage = (TextView) root.findViewById(R.id.groupbuy_load_next_page);
		ArrayList arraylist = new ArrayList();
		arraylist.add(new CustomTabView.CustomTabViewItem("新团推荐"));
		arraylist.add(new CustomTabView.CustomTabViewItem("热门团购"));
		arraylist.add(new CustomTabView.CustomTabViewItem("附近团购"));
		tabView.addTabItems(arraylist);
		// One page-info per tab, added in the same order as the tab items, so dataType indexes
		// both.
		groupBuyPageInfoList.add(new GroupBuyPageInfo(this));
		groupBuyPageInfoList.add(new GroupBuyPageInfo(this));
		groupBuyPageInfoList.add(new GroupBuyPageInfo(this));
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		root = layoutinflater.inflate(R.layout.main_group_buy_fragment, viewgroup, false);
		initPage();
		return root;
	}

	public void onPause() {
		super.onPause();
		// Elapsed milliseconds since the matching onResume set startTime.
		pageretentionEvent(System.currentTimeMillis() - startTime);
	}

	public void onResume() {
		super.onResume();
		startTime = System.currentTimeMillis();
	}
}
