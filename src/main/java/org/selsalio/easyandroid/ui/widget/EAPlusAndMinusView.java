package org.selsalio.easyandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.selsalio.easyandroid.R;

/**
 * Numeric stepper built from a minus button, an edit field and a plus button. The field's text is
 * the single entry point: the buttons and setters only call showValue. InputTextWatcher then
 * checks the text, updates currentValue, enables or disables the buttons and notifies the
 * ValueChangeListener. Bounds default to 1 and 9999.
 */
public class EAPlusAndMinusView extends LinearLayout {

	private Button plusButton;
	private Button minusButton;
	private EditText inputEdit;
	/**
	 * Only InputTextWatcher changes this, and only after the shown text passes its checks.
	 */
	int currentValue = 0;
	
	int maxValue;
	int minValue;
	ValueChangeListener listener;

	public EAPlusAndMinusView(Context context) {
		this(context, null);
	}

	public EAPlusAndMinusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		findViews();
		bindListeners();
	}

	private void findViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.ea_plus_and_minus, this, true);

		plusButton = (Button) findViewById(R.id.plus);
		minusButton = (Button) findViewById(R.id.minus);
		inputEdit = (EditText) findViewById(R.id.input);
		
		maxValue = 9999; // 默认最大值
		minValue = 1; // 默认最小值
		// This runs before bindListeners attaches the watcher. So this text does not update
		// currentValue, which stays 0 until the text next changes.
		showValue(minValue);
	}

	private void bindListeners() {
		plusButton.setOnClickListener(new PlusClickListener(this));
		minusButton.setOnClickListener(new MinusClickListener(this));
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
	}

	final void updateButtons() {
		updatePlusState();
		updateMinusState();
	}

	final void showValue(int value) {
		inputEdit.setText(String.valueOf(value));
		// Puts the cursor after the last digit, so typing continues at the end.
		inputEdit.setSelection(inputEdit.length());
	}

	private void updatePlusState() {
		if (currentValue >= maxValue) {
			plusButton.setEnabled(false);
		} else {
			plusButton.setEnabled(true);
		}
	}

	private void updateMinusState() {
		if (currentValue <= minValue) {
			minusButton.setEnabled(false);
		} else {
			minusButton.setEnabled(true);
		}
	}
	
	/**
	 * <p>Method: setDefaultValue
	 * <p>Description:设置默认值
	 * @param value
	 */
	public void setDefaultValue(int value){
		// The check uses the current bounds, so set those first. configure does this in the right
		// order.
		if(value < minValue || value > maxValue){
			throw new IllegalArgumentException("默认值必须在最小值与最大值范围内！");
		}
		showValue(value);
	}
	
	/**
	 * <p>Method: configure
	 * <p>Description:配置最小值、最大值、默认值
	 * @param minValue
	 * @param maxValue
	 * @param defaultValue
	 */
	public void configure(int minValue, int maxValue, int defaultValue) {
		// When the new min exceeds the old max, max is set first so that each check compares
		// against a bound that already allows the new range.
		if (minValue > this.maxValue) {
			// Example: with bounds 1..10, configure(20, 30, 25) raises max to 30 first.
			// setMinValue(20) then passes its 20 <= 30 check.
			setMaxValue(maxValue);
			setMinValue(minValue);
		} else {
			setMinValue(minValue);
			setMaxValue(maxValue);
		}
		setDefaultValue(defaultValue);
	}
	
	/**
	 * <p>Method: setOnValueChangeListener
	 * <p>Description:设置值改变监听器
	 * @param listener
	 */
	public void setOnValueChangeListener(ValueChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * <p>Method: setMaxValue
	 * <p>Description:设置最大值
	 * @param maxValue
	 */
	public void setMaxValue(int maxValue) {
		if(maxValue < minValue){
			throw new IllegalArgumentException("最大值必须大于或等于最小值！");
		}
		this.maxValue = maxValue;
		// The check uses the new maximum. An out-of-range current value is replaced by the minimum
		// through showValue, which passes through the watcher like any other text.
		if(currentValue < minValue || currentValue > maxValue){
			showValue(minValue);
		}
	}
	
	/**
	 * <p>Method: setMinValue
	 * <p>Description:设置最小值
	 * @param minValue
	 */
	public void setMinValue(int minValue) {
		if(minValue > maxValue){
			throw new IllegalArgumentException("最小值必须小于或等于最大值！");
		}
		this.minValue = minValue;
		if(currentValue < minValue || currentValue > maxValue){
			showValue(minValue);
		}
	}

}
