/*
 * Click handler on the detail activity that first calls videoEvent and then opens VideoActivity
 * with videoUrl, skipping the launch when that URL is null or empty.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.youxing.activity.common.VideoActivity;

class ProgramReviewDetailVideoListener implements View.OnClickListener {


	final b_channel_program_review_detail_activity activity;
	ProgramReviewDetailVideoListener(b_channel_program_review_detail_activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.videoEvent();
		if(activity.videoUrl!= null && !"".equals(activity.videoUrl)){
			VideoActivity.launch(activity.mContext,activity.videoUrl);
		}
	}
}
