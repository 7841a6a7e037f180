/*
 * Opens the group-dinner screen for a hotel when a view is clicked. It packs the hotel's name,
 * address, share URL and, under one condition, its image data into a Bundle for
 * a_chihuo_groupdinner_activity.launch.
 */
package com.telnorix.youxing.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telnorix.model.ContactInfo;
import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;

class GroupDinnerClickListener implements View.OnClickListener {

	/**
	 * Only the adapter's context is read, to start the activity.
	 */
	final RankingsDetailAdapter adapter;

	private final String hotelName;
	private final String shareUrl;
	private final String hotelAddress;
	private final ContactInfo hotelImages;

	GroupDinnerClickListener(RankingsDetailAdapter adapter,ContactInfo hotelImages,String shareUrl,String hotelName,String hotelAddress) {
		this.adapter = adapter;
		this.hotelName = hotelName;
		this.hotelAddress = hotelAddress;
		this.hotelImages = hotelImages;
		this.shareUrl = shareUrl;
	}

	@Override
	public void onClick(View view) {
		Bundle data = new Bundle();

		// The images object is added only when its city field is non-empty; otherwise the launched
		// screen gets no "images" key. hotelImages must be non-null, since its field is read
		// without a check.
		if (!TextUtils.isEmpty(hotelImages.city)) {
			data.putSerializable("images", hotelImages);
		}
		data.putString("share_url", shareUrl);
		data.putString("groupdinnerhotelname", hotelName);
		data.putString("groupdinnerhoteladdress", hotelAddress);
		a_chihuo_groupdinner_activity.launch(adapter.context, data);
	}
}
