/*
 * Loads the current question into the activity and renders it. It acts only when server_code is
 * nonzero.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.view.View;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.SystemsQA_data;

class QuestionDataCallback extends DensityTask{

	final e_question_activity activity;
	QuestionDataCallback(e_question_activity paramTotal_all_activity,
			Context paramTask) {
		super(paramTask);
		this.activity = paramTotal_all_activity;
	}

	@Override
	protected void onResult(Object result, int server_code) {
		
		if(server_code != 0)
		{
			// The result is stored before the check, so a null reply clears qaData and shows the
			// noquestion view instead of calling setData().
			this.activity.qaData = (SystemsQA_data)result;
			if(this.activity.qaData != null)
			{
				this.activity.setData();
			}else
			{
				this.activity.noquestion.setVisibility(View.VISIBLE);
			}
		}
	}
}
