/*
 * Lists the user's favorite rankings in a pages-of-20 pull-to-refresh list with an empty-state
 * text. onCreateView inflates the layout into root and runs initPage. That call finds the views,
 * fetches the first page or reattaches the kept adapter, and wires the refresh, click and
 * long-click listeners. Unlike the group-buy list, both requests here call request without an
 * address argument and the list result goes to the second array listener setter. Removal sends
 * favorites.destroy keyed by ranking_id.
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
import com.telnorix.youxing.adapter.user.CollectionRankingListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

public class CollectionRankingListFragment extends BaseFragment {

	PullToRefreshListView prlRankingList;
	ListView lvRankingList;
	CollectionRankingListAdapter rankingListAdapter;

	/**
	 * The first request sends page 1 and limit 20.
	 */
	int pageIndex=1;
	int pageSize=20;
	int totalRecord=0;

	/**
	 * isDataLoaded selects reusing rankingListAdapter; isDataLoading prevents a second request
	 * while one is pending.
	 */
	boolean isDataLoaded;
	boolean isDataLoading;
	private TextView tvEmpty;

	public static CollectionRankingListFragment newInstance() {
		return new CollectionRankingListFragment();
	}

	@Override
	protected void initView() {
		prlRankingList		=(PullToRefreshListView)root.findViewById(R.id.lv_favoriterankingitem);
		lvRankingList		= (ListView)prlRankingList.getRefreshableView();
		tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        prlRankingList.setEmptyView(tvEmpty);
	};

	@Override
	protected void initListener() {
		prlRankingList.setOnRefreshListener(new RankingListRefreshListener(this));
		lvRankingList.setOnItemClickListener(new RankingItemClickListener(this));
		lvRankingList.setOnItemLongClickListener(new RankingItemLongClickListener(this));	
	};

	@Override
	protected void initData() {
		// After data has loaded once, a recreated view only gets the old adapter back; otherwise a
		// request starts unless one is already running.
		if(!isDataLoaded){
			if(!isDataLoading){
				getRankingList();
			}
		}else{
			lvRankingList.setAdapter(rankingListAdapter);	
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// root has to be set before initPage, since initView looks up every view through it.
		root		=inflater.inflate(R.layout.layout_favoriterankingitem, container, false);
		initPage();
		return root;
	}

	final void getRankingList() {
		// Offline, only a toast is shown and the loading flag stays false, leaving a later
		// initData free to retry.
		if(!SystemUtil.isNetWork(getActivity())){
			ToastUtil.show(getActivity(), "请先设置网络！");
		}else{
			// Set first so that overlapping initData calls do not fire duplicate requests.
			this.isDataLoading=true;

			ArrayList<Parameter> params=new ArrayList<Parameter>();
			params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
			params.add(new Parameter("page", Integer.valueOf(pageIndex)));
			params.add(new Parameter("limit", Integer.valueOf(pageSize)));
			params.add(new Parameter("invoke", "users.favorite_rankings"));

			CommonHttpRequest httpRequest=new CommonHttpRequest(getActivity(), params,true);
			httpRequest.setOnRequestResultArrayListener1(new RankingListResultListener(this));
			httpRequest.request();
		}
	};

	final void showDeleteDialog(final int index)
	{
		AlertDialog.Builder dialog=new AlertDialog.Builder(getActivity());
		dialog.setMessage("您确定取消收藏么？");
		dialog.setTitle(R.string.active_dialog_title_hint);
		dialog.setPositiveButton(getString(R.string.active_dialog_confirm), new RankingDeleteConfirmListener(this, index));
		dialog.setNegativeButton(getString(R.string.active_dialog_cancel),new RankingDialogCancelListener(this));
		Dialog alertDialog = dialog.create();
		// Outside touches do not dismiss the dialog; the user has to pick a button.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	} 

	final void deleleCollection(int ranking_id) {
		// ranking_id is passed both in the request and to the result listener.
		ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("user_id", Integer.valueOf(MyApplication.USER_ID)));
		params.add(new Parameter("ranking_id", Integer.valueOf(ranking_id)));			
		params.add(new Parameter("invoke", "favorites.destroy"));
		CommonHttpRequest request=new CommonHttpRequest(getActivity(), params,true);
		request.setOnRequestResultObjectListener(new CancelCollectionListener(this, ranking_id));
		request.request(1);
	}
}
