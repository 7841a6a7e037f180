/*
 * Volley error callback for a CommonHttpRequest. It closes the request's progress dialog if that
 * dialog is showing, logs the error message, and then passes that message as a failure to one of
 * the request's result listeners.
 */
package com.telnorix.youxing.tools;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorResponseListener implements ErrorListener {

	final CommonHttpRequest request;

    ErrorResponseListener(CommonHttpRequest CommonHttpRequest)
    {
        request = CommonHttpRequest;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        if(request.dialog != null && request.dialog.isShowing())
            request.dialog.dismiss();
        Log.e("appdev", (new StringBuilder("error=")).append(volleyerror.getMessage()).toString());
        // The listeners are tried in a fixed order (Object, Array, Array1), and only the first
        // non-null one is told. onRequestResultObjectListener1 is not among them.
        if(request.onRequestResultObjectListener != null)
            request.onRequestResultObjectListener.requestFailure(volleyerror.getMessage());
        else if(request.onRequestResultArrayListener != null)
            request.onRequestResultArrayListener.requestFailure(volleyerror.getMessage());
        else if(request.onRequestResultArrayListener1 != null)
            request.onRequestResultArrayListener1.requestFailure(volleyerror.getMessage());
    }
}
