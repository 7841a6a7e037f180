/*
 * Lists the user's collected group-buy deals one page at a time in a pull-to-refresh list with an
 * empty-state text. onCreateView inflates the layout into root and runs initPage. That call finds
 * the views, then loads the first page or reattaches the kept adapter, then wires the refresh,
 * click and long-click listeners. A long click opens a confirmation dialog, and confirming calls
 * deleleCollection, which sends a removal request keyed by tuan_id.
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
import com.telnorix.youxing.adapter.user.CollectionGroupBuyListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

public class CollectionGroupBuyListFragment extends BaseFragment {

	PullToRefreshListView prlGroupBuyList;
	ListView lvGroupBuyList;

	CollectionGroupBuyListAdapter groupBuyListAdapter;

	/**
	 * Sent as page and limit, so the first request asks for page 1 with up to 20 rows.
	 */
	int pageIndex=1;
	int pageSize=20;
	int totalRecord=0;

	/**
	 * isDataLoaded picks reattaching groupBuyListAdapter over a new request; isDataLoading blocks
	 * a duplicate request while one is pending.
	 */
	boolean isDataLoaded;
	boolean isDataLoading;		
	private TextView tvEmpty;

	public static CollectionGroupBuyListFragment newInstance() {
		return new CollectionGroupBuyListFragment();
	}

	@Override
	protected void initView() {
		prlGroupBuyList	=(PullToRefreshListView)root.findViewById(R.id.lv_user_grouppurchase);
		lvGroupBuyList	= (ListView)prlGroupBuyList.getRefreshableView();
		tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        prlGroupBuyList.setEmptyView(tvEmpty);
	};

	@Override
	protected void initListener() {
		prlGroupBuyList.setOnRefreshListener(new GroupBuyListRefreshListener(this));
		lvGroupBuyList.setOnItemClickListener(new GroupBuyItemClickListener(this));
		lvGroupBuyList.setOnItemLongClickListener(new GroupBuyItemLongClickListener(this));	
	};

	@Override
	protected void initData() {
		// Fresh fragment: the first page is requested unless a load is pending. Recreated view
		// after loading: the old adapter is set on the new ListView instead.
		if(!isDataLoaded){
			if(!isDataLoading){
				getGroupBuyList();
			}
		}else{
			lvGroupBuyList.setAdapter(groupBuyListAdapter);		
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root=inflater.inflate(R.layout.layout_user_grouppurchase, container, false);
		// initPage needs root, because every init step reads its views from it.
		initPage();
		return root;
	}

	final void getGroupBuyList() {
		// Offline, the request is skipped and isDataLoading stays false, so the next initData
		// retries.
		if(!SystemUtil.isNetWork(getActivity())){
			ToastUtil.show(getActivity(), "请先设置网络！");
		}else{
			// Raised before the request goes out, which is what lets initData skip a second call.
			this.isDataLoading=true;

			ArrayList<Parameter> params=new ArrayList<Parameter>();
			params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
			params.add(new Parameter("page", Integer.valueOf(pageIndex)));
			params.add(new Parameter("limit", Integer.valueOf(pageSize)));
			params.add(new Parameter("invoke", "tuan.collection_list"));
			
			CommonHttpRequest httpRequest=new CommonHttpRequest(getActivity(),params,true);
			httpRequest.setOnRequestResultObjectListener(new GroupBuyListResultListener(this));
			httpRequest.request("http://v125.api.example/apic?");	
		}
	};

	// 点击长按列表删除 添加删除对话框
	final void showDeleteDialog(final int index)
	{
		AlertDialog.Builder dialog=new AlertDialog.Builder(getActivity());
		dialog.setMessage("您确定取消收藏么？");
		dialog.setTitle(R.string.active_dialog_title_hint);
		dialog.setPositiveButton(getString(R.string.active_dialog_confirm), new GroupBuyDeleteConfirmListener(this,index));
		dialog.setNegativeButton(getString(R.string.active_dialog_cancel),new GroupBuyDeleteCancelListener(this));
		Dialog alertDialog = dialog.create();
		// Touches outside the dialog are ignored, so only the confirm or cancel button closes it.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	} 

	// 删除
	final void deleleCollection(int tuan_id) {
		// The result listener receives tuan_id together with this fragment.
		ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
		params.add(new Parameter("tuan_id", Integer.valueOf(tuan_id)));			
		params.add(new Parameter("invoke", "tuan.collection_del"));
		CommonHttpRequest request=new CommonHttpRequest(getActivity(),params,true);
		request.setOnRequestResultObjectListener(new GroupBuyUncollectResultListener(this, tuan_id));
		request.request("http://v125.api.example/apic?", 1);
	}
}
