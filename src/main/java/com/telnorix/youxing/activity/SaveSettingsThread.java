/*
 * Runs the network work of the settings screen off the UI thread and reports back through
 * D_Handler. THREADTYPE, read at the start of run(), picks the job: 0 loads the style and area
 * lists into Constants, 1 saves the user's custom settings, and 2 loads the saved ones. Each run
 * sends one message after the switch.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.Allarea_data;
import com.telnorix.youxing.data.StylesAll_data;
import com.telnorix.youxing.data.UserGetCustomize_data;
import com.telnorix.youxing.data.UserSetCustomize_data;

class SaveSettingsThread extends Thread {
	final d_selfsetting_activity activity;

	SaveSettingsThread(d_selfsetting_activity paramd_activity) {
		this.activity = paramd_activity;
	}

	@Override
	
	public void run() {
		Message message = this.activity.D_Handler.obtainMessage();
		switch (this.activity.THREADTYPE) {
		case 0:

			Constants.STYLES_BOX = StylesAll_data.getStylesAllResult(1, 10);
			Constants.AREAS_BOX = Allarea_data.getAllareaResult();
			// Success (what 0) needs both boxes and the styles' results list to be non-null; any
			// null gives what 1.
			if ((Constants.STYLES_BOX != null) && (Constants.AREAS_BOX != null)) {
				if (Constants.STYLES_BOX.results != null) {
					message.what = 0;
					break;
				} else {
					message.what = 1;
					break;
				}
			}
			
			message.what = 1;
			
			break;
		case 1:
			
			// The save reads the selections straight from the activity's fields on this thread, so
			// those fields should be set before the thread starts. A non-null result gives what 2,
			// and null gives what 3.
			UserSetCustomize_data result = UserSetCustomize_data.getUserSetCustomizeOnResult(
					MyApplication.USER_ID,
					this.activity.customized_type,
					this.activity.getStyles(),
					this.activity.mapTostring(this.activity.serviceSelectIds),
					this.activity.business_districtID,
					this.activity.remindCycle,
					this.activity.selfSelectRadioString
					);


			if (result != null) {
				message.what = 2;
				break;
			} else {
				message.what = 3;
				break;
			}
		// Loads the user's saved settings into obj (null when there are none); what becomes 4.
		case 2:
			message.obj = UserGetCustomize_data.getUserGetCustomizeResult(MyApplication.USER_ID);
			message.what = 4;
			break;
		}

		// Sending happens outside the switch, so D_Handler gets a message from every branch.
		this.activity.D_Handler.sendMessage(message);
	}
}
