/*
 * Checks the state before an attitude entry is posted: the user must be logged in and the text
 * must not be empty.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

import com.telnorix.youxing.MyApplication;

class AttitudeSubmitListener implements View.OnClickListener{

	final e_attitude_activity activity;
	AttitudeSubmitListener(e_attitude_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		
		// A USER_ID of 0 means no user is set, so nothing is posted and JumpActivity gets code
		// 404.
		if(MyApplication.USER_ID != 0)
		{
			// Only exactly empty text is rejected with a prompt. Text made only of spaces is not
			// equal to "", so it still reaches postData().
			if(this.activity.editAttitude.getText().toString() == null || "".equals(this.activity.editAttitude.getText().toString()))
			{
				 Toast.makeText(this.activity.mContext, "随便说点什么呗！", Toast.LENGTH_SHORT).show();
			}else
			{
			    this.activity.postData();
			}
	    }else
	    {
	    	// 跳转到登录界面
	    	JumpActivity.jumpActivity(this.activity.mContext, 404);
	    }		
	}
}
