/*
 * Receives one page of ranking results for the load-more footer, appends it to the activity's
 * rankings and refreshes the adapter. A full page of page_count items advances current_page so the
 * next tap asks for the following page. A shorter page sends message 1 to the activity's handler
 * instead. A null result turns the footer button into a retry button.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.view.View;

import com.telnorix.model.RankingItem;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.RankingSearch_data;

import java.util.ArrayList;

class LoadMoreTask extends DensityTask {
	
	final LoadMoreClickListener owner;

	LoadMoreTask(LoadMoreClickListener loadMoreClickListener, Context mcontext) {
		super(mcontext);
		owner = loadMoreClickListener;
	}

	@Override
	protected void onResult(Object data, int statusCode) {
		// A zero status code is not handled at all, so the footer keeps its current views.
		if (statusCode != 0) {
			RankingSearch_data result = (RankingSearch_data) data;
			if (result != null) {
				owner.activity.loadmore.setText("更多...");
				owner.activity.loadmore.setVisibility(View.VISIBLE);
				owner.activity.loading.setVisibility(View.GONE);
				ArrayList results = result.results;
				for (int i = 0; i < results.size(); i++) {
					owner.activity.rankings.add((RankingItem) results.get(i));
				}
				owner.activity.ma.notifyDataSetChanged();
				// Example: with page_count 10, receiving 10 items moves current_page from 1 to 2,
				// while receiving 7 leaves it at 1 and sends the message.
				if (results.size() != owner.activity.page_count) {
					owner.activity.han.sendEmptyMessage(1);
				}else {
					owner.activity.current_page=owner.activity.current_page+1;
				}
			} else {
				owner.activity.loadmore.setText("加载失败，点击重试");
				owner.activity.loadmore.setVisibility(View.VISIBLE);
				owner.activity.loading.setVisibility(View.GONE);
			}
		}
	}
}
