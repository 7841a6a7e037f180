package com.telnorix.youxing.adapter;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * Sets the container background to the loaded bitmap darkened by a translucent layer, unless the
 * row has been recycled for another URL since; errors leave it unchanged.
 */
class BackgroundImageCallback implements ImageListener {

	final CourierListAdapter adapter;

	private final CourierHolder holder;

	BackgroundImageCallback(CourierListAdapter adapter, CourierHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		if (!response.getRequestUrl().equals(holder.container.getTag())) {
			return;
		}
		// Layer order matters: the #88000000 colour is drawn over the bitmap, not under it.
		Drawable[] layers = new Drawable[] { new BitmapDrawable(adapter.context.getResources(), response.getBitmap()), new ColorDrawable(Color.parseColor("#88000000")) };
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		holder.container.setBackgroundDrawable(layerDrawable);
	}
}
