/*
 * Sends one signed API request through Volley and reports the outcome to listeners kept on the
 * same instance. A caller builds it with a context, an optional parameter list and a dialog flag,
 * sets any of the four listener types, then calls a request overload. The overload sets
 * requestMethod and a URL and hands over to handleRequest. handleRequest adds device fields and a
 * signature to the parameters, puts them in the URL or the body, and builds a FormJsonRequest
 * whose response and error listeners are built from this instance.
 */
package com.telnorix.youxing.tools;

import android.app.Dialog;
import android.content.Context;

import com.android.volley.cache.f;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SignUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 默认为get请求
 * 发起请求的原则是：指定RequestMode之后，一直用这种模式发送Request，不再进行切换。
 *
 */
public class CommonHttpRequest{

	public interface OnRequestResultObjectListener {
		void requestSuccess(JSONObject json);

		void requestFailure(String url);
	}

	public interface OnRequestResultObjectListener1 {
		void requestSuccess(JSONObject json);

		void requestFailure(JSONObject json);
	}


	public interface OnRequestResultArrayListener {
		void requestSuccess(JSONArray array);

		void requestFailure(String url);
	}
	public interface OnRequestResultArrayListener1 {
		void requestSuccess(JSONArray array, int type);

		void requestFailure(String url);
	}


	private Context mContext;
	/**
	 * 0 puts the parameters in the query string and 1 puts them in the request body; a fresh
	 * instance holds 0.
	 */
	private int requestMethod;			//请求模式
	/**
	 * Raw list of Parameter entries that handleRequest appends to in place, so each request on the
	 * same instance adds identifier, device and sign again.
	 */
	ArrayList mParams;
	OnRequestResultArrayListener onRequestResultArrayListener;
	OnRequestResultArrayListener1 onRequestResultArrayListener1;
	OnRequestResultObjectListener onRequestResultObjectListener;
	OnRequestResultObjectListener1 onRequestResultObjectListener1;
	Dialog dialog;
	/**
	 * Defaults to true, so the loading dialog appears unless a constructor passes false.
	 */
	private boolean showDialog=true;
	public CommonHttpRequest(Context context) {
		mContext = context;
		mParams = new ArrayList();
		
	}
	public CommonHttpRequest(Context context,ArrayList params) {
		mContext=context;
		// The caller's list itself is kept, so the signing fields added later also appear in it.
		mParams=params;
	}
	public CommonHttpRequest(Context context,ArrayList params,boolean showdialog) {
		mContext=context;
		mParams=params;
		showDialog=showdialog;
	}
	public CommonHttpRequest(Context context,boolean showDialog) {
		mContext=context;
		mParams=new ArrayList();
		this.showDialog=showDialog;
	}
	/**
	 * 请求网络的方法
	 */
	private void handleRequest(String baseUrl) {
		if(showDialog){
			dialog=DialogUtil.showLoadingDialog(mContext);
		}
		// Identifier and device are added before the sign is computed, so the signature covers
		// them; the list passed to getSign does not yet hold sign itself.
		mParams.add(new Parameter("identifier", MyApplication.DEVICEID));
		mParams.add(new Parameter("device", 2)); 
		mParams.add(new Parameter("sign", SignUtil.getSign(mParams)));
		// url and bodyParams keep these values when requestMethod is neither 0 nor 1, so the
		// request then carries no parameters.
		String url = baseUrl;
		String bodyParams = null;
		if (requestMethod == 0) { // GET：参数拼接在URL后
			// The built-in base URL ends with '?', so the concatenated parameters follow it
			// directly.
			url = baseUrl + SignUtil.concatParams(mParams);
		} else if (requestMethod == 1) { // POST：参数放在请求体中
			url = baseUrl;
			bodyParams = SignUtil.concatParams(mParams);
		}
		JsonObjectRequest stringRequest = new FormJsonRequest(requestMethod, url,bodyParams, 
				new	ResultResponseListener(this), new ErrorResponseListener(this));
		// Caching is off, so every call goes to the server.
		stringRequest.setShouldCache(false);
		f.a(mContext).a(stringRequest);
	}


	public void request() {
		requestMethod = 0;
		String url="http://v125.travel-api.example/api?";
		handleRequest(url);
	}

	public void request(int requestMethod) {
		this.requestMethod = requestMethod;
		String url="http://v125.travel-api.example/api?";
		handleRequest(url);
	}

	public void request(String url ) {
		// Uses whatever requestMethod the instance already holds.
		handleRequest(url);
	}

	public void request(String url,int requestMethod) {
		this.requestMethod = requestMethod;
		handleRequest(url);
	}
	public void setOnRequestResultArrayListener1(
			OnRequestResultArrayListener1 onRequestResultArrayListener1) {
		this.onRequestResultArrayListener1 = onRequestResultArrayListener1;
	}
	public void setOnRequestResultArrayListener(
			OnRequestResultArrayListener onRequestResultArrayListener) {
		this.onRequestResultArrayListener = onRequestResultArrayListener;
	}


	public void setOnRequestResultObjectListener1(
			OnRequestResultObjectListener1 onRequestListener) {
		onRequestResultObjectListener1 = onRequestListener;
	}
	public void setOnRequestResultObjectListener(
			OnRequestResultObjectListener onRequestListener) {
		onRequestResultObjectListener = onRequestListener;
	}
}
