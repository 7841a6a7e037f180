package com.telnorix.youxing.activity;

import android.view.View;

/**
 * Marks C as the single choice and stores its name; ad.content needs at least three entries.
 */
class OptionCClickListener implements View.OnClickListener{

	final e_question_activity activity;
	
	OptionCClickListener(e_question_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		// 点击C，则A、B、D重置
		this.activity.btnA.setBackgroundResource(2130837892);
		this.activity.btnB.setBackgroundResource(2130837892);
		this.activity.btnC.setBackgroundResource(2130837893);
		this.activity.btnD.setBackgroundResource(2130837892);
		this.activity.answer = this.activity.qaData.content.get(2).name;
	}
}
