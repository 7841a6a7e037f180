/*
 * Checks each edit of the stepper's field and is the only code that changes currentValue.
 * Replacing invalid text triggers this method again with the new text.
 */
package org.selsalio.easyandroid.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

	/**
	 *	EAPlusAndMinusView
	 */
	final EAPlusAndMinusView owner;

	/**
	 *	构造函数。
	 */
	InputTextWatcher(EAPlusAndMinusView plusAndMinusView) {
		super();
		this.owner = plusAndMinusView;
	}

	public void afterTextChanged(Editable editable) {
		int inputValue = -1;
		if (TextUtils.isEmpty(editable.toString())) {
			// An empty field gets the minimum put back, and that text returns here as a valid
			// value.
			owner.showValue(owner.minValue);
		} else if (TextUtils.isDigitsOnly(editable.toString())) {
			try {
				// Digit strings too long for an int, such as "99999999999", throw here and restore
				// the previous value. A minus sign is not a digit, so typed negative numbers are
				// also reverted.
				inputValue = Integer.parseInt(editable.toString());
			} catch (NumberFormatException e) {
				owner.showValue(owner.currentValue);
				return;
			}
			if (inputValue < owner.minValue || inputValue > owner.maxValue) {
				owner.showValue(owner.currentValue);
			} else {
				if (owner.listener != null) {
					// This is called before currentValue changes, so the listener receives both
					// the old and the new value.
					owner.listener.onValueChanged(owner.currentValue, inputValue);
				}
				owner.currentValue = inputValue;
				owner.updateButtons();
			}
		} else {
			owner.showValue(owner.currentValue);
		}
	}

	public void beforeTextChanged(CharSequence charSequence, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}
}
