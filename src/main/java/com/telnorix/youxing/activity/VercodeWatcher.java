/*
 * Watches the verification-code field of d_editinfo_activity and starts a D_EDIT_Thread check when
 * the text reaches six characters.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class VercodeWatcher implements TextWatcher
{

	final d_editinfo_activity activity;

	VercodeWatcher(d_editinfo_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// vercode is refreshed on every edit, so the thread checks the current text.
		activity.vercode = s.toString();
		//输入的字符长度为6时启动线程进行验证，否则清空提示
		if (activity.vercode.length() == 6)
		{
			// THREADTYPE is set before the thread starts, and each edit that lands on exactly six
			// characters starts another check.
			activity.THREADTYPE = 3;
			activity.vecodeTip.setText("\u6b63\u5728\u9a8c\u8bc1");
			activity.vecodeTip.setTextColor(Color.YELLOW);
			new D_EDIT_Thread(activity).start();//启动线程
		}
		else
		{
			activity.vecodeTip.setText("");
		}
	}

}
