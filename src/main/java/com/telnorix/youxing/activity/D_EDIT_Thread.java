/*
 * Runs one background request for the edit-profile screen, chosen by the activity's THREADTYPE,
 * and reports the outcome to the activity's D_Handler. The activity must set THREADTYPE and its
 * input fields (userPhone, vercode, userSex, userAddress, currentImageFile) before calling
 * start(). Results are written back into activity fields (user_Update, checkVecodeOk) before the
 * Message is sent, so the handler can read them when it handles the what code.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.CheckSmsVerify_data;
import com.telnorix.youxing.data.SendSms_data;
import com.telnorix.youxing.data.UserUpdate_data;
import com.telnorix.youxing.tools.SharePreferenceManager;

public class D_EDIT_Thread extends java.lang.Thread {
	final d_editinfo_activity activity;
	public D_EDIT_Thread(d_editinfo_activity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {

		Message message = this.activity.D_Handler.obtainMessage();
		switch (((d_editinfo_activity)this.activity).THREADTYPE) {
		// The send outcome is reported only as a code: what 0 when the server reports success, and
		// what 1 when it reports failure or returns nothing.
		case 0: // send vercode

			SendSms_data sendSms_data = SendSms_data.getSendSmsResult(
					MyApplication.USER_ID, this.activity.userPhone,
					1, null);
			if (sendSms_data != null) {

				if (sendSms_data.success) {
					message.what = 0;
				} else {
					message.what = 1;
				}
			} else {
				message.what = 1;
			}
			break;

		case 1: // done edit
			// On a non-null result the new mobile is copied into the shared Constants.userinfo,
			// and the returned avatar URL is kept in Constants and persisted under
			// "USERICONPATHURL"; the handler then gets what 2, or what 4 on a null result.
			this.activity.user_Update = UserUpdate_data.getUserUpdate_dataResult(
					this.activity.currentImageFile, this.activity.userInfoBean.id, this.activity.userSex, this.activity.userPhone,
					this.activity.userAddress);

			if (this.activity.user_Update != null) {
				if (Constants.userinfo != null) {
					Constants.userinfo.mobile = this.activity.user_Update.mobile;
				}

				com.android.volley.cache.c.a().a(
						this.activity.user_Update.avatar_path, this.activity.uploadBitmap);

				// save user icon
				Constants.USER_ICON_URL_PATH = this.activity.user_Update.avatar_url;

				SharePreferenceManager.updata(this.activity.mContext,
						"USERICONPATHURL", Constants.USER_ICON_URL_PATH);

				message.what = 2;
			} else {
				message.what = 4;
			}
			break;
		case 3: // check vercode
			// The handler gets what 7 whatever the result, so it has to read checkVecodeOk itself;
			// the save path treats 0 as not confirmed.
			this.activity.checkVecodeOk = CheckSmsVerify_data
					.getCheckSmsVerifyResult(MyApplication.USER_ID, this.activity.vercode);
			message.what = 7;
			break;
		}

		this.activity.D_Handler.sendMessage(message);
	}

}
