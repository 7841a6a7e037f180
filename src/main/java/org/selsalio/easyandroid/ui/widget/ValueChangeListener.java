package org.selsalio.easyandroid.ui.widget;

/**
 * <p>ClassName: ValueChangeListener
 * <p>Description:加减按钮值改变监听器
 */
public interface ValueChangeListener {

	/**
	 * <p>oldValue 改变前的值</p>
	 * <p>newValue 当前值</p>
	 */
	public void onValueChanged(int oldValue, int newValue);
	
}
