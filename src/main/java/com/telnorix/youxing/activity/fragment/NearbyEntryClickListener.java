/*
 * Logs the 附近美食 entry event, then hands jump code 301 with no extras to JumpActivity using the
 * home fragment's context.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

class NearbyEntryClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;
	
	NearbyEntryClickListener(MainHomeFragment h) {
		this.homeFragment = h;
        }

	@Override
	public void onClick(View v) {
		this.homeFragment.entriesEvent("附近美食");
		JumpActivity.jumpActivity(homeFragment.context, 301, null);
	}
}
