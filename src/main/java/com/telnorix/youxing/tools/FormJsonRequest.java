package com.telnorix.youxing.tools;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A request whose reply is a JSONObject and whose body, when there is one, is form-encoded text
 * ("k=v&k=v"), as CommonHttpRequest builds it.
 */
class FormJsonRequest extends JsonObjectRequest {

	FormJsonRequest(int method, String url, String body, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		super(method, url, body, listener, errorListener);
	}

	@Override
	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}
}
