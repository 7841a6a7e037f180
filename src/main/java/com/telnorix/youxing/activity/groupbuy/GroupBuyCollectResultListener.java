package com.telnorix.youxing.activity.groupbuy;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 收藏/取消收藏团购的回应
 */
class GroupBuyCollectResultListener implements OnRequestResultObjectListener {

	final GroupBuyDetailActivity activity;

	GroupBuyCollectResultListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String strErrMsg) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject resultObject) {
		activity.isCollect = !activity.isCollect;
		activity.initCollection();
		ToastUtil.show(activity.mContext, activity.isCollect ? "收藏成功！" : "已取消收藏！");
	}

}
