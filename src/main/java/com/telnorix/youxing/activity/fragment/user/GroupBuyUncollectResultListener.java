/*
 * Handles the reply to removing one group buy from the collection, keeping the row position to
 * drop. Request failures and non-zero return codes both end in the same failure toast. On success
 * it shows a toast and removes the row from the adapter if the adapter still exists.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class GroupBuyUncollectResultListener implements OnRequestResultObjectListener {
	final CollectionGroupBuyListFragment fragment;
	private final int position;

	GroupBuyUncollectResultListener(CollectionGroupBuyListFragment fragment,
			int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void requestFailure(String errorMsg) {
		ToastUtil.show(fragment.getActivity(), "\u53d6\u6d88\u6536\u85cf\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONObject joResult) {
		// Only returnCode 0 (or none) removes the row, unless a refresh has dropped the list.
		if (joResult.optInt("returnCode") != 0) {
			// Sending the reply through requestFailure reuses its toast; the returnDesc argument
			// is not read there.
			requestFailure(joResult.optString("returnDesc"));
			return;
		}
		ToastUtil.show(fragment.getActivity(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f\uff01");
		if (fragment.groupBuyListAdapter != null) {
			fragment.groupBuyListAdapter.deleteItem(position);
		}
	}

}
