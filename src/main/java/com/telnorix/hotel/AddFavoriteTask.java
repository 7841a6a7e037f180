/*
 * Background task for adding a favorite; on a non-empty, non-null result it shows a success toast
 * and updates the overlay item.
 */
package com.telnorix.hotel;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.FavoritesCreate_data;

class AddFavoriteTask  extends DensityTask {
	final PoiOverlay overlay;
	private final int requestMode;
	AddFavoriteTask(PoiOverlay overlay, Context context, int requestMode) {
		super(context);
		this.overlay = overlay;
		this.requestMode = requestMode;
	}

	@Override
	protected void onResult(Object result, int size) {

		if (size != 0) {
			FavoritesCreate_data data = (FavoritesCreate_data) result;
			if (data != null) {
				Toast.makeText(context2, "添加收藏成功！", Toast.LENGTH_SHORT).show();
				((PoiOverlayItem)overlay.items.get(requestMode)).setFavorite(true);
				overlay.bindDetailPanel((PoiOverlayItem)overlay.items.get(requestMode), requestMode);
			}
		}
	}			
}
