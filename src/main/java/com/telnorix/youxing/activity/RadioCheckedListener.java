/*
 * Stores the label of the checked radio button as selfSelectRadioString on the settings activity,
 * and keeps the button itself in radioButton.
 */
package com.telnorix.youxing.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final d_selfsetting_activity activity;

	RadioCheckedListener(d_selfsetting_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// The button is found through the activity by the checked id.
		int radioButtonId = group.getCheckedRadioButtonId();
		activity.radioButton = (RadioButton) activity
				.findViewById(radioButtonId);
		activity.selfSelectRadioString = activity.radioButton.getText()
				.toString();
	}
}
