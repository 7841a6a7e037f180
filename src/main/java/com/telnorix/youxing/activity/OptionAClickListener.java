/*
 * Selects option A of the current question. Button A shows radio_on, the other three show radio,
 * and the first content entry's name becomes the pending answer.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;

class OptionAClickListener implements View.OnClickListener{

	final e_question_activity activity;
	
	OptionAClickListener(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		// 点击A，则B、C、D重置
		this.activity.btnA.setBackgroundResource(R.drawable.radio_on);
		this.activity.btnB.setBackgroundResource(R.drawable.radio);
		this.activity.btnC.setBackgroundResource(R.drawable.radio);
		this.activity.btnD.setBackgroundResource(R.drawable.radio);
		// Index 0 requires qaData to be loaded with at least one content entry. The answer is
		// overwritten by whichever option is tapped last.
		this.activity.answer = this.activity.qaData.content.get(0).name;
	}
}
