/*
 * Main-thread handler for the plan list: code 0 builds the first page with a new adapter, 1
 * appends a further page, 2 rebuilds the list after pull-to-refresh, and 3 turns the load-more
 * footer into a retry prompt.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telnorix.adapter.PlanEventListAdapter;

class PlanHandler extends Handler {

	final d_myplan_activity activity;

	PlanHandler(d_myplan_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:

			// A full page (results size reaching page_count) means more data may exist, so the
			// load-more footer is added; a shorter page ends the list.
			if (activity.plansData.results.size() >= activity.page_count) {
				activity.plansListView.addFooterView(activity.footerView);
			}

			activity.setData();

			activity.adapter = new PlanEventListAdapter(activity, activity.myPlans);
			activity.plansListView.setAdapter(activity.adapter);

			break;
		case 1:
			activity.setData();

			activity.adapter.notifyDataSetChanged();
			break;
		case 2:
			activity.plansListView.onRefreshComplete();
			// Refresh clears existing plans and removes the footer first, so setData refills from
			// the new data and the footer returns only if that page is full.
			activity.myPlans.clear();
			activity.plansListView.removeFooterView(activity.footerView);
			if (activity.plansData.results.size() >= activity.page_count) {
				activity.plansListView.addFooterView(activity.footerView);
			}
			activity.setData();

			activity.adapter.notifyDataSetChanged();
			break;
		case 3:
			activity.loadmore.setText("加载失败，点击重试");
			activity.loadmore.setVisibility(View.VISIBLE);
			activity.loading.setVisibility(View.GONE);
			activity.showToast("加载数据失败...");
			break;
		default:
			break;
		}
	}

}
