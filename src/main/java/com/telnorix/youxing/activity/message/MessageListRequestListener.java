/*
 * Applies each message-page reply to the list. Both outcomes end the refresh indicator first, and
 * success also records the server's total count.
 */
package com.telnorix.youxing.activity.message;

import com.telnorix.youxing.adapter.MessageListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener1;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class MessageListRequestListener implements OnRequestResultArrayListener1{

	final MessageListActivity activity;

	@Override
	public void requestFailure(String errorMsg) {
		activity.prlMessageList.onRefreshComplete();
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray resultArray, int totalRecord) {
		activity.prlMessageList.onRefreshComplete();
		activity.totalRecord = totalRecord;
		// A null adapter means a first load or a pull-down reset, so a new adapter replaces the
		// list; otherwise the page is appended below earlier pages.
		if(activity.messageListAdapter==null){
			activity.messageListAdapter=new MessageListAdapter(activity.mContext, resultArray);
			activity.lvMessageList.setAdapter(activity.messageListAdapter);
		}else{
			activity.messageListAdapter.appendData(resultArray);
		}
	}

	MessageListRequestListener(MessageListActivity activity) {
		this.activity = activity;
	}
}
