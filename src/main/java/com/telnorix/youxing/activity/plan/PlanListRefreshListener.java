/*
 * Drives paging of the plan list: pulling down resets to page one with no adapter and refetches,
 * pulling up fetches the next page only while records remain.
 */
package com.telnorix.youxing.activity.plan;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnorix.youxing.util.ToastUtil;

/**
 * ListView下拉刷新、上拉加载监听器
 * 
 */
class PlanListRefreshListener implements PullToRefreshBase.OnRefreshListener2{

	final MyPlanListActivity activity;
	
	PlanListRefreshListener(final MyPlanListActivity planListActivity){
		activity = planListActivity;
	}
	
	// 下拉刷新：从第一页重新加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase v) {
		activity.pageIndex = 1;
		activity.totalRecord = 0;
		activity.planListAdapter = null;
		activity.getPlanList();
		
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase v) {
		// Example: pageIndex 2, pageSize 10, totalRecord 25 gives 20 < 25, so page 3 is fetched;
		// with totalRecord 20 the indicator is stopped and the last-page toast shown.
		if (activity.pageIndex * activity.pageSize < activity.totalRecord) {
			activity.pageIndex ++;
			activity.getPlanList();
		} else {
			activity.prlPlanList.onRefreshComplete();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}		
	}

}
