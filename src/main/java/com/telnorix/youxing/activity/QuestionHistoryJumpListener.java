/*
 * Click listener that passes the activity's context and code 502 to JumpActivity.jumpActivity.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class QuestionHistoryJumpListener implements View.OnClickListener{

	final e_question_activity activity;
	QuestionHistoryJumpListener(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		// 跳转到历史调查界面
		JumpActivity.jumpActivity(this.activity.mContext, 502);
	}
}
