/*
 * Callback passed to NetworkChecker.startJudge; onJudged takes no arguments.
 */
package com.telnorix.youxing.util;

public abstract interface NetworkCallback {
	public abstract void onJudged();
}
