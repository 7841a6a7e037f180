package com.telnorix.youxing.activity;

import android.view.View;

/**
 * Closes the question screen; the chosen answer is not submitted.
 */
class QuestionCloseListener implements View.OnClickListener{

	final e_question_activity activity;
	QuestionCloseListener(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
