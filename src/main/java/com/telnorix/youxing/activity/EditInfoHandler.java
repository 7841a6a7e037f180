/*
 * Maps result codes from the profile-edit screen's requests to toasts and screen changes on
 * d_editinfo_activity, and dismisses the progress dialog for every message. Codes without a case,
 * such as 3, 5 and 6, only dismiss the dialog.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class EditInfoHandler extends Handler {
	final d_editinfo_activity activity;

	EditInfoHandler(d_editinfo_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {

		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:
			activity.showToast("数据提交成功，请等待接收验证码...");
			break;
		case 1:
			activity.showToast("数据提交失败，请重试...");
			break;
		case 2:
			activity.showToast("资料修改成功...");
			// The temporary image file is removed only after a successful save, and it is removed
			// before the screen closes.
			if (activity.currentImageFile != null) {
				activity.currentImageFile.delete();
			}
			activity.finish();
			break;
		case 4:
			activity.showToast("资料修改失败，请重试...");
			break;
		case 7:
			// Only a checkVecodeOk value of exactly 1 counts as a valid code. Any other value,
			// including 0, shows the red invalid text.
			if (activity.checkVecodeOk == 1) {
				activity.vecodeTip.setTextColor(Color.GREEN);
				activity.vecodeTip.setText("验证码有效");
			} else {
				activity.vecodeTip.setTextColor(Color.RED);
				activity.vecodeTip.setText("验证码无效");
			}
			break;
		}
	}
}
