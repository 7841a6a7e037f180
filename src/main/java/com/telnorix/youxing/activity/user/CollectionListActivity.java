/*
 * Shows the user's collections as four labelled tabs above a ViewPager whose pages come from
 * CollectionPagerAdapter. initView builds both the tab strip and the pager. initListener then
 * attaches a tab-change listener and a page-change listener, each given this activity, so the two
 * widgets can be kept in step. initListener depends on initView having already set tabView and
 * tabViewPager.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.widget.CustomTabView;
import com.telnorix.youxing.widget.CustomTabView.CustomTabViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public class CollectionListActivity extends BaseDefaultBarActivity {

	CustomTabView tabView;
	ViewPager tabViewPager;
	private CollectionPagerAdapter collectionPagerAdapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_tab_collection_list);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		setTitle(R.string.my_collection);
		tabView = (CustomTabView) findViewById(R.id.custom_tab_view);
		// Labels are added in display order, so they become tab indexes 0 through 3.
		List<CustomTabViewItem> viewItems = new ArrayList<CustomTabViewItem>();
		viewItems.add(new CustomTabViewItem("榜单"));
		viewItems.add(new CustomTabViewItem("餐厅"));
		viewItems.add(new CustomTabViewItem("精选券"));
		viewItems.add(new CustomTabViewItem("优惠券"));
		tabView.addTabItems(viewItems);

		tabViewPager = (ViewPager) findViewById(R.id.tab_pager);
		// The adapter receives the support fragment manager along with this activity.
		collectionPagerAdapter = new CollectionPagerAdapter(this,
				getSupportFragmentManager());
		tabViewPager.setAdapter(collectionPagerAdapter);
	}

	@Override
	protected void initListener() {
		tabView.setOnTabChangeListener(new CollectionTabChangeListener(this));
		tabViewPager
				.setOnPageChangeListener(new CollectionPageChangeListener(this));
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, CollectionListActivity.class);
		context.startActivity(intent);
	}
}
