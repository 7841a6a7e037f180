/*
 * Guards answer submission. postQuestion() runs only while qaData.is_answer is false; once
 * QuestionAnswerCallback marks it true, a tap only shows an already-submitted toast.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

class QuestionSubmitListener implements View.OnClickListener{

	final e_question_activity activity;
	QuestionSubmitListener(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		
		// Requires qaData to be non-null, which means the question must already be loaded.
		if(!this.activity.qaData.is_answer)
		{
		    this.activity.postQuestion();
		}else
		{
			 Toast.makeText(this.activity.mContext, "亲，你已经提交过咯，不要贪心哦~", Toast.LENGTH_SHORT).show();
		}
	}
}
