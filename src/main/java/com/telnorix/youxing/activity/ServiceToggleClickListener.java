/*
 * Toggles a service tag on the settings screen: each tap switches the view's background between
 * selected and unselected and adds or removes its view id in serviceSelectIds.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.TextView;

import com.telnorix.youxing.R;

class ServiceToggleClickListener implements View.OnClickListener {

	final d_selfsetting_activity activity;

	ServiceToggleClickListener(d_selfsetting_activity d_selfsetting_activity) {
		this.activity = d_selfsetting_activity;
	}

	@Override
	public void onClick(View v) {
		TextView tview = (TextView) v;
		Integer tid = tview.getId();
		String serviceObjectName = tview.getText().toString();
		// The map uses the view id as both key and value, so its keys are the selected services; a
		// second tap on the same view removes it.
		if (activity.serviceSelectIds.containsKey(tid)) {
			v.setBackgroundResource(R.drawable.self_setting_park_bg);
			activity.serviceSelectIds.remove(tid);
		} else {
			v.setBackgroundResource(R.drawable.self_setting_park_selected);
			activity.serviceSelectIds.put(tid,tid);
		}
	}

}
