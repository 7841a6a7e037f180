/*
 * Handles pull-to-refresh on the result list by resetting current_page to 1 and starting a
 * SearchMoreTask for that first page. The request follows the static current_state: the keyword
 * goes with 27 and the types string with 29. Any other state starts nothing.
 */
package com.telnorix.youxing.activity;

import com.telnorix.custom.ui.OnRefreshListener;
import com.telnorix.custom.ui.RefrushListView;
import com.telnorix.task.DensityTask;

class ResultRefreshListener implements OnRefreshListener {

	final a_chihuo_searchlistresult_activity activity;

	ResultRefreshListener(a_chihuo_searchlistresult_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefrushListView listView) {
		activity.current_page=1;
		DensityTask task=new SearchMoreTask(this, activity.mContext);
		task.setShowDialog(false);
		switch (a_chihuo_searchlistresult_activity.current_state) {
		case a_chihuo_searchlistresult_activity.OnlyKeyword:
			task.execute(27, activity.keyword,activity.current_page,activity.page_count);
			break;
		case a_chihuo_searchlistresult_activity.OnlyType:
			task.execute(29,activity.types,activity.current_page,activity.page_count);
			break;
		}
	}

}
