/*
 * Callback for the day's lookback request, which runs before ProgramDetailCallback. When a program
 * is returned, it requests that program's detail by id and fills in the title and summary. When
 * none is returned, it dims and disables the detail button, shows a placeholder calendar image and
 * writes a no-program message.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.ProgramLookback_data;

class ProgramLookbackCallback extends DensityTask {

	final b_channel_program_review_activity activity;
	ProgramLookbackCallback(b_channel_program_review_activity activity, Context context) {
		super(context);
		this.activity =  activity;
	}

	@Override
	protected void onResult(Object object, int resultCode) {
		if(resultCode!=0){
			ProgramLookback_data programLookback_data = (ProgramLookback_data) object;
			if(programLookback_data != null ){
				activity.getProgramDetail(programLookback_data.id);
				activity.program_calendar.setBackgroundDrawable(null);
				activity.title.setText(programLookback_data.title);
				activity.summary.setText(programLookback_data.summary);
			}else{
				// An alpha of 85 out of 255 is one third opacity, which marks the button as
				// unavailable.
				activity.toProgramDetail.getBackground().setAlpha(85);
				activity.toProgramDetail.setClickable(false);
				activity.program_calendar.setBackgroundResource(R.drawable.calendar_temp);
				activity.title.setText("今日无节目");
				activity.summary.setText("今天没有节目...");
			}
		}
	}
}
