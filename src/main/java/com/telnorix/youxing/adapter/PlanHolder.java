/*
 * Caches a plan row's three text views and keeps a reference to its PlanListAdapter.
 */
package com.telnorix.youxing.adapter;

import android.widget.TextView;

final class PlanHolder {
	
	final PlanListAdapter adapter;
	
	PlanHolder(PlanListAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView title;
	
	TextView subtitle;
	
	TextView info;
}
