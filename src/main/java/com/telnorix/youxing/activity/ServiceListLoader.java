/*
 * When the task ends with a non-zero status and a non-null ServiceList_data, hands its results to
 * the filter screen's data field. It then has the screen rebuild the service_facilities view from
 * them.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.ServiceList_data;

class ServiceListLoader extends DensityTask{

	final c_search_filter_activity activity;
	
	ServiceListLoader(c_search_filter_activity filterActivity, Context context){
		super(context);
		this.activity=filterActivity; 
	}
	
	@Override
	protected void onResult(Object result, int status){
		if (status != 0) {
			ServiceList_data serviceList = (ServiceList_data)result;
			if (serviceList != null) {
				this.activity.data = serviceList.results;
				this.activity.setBottomView(this.activity.service_facilities);
			}
		}
	}
}
