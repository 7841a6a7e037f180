/*
 * Handles the play button on ProgramParadeActivity. It logs the video event first, then opens
 * VideoActivity with the stored URL only when that URL is non-empty.
 */
package com.telnorix.youxing.activity.channel;

import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.common.VideoActivity;

/**
 * 视频点击事件
 * 
 *
 */
class VideoPlayClickListener implements View.OnClickListener {

	final ProgramParadeActivity activity;
	
	VideoPlayClickListener(ProgramParadeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		activity.videoEvent();
		
		if (! TextUtils.isEmpty(activity.videoUrl)) {
			VideoActivity.launch(activity.mContext, activity.videoUrl);
		}
		
	}

}
