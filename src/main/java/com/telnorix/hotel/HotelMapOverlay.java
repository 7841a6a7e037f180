/*
 * Map overlay of POI markers where a tap toggles an item's selection, swaps its marker drawable
 * and shows or clears an info bubble. The constructor reads the screen density once, and
 * refreshBubble later uses it to pick the bubble's pixel offset. onTap(int) runs the sequence:
 * toggle, updateItem, refreshBubble, then mapView.refresh to redraw. The bubble carries a
 * HotelBubbleCloseListener, which reads the package-visible mapView and clickTarget fields.
 */
package com.telnorix.hotel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.a_map_navigation_activity;

public class HotelMapOverlay extends ItemizedOverlay {

	private a_map_navigation_activity activity;

	private float density = 0;// 屏幕密度
	MapView mapView;

	private OverlayItem overlayItem;
	ImageView clickTarget;

	public HotelMapOverlay(Context context, Drawable drawable, MapView mapView,
			OverlayItem overlayItem, ImageView clickTarget) {
		super(drawable, mapView);

		// The context must be an a_map_navigation_activity or this cast throws ClassCastException;
		// that activity supplies the window service, the layout inflater and the resources.
		this.activity = (a_map_navigation_activity) context;

		// 根据屏幕密度确定气泡的偏移
		WindowManager wm = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		this.mapView = mapView;
		this.overlayItem = overlayItem;
		this.clickTarget = clickTarget;
	}

	/**
	 * 刷新气泡
	 */
	private void refreshBubble(OverlayItem i) {
		// Every item in this overlay must be a PoiOverlayItem, or the cast throws.
		PoiOverlayItem item = (PoiOverlayItem) i;
		// 先去掉地图上已有的气泡
		for (int index = 0; index < mapView.getChildCount(); ++index) {
			// Any RelativeLayout child of the map view is treated as a bubble here.
			if (mapView.getChildAt(index) instanceof RelativeLayout) {
				mapView.removeViewAt(index);
			}
		}

		// An item that has just been deselected gets no new bubble.
		if (item.isSelected()) {
			View bubbleView = activity.getLayoutInflater().inflate(
					R.layout.a_map_navigation_bubble, null);
			TextView title = (TextView) bubbleView
					.findViewById(R.id.map_navigation_bubble_title);
			TextView address = (TextView) bubbleView
					.findViewById(R.id.map_navigation_bubble_address);
			title.setText(item.getItemTitle());
			address.setText(item.getItemSnippet());

			bubbleView.setOnClickListener(new HotelBubbleCloseListener(this));

			// 根据屏幕密度确定气泡的偏移
			int offsetX;
			int offsetY;
			// Example: density 1.5 falls in the second band and gives offsets (-20, -70);
			// densities below 1, or 2 and above, take the last pair.
			if (density >= 1 && density < 1.5) {
				offsetX = -15;
				offsetY = -50;
			} else if (density >= 1.5 & density < 2) {
				offsetX = -20;
				offsetY = -70;
			} else {
				offsetX = -20;
				offsetY = -90;
			}

			MapView.LayoutParams params = new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, item.getPoint(),
					offsetX, offsetY, 81);
			mapView.addView(bubbleView, params);
		}
	}

	/**
	 * 
	 * 在地图上点击标注使用
	 * 
	 */
	@Override
	protected boolean onTap(int index) {
		// A tap on a selected item deselects it and sets marker2; a tap on an unselected item
		// selects it and sets marker1.
		PoiOverlayItem item = (PoiOverlayItem) getItem(index);
		if (item.isSelected()) {
			item.setSelected(false);
			item.setMarker(activity.getResources().getDrawable(
					R.drawable.a_map_navigation_bubble_marker2));
		} else {
			// 选中当前标注
			item.setSelected(true);
			item.setMarker(activity.getResources().getDrawable(
					R.drawable.a_map_navigation_bubble_marker1));
		}

		updateItem(item);
		// 刷新气泡
		refreshBubble(item);

		// Redraws the map so the new marker and bubble become visible.
		mapView.refresh();

		// Returning true marks the tap as handled.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p, mapView);
	}
}
