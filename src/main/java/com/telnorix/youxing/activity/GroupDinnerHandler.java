/*
 * Handles the group dinner load result. It always stops the progress dialog first. On what 0 it
 * builds an ImageGridAdapter from the activity's childs and THEME_RGBS and binds it to the grid,
 * and on what 1 it shows a load-failure toast.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnorix.adapter.ImageGridAdapter;
import com.telnorix.youxing.constants.Constants;

class GroupDinnerHandler extends Handler {

	final a_chihuo_groupdinner_activity activity;

	GroupDinnerHandler(a_chihuo_groupdinner_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Because this runs before the switch, any other what value still clears the progress
		// dialog and does nothing more.
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:

			activity.grouDinner_adapter = new ImageGridAdapter(
					activity, activity.childs,
					Constants.THEME_RGBS, activity.groupGridView);

			activity.groupGridView
					.setAdapter(activity.grouDinner_adapter);
			break;

		case 1:

			Toast.makeText(
					activity,
					"饭局类型加载失败...",
					Toast.LENGTH_SHORT).show();
			break;

		}
	}
}
