/*
 * Routes the programs.broadcast response to ProgramParadeActivity. A non-null object goes to
 * initProgramsBroadcast; failures and null results are dropped, so the page keeps its layout
 * defaults.
 */
package com.telnorix.youxing.activity.channel;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;

import org.json.JSONObject;

/**
 * 获得最近播放，请求结果
 * 
 *
 */
class ProgramBroadcastResultListener implements OnRequestResultObjectListener {

	final ProgramParadeActivity activity;
	
	ProgramBroadcastResultListener(ProgramParadeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void requestFailure(String errorInfo) {
		
	}

	@Override
	public void requestSuccess(JSONObject result) {

		if (result != null) {
			
			activity.initProgramsBroadcast(result);
		}
	}
	
}
