/*
 * Volley success callback for a CommonHttpRequest. onResponse casts the body to a JSONObject, and
 * handleResult dismisses the request's dialog and routes the reply to the first listener that is
 * set. A reply holding "results" counts as success. A reply holding "failure" goes only to
 * onRequestResultObjectListener1. Anything else is reported to the other three listeners with a
 * fixed error message.
 */
package com.telnorix.youxing.tools;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class ResultResponseListener implements Listener {
	final CommonHttpRequest request;
    ResultResponseListener(CommonHttpRequest CommonHttpRequest)
    {
        this.request = CommonHttpRequest;
    }

    @Override
    public void onResponse(Object obj)
    {
        // The request must produce a JSONObject; any other body type throws ClassCastException
        // here.
        handleResult((JSONObject)obj);
    }

    public void handleResult(JSONObject jsonobject)
    {
        if(request.dialog != null && request.dialog.isShowing())
            request.dialog.dismiss();
        
        // Only one listener is called, in the order Object, Array, Array1, Object1. Payloads are
        // read with opt, so a "results" value of the wrong shape arrives as null. Array1 also gets
        // "total", or 0 when that key is absent.
        if(jsonobject.has("results")) {
            if(request.onRequestResultObjectListener != null)
                request.onRequestResultObjectListener.requestSuccess(jsonobject.optJSONObject("results"));
            else if(request.onRequestResultArrayListener != null)
                request.onRequestResultArrayListener.requestSuccess(jsonobject.optJSONArray("results"));
            else if(request.onRequestResultArrayListener1 != null)
                request.onRequestResultArrayListener1.requestSuccess(jsonobject.optJSONArray("results"), jsonobject.optInt("total", 0));
            else if(request.onRequestResultObjectListener1 != null) {
                request.onRequestResultObjectListener1.requestSuccess(jsonobject.optJSONObject("results"));
            }
        } else if(jsonobject.has("failure") && request.onRequestResultObjectListener1 != null)
            request.onRequestResultObjectListener1.requestFailure(jsonobject.optJSONObject("failure"));
        else if(request.onRequestResultObjectListener != null)
            request.onRequestResultObjectListener.requestFailure("请求服务器异常,稍后再试！");
        else if(request.onRequestResultArrayListener != null)
            request.onRequestResultArrayListener.requestFailure("请求服务器异常,稍后再试！");
        else if(request.onRequestResultArrayListener1 != null)
            request.onRequestResultArrayListener1.requestFailure("请求服务器异常,稍后再试！");
    }
    
}
