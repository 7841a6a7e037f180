/*
 * Selects option C of the current question. Button C shows radio_on, the other three show radio,
 * and the third content entry's name becomes the pending answer.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;

class OptionCClickListener implements View.OnClickListener{

	final e_question_activity activity;
	
	OptionCClickListener(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		// 点击C，则A、B、D重置
		this.activity.btnA.setBackgroundResource(R.drawable.radio);
		this.activity.btnB.setBackgroundResource(R.drawable.radio);
		this.activity.btnC.setBackgroundResource(R.drawable.radio_on);
		this.activity.btnD.setBackgroundResource(R.drawable.radio);
		// Index 2 requires qaData.content to have at least three entries. The answer is
		// overwritten by whichever option is tapped last.
		this.activity.answer = this.activity.qaData.content.get(2).name;
	}
}
