/*
 * Lists the user's favorite restaurants in a pull-to-refresh list of pages of 20 with an
 * empty-state text. onCreateView inflates the layout into root, then initPage finds the views,
 * loads the first page or reattaches the kept adapter, and wires the refresh, click and long-click
 * listeners. The list request goes through the second array listener setter and the address-free
 * request call. Removal uses favorites.destroy keyed by dining_id, the same invoke name the
 * ranking list uses with ranking_id.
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
import com.telnorix.youxing.adapter.user.CollectionRestaurantListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

public class CollectionRestaurantListFragment extends BaseFragment {

	PullToRefreshListView prlRestaurantList;
	ListView lvRestaurantList;
	CollectionRestaurantListAdapter restaurantListAdapter;

	/**
	 * The first request goes out with page 1 and limit 20.
	 */
	int pageIndex=1;
	int pageSize=20;
	int totalRecord=0;

	/**
	 * isDataLoaded chooses reattaching restaurantListAdapter; isDataLoading stops repeat requests
	 * while one is outstanding.
	 */
	boolean isDataLoaded;
	boolean isDataLoading;	
	private TextView tvEmpty;

	public static CollectionRestaurantListFragment newInstance() {
		return new CollectionRestaurantListFragment();
	}

	@Override
	protected void initView() {
		prlRestaurantList	= (PullToRefreshListView)root.findViewById(R.id.lv_user_favorite);
		lvRestaurantList	= (ListView)prlRestaurantList.getRefreshableView();	
		tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        prlRestaurantList.setEmptyView(tvEmpty);
	};

	@Override
	protected void initListener() {
		prlRestaurantList.setOnRefreshListener(new RestaurantRefreshListener(this));
		lvRestaurantList.setOnItemClickListener(new RestaurantItemClickListener(this));
		lvRestaurantList.setOnItemLongClickListener(new RestaurantItemLongClickListener(this));	
	};

	@Override
	protected void initData() {
		// Fresh fragment with no load in flight: fetch. View recreated after data arrived: put the
		// kept adapter on the new ListView.
		if(!isDataLoaded){
			if(!isDataLoading){
				getRestaurantList();
			}
		}else{
			lvRestaurantList.setAdapter(restaurantListAdapter);		
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before initPage because each init step reads views from root.
		root		=inflater.inflate(R.layout.layout_user_favorite, container, false);
		initPage();
		return root;
	}

	final void getRestaurantList() {
		// With no network the flag stays false and only a toast shows, so a later initData can
		// request again.
		if(!SystemUtil.isNetWork(getActivity())){
			ToastUtil.show(getActivity(), "请先设置网络！");
		}else{
			// Marked before sending, so re-entering initData during the request does not duplicate
			// it.
			this.isDataLoading=true;

			ArrayList<Parameter> params=new ArrayList<Parameter>();
			params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
			params.add(new Parameter("page", Integer.valueOf(pageIndex)));
			params.add(new Parameter("limit", Integer.valueOf(pageSize)));
			params.add(new Parameter("invoke", "users.favorite_restaurants"));
			CommonHttpRequest  httpRequest=new CommonHttpRequest(getActivity(),params,true);
			httpRequest.setOnRequestResultArrayListener1(new RestaurantListLoadListener(this));
			httpRequest.request();	
		}
	};

	final void showDeleteDialog(final int index)
	{
		AlertDialog.Builder dialog=new AlertDialog.Builder(getActivity());
		dialog.setMessage("您确定取消收藏么？");
		dialog.setTitle(R.string.active_dialog_title_hint);
		dialog.setPositiveButton(getString(R.string.active_dialog_confirm), new RestaurantDeleteConfirmListener(this, index));
		dialog.setNegativeButton(getString(R.string.active_dialog_cancel),new DismissDialogListener(this));
		Dialog alertDialog = dialog.create();
		// Touches outside the dialog do not close it, so the user must confirm or cancel.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	} 

	final void deleleCollection(int dining_id) {
		// dining_id goes into the request and, with this fragment, to the result listener.
		ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
		params.add(new Parameter("dining_id", Integer.valueOf(dining_id)));			
		params.add(new Parameter("invoke", "favorites.destroy"));
		CommonHttpRequest request=new CommonHttpRequest(getActivity(),params,true);
		request.setOnRequestResultObjectListener(new RestaurantUncollectListener(this, dining_id));
		request.request(1);
	}
}
