/*
 * Plus-button handler. It shows currentValue + 1, and InputTextWatcher rejects the result above
 * maxValue.
 */
package org.selsalio.easyandroid.ui.widget;

import android.view.View;

class PlusClickListener implements View.OnClickListener {

	/**
	 *	EAPlusAndMinusView。
	 */
	final EAPlusAndMinusView owner;

	/**
	 *	构造函数。
	 */
	PlusClickListener(EAPlusAndMinusView plusAndMinusView) {
		this.owner = plusAndMinusView;
	}

	public void onClick(View view) {
		owner.showValue(owner.currentValue + 1);
	}
}
