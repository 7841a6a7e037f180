/*
 * Click handler that opens VideoActivity with the review activity's videoUrl, doing nothing while
 * that URL is null or empty, as it is until ProgramDetailCallback fills it.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.youxing.activity.common.VideoActivity;

class VideoClickListener implements View.OnClickListener{


	final b_channel_program_review_activity activity;
	VideoClickListener(b_channel_program_review_activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.videoUrl != null && !"".equals(activity.videoUrl)){
			VideoActivity.launch(activity.mContext,activity.videoUrl);
		}

	}
}
