/*
 * Handles the reply to removing one restaurant from the collection, keeping the row position to
 * drop. A request failure shows a toast only. A success shows a toast and deletes that row from
 * the adapter if the adapter exists.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RestaurantUncollectListener implements OnRequestResultObjectListener {

	final CollectionRestaurantListFragment fragment;
	private final int position;

	RestaurantUncollectListener(
			CollectionRestaurantListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void requestFailure(String errorMsg) {
		// The list is left as it was when removal fails.
		ToastUtil.show(fragment.getActivity(), "\u53d6\u6d88\u6536\u85cf\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONObject joResult) {
		ToastUtil.show(fragment.getActivity(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f\uff01");
		// A successful reply removes the row unless a refresh has dropped the list; the reply body
		// is not read.
		if (fragment.restaurantListAdapter != null) {
			fragment.restaurantListAdapter.deleteItem(position);
		}
	}
}
