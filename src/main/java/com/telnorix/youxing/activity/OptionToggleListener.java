/*
 * Toggles one checkbox in the research option list. It flips activity.click at this row's position
 * and swaps the button image between ckbox_on and ckbox_off. The last row is the "other" entry
 * added by ResearchDataCallback, so toggling it also shows or hides the free-text editAnswer
 * field.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;

class OptionToggleListener implements View.OnClickListener{

	final ResearchOptionAdapter adapter;
	/**
	 * Position and holder are captured when the adapter binds the row. The adapter builds a new
	 * listener on every bind, so a recycled row acts on its current position.
	 */
	private final int position;
	private final ResearchOptionHolder holder;
	OptionToggleListener(ResearchOptionAdapter paramResearchOptionAdapter,
			int paramInt, ResearchOptionHolder paramResearchOptionHolder) {
		this.adapter = paramResearchOptionAdapter;
	    this.position = paramInt;
	    this.holder = paramResearchOptionHolder;
	}

	@Override
	public void onClick(View paramView) {
		if(this.adapter.activity.click[this.position])
        {
             this.adapter.activity.click[this.position] = false;
             // Example: with five options, only position 4 (size 5 minus 1) changes the visibility
             // of editAnswer.
             if(this.position == (int)(this.adapter.activity.ad.content.size()-1))
             {
                 this.adapter.activity.editAnswer.setVisibility(View.GONE);
             }
             holder.actionButton.setBackgroundResource(R.drawable.ckbox_off);
        }else
        {
             this.adapter.activity.click[this.position] = true;
             if(this.position == (int)(this.adapter.activity.ad.content.size()-1))
             {
                 this.adapter.activity.editAnswer.setVisibility(View.VISIBLE);
             }
             holder.actionButton.setBackgroundResource(R.drawable.ckbox_on);
        }
	}
}
