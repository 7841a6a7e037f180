// Stand-in for the Baidu map SDK's marker overlay (com.baidu.mapapi.map.ItemizedOverlay): keeps its
// items in a list and draws nothing. onTap(GeoPoint, MapView) hits the item standing at exactly that
// point and passes its index to onTap(int).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {

	private final Drawable defaultMarker;
	private final MapView mapView;
	private final List<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(T item) {
		items.add(item);
	}

	public void addItem(List<T> list) {
		items.addAll(list);
	}

	/** Takes up a changed item (a new marker); answers false when the item is not in this overlay. */
	public boolean updateItem(T item) {
		return items.contains(item);
	}

	public T getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** Called when item index is tapped; answers whether the tap was handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map at p: the first item at p gets onTap(index); no item there answers false. */
	public boolean onTap(GeoPoint p, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getPoint() != null && items.get(i).getPoint().equals(p)) {
				return onTap(i);
			}
		}
		return false;
	}
}
