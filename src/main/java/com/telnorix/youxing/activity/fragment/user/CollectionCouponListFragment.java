/*
 * Shows the user's collected coupons in a pull-to-refresh list with an empty-state text.
 * onCreateView inflates the layout into root and then runs initPage, which finds the views, either
 * starts the first load or reattaches the existing adapter, and wires the refresh, click and
 * long-click listeners. getRestaurantList sends the list request for MyApplication.USER_ID. A long
 * click leads to showDeleteDialog, and confirming leads to deleleCollection, which sends the
 * removal request.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.telnorix.youxing.adapter.user.CollectionCouponListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

/**
 * 我的特权
 */
public class CollectionCouponListFragment extends BaseFragment {

	PullToRefreshListView prlCouponList;
	ListView lvCouponList;

	CollectionCouponListAdapter couponListAdapter;

	/**
	 * isDataLoaded chooses between reattaching couponListAdapter and sending a new request;
	 * isDataLoading stops a second request while one is pending.
	 */
	boolean isDataLoaded;
	boolean isDataLoading;
	private TextView tvEmpty;

	public static CollectionCouponListFragment newInstance() {
		return new CollectionCouponListFragment();
	}

	@Override
	protected void initView() {
		prlCouponList = (PullToRefreshListView) root.findViewById(R.id.lv_firm_coupons);
		lvCouponList = (ListView) prlCouponList.getRefreshableView();
		tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
		// The pull-to-refresh list shows tvEmpty in place of rows while it has no items.
		prlCouponList.setEmptyView(tvEmpty);
	};

	@Override
	protected void initListener() {
		prlCouponList.setOnRefreshListener(new CouponListRefreshListener(this));
		lvCouponList.setOnItemClickListener(new CouponItemClickListener(this));
		lvCouponList.setOnItemLongClickListener(new CouponItemLongClickListener(this));
	};

	@Override
	protected void initData() {
		// On first creation neither flag is set, so a request starts. When the view is recreated
		// after data arrived, the kept adapter goes onto the new ListView and nothing is fetched.
		if (!isDataLoaded) {
			if (!isDataLoading) {
				getRestaurantList();
			}
		} else {
			lvCouponList.setAdapter(couponListAdapter);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.layout_firm_coupon_list, container, false);
		// root is assigned before initPage because initView reads every view from it.
		initPage();
		return root;
	}

	final void getRestaurantList() {
		// With no connection only a toast appears and isDataLoading stays false, so a later
		// initData can try again.
		if (!SystemUtil.isNetWork(getActivity())) {
			ToastUtil.show(getActivity(), "请先设置网络！");
		} else {
			// Set before sending, so an initData that runs while the request is pending does not
			// send it twice.
			this.isDataLoading = true;

			ArrayList<Parameter> params = new ArrayList<Parameter>();
			params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
			params.add(new Parameter("invoke", "coupons.details_list"));

			CommonHttpRequest httpRequest=new CommonHttpRequest(getActivity(), params);
			httpRequest.setOnRequestResultArrayListener(new CouponListResultListener(this));
			httpRequest.request("http://v125.api.example/apic?");
		}
	};

	final void showDeleteDialog(final int index) {
		// Cancelling on an outside touch is turned off, so only the two buttons close the dialog;
		// the confirm listener receives index.
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setMessage("您确定取消收藏么？");
		dialog.setTitle(R.string.active_dialog_title_hint);
		dialog.setPositiveButton(getString(R.string.active_dialog_confirm), new CouponDeleteConfirmListener(this, index));
		dialog.setNegativeButton(getString(R.string.active_dialog_cancel), new CouponDeleteCancelListener(this));
		Dialog alertDialog = dialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * 删除特权收藏
	 */
	final void deleleCollection(int position) {
		// The same argument is sent to the server and also handed to the result listener, along
		// with this fragment.
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("coupons_id", Integer.valueOf(position)));
		params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
		params.add(new Parameter("invoke", "coupons.details_del"));

		CommonHttpRequest request = new CommonHttpRequest(getActivity(),params,true);
		request.setOnRequestResultObjectListener(new CouponUncollectResultListener(this, position));
		request.request("http://v125.api.example/apic?", 1);
	}

}
