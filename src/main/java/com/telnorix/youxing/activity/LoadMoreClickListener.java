/*
 * Handles taps on the footer's load-more button. With a network it swaps the button for the
 * loading view and starts a LoadMoreTask for the current page, choosing a keyword or a type
 * request from the activity's mode. Without a network it only shows a toast.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.util.SystemUtil;

class LoadMoreClickListener implements View.OnClickListener {

	final a_chihuo_searchlistresult_activity activity;

	LoadMoreClickListener(a_chihuo_searchlistresult_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!SystemUtil.isNetWork(activity.mContext)) {
			Toast.makeText(activity.mContext, "当前没有可用的网络，请检查网络并重试!",
					Toast.LENGTH_SHORT).show();
		} else {
			activity.loadmore.setVisibility(View.GONE);
			activity.loading.setVisibility(View.VISIBLE);
			// No dialog is shown, because the footer's loading view acts as the progress
			// indicator.
			DensityTask task = new LoadMoreTask(this,activity.mContext);
			task.setShowDialog(false);
			// current_state is static and set by the activity. When it is neither constant, no
			// task runs and the loading view stays visible.
			switch (a_chihuo_searchlistresult_activity.current_state) {
			case a_chihuo_searchlistresult_activity.OnlyKeyword:
				task.execute(27, activity.keyword,
						activity.current_page, activity.page_count);
				break;
			case a_chihuo_searchlistresult_activity.OnlyType:
				task.execute(29, activity.types,
						activity.current_page, activity.page_count);
				break;
			}
		}
	}

	
}
