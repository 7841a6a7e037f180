/*
 * Handles the server reply after an attitude entry is posted. It acts only when server_code is
 * nonzero; a zero code changes nothing and shows no message.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.UserAttitude_data;

class AttitudePostCallback extends DensityTask{

	final e_attitude_activity activity;
	AttitudePostCallback(e_attitude_activity paramTotal_all_activity,
			Context paramContext) {
		super(paramContext);
		this.activity = paramTotal_all_activity;
	}

	@Override
	protected void onResult(Object result, int server_code) {
		if(server_code != 0)
		{
			// A non-null UserAttitude_data counts as success, so the user sees "sent successfully"
			// and the screen closes. A null result shows a retry-later toast and leaves the screen
			// open.
			UserAttitude_data data = (UserAttitude_data)result;
			if(data != null)
			{
				  Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
				  this.activity.finish();
			}else
			{
				Toast.makeText(context, "发送失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
