/*
 * Click handler on the group-buy submit-order screen that opens the phone-binding screen only
 * while the activity's mobile field is null or empty.
 */
package com.telnorix.youxing.activity.groupbuy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.user.BindPhoneActivity;

class BindPhoneClickListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(activity.mobile)){
			Intent intent = new Intent(activity.mContext, BindPhoneActivity.class);
			// Request code 1 is what the activity's result callback receives for this launch.
			activity.startActivityForResult(intent, 1);
		}
	}

	final GroupBuySubmitOrderActivity activity;
	BindPhoneClickListener(GroupBuySubmitOrderActivity activity){
		this.activity=activity;
	}
}
