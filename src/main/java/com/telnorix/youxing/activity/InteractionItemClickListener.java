/*
 * Item click listener for the interactions list. It takes the id of the interaction at the clicked
 * position and opens code 215 with it under interaction_id.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class InteractionItemClickListener implements AdapterView.OnItemClickListener {

	final b_channel_gameawardsqilist_activity activity;

	InteractionItemClickListener(b_channel_gameawardsqilist_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// position indexes interactionsAllBeans directly, so the list view and that list must stay
		// in the same order.
		int interaction_id = activity.interactionsAllBeans.get(position).id;

		Bundle params = new Bundle();
		params.putInt("interaction_id", interaction_id);
		JumpActivity.jumpActivity(activity, 215, params);

	}
}
