/*
 * Copies a program-detail result into the review detail activity's fields and views: the last
 * video link gives the video URL and preview image, then summary, title and rankings are shown,
 * and the rankings list is swapped in before the adapter is notified.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import com.telnorix.model.LinkBean;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.ProgarmDetail_data;

class ProgramDetailUpdater extends DensityTask {

	final b_channel_program_review_detail_activity activity;
	
	ProgramDetailUpdater(b_channel_program_review_detail_activity activity
			,Context con) {
		super(con);
		this.activity=activity;
	}

	@Override
	protected void onResult(Object data, int count) {
		// A zero count skips everything silently; a null result with a non-zero count shows the
		// failure toast.
		if (0 != count) {
			ProgarmDetail_data result = (ProgarmDetail_data) data;
			if(result!=null){
				int videosize = result.videos.size();
				if(videosize>0){
					LinkBean bean = (LinkBean) result.videos.get(videosize - 1);
					activity.videoUrl=bean.group;
					activity.setVideoImage(bean);
				}
				activity.summary = result.summary;
				activity.summary="　　"+ activity.summary ;
				SpannableString ss = new SpannableString(activity.summary);
				// Two full-width spaces lead the summary, so the span over index 1 to 2 sets only
				// the second space to 35 pixels.
				ss.setSpan(new AbsoluteSizeSpan(35), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				activity.review_detail_summary.setText(ss);
				activity.title = result.title;
				activity.review_detail_title.setText(activity.title);
				activity.rankings=result.rankings;
				activity.ma.notifyDataSetChanged();
				activity.setListViewHeightBasedOnChildren(activity.listView);
			}else{
				Toast.makeText(activity, "获取数据失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
