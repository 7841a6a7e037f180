/*
 * Click handler that packs the holder's currently selected item into a Bundle and launches the
 * group dinner activity with it. The Bundle holds the title, the snippet, the address under
 * share_url and, when present, the restaurant contact.
 */
package com.telnorix.hotel;

import android.os.Bundle;
import android.view.View;

import com.telnorix.model.ContactInfo;
import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;

class HotelShareClickListener implements View.OnClickListener {

	final PoiOverlay holder;

	HotelShareClickListener(PoiOverlay holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String name = holder.selectedItem.getItemTitle();
		String address = holder.selectedItem.getItemSnippet();

		Bundle b = new Bundle();

		ContactInfo restaurant = holder.selectedItem.getRestaurant();
		// The images key is left out when the item has no restaurant.
		if (restaurant != null) {
			b.putSerializable("images", restaurant);
		}

		b.putString("share_url", holder.selectedItem.getAddress());
		b.putString("groupdinnerhotelname", name);
		b.putString("groupdinnerhoteladdress", address);

		a_chihuo_groupdinner_activity.launch(holder.activity, b);
	}
}
