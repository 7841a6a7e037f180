/*
 * Guards research submission. postQuestion() runs only while ad.is_answer is false; once
 * ResearchAnswerCallback marks it true, a tap only shows an already-submitted toast.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

class ResearchSubmitListener implements View.OnClickListener{

	final e_research_activity activity;
	ResearchSubmitListener(e_research_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		 // Requires ad to be non-null, which means the survey must already be loaded.
		 if(!this.activity.ad.is_answer)
		 {
	         this.activity.postQuestion();
		 }else
		 {
			Toast.makeText(this.activity.mContext, "亲，你已经提交过咯，不要贪心哦~", Toast.LENGTH_SHORT).show();
		 }
	}
}
