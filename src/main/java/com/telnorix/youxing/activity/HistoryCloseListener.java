/*
 * Closes the question history screen: a click on any view this listener is attached to calls
 * finish() on the held activity.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener{

	final e_question_history_activity activity;
	HistoryCloseListener(e_question_history_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
