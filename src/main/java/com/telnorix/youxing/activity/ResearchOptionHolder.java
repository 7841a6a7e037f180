/*
 * Row holder for the research option list. It caches the option's text view and the checkbox
 * button of one row.
 */
package com.telnorix.youxing.activity;

import android.widget.Button;
import android.widget.TextView;

class ResearchOptionHolder {
	
	final e_research_activity activity;
	ResearchOptionHolder(e_research_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	TextView contentView;
	Button actionButton;
	
}
