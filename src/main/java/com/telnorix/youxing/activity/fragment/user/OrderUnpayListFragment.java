/*
 * Fragment showing the user's unpaid orders in a pull-to-refresh list loaded page by page.
 * getOrderList sends the page request, and UnpayOrderListResultListener fills or extends
 * unpayListAdapter from the reply. UnpayOrderListRefreshListener resets or advances pageIndex
 * before calling getOrderList again. The listeners read and write these package-private fields
 * directly, so the fields act as shared paging state.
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

public class OrderUnpayListFragment extends BaseFragment {

	/**
	 * Pull-to-refresh wrapper; its spinner is stopped by the result and refresh listeners.
	 */
	PullToRefreshListView prlUnpayList;
	ListView lvUnpayList;

	/**
	 * Null before the first reply and after each pull-down; the result listener creates it then
	 * and appends to it afterwards.
	 */
	OrderListAdapter unpayListAdapter;

	/**
	 * Set when a request is sent and cleared by the result listener on success or failure;
	 * initData starts no fetch while it is set.
	 */
	boolean isDataLoading;

	/**
	 * Pages start at 1. With pageSize 20 and totalRecord 45, pages 1 to 3 are requested and the
	 * fourth pull-up only shows a toast.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/**
	 * Holds the server's total row count from the last reply; it is 0 until then, which blocks
	 * pull-up paging.
	 */
	int totalRecord = 0;

	public static OrderUnpayListFragment newInstance() {
		return new OrderUnpayListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// root must be set before initView runs, since initView finds every view inside it.
		root = inflater.inflate(R.layout.fragment_order_unpay_list, container,
				false);
		initPage();
		return root;
	}

	@Override
	protected void initView() {
		prlUnpayList = (PullToRefreshListView) root
				.findViewById(R.id.prl_unpay_order_list);
		// getRefreshableView returns the inner ListView; item clicks and the adapter go on that
		// list, not on the wrapper.
		lvUnpayList = (ListView) prlUnpayList.getRefreshableView();

		TextView emptyView = (TextView) root.findViewById(R.id.empty_view);

		// The pull-to-refresh list shows this view in place of rows when its adapter is empty.
		prlUnpayList.setEmptyView(emptyView);
	}

	@Override
	protected void initListener() {
		prlUnpayList.setOnRefreshListener(new UnpayOrderListRefreshListener(this));
		lvUnpayList.setOnItemClickListener(new UnpayOrderItemClickListener(
				this));
	}

	@Override
	protected void initData() {
		if (!isDataLoading)
			getOrderList();
	}

	final void getOrderList() {
		// With no network only a toast shows; isDataLoading stays unchanged and no request is
		// sent.
		if (!SystemUtil.isNetWork(this.getActivity())) {
			ToastUtil.show(getActivity(), "\u8bf7\u5148\u8bbe\u7f6e\u7f51\u7edc\uff01");
			return;
		}

		// Set only after the network check passes, so initData is not blocked by a request that
		// never went out.
		isDataLoading = true;

		ArrayList<Parameter> parameters = new ArrayList<Parameter>();
		parameters.add(new Parameter("user_id", MyApplication.USER_ID));
		// The type is 0 here, and UnpayOrderListResultListener also builds its OrderListAdapter
		// with 0.
		parameters.add(new Parameter("type", 0));
		parameters.add(new Parameter("page", pageIndex));
		parameters.add(new Parameter("limit", pageSize));
		parameters.add(new Parameter("invoke", "tuan.form_list"));

		CommonHttpRequest request = new CommonHttpRequest(this.getActivity(),
				parameters, true);
		// The reply goes to UnpayOrderListResultListener, which clears isDataLoading, stores the
		// total, and fills or extends the adapter.
		request
				.setOnRequestResultObjectListener(new UnpayOrderListResultListener(
						this));
		request.request("http://v125.api.example/apic?");
	}

}
