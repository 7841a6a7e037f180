/*
 * Minus-button handler. It shows currentValue - 1 and leaves the range check to InputTextWatcher,
 * which restores the old value below minValue.
 */
package org.selsalio.easyandroid.ui.widget;

import android.view.View;

/**
 * <p>ClassName: MinusClickListener
 * <p>Description:减号按钮点击监听器
 */
class MinusClickListener implements View.OnClickListener {

	/**
	 *	EAPlusAndMinusView
	 */
	final EAPlusAndMinusView owner;

	/**
	 *	构造函数。
	 */
	MinusClickListener(EAPlusAndMinusView plusAndMinusView) {
		this.owner = plusAndMinusView;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view) {
		owner.showValue(owner.currentValue - 1);
	}
}
