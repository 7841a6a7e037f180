/*
 * Handles the user-info reply for the submit-order screen: on success it stores the returned
 * object and its mobile number on the activity and redraws the user section; on failure it only
 * shows a toast.
 */
package com.telnorix.youxing.activity.groupbuy;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class GroupBuyUserInfoListener implements OnRequestResultObjectListener{

	final GroupBuySubmitOrderActivity activity;
	@Override
	public void requestFailure(String strErrMsg) {
		ToastUtil.show(activity.mContext, "获取个人信息出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject resultObject) {
		activity.userInfo=resultObject;
		// A missing mobile becomes an empty string, which BindPhoneClickListener treats as not yet
		// bound.
		activity.mobile=activity.userInfo.optString("mobile","");
		activity.initUserInfo();
	}
	
	GroupBuyUserInfoListener(GroupBuySubmitOrderActivity activity){
		this.activity=activity;
	}

}
