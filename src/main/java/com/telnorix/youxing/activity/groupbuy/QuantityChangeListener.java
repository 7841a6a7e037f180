/*
 * Keeps the submit-order price in step with the quantity widget, storing each new count before
 * recomputing so the recompute reads it.
 */
package com.telnorix.youxing.activity.groupbuy;

import org.selsalio.easyandroid.ui.widget.ValueChangeListener;

class QuantityChangeListener implements ValueChangeListener{

	@Override
	public void onValueChanged(int increaseValue, int newValue) {
		activity.currentQuantity=newValue;
		activity.initPriceInfo();
	}

	final GroupBuySubmitOrderActivity activity;
	QuantityChangeListener(GroupBuySubmitOrderActivity activity){
		this.activity=activity;
	}
}
