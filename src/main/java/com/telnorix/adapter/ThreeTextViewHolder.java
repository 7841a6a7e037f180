package com.telnorix.adapter;

import android.widget.TextView;

/**
 * Keeps three text views plus a reference to the owning PlanEventListAdapter.
 */
final class ThreeTextViewHolder {

	
	final PlanEventListAdapter adapter;

	TextView firstView,secondView,thirdView;

	ThreeTextViewHolder(PlanEventListAdapter adapter2) {
		this.adapter = adapter2;
	}
}
