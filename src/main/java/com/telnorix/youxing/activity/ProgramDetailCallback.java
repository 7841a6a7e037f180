/*
 * Callback for the program detail request: on a nonzero result with data it enables the detail
 * button and stores the first video's group as videoUrl; null data shows a retry-later toast.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.ProgarmDetail_data;

class ProgramDetailCallback extends DensityTask{

	final b_channel_program_review_activity activity;

	ProgramDetailCallback(b_channel_program_review_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object object, int resultCode) {
		if(resultCode!=0){

			ProgarmDetail_data data = (ProgarmDetail_data)object;
			if(data != null){
				// Alpha 255 is fully opaque, undoing the 85 that ProgramLookbackCallback sets on a
				// day with no program.
				activity.toProgramDetail.getBackground().setAlpha(255);
				activity.toProgramDetail.setClickable(true);

				// An empty videos list leaves videoUrl at its previous value.
				if(data.videos.size() > 0){
					activity.videoUrl = data.videos.get(0).group;
				}
			}else{
				Toast.makeText(activity, "获取数据失败，请稍后再试", Toast.LENGTH_SHORT)
				.show();
			}
		}
	}
}
