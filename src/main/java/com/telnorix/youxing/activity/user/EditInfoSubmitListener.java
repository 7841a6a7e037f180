/*
 * Handles the server reply after one profile field is submitted. On returnCode 0 it shows the new
 * value in the matching text view and writes it into activity.userInfo, so the screen and the
 * cached JSON agree. Any other code, or a failed request, only shows a toast.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class EditInfoSubmitListener implements OnRequestResultObjectListener {
	final EditInfoActivity activity;
	private final int itemIndex; // 0:昵称  1:性别  2:生日
	private final String newValue;

	EditInfoSubmitListener(EditInfoActivity activity, int itemIndex, String newValue) {
		this.activity = activity;
		this.itemIndex = itemIndex;
		this.newValue = newValue;
	}

	@Override
	public void requestFailure(String error) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject jsonObject) {
		int returnCode = jsonObject.optInt("returnCode");
		// optInt yields 0 when returnCode is missing, so such a reply also counts as success.
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "提交成功！");
			// itemIndex picks the field. For example, 1 sets tvSex and the "sex" key. An index
			// outside 0 to 2 still shows the success toast but changes nothing.
			switch (itemIndex) {
				case 0:
					activity.tvUsername.setText(newValue);
					// The text view is updated first, so if put fails the error is only logged and
					// the screen and userInfo disagree.
					try {
						activity.userInfo.put("username", newValue);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 1:
					activity.tvSex.setText(newValue);
					try {
						activity.userInfo.put("sex", newValue);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 2:
					activity.tvBirthday.setText(newValue);
					try {
						activity.userInfo.put("birthday", newValue);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
			}
		} else {
			ToastUtil.show(activity.mContext, "提交失败，稍后再试！");
		}
	}
}
