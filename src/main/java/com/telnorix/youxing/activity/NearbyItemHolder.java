/*
 * Holds the icon and title views of one nearby-restaurant row, tied to the detail activity that
 * owns the list.
 */
package com.telnorix.youxing.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyItemHolder {
	final a_chihuo_otherdetail_activity activity;
	NearbyItemHolder(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}
	ImageView icon;
	TextView title;
}
