/*
 * Handles both pull directions, updating the activity's paging state before each request.
 */
package com.telnorix.youxing.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnorix.youxing.util.ToastUtil;

class MessageListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MessageListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.totalRecord = 0;
		// Dropping the adapter makes the next reply replace the list rather than append page 1 to
		// old rows.
		activity.messageListAdapter = null;
		activity.getMessageList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With pageSize 20 and totalRecord 45: at page 2, 40 < 45 so page 3 loads; at page 3, 60 <
		// 45 fails and loading stops.
		if (activity.pageIndex * activity.pageSize < activity.totalRecord) {
			activity.pageIndex++;
			activity.getMessageList();
		} else {
			// No request runs on this path, so the indicator has to be stopped here.
			activity.prlMessageList.onRefreshComplete();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}
	}

	MessageListRefreshListener(MessageListActivity activity) {
		this.activity = activity;
	}

}
