/*
 * Runs an Alipay payment off the UI thread for the pay-order activity, then reports the outcome on
 * the UI thread. doInBackground passes the activity's order string to the SDK and wraps the raw
 * reply in Result. onPostExecute shows a toast for the status, reports success or failure to the
 * activity, and clears the activity's paying flag.
 */
package com.telnorix.youxing.activity.groupbuy;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.telnorix.youxing.alipay.Result;
import com.telnorix.youxing.util.ToastUtil;

class GroupBuyPayTask extends AsyncTask<Void, Integer, Result> {
	@Override
	protected Result doInBackground(Void... params) {
		PayTask alipay = new PayTask(activity);
		String payResult = alipay.pay(activity.getOrderInfo());
		Log.i("devtest", "payResult=" + payResult);
		Result result = new Result(payResult);
		return result;
	}

	@Override
	protected void onPostExecute(Result result) {
		handlePayResult(result);
	}

	private void handlePayResult(Result result) {
		String status = result.resultStatus;
		boolean success = false;
		// 为9000则代表支付成功
		if (TextUtils.equals(status, "9000")) {
			success = true;
			ToastUtil.show(activity, "支付成功！");
		} else {
			// 判断resultStatus 为非“9000”则代表可能支付失败
			// “8000”代表支付结果还在等待确认
			if (TextUtils.equals(status, "8000")) {
				ToastUtil.show(activity, "支付结果确认中！");
			} else {
				ToastUtil.show(activity, "支付失败！");
			}
		}
		// The 8000 pending case is reported as not successful, the same as an outright failure.
		activity.uploadOrderStatus(success);
		// This is reached for every status, so the flag is cleared whatever the outcome.
		activity.paying = false;

	}

	final GroupBuyPayOrderActivity activity;

	GroupBuyPayTask(GroupBuyPayOrderActivity activity) {
		this.activity = activity;
	}
}
