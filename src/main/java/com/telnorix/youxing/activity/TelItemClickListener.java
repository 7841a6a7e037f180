package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.util.SystemUtil;

/**
 * 号码选择框里点一个号码：关闭选择框并拨打
 */
class TelItemClickListener implements AdapterView.OnItemClickListener {
	final a_chihuo_otherdetail_activity activity;

	TelItemClickListener(a_chihuo_otherdetail_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dialog.dismiss();
		SystemUtil.callPhone(activity.mContext, activity.tels[position]);
	}
}
