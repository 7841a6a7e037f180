/*
 * Handles the server reply after a question answer is submitted. It acts only when server_code is
 * nonzero.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.UserAnswer_data;

class QuestionAnswerCallback extends DensityTask{

	final e_question_activity activity;
	QuestionAnswerCallback(e_question_activity paramTotal_all_activity,
			Context paramContext) {
		super(paramContext);
		this.activity = paramTotal_all_activity;
	}

	@Override
	protected void onResult(Object result, int server_code) {
		if(server_code != 0)
		{
			UserAnswer_data data = (UserAnswer_data)result;
			if(data != null)
			{
				  // Setting is_answer to true makes QuestionSubmitListener refuse further submits
				  // for this loaded question. A null result leaves it false, so the user can
				  // submit again after the network-error toast.
				  this.activity.qaData.is_answer = true;
				  Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
			}else
			{
				Toast.makeText(context, "亲，网络不给力啊", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	

}
