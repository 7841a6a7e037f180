/*
 * Handles the server reply to removing one coupon from the collection, keeping the position of the
 * row to drop. A reply whose returnCode is 0 removes that row from the adapter and shows a success
 * toast. Any other code, or a request failure, only shows a toast and leaves the list unchanged.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class CouponUncollectResultListener implements OnRequestResultObjectListener {
	final CollectionCouponListFragment fragment;
	private final int position;

	CouponUncollectResultListener(CollectionCouponListFragment fragment,
			int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void requestFailure(String errorMsg) {
		ToastUtil.show(fragment.getActivity(), "\u7cfb\u7edf\u51fa\u9519\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONObject joResult) {
		// optInt yields 0 when returnCode is missing or not numeric, so such a reply is treated as
		// success.
		int returnCode = joResult.optInt("returnCode");

		if (returnCode == 0) {
			// The adapter is null while a pull-down refresh is reloading; in that case only the
			// toast appears.
			if (fragment.couponListAdapter != null) {
				fragment.couponListAdapter.deleteItem(position);
			}
			ToastUtil.show(fragment.getActivity(), "\u53d6\u6d88\u4f18\u60e0\u5238\u6536\u85cf\u6210\u529f\uff01");
		} else {
			ToastUtil.show(fragment.getActivity(), "\u53d6\u6d88\u4f18\u60e0\u5238\u6536\u85cf\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
		}
	}

}
