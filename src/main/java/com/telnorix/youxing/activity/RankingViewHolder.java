/*
 * Holds the rank and name text views of one ranking row, so recycled rows skip findViewById.
 */
package com.telnorix.youxing.activity;

import android.widget.TextView;

class RankingViewHolder {
	
	final b_channel_program_review_detail_activity activity;
	RankingViewHolder(b_channel_program_review_detail_activity activity){
		this.activity=activity;
	}

	TextView rankText;
	TextView nameText;

}
