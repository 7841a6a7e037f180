/*
 * Loads one coupon's details and writes them into the coupon activity's title, description and
 * validity text views. The start and end dates are formatted with the activity's pattern, joined
 * into a single range, and given a validity label in front.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.CouponDetail_data;
import com.telnorix.youxing.util.Utils;

class CouponDetailTask extends DensityTask {
	final a_chihuo_coupon_activity activity;

	CouponDetailTask(a_chihuo_coupon_activity a_chihuo_coupon_activity, Context context) {
		super(context);
		activity = a_chihuo_coupon_activity;
	}

	@Override
	protected void onResult(Object obj, int i) {
		if (i != 0) {
			CouponDetail_data coupondetaildata = (CouponDetail_data) obj;
			if (coupondetaildata != null) {
				String couponTitle = coupondetaildata.title;
				String description = coupondetaildata.description;
				String starttime = Utils.formatTimeToString(
						coupondetaildata.start_date, activity.pattern);
				String endtime = Utils.formatTimeToString(
						coupondetaildata.end_date, activity.pattern);
				String valid = (new StringBuilder(String.valueOf(starttime)))
						.append(" 至 ").toString()
						+ endtime;
				activity.coupontitle.setText(couponTitle);
				activity.description.setText(description);
				activity.valid.setText((new StringBuilder("有效期: ")).append(
						valid).toString());
			} else {
				// Reached when the status is non-zero but no data was parsed. The views keep their
				// previous text, and a zero status changes nothing at all.
				Toast.makeText(super.context, "获取优惠券失败", 0).show();
			}
		}
	}
}
