/*
 * Search button on the recommend screen: records the search event, then opens SearchActivity with
 * 2, where the search bar passes 1.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.activity.search.SearchActivity;

class RecommendSearchClickListener implements OnClickListener {

	final MainRecommendFragment fragment;

	RecommendSearchClickListener(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.searchEvent();
		SearchActivity.launch(fragment.getActivity(), 2);
	}
	
}
