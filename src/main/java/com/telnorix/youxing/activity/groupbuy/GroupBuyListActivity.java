/*
 * Displays group-buy deals in a pull-to-refresh list opened through launch. initView takes the
 * inner ListView from the PullToRefreshListView, and initData gives it the adapter.
 */
package com.telnorix.youxing.activity.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.adapter.GroupBuyListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupBuyListActivity extends BaseDefaultBarActivity {
	private PullToRefreshListView prlGroupBuyList;
	private ListView lvGroupBuyList;
	
	private GroupBuyListAdapter groupBuyListAdapter;
	
	public static void launch(Context mContext) {
		Intent intent = new Intent(mContext, GroupBuyListActivity.class);
		mContext.startActivity(intent);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_groupbuy_list);
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.title_groupbuy);
		initBack();
		
		prlGroupBuyList = (PullToRefreshListView) findViewById(R.id.prlGroupBuyList);
		lvGroupBuyList = (ListView) prlGroupBuyList.getRefreshableView();
	}

	/**
	 * No refresh listener is registered, so pulling the list starts no load.
	 */
	@Override
	protected void initListener() {
		
	}

	@Override
	protected void initData() {
		JSONArray array = new JSONArray();
		// Builds twenty empty JSON objects, so the adapter gets twenty rows with no fields;
		// GroupBuyListAdapter decides how each row renders the missing values.
		for (int i=0; i < 20; i++) {
			array.put(new JSONObject());
		}
		groupBuyListAdapter = new GroupBuyListAdapter(mContext, array);
		lvGroupBuyList.setAdapter(groupBuyListAdapter);
	}
}
