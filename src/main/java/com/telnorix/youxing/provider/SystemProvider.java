/*
 * Starts an app version check: checkVersion posts a request carrying the platform type and the
 * version invoke name, and hands the JSON result to a VersionCheckListener bound to this
 * provider's context.
 */
package com.telnorix.youxing.provider;

import android.content.Context;

import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

public class SystemProvider {
	Context context;
	
	public SystemProvider(Context ctx){
		context = ctx;
	}
	
	/**
	 * When alertFailure is true the listener shows a toast on errors and when no update exists;
	 * when it is false those outcomes stay silent.
	 */
	public void checkVersion(boolean alertFailure){
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("type", "android"));
		params.add(new Parameter("invoke", "systems.app_version"));
		
		CommonHttpRequest request = new CommonHttpRequest(context, params, true);
		request.setOnRequestResultObjectListener(new VersionCheckListener(this, alertFailure));
		request.request("http://v125.apihost.example/apic?");
	}
}
