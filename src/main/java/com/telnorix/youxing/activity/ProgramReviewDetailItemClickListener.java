/*
 * Item click handler for the detail activity's ranking list: it looks up the tapped entry in the
 * activity's rankings and reads its count.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.PlanBean;

class ProgramReviewDetailItemClickListener implements AdapterView.OnItemClickListener {



	final b_channel_program_review_detail_activity activity;
	ProgramReviewDetailItemClickListener(b_channel_program_review_detail_activity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// The cast assumes the rankings entry is a PlanBean; a position outside the list throws.
		PlanBean data = (PlanBean) activity.rankings.get(position);
		int canVote = data.count;
	}
}
