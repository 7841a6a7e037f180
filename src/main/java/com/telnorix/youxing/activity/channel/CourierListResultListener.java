/*
 * Routes the couriers.all response to CourierListActivity. A non-null array goes to initCouriers;
 * failures and null results are ignored, so the list stays empty.
 */
package com.telnorix.youxing.activity.channel;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;

import org.json.JSONArray;

/**
 * 获得快递列表，请求结果
 * 
 *
 */
class CourierListResultListener implements OnRequestResultArrayListener{

	final CourierListActivity activity;
	
	CourierListResultListener(CourierListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void requestFailure(String errorInfo) {
		
	}

	@Override
	public void requestSuccess(JSONArray result) {

		if (result != null) {
			
			activity.initCouriers(result);
		}
	}

}
