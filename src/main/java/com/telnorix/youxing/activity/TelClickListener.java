package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.youxing.util.SystemUtil;

/**
 * 餐厅电话：一个号码直接拨打，多个（逗号分隔）时弹出选择
 */
class TelClickListener implements View.OnClickListener {
	final a_chihuo_otherdetail_activity activity;

	TelClickListener(a_chihuo_otherdetail_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.tels = activity.current_restaurant.phone.split(",");
		if (activity.tels.length == 1) {
			SystemUtil.callPhone(activity.mContext, activity.tels[0]);
		} else {
			activity.showTelDialog();
		}
	}
}
