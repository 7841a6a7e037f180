package com.telnorix.youxing.activity.groupbuy;

import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

/**
 * 联系商家：一个号码直接拨打，多个（逗号分隔）时选择
 */
class GroupBuyPhoneClickListener implements View.OnClickListener {

	final GroupBuyDetailActivity activity;

	GroupBuyPhoneClickListener(GroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.resPhone)) {
			ToastUtil.show(activity.mContext, "抱歉，暂无商家电话！");
			return;
		}
		String tel[] = activity.resPhone.split(",");
		if (tel.length == 1) {
			SystemUtil.callPhone(activity.mContext, activity.resPhone);
		} else {
			SystemUtil.showSelectTelDialog(activity.mContext, tel);
		}
	}

}
