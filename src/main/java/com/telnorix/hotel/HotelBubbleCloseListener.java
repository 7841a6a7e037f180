/*
 * Click handler for a map bubble: tapping the bubble removes it from the overlay's map view, then
 * fires a click on the overlay's stored image view.
 */
package com.telnorix.hotel;

import android.view.View;

class HotelBubbleCloseListener implements View.OnClickListener {

	final HotelMapOverlay overlay;

	HotelBubbleCloseListener(HotelMapOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {
		// 从地图上删除被点击的气泡
		overlay.mapView.removeView(v);
		// 触发点击目标的点击事件
		overlay.clickTarget.performClick();
	}
}
