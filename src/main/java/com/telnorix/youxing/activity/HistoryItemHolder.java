/*
 * Row holder for the history list. It caches the four TextViews of one row, so a recycled row does
 * not need findViewById again.
 */
package com.telnorix.youxing.activity;

import android.widget.TextView;

class HistoryItemHolder {
	
	final e_question_history_activity activity;
	
	HistoryItemHolder(e_question_history_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	TextView periodView;
	TextView titleView;
	TextView firstView;
	TextView secondView;
	
}
