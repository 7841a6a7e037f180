/*
 * Logs the 我的收藏 entry event, then opens the user's collection list, or the login screen when
 * nobody is signed in.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.CollectionListActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

class CollectionEntryClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;

	CollectionEntryClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onClick(View v) {
		this.homeFragment.entriesEvent("我的收藏");

        // A USER_ID of 0 counts as signed out; the event above is logged before this check, so the
        // tap is counted either way.
        if (MyApplication.USER_ID == 0) {
            LoginActivity.launch(homeFragment.context);
        } else {
            CollectionListActivity.launch(this.homeFragment.getActivity());
        }
	}
}
