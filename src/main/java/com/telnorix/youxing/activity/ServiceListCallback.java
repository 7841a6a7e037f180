/*
 * Receives the service list, stores it and builds its tag views. If customize is already set,
 * showServices() is called after the views are built.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.ServiceList_data;

class ServiceListCallback extends DensityTask
{
	final d_selfsetting_activity activity;

	ServiceListCallback(d_selfsetting_activity paramContext, Context paramd_activity)
	{
		super(paramd_activity);
		this.activity = paramContext;
	}

	@Override
	protected void onResult(Object result, int server_code) {
		// A zero server_code or a null result changes nothing, so servicesData keeps its earlier
		// value.
		if (server_code != 0) {
			ServiceList_data data = (ServiceList_data) result;
			if (data != null) {
				this.activity.servicesData = data.results;
				// The views are built before showServices() runs, so that method finds the service
				// views already in place.
				this.activity.initFatherView(this.activity.service_facilities);
				if (this.activity.customize != null) {
					this.activity.showServices();
				}
			}
		}
	}
}
