/*
 * Same lookup as FavouriteImageCallback: the downloaded bitmap is applied to whichever ImageView
 * in the favourites list is tagged with its URL.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnorix.youxing.util.AsyncImageLoader.ImageCallback;

class FavouriteImageCallbackAlt implements ImageCallback {

	final d_myfavorite_activity.FavouriteAdapter adapter;

	FavouriteImageCallbackAlt(d_myfavorite_activity.FavouriteAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
		ImageView imageViewByTag = (ImageView) adapter.favouriteListview
				.findViewWithTag(imageUrl);
		// Nothing happens if either the bitmap or a view tagged with that URL is missing, so a
		// failed download leaves the current image showing.
		if (imageViewByTag != null && imageBitmap != null) {
			imageViewByTag.setImageBitmap(imageBitmap);
		}
	}
}
