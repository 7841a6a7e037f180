/*
 * Runnable that calls the login activity's binding check with the bind type captured at
 * construction.
 */
package com.telnorix.youxing.activity.user;

class LoginCheckBindingRunnable implements Runnable {
	final LoginActivity activity;

	private final int bindType;

	LoginCheckBindingRunnable(LoginActivity loginActivity, int bindType) {
		activity = loginActivity;
		this.bindType = bindType;
	}

	@Override
	public void run() {
		activity.checkIsBinding(bindType);
	}
}
