// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask): there is no Alipay here, so
// pay() answers the user-cancelled result (resultStatus 6001, unpaid). Only a test can make a payment
// succeed, through its own call of setTestResult(String); nothing else sets it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	/** The result every pay() gives while no test result is set: cancelled, so unpaid. */
	public static final String UNPAID_RESULT = "resultStatus={6001};memo={用户取消};result={}";

	private static String testResult;

	public PayTask(Activity activity) {
	}

	/**
	 * Test hook: the next pay() call (one call only) answers result, e.g.
	 * "resultStatus={9000};memo={};result={...}"; null (the start state) clears it.
	 */
	public static synchronized void setTestResult(String result) {
		testResult = result;
	}

	/** Pays orderInfo: the test result if one is set (used up by this call), else UNPAID_RESULT. */
	public String pay(String orderInfo) {
		synchronized (PayTask.class) {
			String result = testResult;
			testResult = null;
			return result != null ? result : UNPAID_RESULT;
		}
	}
}
