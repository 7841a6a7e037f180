/*
 * Receives the server's answer to a plan delete request. On success it lowers the total record
 * count and removes the row at the captured position; on failure it only shows an error toast.
 */
package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * 删除计划请求回调
 * 
 */
class DeletePlanRequestCallback implements OnRequestResultObjectListener{
	final MyPlanListActivity activity;
	private final int position;
	
	DeletePlanRequestCallback(final MyPlanListActivity planListActivity, final int iPosition){
		activity = planListActivity;
		position = iPosition;
	}
	
	@Override
	public void requestFailure(String err) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		ToastUtil.show(activity.mContext, "删除计划成功！");
		// totalRecord must stay in step with the rows, because the pull-up handler compares
		// pageIndex * pageSize against it.
		activity.totalRecord --;
		activity.planListAdapter.deleteItem(position);
	}

}
