/*
 * Lists the user's orders in two tabs, pending payment and paid. Each tab is a page of a ViewPager
 * fed by OrderListPagerAdapter, with a CustomTabView above it. The tab view and the pager each get
 * a listener built with this activity, and launch chooses which page opens first.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.widget.CustomTabView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseDefaultBarActivity{

    CustomTabView tabView;
    ViewPager tabViewPager;

    private int index = 0;
    private OrderListPagerAdapter orderPagerAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_order_list);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tabView.setOnTabChangeListener(new OrderTabChangeListener(this));
        tabViewPager.setOnPageChangeListener(new OrderPageChangeListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.order_list_my_order));
        // Uses ic_back_member as the back icon, with OrderListReturnClickListener handling its
        // click.
        ibLeft.setImageResource(R.drawable.ic_back_member);
        ibLeft.setOnClickListener(new OrderListReturnClickListener(this));

        tabView = (CustomTabView)findViewById(R.id.tabView);
        // The tab order gives the index its meaning: 0 is 待付款 and 1 is 已付款.
        List<CustomTabView.CustomTabViewItem> items=new ArrayList<CustomTabView.CustomTabViewItem>();
        items.add(new CustomTabView.CustomTabViewItem("待付款"));
        items.add(new CustomTabView.CustomTabViewItem("已付款"));
        tabView.addTabItems(items);

        tabViewPager=(ViewPager)findViewById(R.id.tabviewPager);
        orderPagerAdapter=new OrderListPagerAdapter(this, getSupportFragmentManager());
        tabViewPager.setAdapter(orderPagerAdapter);
        // The pager and the tab strip are both set to the same index, default 0, so they start in
        // step.
        index = getIntent().getIntExtra("index", 0);
        tabViewPager.setCurrentItem(index);
        tabView.setSelectedTabItem(index);
    }

    public static void launch(Context context,int index){
        Intent intent = new Intent(context,MyOrderListActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }
    
}
