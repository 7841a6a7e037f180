/*
 * Toggles the favorite state. Clicks are ignored until the restaurant detail has loaded, and then
 * cancelLove runs when is_fav is 1 and addLove runs for any other value.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class OtherDetailFavoriteClickListener implements  View.OnClickListener {
	final a_chihuo_otherdetail_activity activity;


	OtherDetailFavoriteClickListener(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.current_restaurant!=null){
			if (activity.is_fav==1) {
				activity.cancelLove();
			} else {
				activity.addLove();
			}
		}
	}
}
