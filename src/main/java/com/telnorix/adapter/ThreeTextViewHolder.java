package com.telnorix.adapter;

import android.widget.TextView;

/**
 * Keeps three text views plus a reference to the owning PlanListAdapter2.
 */
final class ThreeTextViewHolder {

	
	final PlanListAdapter2 adapter;

	TextView firstView,secondView,thirdView;

	ThreeTextViewHolder(PlanListAdapter2 adapter2) {
		this.adapter = adapter2;
	}
}
