/*
 * Shows the courier list. initData sends a request with invoke=couriers.all through
 * CommonHttpRequest. CourierListResultListener passes a non-null array back to initCouriers, which
 * binds it to the ListView through a CourierListAdapter. The page has a title and a back button
 * and no listeners of its own.
 */
package com.telnorix.youxing.activity.channel;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.adapter.CourierListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 快递列表
 * 
 *
 */
public class CourierListActivity extends BaseDefaultBarActivity {

	//列表参数
	private ListView lvAgentList;


	/**
	 * 启动本页面
	 * 
	 * @param context
	 */
	public static void launch(Context context) {
		context.startActivity(new Intent(context, CourierListActivity.class));
	}

	
	/**
	 * 初始化界面布局
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_courier_list);
	}

	/**
	 * 初始化页面布局控件
	 */
	@Override
	protected void initView() {
		// Binds the bar views first, because setTitle and initBack below depend on them.
		super.initView();
		setTitle(R.string.page_courier);
		
		initBack();
	
		lvAgentList = (ListView) findViewById(R.id.lv_agent_list);
	}


	/**
	 * 初始化页面数据内容
	 */
	@Override
	protected void initData() {
		getAllCouriers();
	}

	
	/**
	 * 初始化页面监听器
	 */
	@Override
	protected void initListener() {
	}
	
	
	/**
	 * 获得快递列表
	 */
	private void getAllCouriers() {
		
		ArrayList<Parameter> lists = new ArrayList<Parameter>();
		lists.add(new Parameter("invoke", "couriers.all"));

    	CommonHttpRequest com = new CommonHttpRequest(mContext, lists);
    	
    	// Results come back only through this array listener, and it is registered before
    	// request() starts the call.
    	com.setOnRequestResultArrayListener(new CourierListResultListener(this));
    	
    	com.request();
	}
	
	
	/**
	 * 获得列表成功后，初始化
	 * 
	 * @param result
	 */
	final void initCouriers(JSONArray result) {
		// Each call builds a new adapter, which replaces any previous one.
		CourierListAdapter adapter = new CourierListAdapter(mContext, result);
		lvAgentList.setAdapter(adapter);
	}
	
}
