/*
 * Fills the search screen's three type grids from one styles reply: objects 0, 1 and 2 each give a
 * "childs" array, which with the matching rgbs array feeds a new RestaurantTypeAdapter set on that
 * grid. A failure shows the reload button and hides the pager instead.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.adapter.RestaurantTypeAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class StylesRequestListener implements OnRequestResultArrayListener {

	final MainSearchFragment fragment;

	StylesRequestListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void requestFailure(String error) {
		// The reload button takes the pager's place, and SearchReloadClickListener fetches again
		// from it.
		fragment.btnReload.setVisibility(View.VISIBLE);
		fragment.vpType.setVisibility(View.GONE);
		ToastUtil.show(fragment.context, "抱歉，加载数据出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray data) {
		if (data != null) {
			// The reply is read by position: object 0 feeds the first grid, 1 the second and 2 the
			// third; the arrays are kept on the fragment as well as in the adapters.
			fragment.firstData = data.optJSONObject(0).optJSONArray("childs");
			fragment.secondData = data.optJSONObject(1).optJSONArray("childs");
			fragment.thirdData = data.optJSONObject(2).optJSONArray("childs");
			fragment.firstTypeAdapter = new RestaurantTypeAdapter(fragment.getActivity(), fragment.firstData, fragment.firstpage_rgbs);
			fragment.secondTypeAdapter = new RestaurantTypeAdapter(fragment.getActivity(), fragment.secondData, fragment.secondpage_rgbs);
			fragment.thirdTypeAdapter = new RestaurantTypeAdapter(fragment.getActivity(), fragment.thirdData, fragment.thirdpage_rgbs);
			fragment.firstGVType.setAdapter(fragment.firstTypeAdapter);
			fragment.secondGVType.setAdapter(fragment.secondTypeAdapter);
			fragment.thirdGVType.setAdapter(fragment.thirdTypeAdapter);
		}
	}

}
