package com.telnorix.youxing.activity.groupbuy;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 团购详情的回应：保存并显示；下拉刷新的请求结束时收起刷新头
 */
class GroupBuyDetailResultListener implements OnRequestResultObjectListener {

	final GroupBuyDetailActivity activity;
	private final boolean isRefresh;

	GroupBuyDetailResultListener(GroupBuyDetailActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void requestFailure(String strErrMsg) {
		ToastUtil.show(activity.mContext, "抱歉，服务器错误，稍后再试！");
		if (isRefresh) {
			activity.pageScrollView.reset();
		}
	}

	@Override
	public void requestSuccess(JSONObject resultObject) {
		if (resultObject == null) {
			requestFailure(null);
			return;
		}
		activity.grouponDetail = resultObject;
		activity.initGrouponDetail();
		if (isRefresh) {
			activity.pageScrollView.reset();
		}
	}

}
