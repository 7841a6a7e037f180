/*
 * Shows the user's orders for type 1 in a pull-to-refresh list of pages of 20, with an empty-state
 * text. onCreateView inflates the layout into root and runs initPage, which finds the views,
 * requests the list and wires refresh and item-click listeners. There is no loaded flag here, so
 * each recreated view fetches again unless a request is pending.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.fragment.base.BaseFragment;
import com.telnorix.youxing.adapter.user.OrderListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

public class OrderPaidListFragment extends BaseFragment {

	PullToRefreshListView prlPaidList;
	ListView lvPaidList;
	OrderListAdapter paidListAdapter;

	int pageIndex=1;
	int pageSize=20;
	int totalRecord=0;

	/**
	 * Only guards against a second request while one is pending; nothing here reuses earlier
	 * results.
	 */
	boolean isDataLoading;	

	public static OrderPaidListFragment newInstance() {
		return new OrderPaidListFragment();
	}

	@Override
	protected void initView() {
		prlPaidList		 =(PullToRefreshListView)root.findViewById(R.id.lv_paidlist);
		lvPaidList		 =(ListView)prlPaidList.getRefreshableView();
		
		TextView tvEmpty=(TextView)root.findViewById(R.id.tv_empty);
		// The empty text stays visible while the list has no rows.
		prlPaidList.setEmptyView(tvEmpty);
	};

	@Override
	protected void initListener() {
		prlPaidList.setOnRefreshListener(new PaidOrderListRefreshListener(this));
		// The click listener is registered on the pull-to-refresh wrapper itself, not on
		// lvPaidList.
		prlPaidList.setOnItemClickListener(new PaidOrderItemClickListener(this));		

	};

	@Override
	protected void initData() {
		// Unlike the collection lists, this runs the request on every view creation, not just the
		// first.
		if(!isDataLoading){
			getOrderList();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root		= inflater.inflate(R.layout.layout_paidlist, container, false);
		initPage();
		return root;
	}

	final void getOrderList() {
		// Offline, only a toast appears and isDataLoading stays false, so a later initData
		// retries.
		if(!SystemUtil.isNetWork(getActivity())){
			ToastUtil.show(getActivity(), "请先设置网络！");
		}else{
			// Raised before the request, so initData skips a duplicate while it is pending.
			this.isDataLoading=true;

			ArrayList<Parameter> params=new ArrayList<Parameter>();
			params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
			// The fixed value 1 goes with the user, page and limit parameters of every request.
			params.add(new Parameter("type", Integer.valueOf(1)));	
			params.add(new Parameter("page", Integer.valueOf(pageIndex)));
			params.add(new Parameter("limit", Integer.valueOf(pageSize)));
			params.add(new Parameter("invoke", "tuan.form_list"));
			CommonHttpRequest httpRequest=new CommonHttpRequest(getActivity(),params,true);
			httpRequest.setOnRequestResultObjectListener(new PaidOrderListResultListener(this));
			httpRequest.request("http://v125.api.example/apic?");	
		}
	};
}
