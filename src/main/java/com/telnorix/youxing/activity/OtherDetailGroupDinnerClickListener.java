/*
 * Starts the group-dinner screen with the restaurant's name and address, its share URL and its
 * first image. The name and address come from the detail screen's labels, and the rest comes from
 * current_restaurant.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class OtherDetailGroupDinnerClickListener implements  View.OnClickListener{
	final a_chihuo_otherdetail_activity activity;


	OtherDetailGroupDinnerClickListener(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onClick(View view) {
		String name = activity.name.getText().toString();
		String address = activity.restaurant_address.getText().toString();
		// Nothing happens while either label is empty, so the group-dinner screen never gets a
		// blank hotel name or address.
		if (name != null && !"".equals(name) && address != null
				&& !"".equals(address)) {
			Bundle bundle = new Bundle();
			// The images entry is added only when the list is non-empty, so the receiving screen
			// must cope without it.
			if (activity.current_restaurant.images.items != null && activity.current_restaurant.images.items.size() > 0) {
				bundle.putSerializable("images", (Serializable) activity.current_restaurant.images.items.get(0));
			}
			bundle.putString("share_url", activity.current_restaurant.share_url);
			bundle.putString("groupdinnerhotelname", name);
			bundle.putString("groupdinnerhoteladdress", address);
			a_chihuo_groupdinner_activity.launch(activity.mContext, bundle);
		}

	}
}
